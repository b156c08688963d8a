/*
 * Mutable row model with getters and setters for every column, plus one derived value, the display
 * name. It implements Serializable, so a whole row can be written out with Java serialization, and
 * all of its fields are strings or ints. Int columns default to 0 when unset.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;

/**
 * 本地好友表（FriendDao）的一行：好友、群组（roomFlag 不为 0，roomId 为群号）或我的设备（isDevice 为 1）。
 * status 为选择界面的勾选状态：100 选中，101 未选
 */
public class Friend implements Serializable {
    private String userId;
    private String roomId;
    private String workId;
    private String nickName;
    private String remarkName;
    private String deptname;
    private String position;
    private int roomFlag;
    private int isDevice;
    private int unReadNum;
    /**
     * status is a plain int with no check, so any value other than 100 and 101 is stored as given.
     */
    private int status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(int roomFlag) {
        this.roomFlag = roomFlag;
    }

    public int getIsDevice() {
        return isDevice;
    }

    public void setIsDevice(int isDevice) {
        this.isDevice = isDevice;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 显示的名字：有备注名时为备注名，否则为昵称
     */
    public String getShowName() {
        // Falls back to nickName when remarkName is null or empty: remarkName "" with nickName
        // "nick" gives "nick", while remarkName " " is not empty and is returned as is. If both
        // are null, the result is null.
        return remarkName == null || remarkName.isEmpty() ? nickName : remarkName;
    }
}
