/*
 * Stores the String resultCode and the reply's message text; compare the code with equals and
 * allow for null in both.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of approving a to-do: the server's message in data.
 */
public class DaibanagreeBean {
    private String resultCode;
    private String data;

    public String getResultCode() {
        return resultCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
