/*
 * Holds a process-catalogue reply: a result code and a list of processes. Each process has a name,
 * image, type name, type and two underscore-prefixed ids.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the process catalogue (全部服务): the processes a user can start.
 */
public class AllOffBean {
    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Lets callers replace the whole process list after the reply is read.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a single process can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private String processName;
        private String processImg;
        private String processTypeName;
        private String type;
        private String _biformId;
        private String _tid;

        public String getProcessName() {
            return processName;
        }

        public String getProcessImg() {
            return processImg;
        }

        public String getProcessTypeName() {
            return processTypeName;
        }

        public String getType() {
            return type;
        }

        public String get_biformId() {
            return _biformId;
        }

        public String get_tid() {
            return _tid;
        }
    }
}
