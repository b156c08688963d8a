/*
 * Plain mutable holder for one news list entry, with four string fields and getter/setter pairs.
 */
package com.pelveno.lqz.bean;

/**
 * 资讯列表的一条
 */
public class NewsBean {
    private String title;
    private String platlam;
    private String time;
    /**
     * count is a String, so numeric ordering needs parsing first; compared as text, "9" comes
     * after "10".
     */
    private String count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatlam() {
        return platlam;
    }

    public void setPlatlam(String platlam) {
        this.platlam = platlam;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
