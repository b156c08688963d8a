/*
 * Holds a configuration response as plain mutable data: an outer object with a result code, a time
 * value and a nested DataBean carrying many settings. Nothing here validates, converts or derives
 * values; each setter stores its argument as given and each getter returns the stored field, so
 * strings stay null and ints stay 0 until something sets them. DataBean keeps two independent
 * copies of the XMPP domain, host and timeout under differently cased field names, each reached
 * only through its own accessor pair.
 */
package com.almerel.weichat.bean;

/**
 * Outer wrapper; data stays null until setData is called, so a caller reading nested settings
 * through getData must check for null first.
 */
public class ConfigbeiBean {


    /**
     * Held as a 32-bit int, so the largest value it can carry is 2147483647; the setter takes an
     * int, so nothing wider can be passed in.
     */
    private int currentTime;
    private DataBean data;
    /**
     * Returned unchanged by getResultCode; this class gives no meaning to any particular code and
     * leaves it at 0 when it is never set.
     */
    private int resultCode;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made through the passed DataBean's setters
     * show up through getData; passing null clears the nested settings.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Static nested class, so it can be created without an outer ConfigbeiBean; the outer object
     * only holds whatever reference setData gave it.
     */
    public static class DataBean {

        /**
         * These capitalized fields are separate from xMPPDomain, xMPPHost and xMPPTimeout declared
         * further down; Java field names are case-sensitive, so both sets coexist and each holds
         * its own value.
         */
        private String XMPPDomain;
        private String XMPPHost;
        /**
         * Defaults to 0 until setXMPPTimeoutA is called and has no link to the value returned by
         * getXMPPTimeout.
         */
        private int XMPPTimeout;

        /**
         * The A suffix marks the accessors for the capitalized fields; getXMPPDomain reads the
         * other field, so a value stored through setXMPPDomainA is not seen by getXMPPDomain, and
         * the reverse holds too.
         */
        public String getXMPPDomainA() {
            return XMPPDomain;
        }

        /**
         * Writes only XMPPDomain; calling this and then getXMPPDomain still returns whatever
         * setXMPPDomain last stored, or null.
         */
        public void setXMPPDomainA(String XMPPDomain) {
            this.XMPPDomain = XMPPDomain;
        }

        public String getXMPPHostA() {
            return XMPPHost;
        }

        public void setXMPPHostA(String XMPPHost) {
            this.XMPPHost = XMPPHost;
        }

        public int getXMPPTimeoutA() {
            return XMPPTimeout;
        }

        public void setXMPPTimeoutA(int XMPPTimeout) {
            this.XMPPTimeout = XMPPTimeout;
        }

        /**
         * androidAppUrl : string
         * androidDisable : string
         * androidExplain : string
         * androidVersion : 0
         * apiUrl : string
         * appleId : string
         * audioLen : string
         * chatRecordTimeOut : 0
         * displayRedPacket : 0
         * distance : 0
         * downloadAvatarUrl : string
         * downloadUrl : string
         * fileValidTime : 0
         * helpUrl : string
         * hideSearchByFriends : 0
         * iosAppUrl : string
         * iosDisable : string
         * iosExplain : string
         * iosVersion : 0
         * isCommonCreateGroup : 0
         * isCommonFindFriends : 0
         * isOpenCluster : 0
         * isOpenPositionService : 0
         * isOpenReadReceipt : 0
         * isOpenReceipt : 0
         * isOpenRegister : 0
         * isOpenSMSCode : 0
         * jitsiServer : string
         * liveUrl : string
         * macAppUrl : string
         * macDisable : string
         * macExplain : string
         * macVersion : 0
         * nicknameSearchUser : 0
         * pcAppUrl : string
         * pcDisable : string
         * pcExplain : string
         * pcVersion : 0
         * regeditPhoneOrName : 0
         * registerInviteCode : 0
         * shareUrl : string
         * showContactsUser : 0
         * softUrl : string
         * uploadUrl : string
         * videoLen : string
         * website : string
         * xMPPDomain : string
         * xMPPHost : string
         * xMPPTimeout : 0
         * xmppPingTime : 0
         */

