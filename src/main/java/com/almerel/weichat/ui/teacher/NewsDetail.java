/*
 * Holds one news article's creation time, author, title and content; toString prints them under
 * snake_case labels such as create_time.
 */
package com.almerel.weichat.ui.teacher;

public class NewsDetail {
    public String createTime;
    public String author;
    public String title;
    public String content;


    @Override
    public String toString() {
        return "NewsDetails{" +
                "create_time='" + createTime + '\'' +
                ", author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

}
