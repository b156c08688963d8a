/*
 * Holds one news list entry: id, title, publish date, comment and read counts, and NewsImage
 * objects that each carry one url; toString prints snake_case labels under the name DataBean.
 */
package com.almerel.weichat.ui.teacher;

import java.util.List;

public class NewsItem {
    public int commentCount;
    public String newsId;
    public String title;
    public String publishDate;
    public int readCount;
    public List<NewsImage> images;

    @Override
    public String toString() {
        return "DataBean{" +
                "pinglun_count=" + commentCount +
                ", id='" + newsId + '\'' +
                ", title='" + title + '\'' +
                ", publish_date='" + publishDate + '\'' +
                ", read_count=" + readCount +
                ", image_list=" + images +
                '}';
    }

    public static class NewsImage {
        public String url;
    }
}
