/*
 * Holds the app-list reply: a result code and a list of apps. Each app carries an id, name, code,
 * url and two images. It also carries way, type and location, each paired with a display name,
 * plus a row number.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 我的应用：resultCode 为 1 表示成功
 */
public class AppBean {
    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one app entry can go into an Intent or Bundle. Every field is a String,
     * including rownum.
     */
    public static class DataBean implements java.io.Serializable {
        private String appid;
        private String name;
        private String code;
        private String url;
        private String appimg;
        private String firstimg;
        private String way;
        /**
         * way, type and location each have a companion *Name field holding the label shown for the
         * code.
         */
        private String wayName;
        private String type;
        private String typeName;
        private String location;
        private String locationName;
        /**
         * rownum is kept as text, so comparing it as a string puts "10" before "9" unless it is
         * parsed first.
         */
        private String rownum;

        /**
         * Every field has a setter, so callers can build or edit entries locally as well as read
         * them from a reply.
         */
        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getFirstimg() {
            return firstimg;
        }

        public void setFirstimg(String firstimg) {
            this.firstimg = firstimg;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }
    }
}
