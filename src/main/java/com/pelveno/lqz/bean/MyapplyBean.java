/*
 * Plain mutable holder for one application row: ten string fields and two boolean flags, shouhui
 * and cuiban, each with a getter and setter. All times, including counttime, are kept as text, so
 * any arithmetic or sorting on them needs parsing outside this class.
 */
package com.pelveno.lqz.bean;

/**
 * One row of my applications (我的发起).
 */
public class MyapplyBean {
    private String id;
    private String title;
    private String type;
    private String name;
    private String starttime;
    private String endtime;
    /**
     * counttime is a String like the other times, so as text a stored "10" sorts before "9".
     */
    private String counttime;
    private String banjie;
    /**
     * status is a String, so comparisons must use equals rather than ==; an unset status reads as
     * null.
     */
    private String status;
    private String banliname;
    /**
     * Both flags default to false until setShouhui or setCuiban is called, so a row built without
     * them reports false for each.
     */
    private boolean shouhui;
    private boolean cuiban;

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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCounttime() {
        return counttime;
    }

    public void setCounttime(String counttime) {
        this.counttime = counttime;
    }

    public String getBanjie() {
        return banjie;
    }

    public void setBanjie(String banjie) {
        this.banjie = banjie;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBanliname() {
        return banliname;
    }

    public void setBanliname(String banliname) {
        this.banliname = banliname;
    }

    public boolean isShouhui() {
        return shouhui;
    }

    public void setShouhui(boolean shouhui) {
        this.shouhui = shouhui;
    }

    public boolean isCuiban() {
        return cuiban;
    }

    public void setCuiban(boolean cuiban) {
        this.cuiban = cuiban;
    }
}
