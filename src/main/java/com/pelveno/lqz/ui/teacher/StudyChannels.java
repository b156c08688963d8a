/*
 * Holds only a nested channel entry that exposes an id and a name through getters; it has no
 * setters.
 */
package com.pelveno.lqz.ui.teacher;

/**
 * 二级频道
 */
public class StudyChannels {

    public static class SubCatalogsBean {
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
