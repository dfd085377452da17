/*
 * Drives the login screen, opened as if from the splash screen. Password login first fails with a
 * wrong password, then succeeds, opens MainActivity and stores the user. Logout then clears both
 * the session and the tenant. SMS login asks the backend for a code and reads the code the backend
 * recorded for that number. It fails with a different code and succeeds with the recorded one.
 * Clicks idle the main looper so posted work runs, and answers from the network are awaited with
 * TestSupport.waitFor.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.account.LoginUtil;
import app.config2.HttpRequest;
import app.prefs.SharedPrefsHelper;

import com.caldanor.icity.base.bean.LoginUserInfoBean;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.user.R;
import com.caldanor.user.loginregister.activity.LoginRegisterActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Password and SMS-code login against the backend stand-in, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Built fresh in setUp for every test; both tests act on this instance directly.
     */
    private LoginRegisterActivity screen;

    @Before
    public void setUp() throws Exception {
        // The fresh app state comes before the screen is built, so no login survives from an
        // earlier test.
        TestSupport.freshApp();
        Intent intent = new Intent().putExtra("comefrom", "splash");
        screen = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idling for a simulated second runs whatever the click posted or delayed up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A finger's tap on the key with this label. */
    private static void tapKey(KeyboardView view, String label) {
        // Taps the first key whose label matches, at its centre. Padding is added to the key's own
        // coordinates, e.g. a key at x=10, width 40, with left padding 8 is tapped at x=38.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event, 50 ms after the down at the same point, completes a short tap on
                // that key.
                view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing label fails the test instead of silently typing nothing.
        throw new AssertionError("no key " + label);
    }

    private boolean mainOpened() {
        // Drains the queue of started activities, because other starts may come before
        // MainActivity; the queue is consumed, so a later call sees only newer starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void passwordLoginChecksThePasswordThenOpensMain() throws Exception {
        click(R.id.agree_iv_pwd);
        type(R.id.et_phone_pwd, "13800000001");
        screen.findViewById(R.id.et_pwd_pwd).requestFocus();
        View keyboard = screen.findViewById(R.id.safeKeyboardLetter);
        // Visibility is read on the keyboard's parent, which is the view shown and hidden around
        // it.
        assertEquals("the password field uses the app's own keyboard", View.VISIBLE, ((View) keyboard.getParent()).getVisibility());

        type(R.id.et_pwd_pwd, "wrong-password");
        // The text is set directly and only the 完成 key is tapped, so the next two assertions
        // isolate what that key does: no typing, keyboard hidden.
        tapKey((KeyboardView) keyboard, "完成");
        assertEquals("完成 types nothing", "wrong-password", ((EditText) screen.findViewById(R.id.et_pwd_pwd)).getText().toString());
        assertEquals("完成 hides the keyboard", View.GONE, ((View) keyboard.getParent()).getVisibility());
        click(R.id.et_commit_pwd);
        // The pause lets the rejected request start before the wait, so the wait does not pass on
        // the button's state from before the click.
        Thread.sleep(500);
        TestSupport.waitFor(() -> screen.findViewById(R.id.et_commit_pwd).isEnabled());
        assertFalse(LoginUtil.getInstance().isLogin());

        type(R.id.et_pwd_pwd, "Passw0rd!");
        click(R.id.et_commit_pwd);
        // Login completes asynchronously: the session flag first, then the screen finishing, and
        // only then is the started queue searched for MainActivity.
        TestSupport.waitFor(LoginUtil.getInstance()::isLogin);
        TestSupport.waitFor(screen::isFinishing);
        assertTrue(mainOpened());
        assertEquals("13800000001", ((LoginUserInfoBean) SharedPrefsHelper.getInstance().getUserInfo()).getPhoneNum());
        // Nulling the cached user means the next getUserInfo cannot return the in-memory object,
        // so the sex check covers the stored copy.
        SharedPrefsHelper.getInstance().userInfo = null;
        assertEquals("the stored user keeps the sex the server gave", "男", SharedPrefsHelper.getInstance().getUserInfo().getSex());

        LoginUtil.getInstance().logout("test");
        assertFalse(LoginUtil.getInstance().isLogin());
        assertFalse(SharedPrefsHelper.getInstance().getUserInfo().isLogin());
        // An empty tenant id shows logout cleared it along with the session.
        assertEquals("the tenant goes with the login", "", HttpRequest.getInstance().getTenantId());
        // A second logout while logged out must complete without an exception and leave the user
        // logged out.
        LoginUtil.getInstance().logout("logged out: nothing to do");
        assertFalse(SharedPrefsHelper.getInstance().getUserInfo().isLogin());
    }

    @Test
    public void smsLoginNeedsTheCodeTheServerSent() throws Exception {
        // Switching to the code tab and idling lets its views settle before its agreement box is
        // clicked.
        screen.jumpTo(LoginRegisterActivity.LOGIN_CODE);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.agree_iv_code);
        type(R.id.et_phone_code, "13900000002");
        click(R.id.tv_get_code);
        // The code is read from the backend's record for this number, so the test knows exactly
        // what was sent.
        TestSupport.waitFor(() -> TestSupport.backend().lastCode("13900000002") != null);
        String code = TestSupport.backend().lastCode("13900000002");

        // Picks a code that cannot match: 000000, unless the sent code is 000000 itself, then
        // 111111.
        type(R.id.et_pwd_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.et_commit_code);
        // The wrong code gets half a second of real time plus a simulated second to be answered
        // before the check that no login happened.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(LoginUtil.getInstance().isLogin());

        type(R.id.et_pwd_code, code);
        click(R.id.et_commit_code);
        TestSupport.waitFor(LoginUtil.getInstance()::isLogin);
        assertEquals("13900000002", ((LoginUserInfoBean) SharedPrefsHelper.getInstance().getUserInfo()).getPhoneNum());
    }
}
