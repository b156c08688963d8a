/*
 * Immutable wrapper that carries one chat message, set once in the constructor.
 */
package com.almerel.weichat.adapter;

import com.almerel.weichat.bean.message.ChatMessage;

public class ChatMessageHolder {
    public final ChatMessage message;

    public ChatMessageHolder(ChatMessage message) {
        this.message = message;
    }
}
