package com.pelveno.lqz.bean;

/**
 * 文件与通知的结果：code 为 1 表示成功
 */
public class MucFileimportBean {
    private int code;

    public int getCode() {
        return code;
    }
}
