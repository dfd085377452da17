package fingerprint;

import android.app.Activity;

import app.fingerprint.AndroidFingerprintAuth;

import biometric.FingerprintVerifier;

/**
 * Runs a fingerprint check on the device's sensor. Without a sensor, or without an enrolled
 * finger, the check fails at once.
 */
public class FingerprintHelper {
    private final Activity activity;
    private AndroidFingerprintAuth auth;

    public FingerprintHelper(Activity activity) {
        this.activity = activity;
    }

    public void startAuth(FingerprintVerifier.Listener listener) {
        auth = new AndroidFingerprintAuth(activity, listener, false);
        if (auth.hardwareSupported && auth.enrolled) {
            auth.startAuthentication();
        } else {
            listener.onFailure(false);
        }
    }

    public void stopAuth() {
        if (auth != null) {
            auth.cancelAuthentication();
        }
    }
}
