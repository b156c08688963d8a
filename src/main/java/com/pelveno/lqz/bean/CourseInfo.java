/*
 * Mutable data holder for one course, with strings for texts and image addresses, a float star,
 * int price and itemCount, and three booleans. Unset fields take Java defaults: null strings, 0 or
 * 0.0 numbers and false flags, so a missing price reads as 0, not as absent.
 */
package com.pelveno.lqz.bean;

/**
 * 课程信息（CourseDetailActivity、DynamictwoFragment）
 */
public class CourseInfo {
    private String id;
    private String name;
    private String image;
    private String avatar;
    private String teacher;
    private String teacherinfo;
    private String teacherTilte;
    private String introduction;
    private String target;
    /**
     * star is a float, so a fractional value such as 4.5 is kept as is.
     */
    private float star;
    /**
     * price and itemCount are ints; neither can hold a fractional value.
     */
    private int price;
    private int itemCount;
    private boolean canWatch;
    /**
     * The booleans isCollect and isThumb are read with isIsCollect and isIsThumb and written with
     * setIsCollect and setIsThumb, keeping the field name after the prefix.
     */
    private boolean isCollect;
    private boolean isThumb;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherinfo() {
        return teacherinfo;
    }

    public void setTeacherinfo(String teacherinfo) {
        this.teacherinfo = teacherinfo;
    }

    public String getTeacherTilte() {
        return teacherTilte;
    }

    public void setTeacherTilte(String teacherTilte) {
        this.teacherTilte = teacherTilte;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isIsThumb() {
        return isThumb;
    }

    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }
}
