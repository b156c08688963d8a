/*
 * Holds one code string, which stays null until it is set.
 */
package com.pelveno.lqz.bean;

/**
 * 短信验证码
 */
public class Code {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
