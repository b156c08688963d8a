/*
 * Mutable row model for a form screen: every field has a getter and setter, and nothing is
 * computed, so whatever fills a row decides what it shows. Text fields and lists start null and
 * bianji starts false. Setters store the given list or Bitmap reference as is, so later changes to
 * the caller's list are seen through the row.
 */
package com.pelveno.lqz.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One row of the approval form screen: what it shows, what it holds and its picker options.
 */
public class BusinessBean {
    private String title;
    private String name;
    private String way;
    private String content;
    private String item;
    private boolean bianji;
    private List<String> sortFriends;
    /**
     * sortFriends and sortFriendss are two separate lists; mind the trailing s when choosing the
     * accessor.
     */
    private List<String> sortFriendss;
    /**
     * glassvalueid with glassid, and courseclassesvalueid with courseclassesid, come in pairs, but
     * nothing here keeps each pair the same length, so code reading them by a shared index must
     * check both sizes.
     */
    private List<String> glassvalueid;
    private List<String> glassid;
    private List<String> courseclassesvalueid;
    private List<String> courseclassesid;
    private List<String> data_7list;
    private Bitmap bitmap;
    /**
     * This field named getBitmap is reached through getGetBitmap and setGetBitmap, while
     * getBitmap() returns the other field, bitmap.
     */
    private Bitmap getBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isBianji() {
        return bianji;
    }

    public void setBianji(boolean bianji) {
        this.bianji = bianji;
    }

    public List<String> getSortFriends() {
        return sortFriends;
    }

    public void setSortFriends(List<String> sortFriends) {
        this.sortFriends = sortFriends;
    }

    public List<String> getSortFriendss() {
        return sortFriendss;
    }

    public void setSortFriendss(List<String> sortFriendss) {
        this.sortFriendss = sortFriendss;
    }

    public List<String> getGlassvalueid() {
        return glassvalueid;
    }

    public void setGlassvalueid(List<String> glassvalueid) {
        this.glassvalueid = glassvalueid;
    }

    public List<String> getGlassid() {
        return glassid;
    }

    public void setGlassid(List<String> glassid) {
        this.glassid = glassid;
    }

    public List<String> getCourseclassesvalueid() {
        return courseclassesvalueid;
    }

    public void setCourseclassesvalueid(List<String> courseclassesvalueid) {
        this.courseclassesvalueid = courseclassesvalueid;
    }

    public List<String> getCourseclassesid() {
        return courseclassesid;
    }

    public void setCourseclassesid(List<String> courseclassesid) {
        this.courseclassesid = courseclassesid;
    }

    public List<String> getData_7list() {
        return data_7list;
    }

    public void setData_7list(List<String> data_7list) {
        this.data_7list = data_7list;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getGetBitmap() {
        return getBitmap;
    }

    public void setGetBitmap(Bitmap getBitmap) {
        this.getBitmap = getBitmap;
    }
}
