/*
 * Wraps the compat fingerprint manager as a BaseFingerprintAuth: the constructor records hardware
 * and enrollment state, startAuthentication begins a scan with a fresh cancellation signal, and
 * cancelAuthentication cancels that signal. Scan callbacks become the base class's onSuccess,
 * onFailure and onResult calls, and any thrown error goes to onError.
 */
package app.fingerprint;

import android.content.Context;
import android.os.Build;

import androidx.core.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import biometric.FingerprintVerifier;

import u5.BaseFingerprintAuth;

public class AndroidFingerprintAuth extends BaseFingerprintAuth {
    public CancellationSignal cancelSignal;
    public FingerprintManagerCompat fingerprintManager;

    public AndroidFingerprintAuth(Context context, FingerprintVerifier.Listener callback, boolean ignoreSdkCheck) {
        super(context, callback);
        // Below API 23 without ignoreSdkCheck the manager stays null and no hardware or enrollment
        // state is set; a later startAuthentication then throws inside its try and ends in onError
        // and onResult(false).
        if (!ignoreSdkCheck && Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            this.fingerprintManager = FingerprintManagerCompat.from(this.context);
            setHardwareSupported(this.fingerprintManager.isHardwareDetected());
            setEnrolled(this.fingerprintManager.hasEnrolledFingerprints());
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public boolean isLegacyApi() {
        return false;
    }

    @Override
    public void cancelAuthentication() {
        try {
            // Null before the first startAuthentication, so a cancel at that point does nothing.
            if (this.cancelSignal != null) {
                this.cancelSignal.cancel();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void startAuthentication() {
        try {
            // Each attempt gets a new signal, so cancelAuthentication only reaches the most recent
            // scan.
            this.cancelSignal = new CancellationSignal();
            this.fingerprintManager.authenticate(null, 0, this.cancelSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int i, CharSequence charSequence) {
                    super.onAuthenticationError(i, charSequence);
                    // Errors 5 and 10 produce no result
                    if (i != 5 && i != 10) {
                        // Codes 7 and 9 give onResult(true); any other code apart from 5 and 10,
                        // say 3, gives onResult(false).
                        boolean lockedOut = true;
                        if (!(i == 7 || i == 9)) {
                            lockedOut = false;
                        }
                        AndroidFingerprintAuth.this.onResult(lockedOut);
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    AndroidFingerprintAuth.this.onFailure();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult authResult) {
                    super.onAuthenticationSucceeded(authResult);
                    AndroidFingerprintAuth.this.onSuccess();
                }
            }, null);
        } catch (Throwable e) {
            onError(e);
            onResult(false);
        }
    }
}
