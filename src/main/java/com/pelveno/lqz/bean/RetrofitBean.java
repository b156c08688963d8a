/*
 * Groups several reply shapes of the study platform as static nested classes; the outer class
 * declares no fields itself. DingyueBean carries code, msg and result, StudythridBean and
 * StudytitlefirstBean carry only result, and SucceedBean carries only msg. Every nested class
 * offers getters only, so fields keep their Java defaults until filled.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习平台接口的返回数据
 */
public class RetrofitBean {

    /**
     * 订阅的频道与平台：code 为 1 表示成功；ismandatory、isSubscribe 为 "1" 表示必选、已订阅
     */
    public static class DingyueBean {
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
            private String id;
            private String type;
            private String name;
            private String description;
            private String icon;
            /**
             * Both flags are Strings, not booleans. Test them with "1".equals(value), which gives
             * false for null instead of throwing.
             */
            private String ismandatory;
            private String isSubscribe;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getIsmandatory() {
                return ismandatory;
            }

            public String getIsSubscribe() {
                return isSubscribe;
            }
        }
    }

    /**
     * 某一分类下的课程（分页）
     */
    public static class StudythridBean {
        /**
         * Only result is declared, so any status the reply carries is not kept; an empty page
         * appears as an empty list and a missing list as null.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String id;
            private String name;
            private String introduction;
            private String picture;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPicture() {
                return picture;
            }
        }
    }

    /**
     * 学习首页的一级分类，各带其二级分类（sectionType）
     */
    public static class StudytitlefirstBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String id;
            private String name;
            /**
             * sectionType holds the second-level entries for this first-level category and is null
             * if it is not filled.
             */
            private List<SectionTypeBean> sectionType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SectionTypeBean> getSectionType() {
                return sectionType;
            }

            /**
             * This class is Serializable while its enclosing ResultBean is not. Because it is a
             * static nested class, a single section can be serialized and passed on without its
             * parent.
             */
            public static class SectionTypeBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    /**
     * 订阅、取消订阅的结果
     */
    public static class SucceedBean {
        /**
         * msg is the only field, so the outcome of a subscribe or unsubscribe call is read from
         * this text.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
