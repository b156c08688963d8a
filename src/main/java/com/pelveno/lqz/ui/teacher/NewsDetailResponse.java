/*
 * Article-detail reply wrapping a status message, a code and one NewsDetails object.
 */
package com.pelveno.lqz.ui.teacher;

public class NewsDetailResponse {

    public String msg;
    public int code;
    public NewsDetails data;

    @Override public String toString() {
        return "NewsDetailResponse{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

}
