/*
 * Wraps an int code and data whose content is an Object, so callers must test its runtime type
 * before casting.
 */
package com.pelveno.lqz.bean;

/**
 * 课程单元（CourseUIP.courselist）
 */
public class CourselistBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object content;

        public Object getContent() {
            return content;
        }
    }
}
