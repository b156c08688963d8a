/*
 * Mutable model of one course within a task: id, title, image, a tips text and a progress value,
 * all strings with getters and setters.
 */
package com.pelveno.lqz.bean;

/**
 * 学习任务中的课程（TaskCourseActivity）；process 为完成比例，如 "0.5"
 */
public class TaskCourse {
    private String id;
    private String title;
    private String image;
    private String tips;
    /**
     * Kept as text, so callers parse it themselves (Float.parseFloat("0.5") gives 0.5f) and must
     * cope with null or non-numeric values.
     */
    private String process;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}
