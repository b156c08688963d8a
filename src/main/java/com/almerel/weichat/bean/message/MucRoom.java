/*
 * Holds a group chat room: its identifiers, per-room permission switches, a talk time and the
 * member list, plus a separate Notice type for announcements. The four int switches and talkTime
 * match the arguments of MyApplication.updateRoomSettings, which stores each switch as true only
 * when it equals 1.
 */
package com.almerel.weichat.bean.message;

import java.util.List;

/**
 * 群组（聊天室）：群设置、成员与群公告
 */
public class MucRoom {
    private String id;
    /**
     * id and jid are separate identifiers. MyApplication keys its saved room settings by the jid.
     */
    private String jid;
    /**
     * These switches are ints, not booleans. 1 is the value MyApplication.updateRoomSettings
     * treats as on, and every other value as off.
     */
    private int showRead;
    private int allowSendCard;
    private int allowConference;
    private int allowSpeakCourse;
    /**
     * A long that is passed unchanged to MyApplication.updateRoomSettings as talkTime.
     */
    private long talkTime;
    /**
     * Null until setMembers runs. getMembers returns this same list object, so changes made
     * through it change the room.
     */
    private List<Member> members;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getShowRead() {
        return showRead;
    }

    public void setShowRead(int showRead) {
        this.showRead = showRead;
    }

    public int getAllowSendCard() {
        return allowSendCard;
    }

    public void setAllowSendCard(int allowSendCard) {
        this.allowSendCard = allowSendCard;
    }

    public int getAllowConference() {
        return allowConference;
    }

    public void setAllowConference(int allowConference) {
        this.allowConference = allowConference;
    }

    public int getAllowSpeakCourse() {
        return allowSpeakCourse;
    }

    public void setAllowSpeakCourse(int allowSpeakCourse) {
        this.allowSpeakCourse = allowSpeakCourse;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public static class Member {
        private String userId;
        private String nickName;
        private String remarkName;
        /**
         * role is an int code; this class gives no names to its values.
         */
        private int role;
        private long createTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

    /**
     * 群公告
     */
    public static class Notice {
        /**
         * Notice exposes only getId. The author, nickname, time and text can be set but not read
         * back through this class.
         */
        private String id;
        private String userId;
        private String nickname;
        private long time;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
