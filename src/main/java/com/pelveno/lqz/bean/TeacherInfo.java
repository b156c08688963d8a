/*
 * Mutable model of a teacher's profile: display strings for name, title, photo, level picture,
 * introduction and speciality, plus two int counters. Every field has a getter and a setter, so
 * the object can be filled by a parser or by hand.
 */
package com.pelveno.lqz.bean;

/**
 * 老师详情
 */
public class TeacherInfo {
    private String name;
    private String title;
    private String photo;
    private String levelPic;
    private String introduce;
    private String speciality;
    /**
     * Both counters default to 0 when absent. This class does not fix the unit of courseTime, so
     * callers decide how to label it.
     */
    private int courseCount;
    private int courseTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(int courseTime) {
        this.courseTime = courseTime;
    }
}
