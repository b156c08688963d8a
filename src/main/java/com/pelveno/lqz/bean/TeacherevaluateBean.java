/*
 * Read-only model of a reply with an int code and a list of evaluation tasks. Every task field,
 * progress and finish included, is a string, so any numeric or yes/no reading is done by the
 * caller.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 教师评价任务（TeacherEvaluateActivity）；code 200 为成功
 */
public class TeacherevaluateBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String taskname;
        private String starttime;
        private String endtime;
        private String progress;
        private String finish;
        /**
         * Taken as given: nothing here checks that it is non-null or well formed.
         */
        private String url;

        public String getTaskname() {
            return taskname;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getProgress() {
            return progress;
        }

        public String getFinish() {
            return finish;
        }

        public String getUrl() {
            return url;
        }
    }
}
