// Stand-in for the Samsung Pass SDK (a device service, not served by any registry here): no
// Samsung sensor and no registered finger, so an identify request is refused.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public interface IdentifyListener {
        void onStarted();

        void onReady();

        void onFinished(int status);

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new SpassInvalidStateException("no Samsung fingerprint sensor", 0);
    }

    public void cancelIdentify() {
    }
}
