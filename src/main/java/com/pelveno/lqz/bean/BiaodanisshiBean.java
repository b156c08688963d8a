/*
 * Holds the reply's resultCode and message, both as Strings, so compare resultCode with equals
 * rather than ==.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of submitting or resubmitting a form: the server's message in data.
 */
public class BiaodanisshiBean {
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
