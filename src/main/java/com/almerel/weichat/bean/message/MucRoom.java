package com.almerel.weichat.bean.message;

/**
 * 群组（聊天室）
 */
public class MucRoom {

    /**
     * 群公告
     */
    public static class Notice {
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
