/*
 * Unlike CuibanBean and DaibanagreeBean, resultCode here is an int, so compare it with == and
 * expect 0 when the field is absent.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of sending an item for reading (分阅): the server's message in data.
 */
public class DaibanfenyueBean {
    private int resultCode;
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
