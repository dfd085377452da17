package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The monitoring tab's event feed from the server, with its day filters, and its web tabs. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends LoggedIn {

    static String total(View root) {
        TextView t = root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title6);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void feedFollowsTheDayFilters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.monitoring_tab).performClick();
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> "16".equals(total(root)));
        RecyclerView list = root.findViewById(com.caldanor.icity.monitoring.R.id.rl_dynamic);
        assertEquals(10, list.getAdapter().getItemCount());
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title2).performClick();
        TestSupport.waitFor(() -> "2".equals(total(root)));
        assertEquals(2, list.getAdapter().getItemCount());
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title3).performClick();
        TestSupport.waitFor(() -> "12".equals(total(root)) && list.getAdapter().getItemCount() == 10);
        ICitySwipeRefreshLayout refresh = root.findViewById(com.caldanor.icity.monitoring.R.id.refresh_dynamic);
        refresh.pushRefreshListener.onRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals("load-more keeps the 7-day filter", 12, list.getAdapter().getItemCount());
        assertEquals("12", total(root));
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_today).performClick();
        TestSupport.waitFor(() -> "2".equals(total(root)) && list.getAdapter().getItemCount() == 2);
        com.google.android.material.tabs.TabLayout tabs = root.findViewById(com.caldanor.icity.monitoring.R.id.tl_monitoring);
        assertEquals(4, tabs.getTabCount());
    }
}
