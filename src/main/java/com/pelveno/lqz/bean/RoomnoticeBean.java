/*
 * Holds a group notice reply, declaring only an int code and a list of DataBean notices. Each
 * notice carries id, title, content, mess_scope, send_userdept and creat_time strings, with
 * getters only.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 群公告列表：{code, msg, data}
 */
public class RoomnoticeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String mess_scope;
        private String send_userdept;
        /**
         * creat_time is raw text, and no date parsing happens here.
         */
        private String creat_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMess_scope() {
            return mess_scope;
        }

        public String getSend_userdept() {
            return send_userdept;
        }

        public String getCreat_time() {
            return creat_time;
        }
    }
}
