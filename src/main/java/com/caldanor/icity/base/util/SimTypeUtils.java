/*
 * One shared instance holds the telephony service; telephonyManager stays null until init is
 * called.
 */
package com.caldanor.icity.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds the device's telephony service once init has run.
 */
public class SimTypeUtils {

    private static final SimTypeUtils instance = new SimTypeUtils();
    public TelephonyManager telephonyManager;

    public static SimTypeUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The service is taken from the application context, so the static instance keeps no
        // reference to an activity.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
