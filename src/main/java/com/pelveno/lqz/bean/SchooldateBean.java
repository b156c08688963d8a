/*
 * Holds a calendar reply that marks its result with a boolean success instead of an int code,
 * along with a msg and a settable data list of DataBean days.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 校历：学期中有名称的日期（节假日另行标出）
 */
public class SchooldateBean {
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
        private String date;
        private String name;
        /**
         * isHoliday defaults to false. Its getter is named isIsHoliday, so code looking for
         * isHoliday() will not find it.
         */
        private boolean isHoliday;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public boolean isIsHoliday() {
            return isHoliday;
        }
    }
}
