/*
 * Tests the home tab of the main screen with Robolectric, on a test class that extends LoggedIn.
 * Each test builds a real activity or adapter and then searches its view tree for expected texts
 * with shows. Because the home content arrives after setup, those searches are polled through
 * TestSupport.waitFor rather than asserted once. One test checks that a module text appears again
 * when the device reports no network. Another checks that a different user city swaps the module
 * set, and the last checks that a recycled opportunity card clears its time and scale.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefsHelper;
import app.util.JsonUtils;
import app.util.NetworkUtil;

import com.caldanor.busi_home.adapter.HomeBottomTwoAdapter;
import com.caldanor.busi_home.model.HomeBottomTwo;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab shows the server's modules and bottom lists, and keeps them for offline use. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends LoggedIn {

    /**
     * Depth-first search: true as soon as any TextView at or below view shows exactly this text.
     * contentEquals compares against the CharSequence, so styled text matches too.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // A view that is neither a matching TextView nor a group ends here with false.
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
        // Both texts must be on screen in the same poll: one from the module grid and one from a
        // news list.
        TestSupport.waitFor(() -> shows(root, "企业查询") && shows(root, "轨道交通新线路启动试运行"));
        // Awaited on its own, because this text can appear later than the first two.
        TestSupport.waitFor(() -> shows(root, "2024-06-02至2024-06-02"));
        // The company name and its scale label must both be shown.
        TestSupport.waitFor(() -> shows(root, "济南泉城科技有限公司") && shows(root, "中型"));

        // Offline the way the host reports it: no active network.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A second activity is built after the network is dropped, so its whole startup sees no
        // active network, unlike the first one, which loaded online.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Confirms that the app's own check reads the shadowed state, so the module text awaited
        // next has to appear without a network.
        assertFalse(NetworkUtil.isNetworkConnected(offline));
        TestSupport.waitFor(() -> shows(offline.getWindow().getDecorView(), "企业查询"));
    }

    /** A user whose city is not the default one gets that city's modules. */
    @Test
    public void homeFollowsTheUsersCity() throws Exception {
        // The city is changed on the stored user before the activity is built, so the home tab
        // loads with the new city code from its first request.
        UserInfoBean user = SharedPrefsHelper.getInstance().getUserInfo();
        user.setUserLocation("青岛市", "370200");
        SharedPrefsHelper.getInstance().setUserInfo(user);
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        TestSupport.waitFor(() -> shows(root, "海洋经济"));
        // The default city's module must be absent, not merely joined by the new city's modules.
        assertFalse(shows(root, "企业查询"));
    }

    /** An opportunity card shows a creation time without a "T" whole, and a reused card drops the last one's scale and time. */
    @Test
    public void opportunityCardsBindAnyTimeAndForgetTheLastCard() {
        // The adapter is driven by hand on a bare RecyclerView, with no activity around it.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        HomeBottomTwoAdapter adapter = new HomeBottomTwoAdapter(list, 0);
        // The first item has a creation time with a space between date and time. The second has an
        // empty optnt, so it carries no time at all.
        adapter.setItems(JsonUtils.parseList("[{company:{company_name:'济南泉城科技有限公司',company_scale:'2'},optnt:{optnt_create_time:'2024-06-02 09:00:00'}},"
                + "{company:{company_name:'山东鲁信数据服务有限公司',company_scale:'9'},optnt:{}}]", HomeBottomTwo.class));
        // One holder is bound twice, once per item, to mimic a card being recycled.
        HomeBottomTwoAdapter.BottomTwoViewHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 0);
        assertEquals("2024-06-02 09:00:00", HomeBottomTwoAdapter.BottomTwoViewHolder.getTimeText(card).getText().toString());
        adapter.onBindViewHolder(card, 1);
        // After the item without a time is bound, the text must be empty and the scale view gone,
        // instead of keeping the first item's values.
        assertEquals("", HomeBottomTwoAdapter.BottomTwoViewHolder.getTimeText(card).getText().toString());
        assertEquals(View.GONE, HomeBottomTwoAdapter.BottomTwoViewHolder.getType2Text(card).getVisibility());
    }
}
