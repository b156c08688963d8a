/*
 * Holds one reply under a first-level comment as id, username, headImg, content and time strings,
 * with getters only.
 */
package com.pelveno.lqz.bean;

/**
 * 二级评论（回复）
 */
public class SecondLevelBean {
    private String id;
    private String username;
    private String headImg;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
