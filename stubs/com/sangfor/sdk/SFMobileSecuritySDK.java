// Stand-in for the Sangfor mobile-security (SSL-VPN) SDK, a vendor sign-in service that is not
// rebuilt here: it connects to nothing, so no authentication result ever arrives.
package com.sangfor.sdk;

public class SFMobileSecuritySDK {
    private static final SFMobileSecuritySDK INSTANCE = new SFMobileSecuritySDK();

    public static SFMobileSecuritySDK getInstance() {
        return INSTANCE;
    }

    public void startPasswordAuth(String address, String userName, String password) {
    }
}
