/*
 * Checks the authorisation paths for a logged-in user. A click through ClickHelper and a request
 * from the web bridge each start OauthActivity on first use. Confirming it opens the item or lets
 * the page go on, and repeating the same request skips the prompt. A real-name item sends an
 * unchecked user through AutonymActivity and AccountVerifyActivity before WebviewActivity. A
 * WeChat bind logs in and keeps a token the server accepts. Started screens are read through
 * next().
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import account.UserApiImpl;
import account.WechatBindPresenter;
import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.UrlEncoder;
import app.main.contract.ListContract;
import app.prefs.SharedPrefsHelper;
import app.storage.OauthCache;

import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.busiweb.WebviewActivity;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.oauth.AutonymActivity;
import com.caldanor.icity.oauth.OauthActivity;
import com.caldanor.icity.oauth.R;
import com.caldanor.icity.web.NewBridgeWebview;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import verify.AccountVerifyActivity;

/** A third-party app or a page asks once for authorisation, a real-name item for the check; then the app opens. */
@RunWith(RobolectricTestRunner.class)
public class OauthTest extends LoggedIn {

    private static Intent next() throws InterruptedException {
        // The array carries the intent out of the lambda; the wait ends at the first started
        // intent, which is removed from the queue.
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    @Test
    public void thirdPartyAppIsAuthorisedOnceThenOpens() throws Exception {
        IcityBean bean = new IcityBean();
        bean.setAppType("thirdParty");
        bean.setType("app");
        bean.setName("第三方应用");
        bean.setId(901);
        bean.setGotoUrl("https://third.app.example/home");
        // For this item not yet authorised, the click starts OauthActivity instead of the app;
        // 370100 and false are passed as they stand.
        ClickHelper.getInstance().dispatchClick(bean, "370100", false);
        Intent ask = next();
        assertEquals(OauthActivity.class.getName(), ask.getComponent().getClassName());

        OauthActivity page = Robolectric.buildActivity(OauthActivity.class, ask).setup().get();
        // Confirming finishes the prompt and starts the web screen for the item.
        page.findViewById(R.id.tv_ouath_ok).performClick();
        assertTrue(page.isFinishing());
        assertEquals("com.caldanor.icity.busiweb.WebviewActivity", next().getComponent().getClassName());

        // The same click again goes straight to the web screen, so the grant was remembered.
        ClickHelper.getInstance().dispatchClick(bean, "370100", false);
        assertEquals("granted once, the app opens directly", "com.caldanor.icity.busiweb.WebviewActivity",
                next().getComponent().getClassName());
    }

    @Test
    public void pageAsksOnceForItsOwnAuthorisation() throws Exception {
        ActivityController<WebviewActivity> screen = WebBridgeTest.openPage();
        NewBridgeWebview web = screen.get().findViewById(com.caldanor.icity.busiweb.R.id.bridge_web);
        // onPageFinished is called by hand so the bridge treats the page as loaded before messages
        // arrive.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String ask = "yy://return/_fetchQueue/" + Uri.encode(WebBridgeTest.message("cb_1", "oauth",
                new JSONObject().put("title", "社保查询").put("gotoUrl", "https://h5.app.example/sb").put("imgUrl", "")));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ask);
        Intent oauth = next();
        assertEquals(OauthActivity.class.getName(), oauth.getComponent().getClassName());

        OauthActivity page = Robolectric.buildActivity(OauthActivity.class, oauth).setup().get();
        page.findViewById(R.id.tv_ouath_ok).performClick();
        // The grant is kept under the URL-encoded address, and hasOauth returns "1" for it.
        assertEquals("1", OauthCache.getInstance().hasOauth(UrlEncoder.encode("https://h5.app.example/sb")));
        assertNull("the page itself goes on", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After a pause and resume the page's last evaluated script carries the isOauth result.
        screen.pause().resume();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("isOauth"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ask);
        // Idling gives any start time to happen; an empty queue shows the page is not asked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("granted once, the page is not asked again", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wechatLoginKeepsTheTokenTheServerIssued() throws Exception {
        // Logging out first makes the WeChat bind the only source of the new login.
        LoginUtil.getInstance().logout("test");
        String[] result = new String[1];
        ListContract.ListView view = new ListContract.ListView() {
            public void showListState(boolean empty, String notify) {
            }

            public void showListResult(boolean ok, String notify) {
                // Joins the success flag and the message, so success reads "true" followed by the
                // server's text.
                result[0] = ok + notify;
            }

            public void showListError(boolean ok, String notify) {
            }
        };
        new WechatBindPresenter(view).searchList("oWx-zhangsan-0001", "wx-code-zhangsan");
        TestSupport.waitFor(() -> result[0] != null);
        assertEquals("true登录成功", result[0]);
        assertTrue(LoginUtil.getInstance().isLogin());
        // blockingFirst waits for the user-info answer made with the saved token; code 200 shows
        // the server accepts it.
        assertEquals("the saved token is accepted", "200", UserApiImpl.getInstance().getUserInfo().blockingFirst().optString("code"));
    }

    @Test
    public void realNameItemAsksAnUncheckedUserForTheCheck() throws Exception {
        IcityBean bean = new IcityBean();
        bean.setType("web");
        bean.setName("公积金查询");
        bean.setGotoUrl("https://h5.app.example/gjj");
        // The level JSON marks the item as needing a real-name check, which this user has not
        // passed.
        bean.setLevelJson("{\"isRealName\":\"1\"}");
        ClickHelper.getInstance().dispatchClick(bean, "370100", false);
        Intent ask = next();
        assertEquals(AutonymActivity.class.getName(), ask.getComponent().getClassName());

        AutonymActivity page = Robolectric.buildActivity(AutonymActivity.class, ask).setup().get();
        page.findViewById(R.id.tv_real_ok).performClick();
        // The verify screen is built from the next started intent, and the wait that follows sees
        // the autonym page finish.
        Robolectric.buildActivity(AccountVerifyActivity.class, next()).setup();
        TestSupport.waitFor(page::isFinishing);
        // After the check, the stored user is an AuthUserInfoBean.
        assertTrue(SharedPrefsHelper.getInstance().getUserInfo() instanceof AuthUserInfoBean);
        assertEquals("the checked user goes on to the item", "com.caldanor.icity.busiweb.WebviewActivity",
                next().getComponent().getClassName());
    }
}
