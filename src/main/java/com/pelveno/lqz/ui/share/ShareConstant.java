/*
 * Holds process-wide share state in mutable static fields, plus two intent extra keys; both flags
 * start false and ShareContent starts null.
 */
package com.pelveno.lqz.ui.share;

public class ShareConstant {

    public static boolean IS_SHARE_L_COME = false;
    public static boolean IS_SHARE_S_COME = false;
    public static final String EXTRA_AUTHORIZATION_RESULT = "extra_authorization_result";
    public static final String EXTRA_SHARE_CONTENT = "extra_share_content";
    public static String ShareContent;

}
