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

    public static void setStatusBarColor2(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
