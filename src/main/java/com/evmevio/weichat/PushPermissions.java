/*
 * Holds the custom push permission names, each prefixed with the same application id as
 * BuildConfig.
 */
package com.evmevio.weichat;

public final class PushPermissions {
  public static final class PushPermissionNames {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.pelveno.lqz.permission.MIPUSH_RECEIVE";

    public static final String JPUSH_MESSAGE_PERMISSION = "com.pelveno.lqz.permission.JPUSH_MESSAGE";
  }

}
