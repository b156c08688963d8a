/*
 * Constructor-only record of an int id and four strings: name, teacherName, time and peopleCount.
 * There are no setters, so each instance keeps the values it was built with. peopleCount is text
 * and needs parsing before use as a number.
 */
package com.pelveno.lqz.bean;

/**
 * 学院展示的示例数据（静态）
 */
public class Icon {
    private int iId;
    private String iName;
    private String teacherName;
    private String time;
    private String peopleCount;

    public Icon(int iId, String iName, String teacherName, String time, String peopleCount) {
        this.iId = iId;
        this.iName = iName;
        this.teacherName = teacherName;
        this.time = time;
        this.peopleCount = peopleCount;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTime() {
        return time;
    }

    public String getPeopleCount() {
        return peopleCount;
    }
}
