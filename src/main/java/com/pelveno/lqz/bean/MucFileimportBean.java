/*
 * Holds a file-list reply: an int code and a list of DataBean files, with getters only.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 文件与通知的结果：code 为 1 表示成功
 */
public class MucFileimportBean {
    private int code;

    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 文件中心的一个文件：文件名、下载地址、大小（字节）、上传时间
     */
    public static class DataBean {
        private String fileName;
        private String url;
        /**
         * size is a long, so files larger than 2147483647 bytes still fit; an absent size reads as
         * 0.
         */
        private long size;
        /**
         * creatTime is kept as raw text, and no date parsing happens here.
         */
        private String creatTime;

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public long getSize() {
            return size;
        }

        public String getCreatTime() {
            return creatTime;
        }
    }
}
