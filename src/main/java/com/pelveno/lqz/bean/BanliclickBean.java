/*
 * Holds the filled-form reply. data wraps the filled form rows (biform) and the approval entries
 * (check). Each approval has a position, opinion, date, an int img field and qz.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the filled-form view (processPrint): the form rows and the approvers' opinions.
 */
public class BanliclickBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * biform and check are separate lists; nothing here links a check entry to a form row.
     */
    public static class DataBean {
        private List<BiformBean> biform;
        private List<CheckBean> check;

        public List<BiformBean> getBiform() {
            return biform;
        }

        public List<CheckBean> getCheck() {
            return check;
        }

        /**
         * Has the same four fields as BiaodanBean.DataBean.BiformBean, but is a separate class, so
         * one cannot be assigned to the other.
         */
        public static class BiformBean {
            private String name;
            private String title;
            /**
             * msg has no setter; only name, title and way can be changed after the reply is read.
             */
            private String msg;
            private String way;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMsg() {
                return msg;
            }

            public String getWay() {
                return way;
            }

            public void setWay(String way) {
                this.way = way;
            }
        }

        public static class CheckBean {
            private String checkPosition;
            private String checkOption;
            /**
             * qzdate keeps the date as text, as received; nothing here parses it.
             */
            private String qzdate;
            /**
             * img is an int, unlike the String fields around it, so a reply without it reads as 0.
             */
            private int img;
            private String qz;

            public String getCheckPosition() {
                return checkPosition;
            }

            public void setCheckPosition(String checkPosition) {
                this.checkPosition = checkPosition;
            }

            public String getCheckOption() {
                return checkOption;
            }

            public void setCheckOption(String checkOption) {
                this.checkOption = checkOption;
            }

            public String getQzdate() {
                return qzdate;
            }

            public void setQzdate(String qzdate) {
                this.qzdate = qzdate;
            }

            public int getImg() {
                return img;
            }

            public void setImg(int img) {
                this.img = img;
            }

            public String getQz() {
                return qz;
            }

            public void setQz(String qz) {
                this.qz = qz;
            }
        }
    }
}
