/*
 * Drives the launch path through the splash, consent, guide, login and main screens with
 * Robolectric. Activities do not chain on their own here, so each test reads the Intent a screen
 * started, from the activity's shadow or the Application's, and builds the next screen from it by
 * hand. Background work is awaited with TestSupport.waitFor or with started, which polls. Consent
 * lives under the preference key privacy_Agree_5.2.7, and several tests set it directly to skip
 * the consent screen.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.prefs.SharedPrefsHelper;

import com.caldanor.busi_home.PrivacyLogoutActivity;
import com.caldanor.busi_home.PrivacyRemindActivity;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.guide.GuideActivity;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.icity.icityapp.modules.splash.view.SplashActivity;
import com.caldanor.icity.icityapp.receiver.JPushBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** From the launcher to the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Called before each test so each one starts from a fresh app; a test that needs consent, a
     * login or a token sets it itself.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    /**
     * Only peeks, so the Intent stays queued and a later getNextStartedActivity on the same
     * activity still returns it; null when nothing was started.
     */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Unlike next, this consumes the Intent, reading the next start recorded at the Application
     * level.
     */
    private static String nextFromApp() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesThroughConsentAndGuideToLogin() throws Exception {
        // A splash that is not the task root, as when the launcher is tapped on a running task,
        // must finish at setup and ask for no result.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, TestSupport.launcherIntent());
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        assertTrue("a launcher start on a running task only closes", again.get().isFinishing());
        assertEquals(null, shadowOf(again.get()).peekNextStartedActivityForResult());

        // A real first run: task root and no stored consent, so the splash waits and then opens
        // the consent screen for a result.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, TestSupport.launcherIntent()).setup().get();
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult privacy = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyRemindActivity.class.getName(), privacy.intent.getComponent().getClassName());

        PrivacyRemindActivity consent = Robolectric.buildActivity(PrivacyRemindActivity.class, privacy.intent).setup().get();
        consent.findViewById(com.caldanor.busi_home.R.id.tv_agree2).performClick();
        // Tapping agree before ticking agree_iv leaves the screen open.
        assertFalse("agreeing needs the box ticked first", consent.isFinishing());
        consent.findViewById(com.caldanor.busi_home.R.id.agree_iv).performClick();
        // Runs main-thread work posted for up to a second after the tick, before agree is tapped
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        consent.findViewById(com.caldanor.busi_home.R.id.tv_agree2).performClick();
        assertTrue(consent.isFinishing());
        assertTrue(SharedPrefsHelper.getInstance().getBoolean("privacy_Agree_5.2.7", false));

        // The consent result is handed back to the splash by hand, with the code the consent
        // screen set.
        shadowOf(splash).receiveResult(privacy.intent, shadowOf(consent).getResultCode(), null);
        // With consent given and no stored login, the splash opens the guide next. next only
        // peeks, so the same Intent is taken again on the following line.
        assertEquals(GuideActivity.class.getName(), next(splash));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // The guide has three pages; tapping the last one finishes the guide and starts login from
        // the Application.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        pager.getChildAt(2).performClick();
        TestSupport.waitFor(() -> guide.isFinishing());
        assertEquals("com.caldanor.user.loginregister.activity.LoginRegisterActivity", nextFromApp());
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        PrivacyRemindActivity consent = Robolectric.buildActivity(PrivacyRemindActivity.class).setup().get();
        // tv_logout refuses: the consent screen closes and opens a separate logout screen, awaited
        // for up to a second.
        consent.findViewById(com.caldanor.busi_home.R.id.tv_logout).performClick();
        assertTrue(consent.isFinishing());
        Intent logoutPage = started(PrivacyLogoutActivity.class.getName(), 1000);
        PrivacyLogoutActivity logout = Robolectric.buildActivity(PrivacyLogoutActivity.class, logoutPage).setup().get();
        logout.findViewById(com.caldanor.busi_home.R.id.tv_logout).performClick();
        assertTrue(logout.isFinishing());
        // Refusing on both screens leaves no consent stored.
        assertFalse(SharedPrefsHelper.getInstance().getBoolean("privacy_Agree_5.2.7", false));
    }

    @Test
    public void acceptedTokenIsRefreshedAndOpensMainWithTabs() throws Exception {
        // Consent and a stored login are set up front, so the splash skips consent and goes
        // straight to main once the stored login is accepted.
        SharedPrefsHelper.getInstance().putBoolean("privacy_Agree_5.2.7", true);
        TestSupport.storeLogin("13800000001", "Passw0rd!");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, TestSupport.launcherIntent()).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextFromApp());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // No tab is selected (-1) right after setup; the clicks then select tabs 2 and 3.
        assertEquals(-1, main.currentTab);
        main.findViewById(R.id.square_tab).performClick();
        assertEquals(2, main.currentTab);
        main.findViewById(R.id.mine_tab).performClick();
        assertEquals(3, main.currentTab);

        // On a non-home tab, Back switches to home (0). The next Back on home only arms the exit,
        // and a third within two seconds finishes.
        main.onBackPressed();
        assertEquals("Back on another tab returns home", 0, main.currentTab);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue("a second Back within two seconds exits", main.isFinishing());
    }

    /** Waits up to millis for a screen of that class to be started; null when none was. */
    private static Intent started(String className, long millis) throws InterruptedException {
        // Polls until the deadline and returns null after it. The do-while runs at least one pass,
        // even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // Called with a condition that is already true, so each pass goes through
            // TestSupport.waitFor before the queue is read.
            TestSupport.waitFor(() -> true);
            // Drains the Application's whole queue of started Intents on each pass, so a wanted
            // Intent behind others is still found.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents for other classes are consumed here and lost, so a later call cannot
                // find them.
                if (intent.getComponent().getClassName().equals(className)) {
                    return intent;
                }
            }
            // The short pause lets background work start screens between passes.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    @Test
    public void noticeOpensItsPageUnlessRecalled() throws Exception {
        // A notice with id 7 must make main open a web page whose URL is built from that id.
        IcityBean notice = new IcityBean();
        notice.setType("notice");
        notice.setId(7);
        Intent intent = new Intent().putExtra("icityBean", notice).putExtra("isNoticeJump", true).putExtra("msgId", "msg-2000");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent web = started("com.caldanor.icity.busiweb.WebviewActivity", 5000);
        IcityBean opened = web.getParcelableExtra("icityBean");
        assertTrue(opened.gotoUrl.endsWith("detail.html?id=7"));

        // The same notice under msg-1001 is expected to count as recalled: no web page may open
        // within 1.5 seconds.
        Intent recalled = new Intent().putExtra("icityBean", notice).putExtra("isNoticeJump", true).putExtra("msgId", "msg-1001");
        Robolectric.buildActivity(MainActivity.class, recalled).setup();
        assertEquals("a recalled notice opens nothing", null, started("com.caldanor.icity.busiweb.WebviewActivity", 1500));
    }

    @Test
    public void updateCheckOpensTheUpdateScreenForANewerBuild() throws Exception {
        // With no extras, main's startup update check alone must open the update screen with
        // status discovery_new_version.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent update = started("com.caldanor.comp_update.UpdateAppActivity", 5000);
        assertEquals("discovery_new_version", update.getStringExtra("update_status"));
    }

    @Test
    public void pushPayloadIsHandedToTheLauncher() throws Exception {
        // The payload nests JSON inside a string: n_extras.result holds escaped JSON with open and
        // value. Main must parse both layers and hand the splash a JPushBean.
        String payload = "{\"n_extras\":{\"result\":\"{\\\"open\\\":\\\"web\\\",\\\"value\\\":{\\\"msgId\\\":\\\"m1\\\",\\\"id\\\":\\\"3\\\",\\\"url\\\":\\\"https://h5.app.example/x\\\"}}\"}}";
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JMessageExtra", payload)).setup();
        Intent launcher = started(SplashActivity.class.getName(), 5000);
        JPushBean bean = launcher.getParcelableExtra("JPushBean");
        assertEquals("web", bean.getOpen());
        assertEquals("https://h5.app.example/x", bean.getIcityBean().gotoUrl);

        // A payload without n_extras must not relaunch the splash within a second.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JMessageExtra", "{\"msg_content\":\"hi\"}")).setup();
        assertEquals("a payload without n_extras opens nothing", null, started(SplashActivity.class.getName(), 1000));
    }

    @Test
    public void deepLinkAndPushExtrasOpenMainWithTheirPage() throws Exception {
        // Consent and buildLocal are set before the splash is built, since the deep link is
        // handled during setup.
        SharedPrefsHelper.getInstance().putBoolean("privacy_Agree_5.2.7", true);
        SharedPrefsHelper.getInstance().putInt("buildLocal", 14);
        // The data query parameter carries URL-encoded JSON. Its id string "12" must reach the
        // bean as the int 12, and its url must become gotoUrl.
        Intent deepLink = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zsyx://open?data="
                + android.net.Uri.encode("{\"type\":\"web\",\"id\":\"12\",\"title\":\"T\",\"url\":\"https://h5.app.example/p\"}")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, deepLink).setup().get();
        // The splash finishes straight away and main starts within a second, with no consent
        // screen in between.
        assertTrue(splash.isFinishing());
        Intent main = started(MainActivity.class.getName(), 1000);
        IcityBean page = main.getParcelableExtra("icityBean");
        assertEquals(12, page.getId());
        assertEquals("https://h5.app.example/p", page.gotoUrl);

        // A link whose JSON has no id still opens main with its url.
        Intent noId = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zsyx://open?data="
                + android.net.Uri.encode("{\"type\":\"web\",\"title\":\"T\",\"url\":\"https://h5.app.example/q\"}")));
        Robolectric.buildActivity(SplashActivity.class, noId).setup();
        assertEquals("https://h5.app.example/q", ((IcityBean) started(MainActivity.class.getName(), 1000).getParcelableExtra("icityBean")).gotoUrl);

        // A push bean with open "notice" must reach main as isNoticeJump, its msgId and a bean of
        // type notice.
        JPushBean push = new JPushBean(new org.json.JSONObject("{\"open\":\"notice\",\"value\":{\"msgId\":\"msg-7\",\"id\":\"5\"}}"));
        Intent fromPush = new Intent(TestSupport.launcherIntent()).putExtra("JPushBean", push);
        Robolectric.buildActivity(SplashActivity.class, fromPush).setup();
        Intent notice = started(MainActivity.class.getName(), 1000);
        assertTrue(notice.getBooleanExtra("isNoticeJump", false));
        assertEquals("msg-7", notice.getStringExtra("msgId"));
        assertEquals("notice", ((IcityBean) notice.getParcelableExtra("icityBean")).getType());
    }

    @Test
    public void refusedTokenGoesToLogin() throws Exception {
        SharedPrefsHelper.getInstance().putBoolean("privacy_Agree_5.2.7", true);
        // A token the server never issued sends the splash to login instead of main.
        TestSupport.storeToken("13800000001", "a-token-the-server-never-issued");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, TestSupport.launcherIntent()).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertEquals("com.caldanor.user.loginregister.activity.LoginRegisterActivity", nextFromApp());
    }
}
