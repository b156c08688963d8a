/*
 * Read-only model of an exam list reply: a status code, a message and the exams. Each exam has an
 * id, a name, start and end times kept as raw strings, and an int state. With no setters, every
 * field keeps its default (0 or null) unless it is filled reflectively.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 我的考试：code 为 200 表示成功；state 0 未开始，5 已结束
 */
public class Studyexam {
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
        private String scaleId;
        private String name;
        private String startTime;
        private String endTime;
        /**
         * Plain int: values other than the two named in the class comment pass through unchecked.
         */
        private int state;

        public String getScaleId() {
            return scaleId;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }
    }
}
