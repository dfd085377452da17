package biometric;

/**
 * Results of one fingerprint check.
 */
public class FingerprintVerifier {

    public interface Listener {
        void onSuccess();

        /** The check ended without a match; isDeviceLocked when the device is locked. */
        void onFailure(boolean isDeviceLocked);

        /** A finger that did not match; the check goes on. */
        void onFailedAttempt(int attemptsLeft);

        /** Too many attempts: the sensor is locked for now. */
        void onLockout();
    }
}
