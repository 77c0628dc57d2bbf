/*
 * Backend object of class Author; getName reads its "name" field.
 */
package com.valdafen.modernpoem.models;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("Author")
public class Author extends AVObject {

    public String getName(){
        return getString("name");
    }
}
