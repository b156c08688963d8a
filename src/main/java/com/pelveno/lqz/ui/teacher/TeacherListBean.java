/*
 * Holds one teacher row. The list fragment reads id to open the detail screen, and toString prints
 * all six fields with their values quoted.
 */
package com.pelveno.lqz.ui.teacher;

public class TeacherListBean {

    public String speciality;
    public String introduce;
    public String name;
    public String photo;
    public String id;
    public String title;

    @Override
    public String toString() {
        return "TeacherListBean{" +
                "speciality='" + speciality + '\'' +
                ", introduce='" + introduce + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
