/*
 * Keeps track of which activity is in front, so the rest of the app can reach it through
 * BaseApplication.getActivity(). Once the callbacks are registered with the Application, each
 * resume stores that activity as current. Each destroy clears it only when the destroyed activity
 * is still the stored one. The other callbacks do nothing.
 */
package app.shell;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.caldanor.icity.base.app.BaseApplication;

/**
 * The shell's activity callbacks: keeps BaseApplication's current activity (getActivity) on the
 * resumed screen, and clears it when that screen is destroyed.
 */
public class ShellActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static final ShellActivityLifecycle instance = new ShellActivityLifecycle();

    public static ShellActivityLifecycle getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BaseApplication.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The identity check matters when one screen opens another. B resumes and becomes current
     * before A is destroyed, so clearing without the check would leave no current activity while B
     * is on screen.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (BaseApplication.getActivity() == activity) {
            BaseApplication.getInstance().setActivity(null);
        }
    }
}
