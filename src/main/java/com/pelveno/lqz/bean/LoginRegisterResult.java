/*
 * Holds the user record returned at login, with a getter and setter for every field, plus a nested
 * Settings object of per-user switches. The identity values (userId, workId, nickName, telephone,
 * departmentName, officephone, access_token) are strings, and payPassword is an int. settings is a
 * reference that stays null until setSettings is called or the field is filled, so a read such as
 * getSettings().getIsEncrypt() needs a null check on the Settings first.
 */
package com.pelveno.lqz.bean;

/**
 * 登录接口返回的用户信息
 */
public class LoginRegisterResult {
    private String userId;
    private String workId;
    private String nickName;
    private String telephone;
    private String departmentName;
    private String officephone;
    private String access_token;
    /**
     * payPassword is an int, so an unset value reads as 0 and cannot be told apart from a stored
     * 0.
     */
    private int payPassword;
    private Settings settings;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getOfficephone() {
        return officephone;
    }

    public void setOfficephone(String officephone) {
        this.officephone = officephone;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(int payPassword) {
        this.payPassword = payPassword;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Each switch is stored as an int rather than a boolean, so callers compare it against a
     * number. Every switch starts at 0, and chatSyncTimeLen starts at 0L, when not filled.
     */
    public static class Settings {
        /**
         * chatSyncTimeLen is a long, so a length above 2147483647 fits here, which an int would
         * not allow.
         */
        private long chatSyncTimeLen;
        private int isEncrypt;
        private int isVibration;
        private int isTyping;
        private int isUseGoogleMap;
        private int multipleDevices;

        public long getChatSyncTimeLen() {
            return chatSyncTimeLen;
        }

        public void setChatSyncTimeLen(long chatSyncTimeLen) {
            this.chatSyncTimeLen = chatSyncTimeLen;
        }

        public int getIsEncrypt() {
            return isEncrypt;
        }

        public void setIsEncrypt(int isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public int getIsVibration() {
            return isVibration;
        }

        public void setIsVibration(int isVibration) {
            this.isVibration = isVibration;
        }

        public int getIsTyping() {
            return isTyping;
        }

        public void setIsTyping(int isTyping) {
            this.isTyping = isTyping;
        }

        public int getIsUseGoogleMap() {
            return isUseGoogleMap;
        }

        public void setIsUseGoogleMap(int isUseGoogleMap) {
            this.isUseGoogleMap = isUseGoogleMap;
        }

        public int getMultipleDevices() {
            return multipleDevices;
        }

        public void setMultipleDevices(int multipleDevices) {
            this.multipleDevices = multipleDevices;
        }
    }
}
