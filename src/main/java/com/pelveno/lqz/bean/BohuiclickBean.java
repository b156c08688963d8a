/*
 * Pairs a String resultCode with the message text in data; both stay null when the reply omits
 * them, so guard before use.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of rejecting a to-do: the server's message in data.
 */
public class BohuiclickBean {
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
