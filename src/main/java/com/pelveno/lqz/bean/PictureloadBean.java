/*
 * Holds an upload reply with a String code, a message, a data path and a uuid. Because code is
 * text, checking it for "200" uses equals; uuid has only a getter.
 */
package com.pelveno.lqz.bean;

/**
 * Reply of uploading a form photo; code "200" is success, data is the stored path.
 */
public class PictureloadBean {
    private String code;
    private String message;
    private String data;
    private String uuid;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }
}
