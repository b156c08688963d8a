/*
 * Event carrying a chat id string in a public field that can be reassigned later.
 */
package com.pelveno.lqz.adapter;

public class MessageUploadChatRecord {
    public String chatIds;

    public MessageUploadChatRecord(String chatIds) {
        this.chatIds = chatIds;
    }
}
