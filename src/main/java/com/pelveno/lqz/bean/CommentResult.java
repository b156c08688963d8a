/*
 * Carries a single id string, null until it is set or filled from the reply.
 */
package com.pelveno.lqz.bean;

/**
 * 发表评论的回复：新评论的 id（CourseDetailActivity）
 */
public class CommentResult {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
