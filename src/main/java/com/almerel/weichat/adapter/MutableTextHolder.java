package com.almerel.weichat.adapter;

/**
 * Unlike TextHolder, text stays public and writable after construction.
 */
public class MutableTextHolder {
    public String text;

    public MutableTextHolder(String text) {
        this.text = text;
    }
}
