/*
 * Nests data, then a list of ItemInfoBean, then each unit's content list of strings. Any level may
 * be null when the reply omits it, so walk the chain with checks. No setters exist here.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 课程详情中选中的图片单元：content 为图片地址数组（CollegeVideoActivity）
 */
public class CourseItemPictures {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemInfoBean> itemInfo;

        public List<ItemInfoBean> getItemInfo() {
            return itemInfo;
        }
    }

    public static class ItemInfoBean {
        private String itemName;
        private List<String> content;

        public String getItemName() {
            return itemName;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
