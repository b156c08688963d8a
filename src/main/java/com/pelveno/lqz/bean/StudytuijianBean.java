/*
 * Read-only model of a reply with an int code and five independent lists: slides, named course
 * groups, channels, recommended courses and lives. RecommandBean.CourseBean and
 * RecommandCourseBean carry the same five fields but are unrelated classes, so one cannot be
 * passed where the other is expected without copying each field. Only RecommandCourseBean has
 * setters; every other field is filled reflectively or stays null, and any list may be null when
 * absent.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 学习首页推荐（StudytuijianUIP）：轮播、分组推荐、学院频道、推荐课程、直播
 */
public class StudytuijianBean {
    private int code;
    /**
     * Slides carry only a name and a picture and have no id, so this data alone does not link a
     * slide to a course.
     */
    private List<SlideViewBean> slideView;
    /**
     * Two levels deep: each entry is a titled group whose courses are nested in its own list.
     */
    private List<RecommandBean> recommand;
    /**
     * Uses pictureUrl, while the other item types use picture or image; a parser that maps by
     * field name needs this exact spelling.
     */
    private List<StudyChannelBean> studyChannel;
    private List<RecommandCourseBean> recommandCourse;
    private List<CourseLivesBean> courseLives;

    public int getCode() {
        return code;
    }

    public List<SlideViewBean> getSlideView() {
        return slideView;
    }

    public List<RecommandBean> getRecommand() {
        return recommand;
    }

    public List<StudyChannelBean> getStudyChannel() {
        return studyChannel;
    }

    public List<RecommandCourseBean> getRecommandCourse() {
        return recommandCourse;
    }

    public List<CourseLivesBean> getCourseLives() {
        return courseLives;
    }

    public static class SlideViewBean {
        private String name;
        private String picture;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }

    public static class RecommandBean {
        private String name;
        private List<CourseBean> course;

        public String getName() {
            return name;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private String id;
            private String name;
            private String picture;
            private String teacherName;
            /**
             * Raw string; any date formatting or sorting is up to the caller.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }

    public static class StudyChannelBean {
        private String name;
        private String pictureUrl;

        public String getName() {
            return name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }

    /**
     * Mutable twin of RecommandBean.CourseBean: its setters let entries be built or edited locally
     * after parsing.
     */
    public static class RecommandCourseBean {
        private String id;
        private String name;
        private String picture;
        private String teacherName;
        private String createTime;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Live entries use title and image instead of name and picture, so code that shows them beside
     * courses reads different getters.
     */
    public static class CourseLivesBean {
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
