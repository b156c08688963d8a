/*
 * Holds a blank-form reply. data carries the form id, a _tid, a _start flag, the flow key and
 * name, and the list of form rows. Each row has a name, title, msg and way.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * Reply of the blank form of a process (faqiBiform).
 */
public class BiaodanBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String _formId;
        private String _tid;
        /**
         * _start is a primitive boolean, so a reply without it reads as false.
         */
        private boolean _start;
        private String flowkey;
        private String flowname;
        private List<BiformBean> biform;

        public String get_formId() {
            return _formId;
        }

        public String get_tid() {
            return _tid;
        }

        /**
         * The getter keeps the underscore, giving is_start.
         */
        public boolean is_start() {
            return _start;
        }

        public String getFlowkey() {
            return flowkey;
        }

        public String getFlowname() {
            return flowname;
        }

        public List<BiformBean> getBiform() {
            return biform;
        }

        /**
         * Rows have the same shape as BanliclickBean's form rows but are a distinct nested type.
         */
        public static class BiformBean {
            private String name;
            private String title;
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

            /**
             * msg is read-only here, while name, title and way have setters.
             */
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
}
