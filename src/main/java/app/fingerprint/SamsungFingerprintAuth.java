/*
 * Drives fingerprint identification through the Samsung Pass SDK for the BaseFingerprintAuth
 * callbacks. The constructor initialises Spass, keeps a SpassFingerprint and records feature
 * support and registered fingers. startAuthentication and cancelAuthentication hand their SDK
 * calls to runInBackground. During identification onFinished stores the status in errorCode and
 * onCompleted then maps it to onSuccess, onFailure or onResult, so the two callbacks share that
 * field and must arrive in that order.
 */
package app.fingerprint;

import android.content.Context;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

import biometric.FingerprintVerifier;

import u5.BaseFingerprintAuth;

public class SamsungFingerprintAuth extends BaseFingerprintAuth {
    /**
     * Starts at -1 and is written only by onFinished; it is not reset between attempts, so
     * onCompleted sees whichever status was stored last.
     */
    public int errorCode = -1;
    public SpassFingerprint spassFingerprint;

    public SamsungFingerprintAuth(Context context, FingerprintVerifier.Listener callback) {
        super(context, callback);
        try {
            Spass spass = new Spass();
            spass.initialize(this.context);
            this.spassFingerprint = new SpassFingerprint(this.context);
            // Support comes from Spass feature 0 and enrollment from whether any finger is
            // registered; a throw here leaves the remaining state unset and goes to onError.
            setHardwareSupported(spass.isFeatureEnabled(0));
            setEnrolled(this.spassFingerprint.hasRegisteredFinger());
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void cancelAuthentication() {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The constructor may have failed before assigning spassFingerprint, so the
                    // cancel is skipped when it is null.
                    if (SamsungFingerprintAuth.this.spassFingerprint != null) {
                        SamsungFingerprintAuth.this.spassFingerprint.cancelIdentify();
                    }
                } catch (Throwable e) {
                    SamsungFingerprintAuth.this.onError(e);
                }
            }
        });
    }

    @Override
    public void startAuthentication() {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    SamsungFingerprintAuth.this.spassFingerprint.startIdentify(new SpassFingerprint.IdentifyListener() {
                        @Override
                        public void onStarted() {
                        }

                        // Maps the status saved by onFinished: 0 and 100 succeed, 8 is ignored,
                        // 4, 7, 9, 12, 13, 16 and 51 fail, anything else ends with a negative result
                        @Override
                        public void onCompleted() {
                            // Trace: status 51 fails the first test, matches the second and gives
                            // onFailure; status 12 enters the inner branch, fails the i != 12 test
                            // and falls to onFailure; status 3 reaches onResult(false).
                            if (!(SamsungFingerprintAuth.this.errorCode == 0 || SamsungFingerprintAuth.this.errorCode == 100)) {
                                if (!(SamsungFingerprintAuth.this.errorCode == 4 || SamsungFingerprintAuth.this.errorCode == 16 || SamsungFingerprintAuth.this.errorCode == 51)) {
                                    int i = SamsungFingerprintAuth.this.errorCode;
                                    if (!(i == 7 || i == 9)) {
                                        i = SamsungFingerprintAuth.this.errorCode;
                                        if (i != 12 && i != 13) {
                                            // Status 8 returns without calling any listener
                                            // method.
                                            if (i != 8) {
                                                SamsungFingerprintAuth.this.onResult(false);
                                                return;
                                            }
                                            return;
                                        }
                                    }
                                    SamsungFingerprintAuth.this.onFailure();
                                    return;
                                }
                                SamsungFingerprintAuth.this.onFailure();
                                return;
                            }
                            SamsungFingerprintAuth.this.onSuccess();
                        }

                        @Override
                        public void onReady() {
                        }

                        @Override
                        public void onFinished(int i) {
                            SamsungFingerprintAuth.this.errorCode = i;
                        }
                    });
                } catch (Throwable e) {
                    if (e instanceof SpassInvalidStateException) {
                        // Invalid-state type 1 reports onResult(true) with no onError; other types
                        // and other throwables, including a null spassFingerprint after a failed
                        // constructor, report the error and then onResult(false).
                        if (((SpassInvalidStateException) e).getType() == 1) {
                            SamsungFingerprintAuth.this.onResult(true);
                            return;
                        } else {
                            SamsungFingerprintAuth.this.onError(e);
                            SamsungFingerprintAuth.this.onResult(false);
                            return;
                        }
                    }
                    SamsungFingerprintAuth.this.onError(e);
                    SamsungFingerprintAuth.this.onResult(false);
                }
            }
        });
    }
}
