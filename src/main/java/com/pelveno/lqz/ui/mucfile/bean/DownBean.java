/*
 * Mutable holder pairing a url and name with max and cur counters, a Runnable task and an int
 * state.
 */
package com.pelveno.lqz.ui.mucfile.bean;

public class DownBean {
    public String url;
    public long max;
    public long cur;
    public String name;
    public Runnable task;
    public int  state;
}
