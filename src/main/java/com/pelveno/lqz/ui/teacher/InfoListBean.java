/*
 * Data holder for one article list entry, with counts, an id, a title, a publish date and a list
 * of image URLs wrapped in ImageListBean.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class InfoListBean {

    public int pinglun_count;
    public String id;
    public String title;
    public String publish_date;
    public int read_count;
    public List<ImageListBean> image_list;

    @Override public String toString() {
        // The printed label is DataBean, not the class name.
        return "DataBean{" +
                "pinglun_count=" + pinglun_count +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", publish_date='" + publish_date + '\'' +
                ", read_count=" + read_count +
                ", image_list=" + image_list +
                '}';
    }

    public static class ImageListBean {

        public String url;

    }

}
