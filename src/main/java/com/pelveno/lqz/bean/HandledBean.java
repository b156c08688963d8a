/*
 * Mutable display row with text fields for title, type, name, the three times, status and
 * banliname, plus three boolean flags. Every field has a getter and setter and no value is
 * computed here, so the code that builds a row owns its contents. Times are kept as strings, not
 * parsed. Flags start false and strings start null until set.
 */
package com.pelveno.lqz.bean;

/**
 * One row of the handled list (我的办理).
 */
public class HandledBean {
    private String title;
    private String type;
    private String name;
    private String starttime;
    private String endtime;
    /**
     * counttime is its own field and is never derived from starttime and endtime in this class.
     */
    private String counttime;
    private String status;
    private String banliname;
    /**
     * The isshouhui flag is read with getIsshouhui, while iscuiban and isfenyue use isIscuiban and
     * isIsfenyue, so match the accessor to the field.
     */
    private boolean isshouhui;
    private boolean iscuiban;
    private boolean isfenyue;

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

    public boolean getIsshouhui() {
        return isshouhui;
    }

    public void setIsshouhui(boolean isshouhui) {
        this.isshouhui = isshouhui;
    }

    public boolean isIscuiban() {
        return iscuiban;
    }

    public void setIscuiban(boolean iscuiban) {
        this.iscuiban = iscuiban;
    }

    public boolean isIsfenyue() {
        return isfenyue;
    }

    public void setIsfenyue(boolean isfenyue) {
        this.isfenyue = isfenyue;
    }
}
