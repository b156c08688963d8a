package com.almerel.weichat.adapter;

/**
 * Holds one final string, the same shape as TextValue but with the field named text.
 */
public class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
