/*
 * Event carrying a single boolean flag, fixed when the object is built.
 */
package com.pelveno.lqz.adapter;

public class MessageEventBG {
    public final boolean flag;

    public MessageEventBG(boolean flag) {
        this.flag = flag;
    }
}
