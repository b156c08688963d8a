/*
 * Reply for one page: an int resultCode and a list of DataBean rows. resultCode reads 0 when
 * absent, which is not the success value. Each row is read-only here and holds the item's ids,
 * names, status and createTime as strings.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 待办审批（分页）：resultCode 为 1 表示成功
 */
public class DaibanApprovalBean {
    private int resultCode;
    /**
     * data is null, not empty, when the reply omits it, so check it before iterating a page.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String defName;
        private String status;
        private String userName;
        private String createTime;
        private String curUserName;
        private String previousUserName;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDefName() {
            return defName;
        }

        public String getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurUserName() {
            return curUserName;
        }

        public String getPreviousUserName() {
            return previousUserName;
        }
    }
}
