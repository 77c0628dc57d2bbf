/*
 * Joins title, author and content with newlines; string concatenation turns a null part into the
 * text "null".
 */
package com.valdafen.modernpoem.utils;

public class MyUtils {

    /**
     * 复制的文字：标题、作者、内容各占一行
     */
    public static String getCopytext(String title, String author, String content) {
        return title + "\n" + author + "\n" + content;
    }
}
