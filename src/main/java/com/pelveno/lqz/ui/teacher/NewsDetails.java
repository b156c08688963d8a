/*
 * Plain holder for one article's creation time, author, title and content, all kept as strings;
 * toString quotes each field.
 */
package com.pelveno.lqz.ui.teacher;

public class NewsDetails {

    public String create_time;
    public String author;
    public String title;
    public String content;

    @Override public String toString() {
        return "NewsDetails{" +
                "create_time='" + create_time + '\'' +
                ", author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

}
