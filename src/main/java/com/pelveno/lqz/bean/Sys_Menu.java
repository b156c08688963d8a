/*
 * Pairs the display name of an external system with the address to open for it, both plain strings
 * set and read through accessors.
 */
package com.pelveno.lqz.bean;

//第三方系统  名称及所跳转的地址
public class Sys_Menu {
    private String system_href;
    private String system_name;

    public String getSystem_href() {
        return system_href;
    }

    public void setSystem_href(String system_href) {
        this.system_href = system_href;
    }

    public String getSystem_name() {
        return system_name;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }
}
