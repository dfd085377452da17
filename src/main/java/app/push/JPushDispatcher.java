/*
 * Starts the app's launch screen for a tapped push message, carrying the message so the launcher
 * can open the page it names. The shared instance holds no state, so any caller can use
 * getInstance() and call dispatch at any time.
 */
package app.push;

import android.content.Intent;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.icityapp.modules.splash.view.SplashActivity;
import com.caldanor.icity.icityapp.receiver.JPushBean;

/**
 * Opens a push message: the launcher takes it as its JPushBean extra and opens the message's page.
 */
public class JPushDispatcher {

    private static final JPushDispatcher instance = new JPushDispatcher();

    public static JPushDispatcher getInstance() {
        return instance;
    }

    /**
     * Messages without an open target (null or empty) are dropped. The launcher must read the bean
     * under the key JPushBean.class.getSimpleName(). FLAG_ACTIVITY_NEW_TASK is required because
     * the start goes through the application context rather than an activity.
     */
    public void dispatch(JPushBean bean) {
        if (bean == null || bean.getOpen() == null || bean.getOpen().isEmpty()) {
            return;
        }
        Intent intent = new Intent(BaseApplication.getInstance(), SplashActivity.class);
        intent.putExtra(JPushBean.class.getSimpleName(), bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
