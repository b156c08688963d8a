// Stand-in for the Sangfor VPN SDK: the authentication callbacks.
package com.sangfor.sdk.base;

public interface SFAuthResultListener {
    void onAuthSuccess(SFBaseMessage message);

    void onAuthProgress(SFAuthType type, SFBaseMessage message);

    void onAuthFailed(SFAuthType type, SFBaseMessage message);
}
