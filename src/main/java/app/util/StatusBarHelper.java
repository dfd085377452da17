package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and layout mode of a screen.
 */
public class StatusBarHelper {

    /** The tag of the view some screens put under a transparent status bar. */
    public static final String FAKE_STATUS_BAR_TAG = "fake_status_bar";

    public static void hideFakeStatusBarView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View fake = decor.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fake != null) {
            fake.setVisibility(View.GONE);
        }
    }

    /** alpha 0 is a fully transparent status bar, 1 an opaque black one. */
    public static void setStatusBarAlpha(double alpha, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb((int) Math.round(alpha * 255), 0, 0, 0));
    }

    /** Lets the content reach under the status bar (true) or keeps it below (false). */
    public static void setFullScreenLayoutMode(Activity activity, Boolean fullScreen) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(Boolean.TRUE.equals(fullScreen) ? flags | layout : flags & ~layout);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** The status bar colour with its alpha replaced: alpha 0 keeps the colour opaque, 255 makes it clear. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        int a = 255 - Math.max(0, Math.min(255, alpha));
        setStatusBarColor(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /** Theme "1" gives light status bar icons (for dark pages); any other value dark icons. */
    public static void setStatusBarMode(Activity activity, String theme) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility("1".equals(theme)
                ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Lets the content reach under the navigation bar and into a display cutout (true), or not (false). */
    public static void setFullScreenWithNotch(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = fullScreen
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        window.setAttributes(params);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(fullScreen ? flags | layout : flags & ~layout);
    }

    /** alpha 0 is a fully transparent navigation bar, 1 an opaque black one. */
    public static void setNavigationBarAlpha(double alpha, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.argb((int) Math.round(alpha * 255), 0, 0, 0));
    }

    public static void setStatusBarVisible(Activity activity, Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBarVisible(Activity activity, Boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(Boolean.TRUE.equals(visible) ? flags & ~hide : flags | hide);
    }
}
