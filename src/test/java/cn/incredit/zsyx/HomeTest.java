package cn.incredit.zsyx;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.NetworkUtil;

import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6/J7: the home tab shows the server's modules and bottom lists, and keeps them for offline use. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends LoggedIn {

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeShowsTheServersModulesAndListsAndKeepsThemOffline() throws Exception {
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = online.getWindow().getDecorView();
        TestSupport.waitFor(() -> shows(root, "企业查询") && shows(root, "轨道交通新线路启动试运行"));
        TestSupport.waitFor(() -> shows(root, "2024-06-02至2024-06-02"));
        TestSupport.waitFor(() -> shows(root, "济南泉城科技有限公司") && shows(root, "中型"));

        // Offline the way the host reports it: no active network.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(NetworkUtil.isNetworkConnected(offline));
        TestSupport.waitFor(() -> shows(offline.getWindow().getDecorView(), "企业查询"));
    }
}
