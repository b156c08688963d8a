/*
 * Holds one menu entry as three mutable fields, a link, a numeric id and a name, each read and
 * written directly through its getter and setter with no checks.
 */
package com.almerel.weichat.bean;

public class CySys_Menu  {
    private String system_href;//菜单连接
    private int system_num;//id
    private String system_name;//菜单名称

    public String getSystem_href() {
        return system_href;
    }

    public void setSystem_href(String system_href) {
        this.system_href = system_href;
    }

    public int getSystem_num() {
        return system_num;
    }

    public void setSystem_num(int system_num) {
        this.system_num = system_num;
    }

    public String getSystem_name() {
        return system_name;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }


}
