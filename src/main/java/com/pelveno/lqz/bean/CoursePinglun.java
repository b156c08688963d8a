/*
 * Mutable holder of four strings: username, userPhoto, content and time. time is kept as the text
 * received, not parsed into a date, so any ordering by it is by string and not by date. All fields
 * are null until set.
 */
package com.pelveno.lqz.bean;

/**
 * 课程评价（PingLunFragment）
 */
public class CoursePinglun {
    private String username;
    private String userPhoto;
    private String content;
    private String time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
