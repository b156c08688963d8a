/*
 * Constructor-only record of an int id plus name and count strings; with no setters, values never
 * change after construction.
 */
package com.pelveno.lqz.bean;

/**
 * 学院展示的示例数据（静态）
 */
public class CurriculumBean {
    private int iId;
    private String iName;
    private String count;

    public CurriculumBean(int iId, String iName, String count) {
        this.iId = iId;
        this.iName = iName;
        this.count = count;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public String getCount() {
        return count;
    }
}
