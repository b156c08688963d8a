/*
 * Holds an int code, 0 when absent, and a msg string; neither has a setter.
 */
package com.pelveno.lqz.bean;

/**
 * 学习记录的开始/结束回复（StudyRecordPresenter）
 */
public class GetlastBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
