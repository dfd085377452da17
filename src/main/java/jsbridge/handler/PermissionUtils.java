/*
 * Checks and requests Android runtime permissions for a WebView host by testing at runtime whether
 * it is an Activity, a framework Fragment or an AndroidX Fragment. Any other host type gets false
 * from both entry points. The two fragment helpers request only the missing permissions, returning
 * true when everything is already granted and false once a system request has been started. The
 * answer to such a request arrives later through the component's own permission result callback.
 */
package jsbridge.handler;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * True only if no requested permission is denied; each branch first gets a context from the
     * host, and requireContext throws if the AndroidX fragment is detached.
     */
    public static boolean hasPermissions(BridgeWebViewHost webView, String... perms) {
        if (webView instanceof Activity) {
            String[] deniedPermissions = PermissionUtil.getDeniedPermissions((Activity) webView, perms);
            return deniedPermissions.length == 0;
        } else if (webView instanceof Fragment) {
            String[] deniedPermissions = PermissionUtil.getDeniedPermissions(((Fragment) webView).getActivity(), perms);
            return deniedPermissions.length == 0;
        } else if (webView instanceof androidx.fragment.app.Fragment) {
            String[] deniedPermissions = PermissionUtil.getDeniedPermissions(((androidx.fragment.app.Fragment) webView).requireContext(), perms);
            return deniedPermissions.length == 0;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestPermissions(BridgeWebViewHost webView, int requestCode, String... permissions) {
        if (webView instanceof Activity) {
            return PermissionUtil.requestPermissions((Activity) webView, requestCode, permissions);
        } else if (webView instanceof Fragment) {
            return requestFragmentPermissions((Fragment) webView, requestCode, permissions);
        } else if (webView instanceof androidx.fragment.app.Fragment) {
            return requestAndroidXFragmentPermissions((androidx.fragment.app.Fragment) webView, requestCode, permissions);
        }
        return false;
    }

    /**
     * The framework Fragment.requestPermissions exists only from API 23, which is why this method
     * and its caller carry that API level requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean requestFragmentPermissions(Fragment fragment, int requestCode, String... permissions) {
        // Example: with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested and
        // false is returned; with nothing missing, or an empty list, no request is made and true
        // is returned.
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.size() > 0) {
            fragment.requestPermissions(needRequest.toArray(new String[needRequest.size()]),
                    requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as the framework version, except that the context comes from requireContext, which
     * throws if the fragment is not attached.
     */
    public static boolean requestAndroidXFragmentPermissions(androidx.fragment.app.Fragment fragment, int requestCode, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.size() > 0) {
            fragment.requestPermissions(needRequest.toArray(new String[needRequest.size()]),
                    requestCode);
            return false;
        } else {
            return true;
        }
    }
}
