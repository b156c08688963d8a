/*
 * Reply model with a string code, which is compared as text rather than as a number, and a
 * message; only code can be set.
 */
package com.pelveno.lqz.bean;

/**
 * 日程修改、删除结果（code 为 "1" 时成功）
 */
public class TodaydeleteBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
