/*
 * Event carrying a single url string, fixed when the object is created.
 */
package com.pelveno.lqz.adapter;

public class MessageEventRequert {
    public final String url;

    public MessageEventRequert(String url) {
        this.url = url;
    }
}
