/*
 * Carries one school entry, an int id, a name and two message counts, set together through the
 * constructor or one at a time through setters.
 */
package com.pelveno.lqz.bean;

//新的学校数据
public class SpecialBean {
    private int iId;//学校id
    private String iName;//学校名字
    /**
     * Both counts are held as strings, so callers that add or compare them must parse the text
     * first.
     */
    private String count;//学校通知的消息数
    private String colleagecount;//学校内部同事的消息数

    public SpecialBean(int iId, String iName, String count, String colleagecount) {
        this.iId = iId;
        this.iName = iName;
        this.count = count;
        this.colleagecount = colleagecount;
    }

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public String getiName() {
        return iName;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getColleagecount() {
        return colleagecount;
    }

    public void setColleagecount(String colleagecount) {
        this.colleagecount = colleagecount;
    }
}
