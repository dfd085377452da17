/*
 * Creates home-screen shortcuts that reopen one web page through the app's own view link.
 * buildIntent packs the page fields as JSON into a "data" query parameter. buildShortcut wraps
 * that intent with a fixed id, label and icon. The two public methods deliver the shortcut either
 * as a pin request or as the install broadcast.
 */
package account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.caldanor.icity.ib.model.IcityBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desktop shortcuts to a web app. The shortcut opens the app's own deep link
 * (&lt;scheme&gt;://?data=&lt;page JSON&gt;), which the splash screen turns back into the page.
 */
public class ShortcutHelper {

    static Intent buildIntent(Context context, IcityBean bean, String cityCode) {
        JSONObject data = new JSONObject();
        // JSONObject.put throws only for non-finite numbers. If it does, the fields put so far are
        // still sent.
        try {
            data.put("type", bean.getType());
            data.put("id", String.valueOf(bean.getId()));
            data.put("isShare", bean.isShare);
            data.put("isShowTopTitle", bean.isShowTopTitle);
            data.put("title", bean.getName());
            data.put("isSupportShortcut", bean.isSupportShortcut);
            data.put("code", bean.code);
            data.put("url", bean.gotoUrl);
            data.put("cityCode", cityCode);
        } catch (JSONException ignore) {
        }
        String scheme = context.getString(com.caldanor.icity.busiweb.R.string.shell_default_local);
        Uri uri = new Uri.Builder().scheme(scheme).authority("shortcut")
                .appendQueryParameter("data", data.toString()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limits resolution to this app's own activities.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    static ShortcutInfoCompat buildShortcut(Context context, IcityBean bean, String cityCode) {
        String label = bean.getName() == null || bean.getName().isEmpty() ? "iCity" : bean.getName();
        // The id is "web_" plus the page id, so the same page always yields the same id. An empty
        // or null name falls back to a fixed label.
        return new ShortcutInfoCompat.Builder(context, "web_" + bean.getId())
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon))
                .setIntent(buildIntent(context, bean, cityCode))
                .build();
    }

    /** Asks the launcher to pin the shortcut (Android 8 and later). */
    public static boolean createPinnedShortcut(Context context, IcityBean bean, String cityCode) {
        // Returns false without building anything when the launcher cannot pin;
        // createLegacyShortcut remains an option.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        // The null callback means the caller receives no notice when the user confirms.
        return ShortcutManagerCompat.requestPinShortcut(context, buildShortcut(context, bean, cityCode), null);
    }

    /** Older launchers: the install-shortcut broadcast. */
    public static void createLegacyShortcut(Context context, IcityBean bean, String cityCode) {
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, bean.getName());
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, buildIntent(context, bean, cityCode));
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon));
        install.putExtra("duplicate", false);
        context.sendBroadcast(install);
    }
}
