// Stand-in for the Sangfor VPN SDK: a message from an authentication step.
package com.sangfor.sdk.base;

public class SFBaseMessage {
    public String mErrStr;
}
