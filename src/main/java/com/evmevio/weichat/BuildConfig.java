package com.evmevio.weichat;

/**
 * All fields are compile-time constants, so classes reading them inline the values and must be
 * recompiled after a change.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelveno.lqz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "2.0.1";
  public static final String BUILD_SUFFIX = "-20220706";
  public static final String CHANNEL = "client";
  public static final String BUILD_HASH = "3e0dc6ee26";
  public static final String MAP_API_KEY = "YOUR_MAP_API_KEY";
  public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
  public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
}
