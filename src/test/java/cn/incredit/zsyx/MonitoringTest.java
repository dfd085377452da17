/*
 * Covers the monitoring tab in two ways. The first test opens the tab in MainActivity and reads
 * the event total from tv_title6 and the list's item count. It clicks each day filter in turn, and
 * checks that a load-more adds the remaining items under the same filter. The second test builds
 * ICitySwipeRefreshLayout by hand around a tall ScrollView, then around staggered grids. It drives
 * a pull through the nested-scroll callbacks and checks the edge answers and the loading state.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The monitoring tab's event feed from the server, with its day filters, and its web tabs. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends LoggedIn {

    /**
     * Returns null while the total view is not in the hierarchy, so waits can poll before the tab
     * has loaded.
     */
    static String total(View root) {
        TextView t = root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title6);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void feedFollowsTheDayFilters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.monitoring_tab).performClick();
        View root = main.getWindow().getDecorView();
        // Each filter reloads, so every step waits for its expected total: 16 with no filter, then
        // 2 and 12. The first page holds 10 items, so a total of 16 or 12 shows 10 rows.
        TestSupport.waitFor(() -> "16".equals(total(root)));
        RecyclerView list = root.findViewById(com.caldanor.icity.monitoring.R.id.rl_dynamic);
        assertEquals(10, list.getAdapter().getItemCount());
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title2).performClick();
        TestSupport.waitFor(() -> "2".equals(total(root)));
        assertEquals(2, list.getAdapter().getItemCount());
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_title3).performClick();
        // The total and the item count are awaited together, so neither is read while the other
        // still shows the previous load.
        TestSupport.waitFor(() -> "12".equals(total(root)) && list.getAdapter().getItemCount() == 10);
        ICitySwipeRefreshLayout refresh = root.findViewById(com.caldanor.icity.monitoring.R.id.refresh_dynamic);
        // The load-more listener is called directly; a count above 10 and then exactly 12 shows
        // the second page used the same filter's total of 12.
        refresh.pushRefreshListener.onRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals("load-more keeps the 7-day filter", 12, list.getAdapter().getItemCount());
        assertEquals("12", total(root));
        // tv_today gives a total of 2 with 2 rows, awaited together as before.
        root.findViewById(com.caldanor.icity.monitoring.R.id.tv_today).performClick();
        TestSupport.waitFor(() -> "2".equals(total(root)) && list.getAdapter().getItemCount() == 2);
        com.google.android.material.tabs.TabLayout tabs = root.findViewById(com.caldanor.icity.monitoring.R.id.tl_monitoring);
        assertEquals(4, tabs.getTabCount());
    }

    /**
     * Plain scrolling content and staggered grids of any span count are told at their top and
     * bottom, and a pull's loading runs under the spinner, with the arrow back for the next pull.
     */
    @Test
    public void refreshLayoutFindsTheEdgesOfItsContentAndShowsItsLoading() {
        // A plain Activity hosts the layout, so only the layout and its child take part.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ICitySwipeRefreshLayout refresh = new ICitySwipeRefreshLayout(host);
        ScrollView scroll = new ScrollView(host);
        View tall = new View(host);
        // A 20000-pixel child makes the content far taller than the screen, so at scroll 0 it is
        // at the top and not at the bottom.
        tall.setMinimumHeight(20000);
        scroll.addView(tall);
        refresh.addView(scroll);
        host.setContentView(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refresh.isChildAtTop());
        assertFalse(refresh.isChildAtBottom());

        String[] loading = new String[1];
        refresh.setPullRefreshListener(new ICitySwipeRefreshLayout.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Records the title text and the spinner's visibility at the moment loading
                // starts, which is what the user sees during the load.
                loading[0] = refresh.titleText.getText() + " " + refresh.progressIcon.getVisibility();
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onPullStart() {
            }
        });
        // Replays a drag: the scroll view offers a dy of -1000 before consuming it, which pulls
        // down from the top, and stopping the nested scroll releases the pull.
        assertTrue(refresh.onStartNestedScroll(scroll, scroll, ViewCompat.SCROLL_AXIS_VERTICAL));
        refresh.onNestedScrollAccepted(scroll, scroll, ViewCompat.SCROLL_AXIS_VERTICAL);
        refresh.onNestedPreScroll(scroll, 0, -1000, new int[2]);
        refresh.onStopNestedScroll(scroll);
        // Idling half a second lets the release run through to onRefresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("正在刷新… " + View.VISIBLE, loading[0]);
        // Ending the refresh has to bring the arrow back for the next pull.
        refresh.setRefreshing(false);
        assertEquals(View.VISIBLE, refresh.arrowIcon.getVisibility());

        // Scrolling to 20000 reaches the end of the content, so both edge answers flip.
        scroll.scrollTo(0, 20000);
        assertFalse(refresh.isChildAtTop());
        assertTrue(refresh.isChildAtBottom());

        // The same checks run with 1 and with 3 spans, since a staggered grid reports its first
        // and last visible positions per span.
        for (int spans : new int[]{1, 3}) {
            ICitySwipeRefreshLayout gridRefresh = new ICitySwipeRefreshLayout(host);
            RecyclerView grid = new RecyclerView(host);
            grid.setLayoutManager(new StaggeredGridLayoutManager(spans, StaggeredGridLayoutManager.VERTICAL));
            grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View cell = new View(parent.getContext());
                    cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                    return new RecyclerView.ViewHolder(cell) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    // 60 cells of 200 pixels each: position 30 lies away from both edges and
                    // position 59 is the last.
                    return 60;
                }
            });
            gridRefresh.addView(grid);
            host.setContentView(gridRefresh);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(spans + " spans at the top", gridRefresh.isChildAtTop());
            // The scroll takes effect at the next layout, so the looper is idled before each edge
            // check.
            grid.scrollToPosition(30);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(spans + " spans scrolled down", gridRefresh.isChildAtTop());
            grid.scrollToPosition(59);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(spans + " spans at the bottom", gridRefresh.isChildAtBottom());
        }
    }
}