        private String androidAppUrl;
        /**
         * The platform fields come in parallel groups for android, ios, mac and pc, each with an
         * app URL, a disable text, an explain text and an int version; the groups are independent
         * and no accessor reads across them.
         */
        private String androidDisable;
        private String androidExplain;
        /**
         * Versions are plain ints, so comparing them is numeric, for example 12 > 9 is true,
         * whereas comparing the same values as text would put "12" before "9".
         */
        private int androidVersion;
        private String apiUrl;
        private String appleId;
        /**
         * audioLen and videoLen are held as String while nearby settings are ints, so a caller
         * needing a number must parse the text itself and handle null or non-numeric content.
         */
        private String audioLen;
        /**
         * An int with no unit attached by this class; negative and zero values are accepted and
         * returned unchanged.
         */
        private int chatRecordTimeOut;
        private int displayRedPacket;
        private int distance;
        private String downloadAvatarUrl;
        private String downloadUrl;
        /**
         * Same handling as chatRecordTimeOut: any int, including negatives, is stored and returned
         * as given.
         */
        private int fileValidTime;
        private String helpUrl;
        private int hideSearchByFriends;
        private String iosAppUrl;
        private String iosDisable;
        private String iosExplain;
        private int iosVersion;
        /**
         * The isOpen and isCommon settings are ints rather than booleans, so any int is stored as
         * given; this class does not restrict them to 0 and 1 or decide what a value means.
         */
        private int isCommonCreateGroup;
        private int isCommonFindFriends;
        private int isOpenCluster;
        private int isOpenPositionService;
        private int isOpenReadReceipt;
        private int isOpenReceipt;
        private int isOpenRegister;
        private int isOpenSMSCode;
        private String jitsiServer;
        private String liveUrl;
        private String macAppUrl;
        private String macDisable;
        private String macExplain;
        private int macVersion;
        private int nicknameSearchUser;
        private String pcAppUrl;
        private String pcDisable;
        private String pcExplain;
        private int pcVersion;
        private int regeditPhoneOrName;
        private int registerInviteCode;
        private String shareUrl;
        private int showContactsUser;
        private String softUrl;
        private String uploadUrl;
        private String videoLen;
        private String website;
        /**
         * Lowercase-x fields reached through getXMPPDomain, getXMPPHost and getXMPPTimeout; the
         * capitalized fields near the top of DataBean hold the other, independent copy.
         */
        private String xMPPDomain;
        private String xMPPHost;
        private int xMPPTimeout;
        /**
         * Defaults to 0 if never set; no unit or minimum is enforced here.
         */
        private int xmppPingTime;

        /**
         * Every accessor from here on is a direct field read or write with no copying, trimming,
         * range check or null check.
         */
        public String getAndroidAppUrl() {
            return androidAppUrl;
        }

        public void setAndroidAppUrl(String androidAppUrl) {
            this.androidAppUrl = androidAppUrl;
        }

        public String getAndroidDisable() {
            return androidDisable;
        }

        public void setAndroidDisable(String androidDisable) {
            this.androidDisable = androidDisable;
        }

        public String getAndroidExplain() {
            return androidExplain;
        }

        public void setAndroidExplain(String androidExplain) {
            this.androidExplain = androidExplain;
        }

