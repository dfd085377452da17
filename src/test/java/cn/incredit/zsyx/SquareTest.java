package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the square tab lists the city's app groups, the user's favourites (group 0) first. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest extends LoggedIn {

    @Test
    public void squareShowsGroupsAndFavourites() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.square_tab).performClick();
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> HomeTest.shows(root, "政务服务") && HomeTest.shows(root, "生活服务"));
        View firstRow = ((RecyclerView) main.findViewById(R.id.recycler_view_application_newtype)).getChildAt(0);
        assertTrue("the favourites row", HomeTest.shows(firstRow, "我的应用") && HomeTest.shows(firstRow, "企业查询"));

        main.findViewById(R.id.square_back_button).performClick();
        assertEquals("返回 goes to the home tab", 0, main.currentTab);
    }
}
