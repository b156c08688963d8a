/*
 * Read-only model of a reply whose result holds four lists: teachers, plus three lists that share
 * one item shape. HotTaskBean and HotLiveBean add nothing to HotSectionBean, so code written for
 * HotSectionBean handles an item from any of the three lists. The distinct types still keep those
 * lists apart at compile time.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 热门老师、课程、任务与直播：code 为 1 表示成功
 */
public class StudyhotBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each of the four lists is null on its own when its key is missing, so one empty section
         * says nothing about the others.
         */
        private List<HotTeacherBean> hotTeacher;
        private List<HotSectionBean> hotSection;
        private List<HotTaskBean> hotTask;
        private List<HotLiveBean> hotLive;

        public List<HotTeacherBean> getHotTeacher() {
            return hotTeacher;
        }

        public List<HotSectionBean> getHotSection() {
            return hotSection;
        }

        public List<HotTaskBean> getHotTask() {
            return hotTask;
        }

        public List<HotLiveBean> getHotLive() {
            return hotLive;
        }

        public static class HotTeacherBean {
            private String id;
            private String name;
            private String picture;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }
        }

        /** A hot course, task or live: what it is called, its picture and how often it was watched. */
        public static class HotSectionBean {
            private String id;
            private String name;
            private String picture;
            /**
             * Defaults to 0 when absent, which cannot be told apart from a real count of zero.
             */
            private int studyNum;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public int getStudyNum() {
                return studyNum;
            }
        }

        /**
         * Same fields and getters as HotSectionBean; only the type differs.
         */
        public static class HotTaskBean extends HotSectionBean {
        }

        public static class HotLiveBean extends HotSectionBean {
        }
    }
}
