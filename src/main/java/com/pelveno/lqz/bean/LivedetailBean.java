/*
 * Holds a live-stream detail reply: an int code and a single DataBean, not a list as in LiveBean.
 * The DataBean carries name, introduction, teacher, teacherTilte, createtime and avatar, all
 * strings with getters only.
 */
package com.pelveno.lqz.bean;

/**
 * 直播详情（LiveUIP.livexiangqing）
 */
public class LivedetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here is a String, so a value that was never filled reads as null, and display
     * code must handle that.
     */
    public static class DataBean {
        private String name;
        private String introduction;
        private String teacher;
        private String teacherTilte;
        private String createtime;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTeacherTilte() {
            return teacherTilte;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