        public int getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(int androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getAppleId() {
            return appleId;
        }

        public void setAppleId(String appleId) {
            this.appleId = appleId;
        }

        public String getAudioLen() {
            return audioLen;
        }

        public void setAudioLen(String audioLen) {
            this.audioLen = audioLen;
        }

        public int getChatRecordTimeOut() {
            return chatRecordTimeOut;
        }

        public void setChatRecordTimeOut(int chatRecordTimeOut) {
            this.chatRecordTimeOut = chatRecordTimeOut;
        }

        public int getDisplayRedPacket() {
            return displayRedPacket;
        }

        public void setDisplayRedPacket(int displayRedPacket) {
            this.displayRedPacket = displayRedPacket;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDownloadAvatarUrl() {
            return downloadAvatarUrl;
        }

        public void setDownloadAvatarUrl(String downloadAvatarUrl) {
            this.downloadAvatarUrl = downloadAvatarUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getFileValidTime() {
            return fileValidTime;
        }

        public void setFileValidTime(int fileValidTime) {
            this.fileValidTime = fileValidTime;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public int getHideSearchByFriends() {
            return hideSearchByFriends;
        }

        public void setHideSearchByFriends(int hideSearchByFriends) {
            this.hideSearchByFriends = hideSearchByFriends;
        }

        public String getIosAppUrl() {
            return iosAppUrl;
        }

        public void setIosAppUrl(String iosAppUrl) {
            this.iosAppUrl = iosAppUrl;
        }

        public String getIosDisable() {
            return iosDisable;
        }

        public void setIosDisable(String iosDisable) {
            this.iosDisable = iosDisable;
        }

        public String getIosExplain() {
            return iosExplain;
        }

        public void setIosExplain(String iosExplain) {
            this.iosExplain = iosExplain;
        }

        public int getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(int iosVersion) {
            this.iosVersion = iosVersion;
        }

        public int getIsCommonCreateGroup() {
            return isCommonCreateGroup;
        }

        public void setIsCommonCreateGroup(int isCommonCreateGroup) {
            this.isCommonCreateGroup = isCommonCreateGroup;
        }

        public int getIsCommonFindFriends() {
            return isCommonFindFriends;
        }

        public void setIsCommonFindFriends(int isCommonFindFriends) {
            this.isCommonFindFriends = isCommonFindFriends;
        }

        public int getIsOpenCluster() {
            return isOpenCluster;
        }

        public void setIsOpenCluster(int isOpenCluster) {
            this.isOpenCluster = isOpenCluster;
        }

        public int getIsOpenPositionService() {
            return isOpenPositionService;
        }

        public void setIsOpenPositionService(int isOpenPositionService) {
            this.isOpenPositionService = isOpenPositionService;
        }

        public int getIsOpenReadReceipt() {
            return isOpenReadReceipt;
        }

        public void setIsOpenReadReceipt(int isOpenReadReceipt) {
            this.isOpenReadReceipt = isOpenReadReceipt;
        }

        public int getIsOpenReceipt() {
            return isOpenReceipt;
        }

        public void setIsOpenReceipt(int isOpenReceipt) {
            this.isOpenReceipt = isOpenReceipt;
        }

        public int getIsOpenRegister() {
            return isOpenRegister;
        }

        public void setIsOpenRegister(int isOpenRegister) {
            this.isOpenRegister = isOpenRegister;
        }

        public int getIsOpenSMSCode() {
            return isOpenSMSCode;
        }

        public void setIsOpenSMSCode(int isOpenSMSCode) {
            this.isOpenSMSCode = isOpenSMSCode;
        }

        public String getJitsiServer() {
            return jitsiServer;
        }

        public void setJitsiServer(String jitsiServer) {
            this.jitsiServer = jitsiServer;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getMacAppUrl() {
            return macAppUrl;
        }

        public void setMacAppUrl(String macAppUrl) {
            this.macAppUrl = macAppUrl;
        }

        public String getMacDisable() {
            return macDisable;
        }

        public void setMacDisable(String macDisable) {
            this.macDisable = macDisable;
        }

        public String getMacExplain() {
            return macExplain;
        }

        public void setMacExplain(String macExplain) {
            this.macExplain = macExplain;
        }

        public int getMacVersion() {
            return macVersion;
        }

        public void setMacVersion(int macVersion) {
            this.macVersion = macVersion;
        }

        public int getNicknameSearchUser() {
            return nicknameSearchUser;
        }

        public void setNicknameSearchUser(int nicknameSearchUser) {
            this.nicknameSearchUser = nicknameSearchUser;
        }

        public String getPcAppUrl() {
            return pcAppUrl;
        }

        public void setPcAppUrl(String pcAppUrl) {
            this.pcAppUrl = pcAppUrl;
        }

        public String getPcDisable() {
            return pcDisable;
        }

        public void setPcDisable(String pcDisable) {
            this.pcDisable = pcDisable;
        }

        public String getPcExplain() {
            return pcExplain;
        }

        public void setPcExplain(String pcExplain) {
            this.pcExplain = pcExplain;
        }

        public int getPcVersion() {
            return pcVersion;
        }

        public void setPcVersion(int pcVersion) {
            this.pcVersion = pcVersion;
        }

        public int getRegeditPhoneOrName() {
            return regeditPhoneOrName;
        }

        public void setRegeditPhoneOrName(int regeditPhoneOrName) {
            this.regeditPhoneOrName = regeditPhoneOrName;
        }

        public int getRegisterInviteCode() {
            return registerInviteCode;
        }

        public void setRegisterInviteCode(int registerInviteCode) {
            this.registerInviteCode = registerInviteCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getShowContactsUser() {
            return showContactsUser;
        }

        public void setShowContactsUser(int showContactsUser) {
            this.showContactsUser = showContactsUser;
        }

        public String getSoftUrl() {
            return softUrl;
        }

        public void setSoftUrl(String softUrl) {
            this.softUrl = softUrl;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getVideoLen() {
            return videoLen;
        }

        public void setVideoLen(String videoLen) {
            this.videoLen = videoLen;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        /**
         * Returns xMPPDomain, not XMPPDomain; getXMPPDomainA is the accessor for the capitalized
         * field.
         */
        public String getXMPPDomain() {
            return xMPPDomain;
        }

        public void setXMPPDomain(String xMPPDomain) {
            this.xMPPDomain = xMPPDomain;
        }

        public String getXMPPHost() {
            return xMPPHost;
        }

        /**
         * Writes only xMPPHost; the value returned by getXMPPHostA stays as it was.
         */
        public void setXMPPHost(String xMPPHost) {
            this.xMPPHost = xMPPHost;
        }

        public int getXMPPTimeout() {
            return xMPPTimeout;
        }

        /**
         * Writes only xMPPTimeout; getXMPPTimeoutA keeps returning the capitalized field's value.
         */
        public void setXMPPTimeout(int xMPPTimeout) {
            this.xMPPTimeout = xMPPTimeout;
        }

        public int getXmppPingTime() {
            return xmppPingTime;
        }

        /**
         * Stores any int, including 0 or negatives, with no conversion.
         */
        public void setXmppPingTime(int xmppPingTime) {
            this.xmppPingTime = xmppPingTime;
        }
    }
}
