package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the square tab lists the city's app groups and the user's favourites from the server. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.storeLogin("13800000001", "Passw0rd!");
    }

    @Test
    public void squareShowsGroupsAndFavourites() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.square_tab).performClick();
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> HomeTest.shows(root, "政务服务") && HomeTest.shows(root, "生活服务"));
        assertTrue("a favourite of the user", HomeTest.shows(root, "随手拍"));

        main.findViewById(R.id.square_back_button).performClick();
        assertEquals("返回 goes to the home tab", 0, main.currentTab);
    }
}
