/*
 * Keeps only resultCode, a String that is null when the reply omits it.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of the rejection form (boHuibiForm); the steps to send back to are read from its raw data.
 */
public class BohuiBean {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
