package app.web;

import androidx.fragment.app.FragmentActivity;

import app.prefs.SharedPrefsHelper;

/**
 * The device token pages receive: the device id the app keeps under DEVICE_ID.
 */
public class DeviceTokenUtil {

    public static String getDeviceToken(FragmentActivity activity) {
        return SharedPrefsHelper.getInstance().getString(SharedPrefsHelper.DEVICE_ID_KEY);
    }
}
