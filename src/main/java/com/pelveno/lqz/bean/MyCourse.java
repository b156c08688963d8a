/*
 * Plain mutable holder for one course task: string id, name, startTime and endTime, an int month
 * and a double process, each with a getter and setter.
 */
package com.pelveno.lqz.bean;

/**
 * 我的课程（学习任务），以 JSON 传给任务课程页；process 为完成比例（1 为完成）
 */
public class MyCourse {
    private String id;
    private String name;
    private int month;
    private String startTime;
    private String endTime;
    /**
     * process is a double, so a fraction such as 0.75 keeps its value.
     * StudyProjectBean.ResultBean.process is an int, and casting 0.75 to int would truncate it to
     * 0.
     */
    private double process;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getProcess() {
        return process;
    }

    public void setProcess(double process) {
        this.process = process;
    }
}
