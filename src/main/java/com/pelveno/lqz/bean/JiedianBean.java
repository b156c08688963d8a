/*
 * Reply model in which data is a list of DataBean, each with an int ishq, state, month and name
 * strings, and a nested loglist. Only data, state, name and the LoglistBean fields fatime and
 * banlitime have setters.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the approval progress (processDetails): one entry per process node.
 */
public class JiedianBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ishq is an int, so it reads 0 whenever the reply leaves it out.
         */
        private int ishq;
        private String state;
        private String month;
        private String name;
        /**
         * loglist is a single LoglistBean, not a list, and it is null when absent, so check it
         * before reading its times.
         */
        private LoglistBean loglist;

        public int getIshq() {
            return ishq;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LoglistBean getLoglist() {
            return loglist;
        }

        public static class LoglistBean {
            private String fatime;
            private String banli;
            private String banlitime;
            /**
             * timecha is a string, and this class does not compute it from fatime and banlitime.
             */
            private String timecha;

            public String getFatime() {
                return fatime;
            }

            public void setFatime(String fatime) {
                this.fatime = fatime;
            }

            public String getBanli() {
                return banli;
            }

            public String getBanlitime() {
                return banlitime;
            }

            public void setBanlitime(String banlitime) {
                this.banlitime = banlitime;
            }

            public String getTimecha() {
                return timecha;
            }
        }
    }
}
