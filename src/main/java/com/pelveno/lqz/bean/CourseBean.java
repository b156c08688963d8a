/*
 * Holds an int id with name, content and count strings, all fixed by the constructor; count is
 * text, so any arithmetic needs parsing first.
 */
package com.pelveno.lqz.bean;

/**
 * 学院展示的示例数据（静态）
 */
public class CourseBean {
    private int iId;
    private String iName;
    private String content;
    private String count;

    public CourseBean(int iId, String iName, String content, String count) {
        this.iId = iId;
        this.iName = iName;
        this.content = content;
        this.count = count;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }
}
