/*
 * Holds a comment reply: an int code, a msg and a list of first-level DataBean comments. Each
 * comment carries its own reply list of SecondLevelBean entries, so the comments form a two-level
 * tree.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 课程的一级评论（PinglunUIP.pinglun）
 */
public class PinglunBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String username;
        private String userPhoto;
        private String content;
        private String time;
        /**
         * reply is null when it is not filled, so loops over it must check for null first. The
         * avatar field is userPhoto at this level but headImg in SecondLevelBean.
         */
        private List<SecondLevelBean> reply;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public List<SecondLevelBean> getReply() {
            return reply;
        }
    }
}
