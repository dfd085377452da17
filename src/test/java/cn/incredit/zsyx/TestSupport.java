package cn.incredit.zsyx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.config2.HttpRequest;
import app.lifecycle.ActivityLifecycleTracker;
import app.prefs.SharedPrefsHelper;
import app.storage.OauthCache;
import app.util.PathUtils;

import backend.BackendStub;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.UnLoginUserInfoBean;
import com.caldanor.icity.ib.ICityDbOperate;
import com.therouter.InnerTheRouterTrojan;
import com.therouter.TheRouterTrojan;
import com.therouter.router.RouteMapKt;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import message.MessageUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up: the backend stand-in, a clean app state per test, and waiting on the app. */
public final class TestSupport {

    private static BackendStub backend;

    private TestSupport() {
    }

    /** Starts the backend stand-in once and points the app's requests at it. */
    public static BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty(HttpRequest.SERVER_PROPERTY, backend.baseUrl());
        }
        return backend;
    }

    /**
     * Robolectric keeps the app's statics between tests: once the app's own start work (on an io
     * thread, ending with the text cache) is done, the stores (preferences, database) are opened
     * again on this test's application in one step each, the screen tracker is emptied, and the
     * route table is awaited.
     */
    public static void freshApp() throws InterruptedException {
        backend();
        startProviders();
        String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        File textCache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text_cache");
        waitFor(() -> String.valueOf(PathUtils.getRootPath()).startsWith(files)
                && ICityDbOperate.getInstance().context == RuntimeEnvironment.getApplication() && textCache.isDirectory());
        SharedPrefsHelper prefs = new SharedPrefsHelper();
        SharedPrefsHelper.instance = prefs;
        BaseApplication.spHelper = prefs;
        HttpRequest.getInstance().setAccessToken(prefs.getString("accessToken"));
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        tracker.pendingActivities.clear();
        tracker.visibleActivities.clear();
        tracker.stoppedActivities.clear();
        waitFor(RouteMapKt::getInitedRouteMap);
        ICityDbOperate.getInstance().initDb(RuntimeEnvironment.getApplication());
        OauthCache.SingletonHolder.INSTANCE = new OauthCache();
    }

    /**
     * Answers that reach the app after its test has ended show no message: Robolectric would run
     * that toast while it starts the next test, before that test has an application.
     */
    public static void quiet() {
        MessageUtils.init(null);
    }

    /** Robolectric creates no manifest provider at start; on a device TheRouter's starts the router. */
    public static void startProviders() {
        Robolectric.setupContentProvider(InnerTheRouterTrojan.class);
        // Robolectric keeps statics between tests: the provider set the context of the first test's app.
        TheRouterTrojan.setContext(RuntimeEnvironment.getApplication());
    }

    /** Logs in at the backend and stores the user and token the way a returning user has them. */
    public static void storeLogin(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(backend().baseUrl() + "/prod-api/auth/login")
                .post(new FormBody.Builder().add("username", phone).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
            storeToken(phone, data.getString("access_token"));
        }
    }

    public static void storeToken(String phone, String token) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.setUserInfo(new UnLoginUserInfoBean().login(phone, phone, 0, 1, phone));
        prefs.putString("accessToken", token);
        HttpRequest.getInstance().setAccessToken(token);
    }

    public static Intent launcherIntent() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    /** Waits for work that the app does on its own threads; the main looper's clock runs along. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
