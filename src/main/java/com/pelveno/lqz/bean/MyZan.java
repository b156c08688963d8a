/*
 * Holds one received like as a sender user id string and a send time stored as a long.
 */
package com.pelveno.lqz.bean;

/**
 * 收到的一条赞（本地赞表的一行）
 */
public class MyZan {
    private String fromUserId;
    private long sendtime;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }
}
