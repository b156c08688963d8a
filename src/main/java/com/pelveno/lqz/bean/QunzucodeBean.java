/*
 * Holds a group list reply: an int code, a msg and result entries of a roomid and an int type,
 * with getters only.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 我所在的群组（type 0：班级群，1：部门群），code 为 1 时成功
 */
public class QunzucodeBean {
    private int code;
    private String msg;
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
        private String roomid;
        /**
         * An absent type reads as the int default 0, which is the same value the class comment
         * gives to class groups.
         */
        private int type;

        public String getRoomid() {
            return roomid;
        }

        public int getType() {
            return type;
        }
    }
}
