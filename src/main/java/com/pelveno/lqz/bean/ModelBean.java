/*
 * Models a template reply in three nested levels: ModelBean contains only the DataBean type,
 * DataBean contains only MsgdataBean, and MsgdataBean holds a url plus a msglist of MsglistBean
 * rows. Each row has type, title and content strings, each with a getter and setter.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 应用页模版列表（msg_type 1）：消息卡片，每张卡片有若干行
 */
public class ModelBean {
    /**
     * Declares no fields and only scopes MsgdataBean, so the objects that carry data are
     * MsgdataBean and MsglistBean.
     */
    public static class DataBean {
        public static class MsgdataBean {
            private String url;
            /**
             * This list is null until it is set. getMsglist returns the stored list itself, so
             * edits made through it change this card.
             */
            private List<MsglistBean> msglist;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<MsglistBean> getMsglist() {
                return msglist;
            }

            public void setMsglist(List<MsglistBean> msglist) {
                this.msglist = msglist;
            }

            public static class MsglistBean {
                private String type;
                private String title;
                private String content;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
            }
        }
    }
}
