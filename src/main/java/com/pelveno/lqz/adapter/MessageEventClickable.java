/*
 * Event that wraps one ChatMessage, held in a final public field.
 */
package com.pelveno.lqz.adapter;

import com.pelveno.lqz.bean.message.ChatMessage;

public class MessageEventClickable {
    public final ChatMessage event;

    public MessageEventClickable(ChatMessage event) {
        this.event = event;
    }
}
