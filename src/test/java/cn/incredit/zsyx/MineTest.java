package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.account.LoginUtil;

import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.user.R;
import com.caldanor.user.mine.fragment.MineFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9: the mine tab shows the logged-in user and logs out through the server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.storeLogin("13800000001", "Passw0rd!");
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    @Test
    public void mineTabShowsTheUserAndLogsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.caldanor.icity.icityapp.R.id.mine_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = findMine(main);
        assertEquals("13800000001", ((TextView) mine.getView().findViewById(R.id.tv_phone)).getText().toString());

        mine.getView().findViewById(R.id.login_out).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mine.logoutDialog.getContentView().findViewById(R.id.tv_clear_ok).performClick();
        TestSupport.waitFor(() -> !LoginUtil.getInstance().isLogin2());
        assertFalse(LoginUtil.getInstance().isLogin2());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (login != null && !login.getComponent().getClassName().endsWith("LoginRegisterActivity")) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("logging out opens the login screen", login != null);
    }

    private static MineFragment findMine(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }
}
