/*
 * Plain mutable holder for one card transaction: month, date, time, type, location and record, all
 * Strings with getters and setters.
 */
package com.pelveno.lqz.bean;

/**
 * 一卡通消费记录
 */
public class SchoolBean {
    /**
     * month is a separate field from date, and nothing here keeps the two consistent.
     */
    private String month;
    /**
     * All six values are text, so sorting by date or time compares characters; "9" sorts after
     * "10".
     */
    private String date;
    private String time;
    private String type;
    private String location;
    private String record;

    public String getMonth() {
        return month;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public String getRecord() {
        return record;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
