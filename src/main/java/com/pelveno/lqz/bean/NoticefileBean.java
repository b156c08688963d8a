/*
 * Holds a JSON reply made of a message string, an int code and a list of notice records, for Gson
 * to fill by field name and for callers to read through the getters. Each record in the list is a
 * DataBean whose fields are all strings, so times, the publish flag and the scope come back as raw
 * text. Five record fields are bound through @SerializedName to keys written as IFNULL(...)
 * expressions, and their getters and setters carry names unrelated to the fields.
 */
package com.pelveno.lqz.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticefileBean {
    private String msg;
    /**
     * Stays 0 when the reply has no code key, since Gson leaves absent primitives at their
     * default.
     */
    private int code;
    /**
     * Null, not an empty list, when the reply lacks a data key, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice record; fields without an annotation bind to JSON keys spelled exactly like the
     * field, such as creat_user and mess_type.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String creat_user;
        private String creat_time;
        private String mess_type;
        private String mess_scope;
        private String rec_user;
        /**
         * Gson matches the literal key text IFNULL(rec_group,''), brackets and quotes included; if
         * the reply sends plain rec_group instead, this field stays null.
         */
        @SerializedName("IFNULL(rec_group,'')")
        private String recGroup;
        private String content;
        @SerializedName("IFNULL(doc_url,'')")
        private String docUrl;
        private String send_user;
        private String send_time;
        /**
         * Kept as text; no boolean conversion happens here, so any publish check compares strings.
         */
        private String is_publish;
        @SerializedName("IFNULL(remark,'')")
        private String remark;
        @SerializedName("IFNULL(imgpath,'')")
        private String imgPath;
        @SerializedName("IFNULL(send_userdept,'')")
        private String sendUserDept;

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

        public String getCreat_user() {
            return creat_user;
        }

        public void setCreat_user(String creat_user) {
            this.creat_user = creat_user;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getMess_type() {
            return mess_type;
        }

        public void setMess_type(String mess_type) {
            this.mess_type = mess_type;
        }

        public String getMess_scope() {
            return mess_scope;
        }

        public void setMess_scope(String mess_scope) {
            this.mess_scope = mess_scope;
        }

        public String getRec_user() {
            return rec_user;
        }

        public void setRec_user(String rec_user) {
            this.rec_user = rec_user;
        }

        /**
         * Accessor names do not follow the field name; Gson reads and writes the field itself, so
         * renaming these methods does not change parsing, only the callers that use them.
         */
        public String get_$IFNULLRec_group230() {
            return recGroup;
        }

        public void set_$IFNULLRec_group230(String recGroup) {
            this.recGroup = recGroup;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String get_$IFNULLDoc_url111() {
            return docUrl;
        }

        public void set_$IFNULLDoc_url111(String docUrl) {
            this.docUrl = docUrl;
        }

        public String getSend_user() {
            return send_user;
        }

        public void setSend_user(String send_user) {
            this.send_user = send_user;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(String is_publish) {
            this.is_publish = is_publish;
        }

        public String get_$IFNULLRemark184() {
            return remark;
        }

        public void set_$IFNULLRemark184(String remark) {
            this.remark = remark;
        }

        public String get_$IFNULLImgpath318() {
            return imgPath;
        }

        public void set_$IFNULLImgpath318(String imgPath) {
            this.imgPath = imgPath;
        }

        public String get_$IFNULLSend_userdept23() {
            return sendUserDept;
        }

        public void set_$IFNULLSend_userdept23(String sendUserDept) {
            this.sendUserDept = sendUserDept;
        }
    }
}
