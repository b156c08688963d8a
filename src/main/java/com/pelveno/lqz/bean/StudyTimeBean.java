/*
 * Holds a recent-study reply: an int code, a msg and a result list whose entries each have id,
 * courseid, picture, name and studytime strings.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 最近学习的课程（学习时长）：code 为 1 表示成功
 */
public class StudyTimeBean {
    private int code;
    private String msg;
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
        private String id;
        /**
         * courseid is a separate field from id, so an entry's own id and its courseid can hold
         * different values.
         */
        private String courseid;
        private String picture;
        private String name;
        /**
         * studytime is text, so summing durations needs parsing first.
         */
        private String studytime;

        public String getId() {
            return id;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getStudytime() {
            return studytime;
        }
    }
}
