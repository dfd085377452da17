/*
 * Opens the square tab of MainActivity and waits for two group names to appear. It then calls
 * SquareFragment.onDataLoaded directly to replay a failed load, a good load and a favourites-only
 * load. Next it opens SquareActivity alongside and checks the fragment's own tab selection.
 * Finally it checks that the back button returns MainActivity to tab 0.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.icity.square.model.SquareBean;
import com.caldanor.icity.square.view.SquareActivity;
import com.caldanor.icity.square.view.SquareFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The square tab lists the city's app groups, the user's favourites (group 0) first. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest extends LoggedIn {

    @Test
    public void squareShowsGroupsAndFavourites() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.square_tab).performClick();
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> HomeTest.shows(root, "政务服务") && HomeTest.shows(root, "生活服务"));
        // Row 0 of the list has to carry the favourites heading and one of its items.
        View firstRow = ((RecyclerView) main.findViewById(R.id.recycler_view_application_newtype)).getChildAt(0);
        assertTrue("the favourites row", HomeTest.shows(firstRow, "我的应用") && HomeTest.shows(firstRow, "企业查询"));

        // A failed load's empty view goes with the next good load, and a load holding only the favourites has no tab to select.
        SquareFragment square = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last SquareFragment among the manager's fragments.
            square = fragment instanceof SquareFragment ? (SquareFragment) fragment : square;
        }
        // The loaded groups are reused for the replays; the one-element copy below keeps only
        // group 0, the favourites.
        ArrayList<SquareBean> loaded = square.squareBeans;
        square.onDataLoaded(false, null, "");
        square.onDataLoaded(true, loaded, "");
        assertEquals(View.GONE, square.emptyView.getVisibility());
        square.onDataLoaded(true, new ArrayList<>(loaded.subList(0, 1)), "");
        // With only the favourites loaded, the top module layout holds no tabs.
        assertEquals(0, square.topModuleLayout.getChildCount());

        // The square screen of its own keeps its tabs apart from the home tab's square.
        square.onDataLoaded(true, loaded, "");
        ActivityController<SquareActivity> screen = Robolectric.buildActivity(SquareActivity.class).setup();
        TestSupport.waitFor(() -> HomeTest.shows(screen.get().getWindow().getDecorView(), "生活服务"));
        // The full load just before restores the groups, so child 1 exists; its second child is
        // shown when the tab is selected.
        RelativeLayout tab = (RelativeLayout) square.topModuleLayout.getChildAt(1);
        tab.performClick();
        assertEquals(View.VISIBLE, tab.getChildAt(1).getVisibility());
        screen.pause().stop().destroy();

        main.findViewById(R.id.square_back_button).performClick();
        // currentTab is read from the activity after the back button is clicked.
        assertEquals("返回 goes to the home tab", 0, main.currentTab);
    }
}
