/*
 * Holds a delete reply whose code is a String, so a success check must use "200".equals(code)
 * rather than an int comparison.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of deleting an uploaded form photo; code "200" is success.
 */
public class PicturedeleteBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
