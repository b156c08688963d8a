/*
 * Reply model with an int code and data holding a cover image string and a list of ItemInfoBean
 * units. The reply and its units have getters only, while LikeCourseBean is a separate mutable
 * type nested under DataBean.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 课程详情（CourseUIP.course、CollegeVideoActivity）
 */
public class CoursedetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private List<ItemInfoBean> itemInfo;

        public String getImage() {
            return image;
        }

        public List<ItemInfoBean> getItemInfo() {
            return itemInfo;
        }

        /**
         * 课程单元；content 为视频地址、图文 HTML 或图片地址数组
         */
        public static class ItemInfoBean {
            private String itemId;
            private String itemName;
            /**
             * content is typed Object because its shape varies by unit, so callers must check its
             * runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object content;

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public Object getContent() {
                return content;
            }
        }

        /**
         * LikeCourseBean holds id, name, image and tips strings with getters and setters, plus an
         * int price.
         */
        public static class LikeCourseBean {
            private String id;
            private String name;
            private String image;
            private String tips;
            private int price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
