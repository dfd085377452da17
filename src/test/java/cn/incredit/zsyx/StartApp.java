/*
 * Keeps a stack of built activities, starting from the launcher intent on a fresh app. Each step
 * acts on the top screen like a user, then polls for the next started intent. A new intent is
 * built and pushed. A finishing screen with no successor is popped, and its result goes to the
 * screen beneath. The walk stops when nothing new starts, after 12 steps, or when the next class
 * is absent. The last top screen's texts are then printed and the screen is drawn to a PNG.
 */
package cn.incredit.zsyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start command (README): boots the app from the manifest's launcher activity against
 * the backend stand-in, goes through each screen the way a user does (ticks and agrees to the
 * privacy terms, pages through the guide, logs in with -Dstart.login=phone:password, closes the
 * update offer), then prints the texts of the screen it reached and
 * saves its screenshot as target/screenshots/<Screen>.png. Not part of the test run (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.freshApp();
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(launch(TestSupport.launcherIntent()));
        // The 12-step cap bounds the walk even if screens keep starting one another.
        for (int step = 0; step < 12; step++) {
            Activity current = stack.peek();
            actLikeUser(current);
            Intent next = waitForNext(current);
            // Pops only a screen that finished with another beneath it; if the bottom screen
            // finishes, the break below ends the walk.
            if (next == null && current.isFinishing() && stack.size() > 1) {
                stack.pop();
                // If the screen beneath had started one for a result, the finished screen's result
                // code and intent are delivered to it.
                ShadowActivity.IntentForResult request = shadowOf(stack.peek()).getNextStartedActivityForResult();
                if (request != null) {
                    shadowOf(stack.peek()).receiveResult(request.intent, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                }
                continue;
            }
            if (next == null) {
                break;
            }
            try {
                stack.push(launch(next));
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen " + next.getComponent().getClassName() + " is not in the build yet.");
                break;
            }
        }
        show(stack.peek());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is named by the intent's component, and setup runs the full lifecycle up to a
        // resumed, visible screen.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What a user does on the screens that wait for a choice. */
    private static void actLikeUser(Activity activity) {
        String name = activity.getClass().getSimpleName();
        // click skips views that are absent or hidden, so pressing both agree buttons does no harm
        // when only one is visible.
        if (name.equals("PrivacyRemindActivity")) {
            click(activity, com.caldanor.busi_home.R.id.agree_iv);
            click(activity, com.caldanor.busi_home.R.id.tv_agree);
            click(activity, com.caldanor.busi_home.R.id.tv_agree2);
        } else if (name.equals("GuideActivity")) {
            ViewPager pager = activity.findViewById(com.caldanor.icity.icityapp.R.id.guide_viewpager);
            // Moves to the last guide page and idles so it is laid out, then clicks the child at
            // that index.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            idle();
            pager.getChildAt(pager.getAdapter().getCount() - 1).performClick();
        } else if (name.equals("LoginRegisterActivity") && System.getProperty("start.login", "").contains(":")) {
            String login = System.getProperty("start.login");
            click(activity, com.caldanor.user.R.id.agree_iv_pwd);
            ((android.widget.EditText) activity.findViewById(com.caldanor.user.R.id.et_phone_pwd)).setText(login.substring(0, login.indexOf(':')));
            ((android.widget.EditText) activity.findViewById(com.caldanor.user.R.id.et_pwd_pwd)).setText(login.substring(login.indexOf(':') + 1));
            click(activity, com.caldanor.user.R.id.et_commit_pwd);
        } else if (name.equals("UpdateAppActivity")) {
            click(activity, com.caldanor.comp_update.R.id.fl_discovery_new_version_close);
        }
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.performClick();
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent waitForNext(Activity current) throws InterruptedException {
        // Up to 150 polls, each a simulated second of looper time plus 20 ms of real time, so
        // answers from the network can arrive; a started intent is checked before the screen's
        // finishing.
        for (int i = 0; i < 150; i++) {
            idle();
            Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (fromApp != null) {
                return fromApp;
            }
            // Returns null for a finishing screen with no new start, so the caller pops it.
            if (current.isFinishing()) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("Shown: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size under the configured screen qualifiers;
        // the native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        // Creates the screenshots folder when needed; a file for a screen of the same name is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view's subtree is skipped whole, so only visible, non-empty texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
