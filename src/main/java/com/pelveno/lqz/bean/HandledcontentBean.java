/*
 * Reply model with an int resultCode and a list of DataBean rows. Each row's values are strings,
 * including shouhui, cuiban and fenyue, so any yes/no reading of them needs a string comparison.
 * Only title, type, starttime, endtime and status have setters; the rest have getters only.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the handled list (processBanli).
 */
public class HandledcontentBean {
    /**
     * resultCode is an int here, so an absent value reads 0.
     */
    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * setData replaces the reference without copying the list, so later changes to that list are
     * seen here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * id and bsid are separate strings, and this class does not relate them.
         */
        private String bsid;
        private String title;
        private String type;
        private String kname;
        private String initiate;
        private String starttime;
        private String endtime;
        /**
         * spendTimes is a string, not a number, so it needs parsing before any arithmetic.
         */
        private String spendTimes;
        private String status;
        private String banLiname;
        private String shouhui;
        private String cuiban;
        private String fenyue;

        public String getId() {
            return id;
        }

        public String getBsid() {
            return bsid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getKname() {
            return kname;
        }

        public String getInitiate() {
            return initiate;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getSpendTimes() {
            return spendTimes;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBanLiname() {
            return banLiname;
        }

        public String getShouhui() {
            return shouhui;
        }

        public String getCuiban() {
            return cuiban;
        }

        public String getFenyue() {
            return fenyue;
        }
    }
}
