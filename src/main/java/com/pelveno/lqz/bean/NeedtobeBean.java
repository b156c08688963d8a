/*
 * Plain mutable holder for one to-do row: six strings (title, type, name, starttime, dangqianname,
 * shangname), each with a getter and setter. Unlike MyapplyBean it carries no id and no flags, so
 * this class alone cannot match a row back by id.
 */
package com.pelveno.lqz.bean;

/**
 * One row of my to-do list (我的待办).
 */
public class NeedtobeBean {
    private String title;
    private String type;
    private String name;
    /**
     * starttime is plain text, so ordering rows by it compares characters, not dates.
     */
    private String starttime;
    private String dangqianname;
    private String shangname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getDangqianname() {
        return dangqianname;
    }

    public void setDangqianname(String dangqianname) {
        this.dangqianname = dangqianname;
    }

    public String getShangname() {
        return shangname;
    }

    public void setShangname(String shangname) {
        this.shangname = shangname;
    }
}
