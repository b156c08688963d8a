package com.pelveno.lqz.bean;

/**
 * 平台（PlatformFragment 的列表元素类型）
 */
public class PlatformBean {
}
