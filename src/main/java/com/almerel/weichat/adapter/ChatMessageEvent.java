/*
 * Immutable carrier that bundles a boolean flag, a text string and a chat message, all fixed at
 * construction and publicly readable.
 */
package com.almerel.weichat.adapter;

import com.almerel.weichat.bean.message.ChatMessage;

public class ChatMessageEvent {

    public final boolean flag;
    public final String text;
    public final ChatMessage message;

    public ChatMessageEvent(boolean flag, String text, ChatMessage message) {
        this.flag = flag;
        this.text = text;
        this.message = message;
    }

}
