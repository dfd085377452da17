package u5;

import android.content.Context;

import biometric.FingerprintVerifier;

/**
 * A fingerprint check on one kind of sensor. Subclasses say whether the sensor is there and has
 * fingers enrolled, and report each attempt through the helpers below.
 */
public abstract class BaseFingerprintAuth {
    public final Context context;
    public final FingerprintVerifier.Listener callback;
    public boolean hardwareSupported;
    public boolean enrolled;
    /** Fingers that may still fail before the sensor locks. */
    public int attemptsLeft = 5;

    public BaseFingerprintAuth(Context context, FingerprintVerifier.Listener callback) {
        this.context = context;
        this.callback = callback;
    }

    /** A vendor's own fingerprint SDK unless the subclass says it uses Android's API. */
    public boolean isLegacyApi() {
        return true;
    }

    public abstract void cancelAuthentication();

    public abstract void startAuthentication();

    public void setHardwareSupported(boolean hardwareSupported) {
        this.hardwareSupported = hardwareSupported;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void onSuccess() {
        callback.onSuccess();
    }

    public void onFailure() {
        attemptsLeft--;
        callback.onFailedAttempt(attemptsLeft);
    }

    /** The attempt ended with an error: lockedOut when the sensor locked. */
    public void onResult(boolean lockedOut) {
        if (lockedOut) {
            callback.onLockout();
        } else {
            callback.onFailure(false);
        }
    }

    /** Vendor SDK calls that may block run on a thread of their own. */
    public void runInBackground(Runnable task) {
        new Thread(task).start();
    }

    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
