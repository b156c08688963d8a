/*
 * Plain holder for one course or live item as returned in StudyResponses, with price as a double
 * and all times kept as strings.
 */
package com.pelveno.lqz.ui.teacher;

public class StudyListBean {

    public int liveNum;
    public String liveTime;
    public int state;
    public String image;
    public String createTime;
    public String introduce;
    public double price;
    public String id;
    public String title;
    public int recommand;
    public String tips;
    /**
     * Java defaults apply to any field left unset: false here, 0 for the numbers and null for the
     * strings.
     */
    public boolean isSelect;

    @Override public String toString() {
        return "StudyListBean{" +
                "liveNum=" + liveNum +
                ", liveTime='" + liveTime + '\'' +
                ", state=" + state +
                ", image='" + image + '\'' +
                ", createTime='" + createTime + '\'' +
                ", introduce='" + introduce + '\'' +
                ", price=" + price +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", recommand=" + recommand +
                ", tips='" + tips + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
