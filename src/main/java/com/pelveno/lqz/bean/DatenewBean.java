/*
 * code is a String, so test it with "1".equals(code), which also handles null.
 */
package com.pelveno.lqz.bean;

/**
 * 日程新增结果（code 为 "1" 时成功）
 */
public class DatenewBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
