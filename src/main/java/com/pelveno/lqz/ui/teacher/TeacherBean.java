/*
 * Holds the teacher channel tree: each TeacherChannels has an id, a name and a list of child
 * channels of the same type, so nesting can go to any depth.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

/**
 * 老师频道
 */
public class TeacherBean {

    /**
     * One teacher channel (tab); a channel with sub types opens a second-level page of them.
     */
    public static class TeacherChannels {
        private String id;
        private String name;
        /**
         * May be null or empty for a channel without sub types; the getter returns this list
         * itself, not a copy.
         */
        private List<TeacherChannels> subTeacherType;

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

        public List<TeacherChannels> getSubTeacherType() {
            return subTeacherType;
        }

        public void setSubTeacherType(List<TeacherChannels> subTeacherType) {
            this.subTeacherType = subTeacherType;
        }
    }
}
