/*
 * Wraps a news detail reply: message text, code and the NewsDetail, which toString prints under
 * the label data.
 */
package com.almerel.weichat.ui.teacher;

public class NewsDetailResponse {
    public String msg;
    public int code;
    public NewsDetail news;

    @Override
    public String toString() {
        return "NewsDetailResponse{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + news +
                '}';
    }
}
