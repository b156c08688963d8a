/*
 * Flat, mutable row: every field has a getter and setter and nothing is derived, so a list builder
 * can fill rows field by field. Three fields are booleans that start false, and the rest are
 * strings that start null.
 */
package com.pelveno.lqz.bean;

/**
 * One row of the progress list; countersign rows are grouped under a header row.
 */
public class JiediannormalBean {
    /**
     * huiqiantype is a String alongside the boolean ishuiqian; the two are set separately, and
     * this class keeps no link between them.
     */
    private String huiqiantype;
    private boolean ishuiqian;
    private boolean isxianshi;
    /**
     * state is a boolean here while JiedianBean.DataBean.state is a String, so copying between
     * them needs an explicit conversion.
     */
    private boolean state;
    private String title;
    private String date;
    private String fatime;
    private String jsname;
    private String banlitime;
    /**
     * counttime, fatime and banlitime are kept as plain strings, and nothing here checks or
     * computes them.
     */
    private String counttime;

    public String getHuiqiantype() {
        return huiqiantype;
    }

    public void setHuiqiantype(String huiqiantype) {
        this.huiqiantype = huiqiantype;
    }

    public boolean isIshuiqian() {
        return ishuiqian;
    }

    public void setIshuiqian(boolean ishuiqian) {
        this.ishuiqian = ishuiqian;
    }

    public boolean isIsxianshi() {
        return isxianshi;
    }

    public void setIsxianshi(boolean isxianshi) {
        this.isxianshi = isxianshi;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFatime() {
        return fatime;
    }

    public void setFatime(String fatime) {
        this.fatime = fatime;
    }

    public String getJsname() {
        return jsname;
    }

    public void setJsname(String jsname) {
        this.jsname = jsname;
    }

    public String getBanlitime() {
        return banlitime;
    }

    public void setBanlitime(String banlitime) {
        this.banlitime = banlitime;
    }

    public String getCounttime() {
        return counttime;
    }

    public void setCounttime(String counttime) {
        this.counttime = counttime;
    }
}
