/*
 * Holds the configuration values the server sends: update and download addresses, service hosts,
 * timeouts and feature switches. It is a plain data holder with a setter for every field. Only
 * androidAppUrl, androidDisable, apiUrl, downloadAvatarUrl, isOpenCluster, isOpenPositionService,
 * isOpenRegister, uploadUrl and regeditPhoneOrName have getters.
 */
package com.almerel.weichat.bean;

/**
 * 服务端下发的应用配置
 */
public class ConfigBean {
    /**
     * androidDisable is a String, not an int or boolean, so any check on it has to compare text.
     */
    private String androidAppUrl;
    private String androidDisable;
    private String androidExplain;
    private String androidVersion;
    private String apiUrl;
    private String companyName;
    private String copyright;
    private String downloadAvatarUrl;
    private String downloadUrl;
    private int fileValidTime;
    /**
     * The FTP host and credentials are kept as plain string fields and have setters only.
     */
    private String ftpHost;
    private String ftpPassword;
    private String ftpUsername;
    /**
     * The switches from hideSearchByFriends to isOpenReceipt are ints, while isOpenRegister and
     * isOpenSMSCode below are strings. Callers read the two kinds differently, for example
     * getIsOpenCluster() == 1 against a text comparison on getIsOpenRegister().
     */
    private int hideSearchByFriends;
    private int isCommonCreateGroup;
    private int isCommonFindFriends;
    private int isFindByName;
    private int isOpenCluster;
    private int isOpenPositionService;
    private int isOpenReceipt;
    private String isOpenRegister;
    private String isOpenSMSCode;
    private String uploadUrl;
    private String website;
    /**
     * These fields keep a lowercase x before the capitals, and their setters are setXMPPDomain,
     * setXMPPHost and setXMPPTimeout, while xmppPingTime uses setXmppPingTime. Anything that
     * matches these by name must use the exact spelling.
     */
    private String xMPPDomain;
    private String xMPPHost;
    private int xmppPingTime;
    private int xMPPTimeout;
    /**
     * registerInviteCode and regeditPhoneOrName are int codes. Only regeditPhoneOrName can be read
     * back from this class.
     */
    private int registerInviteCode;
    private int regeditPhoneOrName;
    private String jitsiServer;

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

    public void setAndroidExplain(String androidExplain) {
        this.androidExplain = androidExplain;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getDownloadAvatarUrl() {
        return downloadAvatarUrl;
    }

    public void setDownloadAvatarUrl(String downloadAvatarUrl) {
        this.downloadAvatarUrl = downloadAvatarUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileValidTime(int fileValidTime) {
        this.fileValidTime = fileValidTime;
    }

    public void setFtpHost(String ftpHost) {
        this.ftpHost = ftpHost;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public void setFtpUsername(String ftpUsername) {
        this.ftpUsername = ftpUsername;
    }

    public void setHideSearchByFriends(int hideSearchByFriends) {
        this.hideSearchByFriends = hideSearchByFriends;
    }

    public void setIsCommonCreateGroup(int isCommonCreateGroup) {
        this.isCommonCreateGroup = isCommonCreateGroup;
    }

    public void setIsCommonFindFriends(int isCommonFindFriends) {
        this.isCommonFindFriends = isCommonFindFriends;
    }

    public void setIsFindByName(int isFindByName) {
        this.isFindByName = isFindByName;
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

    public void setIsOpenReceipt(int isOpenReceipt) {
        this.isOpenReceipt = isOpenReceipt;
    }

    public String getIsOpenRegister() {
        return isOpenRegister;
    }

    public void setIsOpenRegister(String isOpenRegister) {
        this.isOpenRegister = isOpenRegister;
    }

    public void setIsOpenSMSCode(String isOpenSMSCode) {
        this.isOpenSMSCode = isOpenSMSCode;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setXMPPDomain(String xMPPDomain) {
        this.xMPPDomain = xMPPDomain;
    }

    public void setXMPPHost(String xMPPHost) {
        this.xMPPHost = xMPPHost;
    }

    public void setXmppPingTime(int xmppPingTime) {
        this.xmppPingTime = xmppPingTime;
    }

    public void setXMPPTimeout(int xMPPTimeout) {
        this.xMPPTimeout = xMPPTimeout;
    }

    public void setRegisterInviteCode(int registerInviteCode) {
        this.registerInviteCode = registerInviteCode;
    }

    public int getRegeditPhoneOrName() {
        return regeditPhoneOrName;
    }

    public void setRegeditPhoneOrName(int regeditPhoneOrName) {
        this.regeditPhoneOrName = regeditPhoneOrName;
    }

    public void setJitsiServer(String jitsiServer) {
        this.jitsiServer = jitsiServer;
    }
}
