/*
 * Holds the chat connection state in one mutable static field.
 */
package com.pelveno.lqz.xmpp;

/**
 * 聊天（XMPP）连接状态：0、1 连接中，2 已连接，其他为离线。
 * 聊天服务器不在本程序中：群和成员取自服务端接口，群聊界面只显示群的信息，所以连接按已连接（2）处理。
 */
public class XmppConnectionManager {
    public static int mXMPPCurrentState = 2;
}
