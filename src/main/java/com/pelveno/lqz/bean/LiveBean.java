/*
 * Holds a live-stream list reply: an int code and a list of DataBean entries, each with string id,
 * title, image and createTime plus an int liveNum. Only getters exist, so each field keeps its
 * Java default (0 or null) until something fills it.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 直播列表（LiveUIP.live）
 */
public class LiveBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * createTime is kept as raw text, and no date parsing happens here; liveNum is the only
     * numeric field and reads 0 when it is absent.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String image;
        private String createTime;
        private int liveNum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLiveNum() {
            return liveNum;
        }
    }
}
