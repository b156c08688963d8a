package com.almerel.weichat.adapter;

/**
 * Immutable holder for a single string, fixed when constructed.
 */
public class TextValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
