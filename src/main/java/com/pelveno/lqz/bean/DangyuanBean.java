/*
 * Reply with an int code, a msg string and a result list of ResultBean. Each ResultBean carries
 * three statistics, and each statistic comes as a value, a display name and a unit, all strings.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 我的信息统计（余额、在线学习课程数、在线学习时长），code 为 1 时成功
 */
public class DangyuanBean {
    private int code;
    private String msg;
    /**
     * result is a list, so check that it is neither null nor empty before reading an entry, or
     * get(0) throws.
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
        /**
         * Values are strings, so any arithmetic, such as adding two balances, needs parsing first,
         * and a non-numeric value makes that parse fail.
         */
        private String accountBalance;
        private String accountBalanceName;
        private String accountBalanceUnit;
        private String onlineStudyCounrseCount;
        private String onlineStudyCounrseCountName;
        private String onlineStudyCounrseCountUnit;
        private String onlineStudyTime;
        private String onlineStudyTimeName;
        private String onlineStudyTimeUnit;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAccountBalanceName() {
            return accountBalanceName;
        }

        public String getAccountBalanceUnit() {
            return accountBalanceUnit;
        }

        public String getOnlineStudyCounrseCount() {
            return onlineStudyCounrseCount;
        }

        public String getOnlineStudyCounrseCountName() {
            return onlineStudyCounrseCountName;
        }

        public String getOnlineStudyCounrseCountUnit() {
            return onlineStudyCounrseCountUnit;
        }

        public String getOnlineStudyTime() {
            return onlineStudyTime;
        }

        public String getOnlineStudyTimeName() {
            return onlineStudyTimeName;
        }

        public String getOnlineStudyTimeUnit() {
            return onlineStudyTimeUnit;
        }
    }
}
