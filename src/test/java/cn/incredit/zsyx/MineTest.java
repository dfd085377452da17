/*
 * Exercises the mine tab of MainActivity for the user LoggedIn logs in. One test reads the phone
 * number shown and confirms logout through the fragment's dialog. It then looks for the login
 * screen among the started activities. The other test points the app at a second backend whose
 * versions stop at build 14 and expects the up-to-date toast. It then restores the shared backend
 * and expects the update screen with no new toast. Both tests reach the fragment through the
 * activity's fragment manager.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.account.LoginUtil;
import app.config2.HttpRequest;
import app.prefs.SharedPrefsHelper;
import app.util.ToastUtils;

import backend.BackendStub;

import com.caldanor.comp_update.UpdateAppActivity;

import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.user.R;
import com.caldanor.user.mine.fragment.MineFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab shows the logged-in user, checks for updates and logs out through the server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends LoggedIn {

    @Test
    public void mineTabShowsTheUserAndLogsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.caldanor.icity.icityapp.R.id.mine_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = findMine(main);
        assertEquals("13800000001", ((TextView) mine.getView().findViewById(R.id.tv_phone)).getText().toString());

        mine.getView().findViewById(R.id.login_out).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is read straight from the fragment's logoutDialog field after idling long
        // enough for it to show, and its confirm button is clicked.
        mine.logoutDialog.getContentView().findViewById(R.id.tv_clear_ok).performClick();
        TestSupport.waitFor(() -> !LoginUtil.getInstance().isLogin());
        assertFalse(LoginUtil.getInstance().isLogin());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips unrelated starts until a class name ending in LoginRegisterActivity, or until the
        // queue is empty and login is null.
        while (login != null && !login.getComponent().getClassName().endsWith("LoginRegisterActivity")) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("logging out opens the login screen", login != null);
    }

    @Test
    public void checkForUpdatesAnswersOnTheScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting MainActivity opens the update screen by itself, and waiting for it drains the
        // queue, so the later wait sees only the start caused by the tab.
        waitForUpdateScreen();
        main.findViewById(com.caldanor.icity.icityapp.R.id.mine_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = findMine(main);
        // Resets the toast helper's held toast before the check so that an earlier toast plays no
        // part.
        ToastUtils.toast = null;

        // A server whose newest build is the app's own.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/backend-data.json")), StandardCharsets.UTF_8));
        JSONArray versions = data.getJSONArray("versions");
        // Walks from the end so removing an entry does not shift indexes still to be visited;
        // every entry with buildNo above 14 is removed.
        for (int i = versions.length() - 1; i >= 0; i--) {
            if (versions.getJSONObject(i).getInt("buildNo") > 14) {
                versions.remove(i);
            }
        }
        File file = File.createTempFile("backend-data", ".json", new File("target"));
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The data path is set only around the second backend's start and cleared right after, so
        // the shared backend is unaffected.
        System.setProperty("backend.data", file.getPath());
        BackendStub oldOnly = BackendStub.start(0);
        System.clearProperty("backend.data");
        // The server property redirects the app's requests; the finally block restores the shared
        // backend and stops this one even if the wait fails.
        System.setProperty(HttpRequest.SERVER_PROPERTY, oldOnly.baseUrl());
        try {
            mine.getView().findViewById(R.id.rl_user_5).performClick();
            TestSupport.waitFor(() -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            System.setProperty(HttpRequest.SERVER_PROPERTY, TestSupport.backend().baseUrl());
            oldOnly.stop();
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Counting toasts before the second click lets the assertion show that the newer build
        // added none.
        int toasts = ShadowToast.shownToastCount();
        mine.getView().findViewById(R.id.rl_user_5).performClick();
        waitForUpdateScreen();
        assertEquals("a newer build opens the update screen without 已是最新版本", toasts, ShadowToast.shownToastCount());
        assertTrue(SharedPrefsHelper.getInstance().getBoolean("exist_new_version_app_online", false));
    }

    private static void waitForUpdateScreen() throws InterruptedException {
        // A one-element array keeps a match across polls, because each poll drains the queue and a
        // match seen once would otherwise be lost.
        boolean[] found = new boolean[1];
        TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] |= UpdateAppActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return found[0];
        });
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
