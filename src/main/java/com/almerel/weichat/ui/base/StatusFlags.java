/*
 * Holds two integer flag constants, valued 1 and 2.
 */
package com.almerel.weichat.ui.base;

public class StatusFlags {

    public final static int FLAG_ONE = 1;

    public final static int FLAG_TWO = 2;
}
