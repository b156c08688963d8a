package com.pelveno.lqz.bean;

/**
 * 在线状态上报的应答（内容不使用）
 */
public class LoginAuto {
}
