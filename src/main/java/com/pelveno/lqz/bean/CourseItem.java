/*
 * Plain getter and setter holder for one catalogue entry: name, type and coverImg strings plus an
 * int shichang.
 */
package com.pelveno.lqz.bean;

/**
 * 课程目录中的一项（ArticleFragment）；type 见 ServerAddress.courseMap
 */
public class CourseItem {
    private String name;
    private String type;
    private String coverImg;
    /**
     * shichang is an int, so it reads 0 when unset, and that can't be told apart from a real zero.
     */
    private int shichang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getShichang() {
        return shichang;
    }

    public void setShichang(int shichang) {
        this.shichang = shichang;
    }
}
