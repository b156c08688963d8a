/*
 * Mutable model of the signed-in user: ids, nickname, two phone numbers and a department name, all
 * strings.
 */
package com.pelveno.lqz.bean;

/**
 * 登录用户
 */
public class User {
    /**
     * userId and workId are separate identifiers, and neither is derived from the other here.
     */
    private String userId;
    private String workId;
    private String nickName;
    private String telephone;
    /**
     * Has a setter but no getter, so this class stores the value without exposing it.
     */
    private String password;
    private String departmentName;
    private String officephone;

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

    public void setPassword(String password) {
        this.password = password;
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
}
