/*
 * Bundles a group's notices as five lists read side by side by index, together with the viewer's
 * int role and the roomId. The class is Serializable with no declared serialVersionUID, so the
 * runtime derives one from the class shape, and any change to its fields changes that value.
 */
package com.pelveno.lqz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群组的公告（id、发布人、昵称、时间、内容）、当前用户在群里的角色和群 id，传给群公告页。
 */
public class NoticeListBean implements Serializable {
    /**
     * The lists have getters only, and this class keeps no link between their lengths; code that
     * indexes all five together must keep them equal.
     */
    private List<String> mNoticeIdList;
    private List<String> mNoticeUserIdList;
    private List<String> mNoticeNickNameIdList;
    /**
     * The times are boxed Long values, so unboxing a null element to long throws
     * NullPointerException.
     */
    private List<Long> mNoticeTimeList;
    private List<String> mNoticeTextList;
    private int role;
    private String roomId;

    public List<String> getmNoticeIdList() {
        return mNoticeIdList;
    }

    public List<String> getmNoticeUserIdList() {
        return mNoticeUserIdList;
    }

    public List<String> getmNoticeNickNameIdList() {
        return mNoticeNickNameIdList;
    }

    public List<Long> getmNoticeTimeList() {
        return mNoticeTimeList;
    }

    public List<String> getmNoticeTextList() {
        return mNoticeTextList;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
