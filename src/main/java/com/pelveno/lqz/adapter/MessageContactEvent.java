/*
 * Event object carrying one message string, fixed when it is constructed.
 */
package com.pelveno.lqz.adapter;

public class MessageContactEvent {
    public final String message;

    public MessageContactEvent(String message) {
        this.message = message;
    }
}
