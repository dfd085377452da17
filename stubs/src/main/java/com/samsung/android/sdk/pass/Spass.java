// Stand-in for the Samsung Pass SDK (a device service, not served by any registry here): this
// device has no Samsung fingerprint sensor, so no feature is enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class Spass {
    public void initialize(Context context) {
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
