// Stand-in for biometriclib's BiometricPromptManager (com.nestia.biometriclib, not served by any
// registry): asks the system fingerprint service (Android 6+) to identify the user and reports the
// outcome; it is enabled when the device has fingerprint hardware and an enrolled fingerprint.
package com.nestia.biometriclib;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public class BiometricPromptManager {
    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    private final FingerprintManager fingerprints;

    private BiometricPromptManager(Activity activity) {
        fingerprints = Build.VERSION.SDK_INT >= 23 ? activity.getSystemService(FingerprintManager.class) : null;
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    public boolean isBiometricPromptEnable() {
        return fingerprints != null && fingerprints.isHardwareDetected() && fingerprints.hasEnrolledFingerprints();
    }

    /**
     * No dialog appears here and onUsePassword is never called, whereas the library shows its own
     * prompt, whose use-password button leads to that callback.
     */
    public void authenticate(final OnBiometricIdentifyCallback callback) {
        if (!isBiometricPromptEnable()) {
            callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "fingerprint unavailable");
            return;
        }
        fingerprints.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(errorCode, String.valueOf(errString));
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailed();
            }
        }, null);
    }
}
