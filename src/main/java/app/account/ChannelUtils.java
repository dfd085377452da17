/*
 * Reads the UMENG_CHANNEL value from the app's manifest meta-data and returns it, or an empty
 * string when the package info is absent, the package is not found, or the value is empty.
 */
package app.account;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * description :(读取渠道号)
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null == appInfo) {
                return channel;
            }
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            // getString gives null for a missing key, and isEmpty treats null and "" alike, so
            // this branch never returns null.
            if(TextUtils.isEmpty(channel)) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel ;
    }
}
