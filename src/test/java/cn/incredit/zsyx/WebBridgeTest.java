package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.caldanor.icity.busiweb.ThirdAppAboutActivity;
import com.caldanor.icity.busiweb.WebviewActivity;
import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;
import com.caldanor.icity.busiweb.view.ThirdAppNotExistView;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.web.NewBridgeWebview;

import app.config2.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import picker.PhotoPickerActivity;
import popup.ThirdAppMenuPopup;

/** The web screen loads its page and answers the page's bridge messages. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    static String message(String id, String type, JSONObject data) throws Exception {
        String inner = new JSONObject().put("type", type).put("reqid", "").put("data", data).toString();
        return new JSONArray().put(new JSONObject().put("handlerName", "bridgeToNative").put("callbackId", id).put("data", inner)).toString();
    }

    /** The web screen of a level-2 page, as a tapped item opens it. */
    static ActivityController<WebviewActivity> openPage() {
        IcityBean bean = new IcityBean();
        bean.setLevel(2);
        bean.setName("测试页");
        bean.setGotoUrl("https://h5.app.example/gov/page");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("icityBean", bean);
        // setup() runs create, start, postCreate, resume and visible, so the page load has been
        // requested by the time it returns.
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup();
    }

    @Test
    public void pageMessagesReachTheirNativeHandlersAndGetReplies() throws Exception {
        TestSupport.freshApp();
        WebviewActivity screen = openPage().get();
        NewBridgeWebview web = screen.findViewById(com.caldanor.icity.busiweb.R.id.bridge_web);
        ShadowWebView shadow = shadowOf(web);
        // The shadow WebView only records the URL; no page is fetched.
        assertEquals("https://h5.app.example/gov/page", shadow.getLastLoadedUrl());

        WebViewClient client = shadow.getWebViewClient();
        // The shadow loads nothing and fires no client callbacks, so the test reports the page as
        // finished itself, which makes the screen inject its bridge script.
        client.onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue("the bridge script goes into the page", shadow.getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));
        // The page signals queued messages with this URL. The client takes it over (returns true)
        // and asks the page for its queue with _fetchQueue().
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());

        // Stands in for the page's answer to _fetchQueue. Idling the main looper then runs any
        // reply work the screen posted there, and the reply script must carry responseId cb_1.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_1", "reqdata", new JSONObject().put("type", "deviceInfo"))));
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadow.getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("\"responseId\":\"cb_1\"") && reply.contains("android"));

        // A webtitle message replaces the screen's title text with the title it carries.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_2", "webtitle", new JSONObject().put("title", "新标题"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新标题", screen.mTvTitle.getText().toString());

        // A logged-in user: a GET the page asks for goes with the login's headers (its pairs in the
        // query), a POST with its pairs as a form, and the open token handed to pages is the user's token.
        TestSupport.storeLogin("13800000001", "Passw0rd!");
        JSONObject get = new JSONObject().put("isPost", "0").put("url", "https://cloud.example/prod-api/system/dict/data/type/business_company_type")
                .put("paraDic", new JSONObject().put("pageNum", "1"));
        // The reply may come from the app's own threads, so waitFor polls until the evaluated
        // script mentions cb_3, and the response's content must then appear in it.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_3", "WebHTTPRequest", get)));
        TestSupport.waitFor(() -> shadow.getLastEvaluatedJavascript().contains("cb_3"));
        reply = shadow.getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("有限责任公司"));
        JSONObject post = new JSONObject().put("isPost", "1").put("url", "https://app.service.example/icityapp/mobileAppVersion/version.v.2.0")
                .put("paraDic", new JSONObject().put("os", "android"));
        // Same as the GET, but the reply to cb_5 must hold the version answer's 2.1.0 for the
        // os=android pair to have been sent.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_5", "WebHTTPRequest", post)));
        TestSupport.waitFor(() -> shadow.getLastEvaluatedJavascript().contains("cb_5"));
        assertTrue("a POST sends its pairs as a form", shadow.getLastEvaluatedJavascript().contains("2.1.0"));
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_4", "open_token", new JSONObject())));
        shadowOf(Looper.getMainLooper()).idle();
        reply = shadow.getLastEvaluatedJavascript();
        String token = HttpRequest.getInstance().getAccessToken();
        // The isEmpty check keeps the test honest: contains on an empty token would always be
        // true.
        assertTrue(reply, !token.isEmpty() && reply.contains("cb_4") && reply.contains("openToken") && reply.contains(token));

        // The bars shown without an opacity keep the page running, and a mail link no app takes is answered.
        for (String bar : new String[]{"show_status_bar", "show_bottom_bar"}) {
            client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(message("cb_6", bar, new JSONObject())));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(bar, screen.pendingStatusBar.optString("type"));
            screen.onWindowFocusChanged(true);
        }
        // With checkActivities(true), Robolectric throws ActivityNotFoundException from
        // startActivity when no activity resolves the intent, so the mailto link takes the
        // screen's no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The screen takes the mailto link over rather than letting the WebView load it, and shows
        // its not-installed toast.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@app.example"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());

        // A message pushed from native to the page, here onResume, goes out with handlerName
        // bridgeToWeb, the counterpart of bridgeToNative on the page's messages.
        web.sendRaw("{\"type\":\"onResume\",\"reqid\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"handlerName\":\"bridgeToWeb\""));
    }

    @Test
    public void photoAlbumPushesTheChosenImagesToThePage() throws Exception {
        TestSupport.freshApp();
        // Both storage permissions are granted up front, so any check of them the screen or picker
        // makes passes without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebviewActivity screen = openPage().get();
        NewBridgeWebview web = screen.findViewById(com.caldanor.icity.busiweb.R.id.bridge_web);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // imgnum 2 caps the selection; the test later offers three images.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                + Uri.encode(message("cb_1", "photolib", new JSONObject().put("imgnum", "2"))));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen starts the picker for a result, and the test builds the picker from that same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        Intent choose = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        ClipData chosen = null;
        // Registers three content URIs, each backed by an 8x8 PNG, so the resolver can open them.
        // The first URI creates the ClipData with an empty label and the others are added as
        // items.
        for (int i = 0; i < 3; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            if (chosen == null) {
                chosen = ClipData.newRawUri("", uri);
            } else {
                chosen.addItem(new ClipData.Item(uri));
            }
        }
        Intent answer = new Intent();
        answer.setClipData(chosen);
        shadowOf(picker).receiveResult(choose, Activity.RESULT_OK, answer);
        assertTrue(picker.isFinishing());
        // Forwards the picker's result code and intent to the screen, as the system would once the
        // picker finishes.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("image"));
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        // Splitting with limit -1 keeps a trailing empty piece, so n markers always give n + 1
        // pieces. Two encoded images give 3 pieces, and 3 - 1 = 2.
        assertEquals("two JPEG images, at most imgnum", 2, reply.split("4AAQSkZJRg", -1).length - 1);
    }

    /** A page that may be shared and pinned: its menu's 添加到桌面 row, tapped where it shows, pins the page; a third-party app's 更多 menu works too. */
    @Test
    public void menuAddsThePageToTheDesktop() throws Exception {
        TestSupport.freshApp();
        TestSupport.storeLogin("13800000001", "Passw0rd!");
        IcityBean bean = new IcityBean();
        bean.setId(804);
        bean.setLevel(2);
        bean.setName("12345热线");
        bean.setIsShare("1");
        // Both flags set to "1" make the page shareable and pinnable; the menu test depends on the
        // pin row being offered.
        bean.isSupportShortcut = "1";
        bean.setGotoUrl("https://h5.app.example/gov/12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("icityBean", bean);
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        screen.findViewById(com.caldanor.icity.busiweb.R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is found through the activity, so the menu's views sit in the screen's own
        // window.
        View row = screen.findViewById(com.caldanor.icity.busiweb.R.id.webview_add_shortcut);
        View window = screen.getWindow().getDecorView();
        Rect shown = new Rect();
        // The row must be visible, have a non-empty visible area, and lie wholly inside the
        // window's bounds, so a tap where it shows would land on it.
        assertTrue("the row is on screen", row.isShown() && row.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.width() > 0
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
        assertTrue(HomeTest.shows(row, "添加到桌面"));

        row.performClick();
        ShortcutManager shortcuts = screen.getSystemService(ShortcutManager.class);
        // Pinning may complete after the click, so the test polls the ShortcutManager until a
        // pinned shortcut appears.
        TestSupport.waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        assertEquals("12345热线", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());

        // A third-party app's 更多 menu pins it under the name the server gives; an unknown app has none.
        bean.setAppType("thirdParty");
        bean.setId(814);
        // The same intent gets the bean again, now third-party with id 814; the other fields set
        // above stay as they were.
        WebviewActivity third = Robolectric.buildActivity(WebviewActivity.class, intent.putExtra("icityBean", bean)).setup().get();
        // The 更多 menu is used only once the screen's isShortcutReady flag is true. waitFor idles
        // the main looper while it polls, so posted work can set the flag.
        TestSupport.waitFor(() -> third.isShortcutReady);
        third.findViewById(com.caldanor.icity.busiweb.R.id.iv_thirdapp_more).performClick();
        third.moreMenuPopup.getContentView().findViewById(com.caldanor.icity.busiweb.R.id.iv_thirdapp_shortcut).performClick();
        TestSupport.waitFor(() -> shortcuts.getPinnedShortcuts().size() == 2);
        for (android.content.pm.ShortcutInfo pinned : shortcuts.getPinnedShortcuts()) {
            // The shortcut with id web_814 must carry the server's name for the app, 信用查询. The
            // earlier one must keep the first page's name.
            assertEquals("web_814".equals(pinned.getId()) ? "信用查询" : "12345热线", pinned.getShortLabel().toString());
        }

        // Its 关于 shows the server's info, and 收藏 adds it to the favourites and takes it out again.
        ThirdAppMenuPopup menu = third.moreMenuPopup;
        menu.binding.aboutText.performClick();
        Intent about = shadowOf(third).getNextStartedActivity();
        assertEquals(ThirdAppAboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("信用查询", ((ThirdAppInfoBean) about.getParcelableExtra("thirdAppInfo")).getAppName());
        menu.binding.collectText.performClick();
        // String.valueOf turns a missing toast (null) into "null", so the poll compares safely
        // until the toast shows.
        TestSupport.waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a successful add, the same label turns into the remove action, so the second tap
        // removes the app again.
        assertEquals("取消收藏", menu.binding.collectText.getText().toString());
        menu.binding.collectText.performClick();
        TestSupport.waitFor(() -> "移除收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Id 899 is expected to be unknown to the server, which leads the screen to the not-exist
        // view.
        bean.setId(899);
        WebviewActivity unknown = Robolectric.buildActivity(WebviewActivity.class, intent.putExtra("icityBean", bean)).setup().get();
        android.view.ViewGroup content = unknown.findViewById(com.caldanor.icity.busiweb.R.id.rl_content);
        // The view is added as the last child of rl_content, possibly after setup returns, hence
        // the wait.
        TestSupport.waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof ThirdAppNotExistView);
        assertEquals("an unknown app shows the not-exist view under its name", bean.getName(),
                ((ThirdAppNotExistView) content.getChildAt(content.getChildCount() - 1)).nameText.getText().toString());
        // Its page was never made: a login result or a permission answer that comes now is dropped.
        unknown.onActivityResult(106, 207, new Intent());
        // The test passes only if these callbacks return without throwing. The second permission
        // call covers empty permission and result arrays.
        unknown.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        unknown.onRequestPermissionsResult(1, new String[0], new int[0]);
    }
}
