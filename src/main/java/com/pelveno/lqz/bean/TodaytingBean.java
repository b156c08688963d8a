/*
 * Model of a reply holding an int code, a message and a list of days, each with a date string and
 * that day's entries. Entries are Serializable, so a single CalendarListBean can travel in an
 * Intent or Bundle; the enclosing DataBean and TodaytingBean cannot. Setters on code, the day list
 * and each entry's fields let callers replace the list or edit an entry in place after parsing.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 日程：按日期分组的日程事项（code 为 1 时成功）
 */
public class TodaytingBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
        private String date;
        /**
         * Has no setter, so a day's entries change only through the list object itself or by
         * replacing the whole DataBean.
         */
        private List<CalendarListBean> calendarList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<CalendarListBean> getCalendarList() {
            return calendarList;
        }

        /**
         * 一条日程；类型“值班”“课表”为推送事项
         */
        public static class CalendarListBean implements Serializable {
            /**
             * Serialization works because every field is a String; adding a field of a
             * non-serializable type would make serializing an entry fail at runtime.
             */
            private String id;
            private String title;
            private String content;
            private String starttime;
            private String endtime;
            /**
             * Free text that callers compare by value to decide how an entry is treated.
             */
            private String type;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
