/*
 * Wraps a server reply as a status code plus a list of DataBean rows, each carrying name, title,
 * msg and way strings. resultCode is an int, so it reads 0 when the reply leaves it out, and data
 * stays null in that case, so check it before iterating.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the student assignment (setStudetInfotmation): the form rows filled with a student's data.
 */
public class BiaodanbeifenBean {
    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String title;
        /**
         * msg has a getter and no setter, unlike the row's other fields.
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
}
