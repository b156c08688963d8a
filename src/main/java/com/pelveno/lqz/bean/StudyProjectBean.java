/*
 * Holds a study-project reply: an int code and a result list of projects, each with string id,
 * name, startTime and endTime and int month, courseCount and process.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 我的学习项目：code 为 1 表示成功；process 为进度百分数
 */
public class StudyProjectBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String startTime;
        private String endTime;
        private int month;
        private int courseCount;
        /**
         * process is an int percentage, so 75 means three quarters. Converting it to a MyCourse
         * ratio means dividing by 100.0, which gives 0.75; integer division by 100 gives 0.
         */
        private int process;

        public String getId() {
            return id;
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

        public int getMonth() {
            return month;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getProcess() {
            return process;
        }
    }
}
