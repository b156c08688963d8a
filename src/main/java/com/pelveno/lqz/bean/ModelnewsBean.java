/*
 * Models a news template reply: ModelnewsBean and its DataBean declare no fields and only nest
 * MsgdataBean. MsgdataBean carries one news item as six strings with getters and setters: title,
 * name, date, a looknum count, an image address news_imgurl and a link news_url.
 */
package com.pelveno.lqz.bean;

/**
 * 应用页模版列表（msg_type 2）：新闻条目
 */
public class ModelnewsBean {
    /**
     * Declares no fields; only MsgdataBean instances hold news data.
     */
    public static class DataBean {
        public static class MsgdataBean {
            private String title;
            private String name;
            private String date;
            /**
             * looknum is text, so comparing or sorting counts needs parsing first; compared as
             * strings, "9" sorts after "10".
             */
            private String looknum;
            private String news_imgurl;
            private String news_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getLooknum() {
                return looknum;
            }

            public void setLooknum(String looknum) {
                this.looknum = looknum;
            }

            public String getNews_imgurl() {
                return news_imgurl;
            }

            public void setNews_imgurl(String news_imgurl) {
                this.news_imgurl = news_imgurl;
            }

            public String getNews_url() {
                return news_url;
            }

            public void setNews_url(String news_url) {
                this.news_url = news_url;
            }
        }
    }
}
