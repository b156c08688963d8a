package com.almerel.weichat.adapter;

/**
 * Immutable holder for a single int, fixed when constructed.
 */
public class IntValue {
    public final int number;
    public IntValue(int number){
        this.number=number;
    }
}
