/*
 * Static helpers for pixel sizes and device checks. dpToPxInt and scaleByScreenWidth turn design
 * sizes into pixels; the latter scales against a 375 dp design width using the real screen width.
 * The others report the status bar height, the SDK level, whether the calling process is the app's
 * main one, and signs of root, a proxy, an emulator or a debuggable build.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;

/**
 * Screen sizes and device checks.
 */
public class DeviceUtil {

    /** The screen width that layouts were designed for, in dp. */
    public static final float DESIGN_WIDTH_DP = 375f;

    /**
     * Rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44.0, so 44.
     */
    public static int dpToPxInt(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * getRealMetrics counts the full display including system bars. getScreenHeight uses resource
     * metrics instead, which can leave those areas out.
     */
    public static int getRealScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A size given for the design width, scaled to this screen's width in pixels. */
    public static float scaleByScreenWidth(Context context, float designDp) {
        // A 1080 px wide screen and designDp 100 give 1080 × 100 / 375 = 288 px.
        return getRealScreenWidth(context) * designDp / DESIGN_WIDTH_DP;
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the process whose name equals the package name counts as main. A process named like
        // package:push returns false, as does a pid not found in the list.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    public static boolean isRooted() {
        // Reports root when an su binary exists in any of these folders. The first match returns.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProxyEnabled(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Both the host and the port system properties must be set and non-empty.
        return host != null && !host.isEmpty() && port != null && !port.isEmpty();
    }

    public static boolean isEmulatorOrDebug(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
        // Either condition alone is enough to return true.
        return debuggable || emulator;
    }
}
