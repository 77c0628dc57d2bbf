/*
 * Typed accessor for cloud objects of class Poetry, reading its name, its poemsCount and an author
 * pointer cast to Author.
 */
package com.valdafen.modernpoem.models;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("Poetry")
public class Poetry extends AVObject {

    public String getName(){
    	return getString("name");
    }
    public Author getAuthor(){
    	return (Author)getAVObject("author");
    }

    /**
     * 系列所有者
     */
    public String getAuthorName(){
    	// Empty string, not null, when no author is set.
    	if(getAuthor() == null) return "";
    	return getAuthor().getName();
    }
    
    public int getpoemsCount(){
    	return getInt("poemsCount");
    }
}
