/*
 * Event carrying one integer count, fixed at construction and publicly readable.
 */
package com.pelveno.lqz.adapter;

public class MessageEventHongdian {
    public final int number;


    public MessageEventHongdian(int number) {
        this.number = number;
    }
}
