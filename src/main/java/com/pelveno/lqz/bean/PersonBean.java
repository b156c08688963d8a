/*
 * Holds a personal-info reply: an int code, a String msg and a result list of ResultBean records,
 * each with stuName, imgUrl, xibuName, classesName and polistatus strings. Only getters exist, so
 * unfilled fields stay 0 or null.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 个人信息：code 为 1 表示成功
 */
public class PersonBean {
    private int code;
    private String msg;
    /**
     * result is a list, so reading one record means picking an index; that fails on an empty list
     * and throws NullPointerException when the list is null.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String stuName;
        private String imgUrl;
        private String xibuName;
        private String classesName;
        private String polistatus;

        public String getStuName() {
            return stuName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getXibuName() {
            return xibuName;
        }

        public String getClassesName() {
            return classesName;
        }

        public String getPolistatus() {
            return polistatus;
        }
    }
}
