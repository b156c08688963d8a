/*
 * Holds a picture-list reply with an int code, a msg and result entries that pair an imgurl with
 * an hrefurl, with getters only.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 专题图片：code 为 1 表示成功，result 中为图片路径（imgurl）与点击打开的网址（hrefurl）
 */
public class PictureBean {
    private int code;
    private String msg;
    /**
     * result stays null when it is not filled, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String imgurl;
        private String hrefurl;

        public String getImgurl() {
            return imgurl;
        }

        public String getHrefurl() {
            return hrefurl;
        }
    }
}
