package com.pelveno.lqz.bean;

/**
 * 频道（ChannelFragment 的列表元素类型）
 */
public class ChannelBean {
}
