/*
 * Defines the key names and a success/failure callback for applets addressed by id, path and tag;
 * ClickHelper calls openApplet for applet-type entries, passing a null callback.
 */
package app.account;

import android.content.Context;

import org.json.JSONException;

public class AppletOpener {
    public static final String appletIdKey = "appletId";
    public static final String pathKey = "path";
    public static final String tagKey = "tag";
    public static final String appletType = "applet";

    public interface AppletCallback {
        void onResult(boolean success) throws JSONException;
        void onFailure();
    }

    public static void openApplet(Context context, String appletId, String path, String tag, AppletCallback callback) {
    }
}
