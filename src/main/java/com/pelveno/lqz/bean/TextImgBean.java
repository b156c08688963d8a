package com.pelveno.lqz.bean;

/**
 * 标题
 * url
 * 网页链接地址
 * 图片
 * 图片地址
 */
public class TextImgBean {
    /**
     * Public fields with no accessors, so any caller can change them directly.
     */
    public String title;
    public String url;
    public String img;
}
