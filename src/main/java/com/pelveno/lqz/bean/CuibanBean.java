/*
 * resultCode and data are both Strings; compare the code with equals, and expect null when the
 * reply leaves either out.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of urging or voiding an application: the server's message in data.
 */
public class CuibanBean {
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
