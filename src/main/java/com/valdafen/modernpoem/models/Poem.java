/*
 * Typed accessor for cloud objects of class Poem, bound to that class by the AVClassName
 * annotation; each getter reads one stored key, and author and user are cast to the Author and
 * AVUser subclasses.
 */
package com.valdafen.modernpoem.models;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

@AVClassName("Poem")
public class Poem extends AVObject {

    public String getTitle(){
        return getString("title");
    }
    public String getContent(){
        return getString("content");
    }

    public Author getAuthor(){
    	return(Author)getAVObject("author");
    }
    
    public String getAuthorName(){
    	if(getAuthor() == null )return "";
    	return getAuthor().getName();
    }
   
    public AVUser getUser(){
    	return (AVUser)getAVObject("user");
    }

    public boolean isOriginal(){
        return getBoolean("isOriginal");
    }

    public int getLikeCount(){
        return getInt("likesCount");
    }

}
