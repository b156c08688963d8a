package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the handled list (processBanli).
 */
public class HandledcontentBean {
    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String bsid;
        private String title;
        private String type;
        private String kname;
        private String initiate;
        private String starttime;
        private String endtime;
        private String spendTimes;
        private String status;
        private String banLiname;
        private String shouhui;
        private String cuiban;
        private String fenyue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBsid() {
            return bsid;
        }

        public void setBsid(String bsid) {
            this.bsid = bsid;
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

        public void setKname(String kname) {
            this.kname = kname;
        }

        public String getInitiate() {
            return initiate;
        }

        public void setInitiate(String initiate) {
            this.initiate = initiate;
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

        public void setSpendTimes(String spendTimes) {
            this.spendTimes = spendTimes;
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

        public void setBanLiname(String banLiname) {
            this.banLiname = banLiname;
        }

        public String getShouhui() {
            return shouhui;
        }

        public void setShouhui(String shouhui) {
            this.shouhui = shouhui;
        }

        public String getCuiban() {
            return cuiban;
        }

        public void setCuiban(String cuiban) {
            this.cuiban = cuiban;
        }

        public String getFenyue() {
            return fenyue;
        }

        public void setFenyue(String fenyue) {
            this.fenyue = fenyue;
        }
    }
}
