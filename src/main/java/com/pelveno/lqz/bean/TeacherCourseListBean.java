/*
 * Mutable model of one course in a teacher's list: strings for id, title, tips, introduction and
 * image, plus an int price.
 */
package com.pelveno.lqz.bean;

/**
 * 老师的课程；price 为 0 表示免费
 */
public class TeacherCourseListBean {
    private String id;
    private String title;
    private String tips;
    private String introduce;
    private String image;
    /**
     * An absent price reads as 0, the same as a free course, and an int cannot hold fractional
     * amounts.
     */
    private int price;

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
