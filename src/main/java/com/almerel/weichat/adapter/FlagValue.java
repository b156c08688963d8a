package com.almerel.weichat.adapter;

/**
 * Immutable holder for a single boolean, fixed when constructed.
 */
public class FlagValue {
    public final boolean flag;
    public FlagValue(boolean flag){
        this.flag=flag;
    }
}
