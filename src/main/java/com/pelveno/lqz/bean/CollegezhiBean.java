/*
 * Immutable record of an int id and three strings; all values come in through the constructor and
 * there are no setters, so a change means building a new instance.
 */
package com.pelveno.lqz.bean;

/**
 * 学院展示的示例数据（静态）
 */
public class CollegezhiBean {
    private int iId;
    private String iName;
    private String teacher;
    private String time;

    public CollegezhiBean(int iId, String iName, String teacher, String time) {
        this.iId = iId;
        this.iName = iName;
        this.teacher = teacher;
        this.time = time;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTime() {
        return time;
    }
}
