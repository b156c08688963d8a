/*
 * Holds one icon of the app grid: its name, image, link, link type and order number.
 */
package com.pelveno.lqz.bean;

/**
 * 应用页九宫格中的一个图标
 */
public class AppyyBean {
    private String ico_name;
    private String ico_img;
    private String ico_url;
    private String urltype;
    /**
     * ordernum is a String, so numeric ordering needs parsing first.
     */
    private String ordernum;

    public String getIco_name() {
        return ico_name;
    }

    public void setIco_name(String ico_name) {
        this.ico_name = ico_name;
    }

    public String getIco_img() {
        return ico_img;
    }

    public void setIco_img(String ico_img) {
        this.ico_img = ico_img;
    }

    public String getIco_url() {
        return ico_url;
    }

    public void setIco_url(String ico_url) {
        this.ico_url = ico_url;
    }

    public void setUrltype(String urltype) {
        this.urltype = urltype;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }
}
