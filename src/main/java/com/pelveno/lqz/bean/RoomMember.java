/*
 * Plain mutable holder for one group member row, with getter/setter pairs for roomId, userId,
 * userName, cardName, an int role and a long createTime. It is Serializable with no declared
 * serialVersionUID, so the runtime derives one from the class shape, and any field change alters
 * it.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;

/**
 * 群成员（本地保存的群成员表的一行）
 */
public class RoomMember implements Serializable {
    private String roomId;
    private String userId;
    private String userName;
    private String cardName;
    /**
     * role defaults to 0, so a member object on which setRole was never called reads as role 0.
     */
    private int role;
    /**
     * createTime is a long, and an unset value reads as 0.
     */
    private long createTime;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
