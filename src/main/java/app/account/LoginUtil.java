package app.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config2.HttpRequest;
import app.prefs.SharedPrefsHelper;
import app.util.AnalyticsManager;
import app.util.JsonUtils;
import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.LoginBean;
import com.caldanor.icity.base.bean.LoginUserInfoBean;
import com.caldanor.icity.base.bean.UnLoginUserInfoBean;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The login state of the app and the screens that follow it.
 */
public class LoginUtil {

    private static final LoginUtil instance = new LoginUtil();
    private final List<LoginStateListener> loginListeners = new ArrayList<>();

    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public static LoginUtil getInstance() {
        return instance;
    }

    /**
     * Logged in: the stored user is a logged-in one and an access token is stored.
     */
    public boolean isLogin() {
        return BaseApplication.getUserInfo().isLogin()
                && !TextUtils.isEmpty(SharedPrefsHelper.getInstance().getString("accessToken"));
    }

    /**
     * Records an event of the login screens with the analytics.
     */
    public static void reportToken(String event) {
        AnalyticsManager.getInstance().recordEvent(event);
    }

    /**
     * Opens the login screen; from names the page that asked.
     */
    public void gotoLogin(String from) {
        TheRouter.build("/login/LoginActivity").withString("comefrom", from).navigation();
    }

    /**
     * Takes the user of the user-info answer ("user") as the logged-in user: stores it, its id as
     * custId, and tells the listeners. An answer that carries the login's token (data.access_token,
     * data.tenant_id, as the WeChat logins answer) has it saved; else it was saved before
     * (HttpRequest.saveToken). fromBind and from tell where the login came from.
     */
    public void doLogin(Context context, JSONObject userInfoAnswer, boolean fromBind, String from) {
        JSONObject data = userInfoAnswer.optJSONObject("data");
        if (data != null && data.has("access_token")) {
            HttpRequest.getInstance().saveToken(data.optString("access_token"), data.optString("tenant_id"));
        }
        LoginBean bean = JsonUtils.fromJson(userInfoAnswer.optJSONObject("user").toString(), LoginBean.class);
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        UserInfoBean current = prefs.getUserInfo();
        UnLoginUserInfoBean loggedOut = current instanceof UnLoginUserInfoBean
                ? (UnLoginUserInfoBean) current : UserInfoBean.logout(current);
        prefs.setUserInfo(loggedOut.login(bean));
        prefs.putInt("custId", bean.getUserId());
        Logger.info("LoginUtil", "login of user " + bean.getUserId() + (fromBind ? " after binding" : "") + " from " + from);
        notifyLoginState(true);
    }

    /**
     * Ends the login: the stored user becomes a logged-out one, the token, tenant and custId are
     * dropped, and the listeners are told on the main thread; from names who asked. Nothing
     * happens when nobody is logged in.
     */
    public void logout(String from) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        if (!(prefs.getUserInfo() instanceof LoginUserInfoBean)) {
            return;
        }
        prefs.setUserInfo(UserInfoBean.logout(prefs.getUserInfo()));
        prefs.remove("accessToken");
        prefs.remove("tenantId");
        prefs.remove("custId");
        HttpRequest.getInstance().setAccessToken("");
        HttpRequest.getInstance().setTenantId("");
        new Handler(Looper.getMainLooper()).post(() -> notifyLoginState(false));
    }

    public void addLoginListener(LoginStateListener listener) {
        if (!loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    public void removeLoginListener(LoginStateListener listener) {
        loginListeners.remove(listener);
    }

    void notifyLoginState(boolean isLogin) {
        for (LoginStateListener listener : new ArrayList<>(loginListeners)) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    /** Told when the user's real-name authentication ends (the OAuth real-name page waits on it). */
    public interface AuthStateListener {
        void onAuthStateChanged(boolean isAuth);
    }

    private final List<AuthStateListener> authListeners = new ArrayList<>();

    public void addAuthListener(AuthStateListener listener) {
        if (!authListeners.contains(listener)) {
            authListeners.add(listener);
        }
    }

    public void removeAuthListener(AuthStateListener listener) {
        authListeners.remove(listener);
    }

    /** Tells the auth listeners the result of a real-name authentication (isAuth: it passed). */
    public void notifyAuthState(boolean isAuth) {
        for (AuthStateListener listener : new ArrayList<>(authListeners)) {
            listener.onAuthStateChanged(isAuth);
        }
    }
}
