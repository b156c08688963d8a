/*
 * Holds a global search reply: a success flag, a message and the list of hits. Each hit has a
 * title, content, type code and department name.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 全局搜索结果：type 1 通知公告，2 公文/文件，3 学校新闻
 */
public class AllsearchBean {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * type holds the code as a String, so "1" rather than 1.
         */
        private String type;
        private String deptname;

        public String getTitle() {
            return title;
        }

        /**
         * title can be replaced after the reply is read.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getDeptname() {
            return deptname;
        }
    }
}
