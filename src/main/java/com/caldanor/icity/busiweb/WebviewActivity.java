/*
 * Hosts a page in a bridge web view, set up from an IcityBean passed in the launching intent, and
 * works in two modes: a normal app with share and shortcut buttons, or a third-party app with its
 * own more and close buttons. onCreate reads the intent, builds the presenter with the bean's
 * level, binds the title views, then either loads the page at once or waits for onGetThirdAppInfo
 * to load it or show a not-exist view. Page messages arrive through dispatch2NativeMsg and change
 * the title bar, share buttons, full-screen video and pending status-bar state. Login, oauth and
 * resume messages are sent back to the page later. Back steps through the web history before the
 * activity closes.
 */
package com.caldanor.icity.busiweb;

import app.account.ClickHelper;
import app.account.PictureUtils;
import app.account.LoginUtil;
import app.storage.OauthCache;
import account.ShortcutHelper;
import app.account.UrlEncoder;
import app.config2.HttpRequest;
import app.util.ToastUtils;
import contract.WebviewContract;
import popup.ThirdAppMenuPopup;
import app.prefs.SharedPrefsHelper;
import web.presenter.WebViewPresenter;
import app.share.ShareContract;
import app.skeleton.SkeletonScreen;
import app.skeleton.SkeletonScreenBuilder;
import app.util.AnalyticsManager;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionUtil;
import app.util.ResourceUtil;
import app.util.StatusBarHelper;
import util.StringUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;
import com.caldanor.icity.busiweb.view.ThirdAppNotExistView;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.caldanor.icity.web.NewBridgeWebview;
import com.caldanor.icity.web.module.LifeJSBean;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BaseActivity implements WebviewContract.IView, View.OnClickListener,
        ThirdAppMenuPopup.OnItemClickListener, LoginUtil.LoginStateListener {
    /**
     * Extra key for a true flag that closeWebview puts in its RESULT_OK intent when a third-party
     * app's collection state changed while open.
     */
    public static final String COLLECTION_STATE_CHANGED = "isCollectionStateChanged";

    public static final int REQ_CMBC = 1;
    /**
     * Result code set by the toolbar back button and by onBackPressed before h5GoBack runs; a
     * later setResult in closeWebview replaces it.
     */
    public static final int RESULT_PROTOCOL_CANCLE = 110;
    public final String TAG = "WebviewActivity";
    public LinearLayout failView;
    public NewBridgeWebview bridgeWebView;

    public TextView mTvTitle;
    public TextView mTvClose;
    public TextView mTvRightTitle;
    /**
     * URL most recently reported through setChangedUrl; the "title" message stores the page title
     * under this key.
     */
    public String mChangeUrl;
    //缓存了h5所有的页面title
    public Map<String, String> mUrlTitle = new TreeMap<String, String>();

    public IcityBean icityBean;
    public String htmlString;
    public String cityCode;
    public Intent intent;
    public SkeletonScreen skeletonScreen;
    public String appType = "app";
    public int appId;
    public String content;
    public int level;
    public String gotoUrl;
    public String fromPageSuffix;
    public String isShare;
    /**
     * Share values for third-party apps; setIvShare fills them and the menu's share item reads
     * them.
     */
    public String description,shareUrl,shareTitle,shareImage,shareExtra;
    public String appName;
    public String appLogoUrl;
    public String isShowTopTitle;
    public String isSupportShortcut;
    public String moduleCode;
    public View warningLayout;
    /**
     * One-shot flag set by the "need_onresume" message; onResume sends an onResume message to the
     * page and clears it.
     */
    public boolean isNeedOnResume = false;
    public boolean isThirdApp = false;

    public ImageView shareIcon;
    public ImageView shortcutIcon;//快捷方式按钮
    public ImageView menuIcon;//更多按钮

    public RelativeLayout backLayout;
    public RelativeLayout shadowLayout;

    public ImageView moreButton, closeButton;//第三方应用独有的标题栏
    public ThirdAppMenuPopup moreMenuPopup;
    public ThirdAppInfoBean thirdAppInfo;
    /**
     * Collection state from onGetThirdAppInfo and onCollectAppResult; isCollectable also decides
     * whether a third-party page loads at all.
     */
    public boolean isCollected = false;
    public boolean isCancelCollect = false;
    public boolean isCollectable = false;
    /**
     * Set only by onAppIconGot, and only for third-party apps; the menu's shortcut item needs it
     * before it creates a shortcut.
     */
    public boolean isShortcutReady = false;

    /**
     * One-shot flags stored by the "login" message and used by onLoginStateChanged after a
     * successful login.
     */
    public boolean needLoginCallback = false, needReloadCallback = false;
    public boolean isCollectChanged = false; //用于接受第三方应用列表是否有收藏更改
    public Button failRetryButton;
    public WebViewPresenter presenter;
    public View titleLayout;
    public View spreadLine;
    /**
     * Analytics parameters built once from the first intent and sent with the webview_duration
     * event in onStop.
     */
    public ArrayMap<String, String> statParams;
    /**
     * Last status-bar or navigation-bar request from the page, tagged with its type;
     * onWindowFocusChanged applies it.
     */
    public JSONObject pendingStatusBar = null;
    public FrameLayout customViewContainer;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Single shared params instance, used both for the full-screen container and for the custom
     * view inside it.
     */
    public static final FrameLayout.LayoutParams FULL_LAYOUT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public boolean needAuthReload;
    public HashMap<String, String> extraParams = new LinkedHashMap<String, String>();
    public boolean hasOauthPending = false; //oauth待回调状态，在onResume中处理

    public View containerView;
    /**
     * Payload of the last "oauth" message; dealOauthCallBack reads its gotoUrl to build the cache
     * key.
     */
    public JSONObject oauthParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initIntent must run before the presenter is built because it sets level,
        // and initViews must run before initView because it binds the share icons that
        // setShareIsToShow uses.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bweb_layout_webview);

        StatusBarHelper.setStatusBarMode(this, "0");
        initIntent();
        presenter = new WebViewPresenter(this,level);
        failView = (LinearLayout) findViewById(R.id.web_fail_view_ll);
        failView.setVisibility(View.GONE);
        initViews();
        if (isThirdApp) {
            // 第三方应用先请求应用信息，由 onGetThirdAppInfo 加载页面或显示应用不存在
            presenter.setUrl(String.valueOf(appId));
        } else {
            initView();
        }
        // Registered here and removed in onDestroy, so login changes reach onLoginStateChanged
        // only while the activity exists.
        LoginUtil.getInstance().addLoginListener(this);
    }

    @Override
    public void initIntent() {
        // Reads all display and share settings from the parcelable bean. If the bean extra is
        // absent, the first call on it throws, the catch below logs it, and the remaining fields
        // keep their defaults.
        try {
            intent = getIntent();
            if (intent != null) {
                htmlString = intent.getStringExtra("htmlString");
                cityCode = intent.getStringExtra("cityCode");
                icityBean = intent.getParcelableExtra("icityBean");
                isThirdApp = TextUtils.equals("thirdParty",icityBean.getAppType());
                appLogoUrl = icityBean.getImgUrl();
                moduleCode = intent.getStringExtra("module_code");
                appType = icityBean.getType();
                // The type may arrive as the literal text "null" as well as empty; both fall back
                // to "app".
                if (TextUtils.isEmpty(appType) || "null".equals(appType)) {
                    appType = "app";
                }
                appName = icityBean.getName();
                gotoUrl = icityBean.getGotoUrl();
                isShare = icityBean.getIsShare();
                isSupportShortcut = icityBean.isSupportShortcut;
                isShowTopTitle = icityBean.isShowTopTitle;
                description = icityBean.getDescription();
                shareUrl = icityBean.getShareUrl();
                level = icityBean.getLevel();
                appId = icityBean.getId();
                content = icityBean.getContent();

                // A bean value of 1 blocks screenshots and screen recording of this window through
                // the secure flag.
                if (1 == icityBean.isScreenShot) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Seeds the title cache so that going back to the start page shows the app name
                // again.
                mUrlTitle.put(gotoUrl, appName);

                // Gives a suffix with a leading underscore, for example fromPage "首页" gives "_首页";
                // an empty or null fromPage gives "_其他".
                if (icityBean.getFromPage() != null && !TextUtils.equals("", icityBean.getFromPage())) {
                    fromPageSuffix = "_" + icityBean.getFromPage();
                } else {
                    fromPageSuffix = "_其他";
                }

                // Built only when still null, so onNewIntent keeps the parameters from the first
                // intent.
                if(statParams == null) {
                    statParams = new ArrayMap<>();
                    statParams.put("type", appType);
                    statParams.put("id", Integer.toString(appId));
                    statParams.put("content_code", icityBean.code);
                    statParams.put("content_name", appName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, since initIntent reads getIntent rather than the
        // parameter.
        setIntent(intent);
        initIntent();
    }

    /**
     * 初始化第三方应用的界面
     */
    public final void initThirdAppButtons() {
        findViewById(R.id.rl_thirdapp).setVisibility(View.VISIBLE);
        moreButton = (ImageView) findViewById(R.id.iv_thirdapp_more);
        closeButton = (ImageView) findViewById(R.id.iv_thirdapp_close);
        moreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Same presenter call that goCreateShortcut makes; for third-party apps, onAppIconGot
        // answers only by setting isShortcutReady.
        presenter.setStatus(appId);
    }

    public final void initTitleRightButton() {
        mTvRightTitle = (TextView) findViewById(R.id.comment_header_righttitle);
        mTvRightTitle.setVisibility(View.GONE);
        mTvRightTitle.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bridgeWebView = (NewBridgeWebview) findViewById(R.id.bridge_web);
        if (isThirdApp) {
            bridgeWebView.setThirdApp(true);
        } else {
            bridgeWebView.setThirdApp(false);
        }
        // fromPageSuffix is at least two characters whenever initIntent set it, so this skips init
        // only when it is still null. Example: suffix "_首页" with appName "Bus" passes "首页_Bus".
        if (fromPageSuffix != null && fromPageSuffix.length() > 1) {
            bridgeWebView.init(this, level, getClass().getName(), fromPageSuffix.substring(1) + "_" + appName, icityBean, moduleCode,isThirdApp);
        }
        failRetryButton = (Button) findViewById(R.id.web_fail_loadingTv);
        ((ImageView) findViewById(R.id.web_fail_iv)).setImageResource(R.drawable.web_fail_loading);
        warningLayout = findViewById(R.id.ll_warning);

        if (isThirdApp) {
            initThirdAppButtons();
        } else {
            initTitleRightButton();
        }

        if (!TextUtils.isEmpty(cityCode)) {
            presenter.sendToNative(cityCode);
        }
        setRightTitle();
        initExtraViews();

        if (!isThirdApp) {
            setShareIsToShow();
        }
        // Inline HTML from the intent takes priority over the bean's URL.
        if (TextUtils.isEmpty(htmlString)) {
            bridgeWebView.loadUrl(gotoUrl);
        } else {
            bridgeWebView.loadData(htmlString, "text/html", "UTF-8");
        }
    }

    public void initExtraViews() {
    }

    public final void initViews() {
        findViewById(R.id.webview_outofdate).setVisibility(View.GONE);
        containerView = findViewById(R.id.container_view);
        titleLayout = findViewById(R.id.title_rl);
        spreadLine = findViewById(R.id.web_spread_line);
        // The title bar is hidden only when the flag is set to something other than "1"; empty or
        // missing keeps it visible.
        if (!TextUtils.isEmpty(isShowTopTitle) && !isShowTopTitle.equals("1")) {
            titleLayout.setVisibility(View.GONE);
            spreadLine.setVisibility(View.GONE);
        }
        mTvTitle = (TextView) findViewById(R.id.tv_common_title);
        setTitleName(appName);

        shareIcon = (ImageView) findViewById(R.id.iv_isShare);
        shortcutIcon = (ImageView) findViewById(R.id.iv_shortcut);
        menuIcon = (ImageView) findViewById(R.id.iv_menu);
        shadowLayout = (RelativeLayout) findViewById(R.id.webview_shadow_rl);
        shadowLayout.setOnClickListener(this);
        findViewById(R.id.webview_add_share).setOnClickListener(this);
        findViewById(R.id.webview_add_shortcut).setOnClickListener(this);

        backLayout = (RelativeLayout) findViewById(R.id.iv_common_back);
        backLayout.setOnClickListener(this);
        mTvClose = (TextView) findViewById(R.id.comment_header_left);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comment_header_left) {
            closeWebview();
        } else if (id == R.id.iv_common_back) {
            hideLoading();
            setResult(RESULT_PROTOCOL_CANCLE);
            h5GoBack();
        } else if (id == R.id.webview_add_share) {
            goShare();
            shadowLayout.setVisibility(View.GONE);
        } else if (id == R.id.webview_add_shortcut) {
            goCreateShortcut();
            shadowLayout.setVisibility(View.GONE);
        } else if (id == R.id.webview_shadow_rl) {
            shadowLayout.setVisibility(View.GONE);
        } else if (id == R.id.iv_thirdapp_more) {
            // The popup's collected argument is the inverse of isCollected, the same way
            // onCollectAppResult sets it. A new popup is told only when the app is already
            // collected; later opens always pass the current state.
            if (moreMenuPopup == null) {
                moreMenuPopup = new ThirdAppMenuPopup(this, this);
                if (isCollectable && isCollected) {
                    moreMenuPopup.setCollected(false);
                }
            } else {
                moreMenuPopup.setCollected(!isCollected);
            }
            moreMenuPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.iv_thirdapp_close) {
            finish();
        }
    }

    @Override
    public void onItemClick(View v) {
        int id = v.getId();
        // Uses the existing state: a collected app sends "0", a previously removed one sends "1",
        // and a collectable app in neither state only shows the limit message. onCollectAppResult
        // treats "1" as collected.
        if (id == R.id.iv_thirdapp_collect) {
            if (LoginUtil.getInstance().isLogin()) {
                if (isCollectable) {
                    if (isCollected) {
                        presenter.setAppIcon(String.valueOf(appId), "0");
                    } else if (isCancelCollect) {
                        presenter.setAppIcon(String.valueOf(appId), "1");
                    } else {
                        ToastUtils.getInstance().showTextMessage(this, getString(R.string.bweb_collect_app_limit));
                    }
                } else {
                    ToastUtils.getInstance().showTextMessage(this, "接口错误，请重试");
                }
            } else {
                // A logged-out user is sent to login with this class name; the tap is not retried
                // afterwards.
                LoginUtil.getInstance().gotoLogin(WebviewActivity.class.getName());
            }
        } else if (id == R.id.iv_thirdapp_shortcut) {
            if (isShortcutReady) {
                // Pinned shortcuts use the shortcut API that exists from Android 8.0; older
                // versions take the legacy path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShortcutHelper.createPinnedShortcut(this, icityBean, BaseApplication.getUserInfo().getCityCode());
                } else {
                    ShortcutHelper.createLegacyShortcut(this, icityBean, BaseApplication.getUserInfo().getCityCode());
                }
            } else {
                ToastUtils.getInstance().showTextMessage(this, "接口错误，请重试");
            }
        } else if (id == R.id.iv_thirdapp_about) {
            if (thirdAppInfo != null) {
                Intent aboutIntent = new Intent(this, ThirdAppAboutActivity.class);
                aboutIntent.putExtra("thirdAppInfo", thirdAppInfo);
                startActivity(aboutIntent);
                // moreMenuPopup exists here because these items are clicked inside that popup.
                moreMenuPopup.dismiss();
            } else {
                ToastUtils.getInstance().showTextMessage(this, "应用信息请求错误");
            }
        } else if (id == R.id.iv_thirdapp_share) {
            moreMenuPopup.dismiss();
            goShare(shareUrl, shareTitle, content, description, shareImage, shareExtra,false);
            //记录分享按钮点击的埋点
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("id", Integer.toString(appId));
            AnalyticsManager.getInstance().recordEventWithParams("JN_DSFYYZJFXGN_分享按钮点击量", params);
        }
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.ll_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes BACK only when the web view has history and steps back directly, refreshing
        // close, share and title state. Otherwise default key handling runs; the auth-page rule
        // lives only in h5GoBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (bridgeWebView != null && bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
                setClose();
                if (!isThirdApp) {
                    setShareIsToShow();
                }
                setRightTitle();
                setUrlTitle();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleName(@NonNull String titleName) {
        mTvTitle.setText(titleName);
    }

    @Override
    public String getTitleName() {
        // Analytics name, for example appName "Bus" with suffix "_其他" gives "Bus_其他".
        return appName + fromPageSuffix;
    }

    /**
     * 处理h5发给java的请求
     */
    @Override
    public Object dispatch2NativeMsg(String type, JSONObject data) {

        // Never assigned, so every message type returns null; replies to the page go through
        // sendToWeb or sendRaw instead.
        String responseData = null;

        switch (type) {
            case "title":
                String title = data.optString("title");
                setTitleName(title);
                // Caches the title under the last reported URL so setUrlTitle can restore it when
                // history returns to that URL.
                mUrlTitle.put(mChangeUrl, title);
                break;
            case "hideTitleBar":
                setToolBarHide(data);
                break;
            case "deal_with_image_share":
                dealImageShare(data);
                break;
            case "iv_share":
                String url = data.optString("url");
                String titleS = data.optString("title");
                String contentS = data.optString("content");
                String share_description = data.optString("description");
                String share_imageUrl = data.optString("imageUrl");
                String id = data.optString("id");
                setIvShare(url, titleS, contentS, share_description, share_imageUrl, id);
                break;
            case "set_titlebar_btn":// 设置右上角按钮
                String imageUrl = data.optString("url");
                setRightIconByH5Control(imageUrl);
                break;
            case "close_share":
                setIvShareHide();
                break;
            case "login":
                //needLoginCallback  需要登陆成功后回调
                //needReloadCallback   needLoginCallback  为false 且 needReloadCallback为true  才刷新页面
                setIfCallback(data.optBoolean("isNeedH5Callback"), data.optBoolean("isLoginCallback"));
                break;
            case "need_onresume":
                isNeedOnResume = true;
                break;
            case "openWebView":
                showLoading();
                // The real arguments sit in a nested "data" object, which replaces the outer
                // payload before the URL is read.
                data = data.optJSONObject("data");
                presenter.handleResponse(data.optString("url"), data);
                break;
            case "show_skeleton":
                if (containerView != null) {
                    containerView.setVisibility(View.VISIBLE);
                }
                if (skeletonScreen != null) {
                    skeletonScreen.show();
                }
                break;
            case "hide_skeleton":
                if (containerView != null) {
                    containerView.setVisibility(View.GONE);
                }
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                break;
            case "local_storage":
                String params = data.optString("data");
                setLocalStorage(params);
                break;

            case "oauth":
              //处理oauth授权回调
                hasOauthPending = true;
                oauthParams = data;
                break;
            case "getThirdAppInfo":
                presenter.setUrl(String.valueOf(appId));
                break;
            case "show_custom_view":
                // The payload holds the actual View and callback objects rather than JSON values,
                // so they are read with opt and cast.
                View view = (View) data.opt("view");
                WebChromeClient.CustomViewCallback customViewCallback=(WebChromeClient.CustomViewCallback)data.opt("customViewCallback");
                showCustomView(view,customViewCallback);
                break;
            case "hide_custom_view":
                hideCustomView();
                break;
            case "show_status_bar":
            case "hide_status_bar":
            case "hide_bottom_bar":
            case "show_bottom_bar":
            case "statusbar_theme_color":
                try {
                    // The type is stored in the payload because onWindowFocusChanged decides what
                    // to apply from it.
                    data.put("type",type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the latest request is kept; it is never cleared, so each later focus gain
                // applies it again.
                pendingStatusBar = data;
                break;
            case "openBankCard":
                Intent intent1 = new Intent();
                // Passes the launching intent's init flag, false when absent, back to the caller
                // with RESULT_OK before closing.
                intent1.putExtra("init", getIntent().getBooleanExtra("init", false));
                setResult(RESULT_OK, intent1);
                finish();
                break;
            default:
                break;
        }
        return responseData;
    }

    @Override
    public void doOnPageFinished() {
        hideLoading();
    }

    @Override
    public void doOnPageStarted() {
    }

    @Override
    public void doOnReceivedError(int errorCode) {
        hideProgressDialog();
        // Network and SSL errors both show the same fail view with its retry button.
        showFail(null);
    }

    @Override
    public void doOnReceivedSslError() {
        hideProgressDialog();
        showFail(null);
    }

    //隐藏自定义view回调
    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Leaves full screen before removing the container. The fields are cleared before the
        // callback so that a new showCustomView is accepted.
        setFullScreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        bridgeWebView.setVisibility(View.VISIBLE);
    }

    //自定义view回调
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by calling its own
        // hidden callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // Added to the window's decor view, so it covers the whole screen, title bar included.
        customViewContainer = new CustomViewContainer(this);
        customViewContainer.addView(view, FULL_LAYOUT_PARAMS);
        decor.addView(customViewContainer, FULL_LAYOUT_PARAMS);

        customView = view;
        setFullScreen(false);
        customViewCallback = callback;
    }

    // exitFullScreen为true时清除全屏标志，否则设置全屏
    public final void setFullScreen(boolean exitFullScreen) {
        int flags = exitFullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Passing FLAG_FULLSCREEN as the mask lets a 0 value clear the flag and the flag value set
        // it, with other window flags left alone.
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black full-screen holder for video views that returns true for every touch, so touches never
     * reach the views under it.
     */
    public static class CustomViewContainer extends FrameLayout {
        public CustomViewContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // Logouts are ignored; only a successful login can run the stored callbacks.
        if (!isLogin) {
            return;
        }
        // A page callback takes precedence over a reload. Each flag is cleared before use so it
        // fires once; a null bean sends an empty string.
        if (needLoginCallback) {
            needLoginCallback = false;
            LifeJSBean bean = presenter.buildLifeJsBean();
            bridgeWebView.sendToWeb(bean != null ? JSON.toJSONString(bean) : "");
        } else if (needReloadCallback) {
            needReloadCallback = false;
            bridgeWebView.reload();
        }
    }

    public void setIfCallback(boolean needLoginCallback, boolean needReloadCallback) {
        this.needLoginCallback = needLoginCallback;
        this.needReloadCallback = needReloadCallback;
    }

    /**
     * 设置右上角icon的显示及点击
     */
    public void setRightIconByH5Control(String iconUrlString) {
        // Takes over the share icon slot for a page-chosen image and hides the shortcut and menu
        // icons.
        shareIcon.setVisibility(View.VISIBLE);
        shortcutIcon.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
        PictureUtils.loadImageDefault(this, iconUrlString, shareIcon);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A click only tells the page: it sends type set_titlebar_btn with an empty
                    // reqid and leaves the action to the page.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "set_titlebar_btn");
                    jsonObject.put("reqid", "");
                    bridgeWebView.sendToWeb(jsonObject.toString());
                } catch (Exception e) {
                    Logger.error("WebviewActivity", e.getMessage());
                }
            }
        });
    }

    @Override
    public void setRightTitle() {
    }

    public void setToolBarHide(JSONObject jsonObject) {
        // Only the presence of the isShow key counts, not its value: {"isShow":false} still shows
        // the bar, and {} hides it.
        if (!jsonObject.has("isShow")) {
            titleLayout.setVisibility(View.GONE);
            if (spreadLine != null) {
                spreadLine.setVisibility(View.GONE);
            }
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            if (spreadLine != null) {
                spreadLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setClose() {
        // Shown after the first back step within the page; its click reaches onClick and closes
        // the whole activity.
        mTvClose.setText(ResourceUtil.getStringById(this, R.string.title_close));
        mTvClose.setVisibility(View.VISIBLE);
        mTvClose.setOnClickListener(this);
    }

    /**
     * 设置分享信息
     */
    @Override
    public void setIvShare(@NonNull final String url, @NonNull final String title, final String content, @NonNull final String description, final String imageUrl, final String shareExtra) {
        // Normal apps get a share icon bound to these values at once. Third-party apps only store
        // them for the more menu's share item.
        if (!isThirdApp) {
            shareIcon.setVisibility(View.VISIBLE);
            shortcutIcon.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
            shareIcon.setImageResource(R.drawable.hyapp_share);
            shareIcon.setOnClickListener(view -> onShareButtonClick(url, title, content, description, imageUrl, shareExtra, view));
        } else {
            this.shareUrl = url;
            this.shareTitle = title;
            this.content = content;
            this.description = description;
            this.shareImage = imageUrl;
            this.shareExtra = shareExtra;
        }
    }

    private void onShareButtonClick(String url, String title, String content, String description, String imageUrl, String shareExtra, View view) {
        goShare(url, title, content, description, imageUrl, shareExtra,false);
    }

    /**
     * 根据isShare与isSupportShortcut判断右上角显示菜单、分享或快捷方式按钮，都不支持则全部隐藏
     */
    @Override
    public void setShareIsToShow() {
        // For example, isShare "1" with isSupportShortcut "1" shows the menu icon, which opens the
        // share-or-shortcut overlay; isShare "0" with shortcut "1" shows only the shortcut icon.
        if (!TextUtils.isEmpty(isShare) && TextUtils.equals("1", isShare)) {
            if(!TextUtils.isEmpty(isSupportShortcut) && TextUtils.equals("1", isSupportShortcut)){
                menuIcon.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.GONE);
                shortcutIcon.setVisibility(View.GONE);
                menuIcon.setOnClickListener(view -> onMoreMenuClick(view));
            } else {
                shareIcon.setVisibility(View.VISIBLE);
                shortcutIcon.setVisibility(View.GONE);
                menuIcon.setVisibility(View.GONE);
                shareIcon.setImageResource(R.drawable.hyapp_share);
                shareIcon.setOnClickListener(view -> onShareMenuClick(view));
            }
        } else if (!TextUtils.isEmpty(isSupportShortcut) && TextUtils.equals("1", isSupportShortcut)){
            shortcutIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
            shortcutIcon.setOnClickListener(view -> onShortcutMenuClick(view));
        } else {
            shareIcon.setVisibility(View.GONE);
            shortcutIcon.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
        }
    }

    private void onMoreMenuClick(View view) {
        toggleShadowLayout();
    }

    // 切换更多菜单遮罩层的显示与隐藏
    public final void toggleShadowLayout() {
        // Local copy so the null check and the visibility read use the same reference.
        View view = shadowLayout;
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            shadowLayout.setVisibility(View.GONE);
        } else {
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setIvShareHide() {
        shareIcon.setVisibility(View.GONE);
        shortcutIcon.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
    }

    @Override
    public void onWebViewActivityResult(int requestCode, int resultCode, Intent data) {
        if (bridgeWebView != null) {
            // Forwards results so page-started pickers and similar flows inside the bridge view
            // receive them; skipped once onDestroy has cleared the view.
            bridgeWebView.onWebViewActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onWebViewActivityResult(requestCode, resultCode, data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (bridgeWebView != null) {
            bridgeWebView.onWebViewRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands permission results, such as those from requestStoragePermissions, to the bridge
        // view directly.
        if (bridgeWebView != null) {
            bridgeWebView.onWebViewRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on focus change rather than when the message arrives. Example: show_status_bar
        // with opacity "1" uses bgcolor as a solid color, "0.5" sets alpha 0.5, and an empty
        // opacity only makes the bar visible.
        JSONObject statusBarData = pendingStatusBar;
        if (statusBarData != null) {
            String type = statusBarData.optString("type");
            switch (type) {
                case "hide_status_bar":
                    StatusBarHelper.setStatusBarVisible(this, Boolean.FALSE);
                    break;
                case "statusbar_theme_color":
                    StatusBarHelper.setStatusBarMode(this, pendingStatusBar.optString("theme"));
                    break;
                case "show_bottom_bar":
                    StatusBarHelper.setNavigationBarVisible(this, Boolean.TRUE);
                    // The navigation bar's alpha is set only when the page sent a non-empty
                    // opacity.
                    if (!TextUtils.isEmpty(pendingStatusBar.optString("opacity"))) {
                        StatusBarHelper.setNavigationBarAlpha(Double.parseDouble(pendingStatusBar.optString("opacity")), this);
                    }
                    break;
                case "hide_bottom_bar":
                    StatusBarHelper.setNavigationBarVisible(this, Boolean.FALSE);
                    break;
                case "show_status_bar":
                    StatusBarHelper.setStatusBarVisible(this, Boolean.TRUE);
                    if (TextUtils.isEmpty(pendingStatusBar.optString("opacity"))) {
                        break;
                    }
                    double opacity = Double.parseDouble(pendingStatusBar.optString("opacity"));
                    if (opacity == 1.0) {
                        StatusBarHelper.setStatusBarColor(this, Color.parseColor(pendingStatusBar.optString("bgcolor")), 0);
                        break;
                    }
                    StatusBarHelper.setStatusBarAlpha(opacity, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        // hideProgressDialog also hides the skeleton screen, and the container that holds it is
        // hidden here.
        hideProgressDialog();
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
    }

    public final void closeWebview() {
        // Removes the floating button before finishing. The RESULT_OK intent is set only for
        // third-party apps whose collection changed; otherwise any earlier result stays.
        removeFloatView();
        if (isThirdApp && isCollectChanged) {
            Intent intent = new Intent();
            intent.putExtra(COLLECTION_STATE_CHANGED, true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public final void showThirdAppNotExist() {
        ThirdAppNotExistView notExistView = new ThirdAppNotExistView(this);
        notExistView.setAppName(appName);
        notExistView.setAppLogo(appLogoUrl);
        // Fills the content area on top of the web view, using the app name and logo read from the
        // intent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) findViewById(R.id.rl_content)).addView(notExistView, params);
    }

    @Override
    public void h5GoBack() {
        if (bridgeWebView != null) {
            WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
            if (webBackForwardList != null) {
                WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
                if (webHistoryItem != null) {
                    String url = webHistoryItem.getOriginalUrl();
                    if (bridgeWebView != null && bridgeWebView.canGoBack()) {
                        // With exactly two history entries and a current original URL containing
                        // "auth", the activity closes instead of stepping back. Any other history
                        // steps back one page; no history closes.
                        if (bridgeWebView.copyBackForwardList().getSize() == 2 && !StringUtils.isEmpty(url) && url.contains("auth")) {
                            closeWebview();
                            return;
                        }
                        bridgeWebView.goBack();
                        setClose();
                        setUrlTitle();
                        setRightTitle();
                        if (!isThirdApp) {
                            setShareIsToShow();
                        }
                        return;
                    }
                }
            }
        }
        closeWebview();
    }

    @Override
    public void onBackPressed() {
        // Does not call super; finishing happens only through h5GoBack's fallback to closeWebview.
        hideProgressDialog();
        setResult(RESULT_PROTOCOL_CANCLE);
        h5GoBack();
    }

    @Override
    public void setUrlTitle() {
        String url = bridgeWebView.getUrl();
        // The null check comes first because TreeMap.get with a null key throws; a missing or
        // empty cached title falls back to appName.
        if (url == null || TextUtils.isEmpty(url)) {
            setTitleName(appName);
        } else {
            String title = mUrlTitle.get(url);
            if (TextUtils.isEmpty(title)) {
                setTitleName(appName);
            } else {
                setTitleName(title);
            }
        }
    }

    @Override
    public void setChangedUrl(String result) {
        mChangeUrl = result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the floating button and page view record
        // happen before the creating check.
        refFloatPresenter();
        AnalyticsManager.getInstance().recordPageView("webview_duration");
        if (bridgeWebView != null) {
            bridgeWebView.onResume();
        }
        // Uses the inherited creating flag: while it is true, the page messages below are not
        // sent.
        if (creating) {
            return;
        }
        // The onResume message takes precedence; a pending oauth reply then waits for a later
        // resume. The finally clears the flag even if sending fails.
        if (isNeedOnResume) {
            try {
                if (bridgeWebView != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "onResume");
                    jsonObject.put("reqid", "");
                    bridgeWebView.sendRaw(jsonObject.toString());
                }
            } catch (Exception e) {
                Logger.error("WebviewActivity", "onResume: ", e);
            } finally {
                isNeedOnResume = false;
            }
        } else if(hasOauthPending){
            dealOauthCallBack();
        }
    }

    public void refFloatPresenter() {
        // Loads the floating button presenter by class name and calls it through the router with
        // this activity and the bean. If the class is absent, this is logged and skipped.
        try {
            RouterClassUtil.getInstance().routerV("showFloatingButtonAtWebview", Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter"));
            List<BaseObjectParameterBean> params = new ArrayList<>();
            params.add(new BaseObjectParameterBean(Context.class, this));
            params.add(new BaseObjectParameterBean(IcityBean.class, icityBean));
            RouterClassUtil.getInstance().callMethodInModule("showFloatingButtonAtWebview",
                    "com.caldanor.icity.hover.presenter.FloatingBtnPresenter", "showFloatingButtonAtWebview", params);
        } catch (ClassNotFoundException e) {
            Logger.error("WebviewActivity", "con't find FloatBtnMainApi module");
        }
    }

    public void removeFloatView() {
        try {
            // Same router route as refFloatPresenter, calling the remove method with no
            // parameters.
            RouterClassUtil.getInstance().routerV("remove", Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter"));
            RouterClassUtil.getInstance().callMethodInModule("remove",
                    "com.caldanor.icity.hover.presenter.FloatingBtnPresenter", "removeFloatingButtonAtWebview");
        } catch (ClassNotFoundException e) {
            Logger.error("WebviewActivity", "con't find FloatBtnMainApi module");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before tearing down the view so no login event reaches a destroyed web view.
        LoginUtil.getInstance().removeLoginListener(this);
        if (bridgeWebView != null) {
            // Child views are removed before destroy, and the field is nulled so that the
            // forwarding methods skip it afterwards.
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        try {
            // Registers the helper class under the key "dd" and calls its "destory" method through
            // the router; a missing class is only logged.
            RouterClassUtil.getInstance().routerV("dd", Class.forName("com.caldanor.icity.chain.QualityRefHelper"));
            RouterClassUtil.getInstance().callMethodInModule("dd",
                    "com.caldanor.icity.chain.QualityRefHelper", "destory");
        } catch (ClassNotFoundException e) {
            Logger.error("WebviewActivity", "销毁异常");
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Sends the duration event with the parameters built in initIntent; onResume records the
        // matching page view.
        AnalyticsManager.getInstance().recordEventWithParams("webview_duration", statParams);
    }

    public final String getFileSizeText(File videoFile) {
        long length = 0;
        if (videoFile.exists() && videoFile.isFile()) {
            length = videoFile.length();
        }
        // Uses decimal megabytes, rounded up to two digits: 1,234,567 bytes gives 1.234567 and
        // formats as "1.24". A missing file or zero length gives "0MB".
        double mb = length / 1000000.0;
        if (mb > 0) {
            // Uses the default locale, so the decimal separator follows the device setting.
            NumberFormat formater = NumberFormat.getNumberInstance();
            formater.setMaximumFractionDigits(2);
            formater.setRoundingMode(RoundingMode.UP);
            return String.format(getResources().getString(R.string.bweb_vs_mb), formater.format(mb));
        } else {
            return "0MB";
        }
    }

    @Override
    public void onGetThirdAppInfo(boolean isCollectable, boolean isCancelCollect, boolean isCollected, ThirdAppInfoBean info) {
        hideProgressDialog();
        this.isCollectable = isCollectable;
        this.isCollected = isCollected;
        this.isCancelCollect = isCancelCollect;
        this.thirdAppInfo = info;
        // Collectability decides whether the third-party page loads at all; otherwise the
        // not-exist view replaces it.
        if (isCollectable) {
            initView();
        } else {
            showThirdAppNotExist();
        }
    }

    @Override
    public void onCollectAppResult(boolean success, String state, String message) {
        if (success) {
            // Marks the change so closeWebview reports it to the caller.
            isCollectChanged = true;
            if (state.equals("1")) {
                isCollected = true;
                moreMenuPopup.setCollected(false);
                ToastUtils.getInstance().showTextMessage(this, "收藏成功");
            } else {
                isCollected = false;
                // After a removal, isCancelCollect lets the next collect tap send "1" to add the
                // app back.
                isCancelCollect = true;
                moreMenuPopup.setCollected(true);
                ToastUtils.getInstance().showTextMessage(this, "移除收藏成功");
            }
        } else if (message != null) {
            ToastUtils.getInstance().showTextMessage(this, message);
        }
    }

    @Override
    public void onAppIconGot(boolean success, String imgUrl, String name) {
        hideProgressDialog();
        if (success) {
            IcityBean bean = icityBean;
            // Changes the held bean in place, so later shortcuts from the third-party menu use the
            // fetched icon and name.
            bean.imgUrl = imgUrl;
            bean.name = name;
            if (!isThirdApp) {
                // Normal apps create the shortcut right away; third-party apps only become ready
                // for the menu's shortcut item.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShortcutHelper.createPinnedShortcut(this, bean, BaseApplication.getUserInfo().getCityCode());
                } else {
                    ShortcutHelper.createLegacyShortcut(this, bean, BaseApplication.getUserInfo().getCityCode());
                }
            } else {
                isShortcutReady = true;
            }
        } else {
            ToastUtils.getInstance().showTextMessage(this, "获取应用桌面图标失败");
        }
    }

    @Override
    public void onAppInfoGot(boolean success, IcityBean bean) {
        if (success) {
            // Beans protected by password or fingerprint are handed back to ClickHelper with
            // closePre "1" and return early without loading here.
            if (TextUtils.equals(bean.security, "password") || TextUtils.equals(bean.security, "fingerprint")) {
                bean.closePre = "1";
                ClickHelper.getInstance().openBean(bean, false);
                return;
            }
            // Refreshes the same fields as initIntent except isThirdApp, isShowTopTitle,
            // appLogoUrl and statParams, which keep their values from the intent.
            icityBean = bean;
            appType = bean.getType();
            if (TextUtils.isEmpty(appType) || "null".equals(appType)) {
                appType = "app";
            }
            appName = icityBean.getName();
            gotoUrl = icityBean.getGotoUrl();
            isShare = icityBean.getIsShare();
            isSupportShortcut = icityBean.isSupportShortcut;
            description = icityBean.getDescription();
            shareUrl = icityBean.getShareUrl();
            level = icityBean.getLevel();
            appId = icityBean.getId();
            content = icityBean.getContent();
            if (1 == icityBean.isScreenShot) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            mUrlTitle.put(gotoUrl, appName);
            if (icityBean.getFromPage() != null && !TextUtils.equals("", icityBean.getFromPage())) {
                fromPageSuffix = "_" + icityBean.getFromPage();
            } else {
                fromPageSuffix = "_其他";
            }
        }
        // Runs on failure too, loading the page from the fields already set.
        initView();
    }

    @Override
    public void onGetApplicationInfo(String appInfo, JSONObject data) {
        hideLoading();
        try {
            // Builds a new bean from the page's data with fixed type, level 2 and code, then lets
            // ClickHelper open it.
            IcityBean icityBean = new IcityBean();
            icityBean.setType("app");
            icityBean.setComefrom("广场");
            icityBean.setGotoUrl(data.optString("url"));
            icityBean.setLevel(2);
            icityBean.setIsShare(data.optString("isShare"));
            icityBean.setCode("H_cloudchain");
            icityBean.setId(data.optInt("id"));
            icityBean.setImgUrl(data.optString("imgUrl"));
            icityBean.setName(data.optString("title"));
            icityBean.setDescription(data.optString("description"));
            icityBean.setContent(data.optString("content"));
            icityBean.setFromPage(fromPageSuffix);
            icityBean.setSecurity(data.optString("security"));
            icityBean.isSupportShortcut = data.optString("isSupportShortcut");
            icityBean.isShowTopTitle = data.optString("isShowTopTitle");

            // Non-empty imgUrl, id and title in appInfo override the page values; levelJson and
            // hintJson are always copied, empty when missing.
            if (!StringUtils.isEmpty(appInfo)) {
                JSONObject appJson = new JSONObject(appInfo);
                if (!StringUtils.isEmpty(appJson.optString("imgUrl"))) {
                    icityBean.setImgUrl(appJson.optString("imgUrl"));
                }

                if (!StringUtils.isEmpty(appJson.optString("id"))) {
                    icityBean.setId(Integer.parseInt(appJson.optString("id")));
                }

                if (!StringUtils.isEmpty(appJson.optString("title"))) {
                    icityBean.setName(appJson.optString("title"));
                }

                icityBean.setLevelJson(appJson.optString("levelJson"));

                icityBean.setHintJson(appJson.optString("hintJson"));
            }

            ClickHelper.getInstance().dispatchClick(icityBean, "", false);
        } catch (JSONException e) {
            Logger.warn("WebviewActivity", "onGetApplicationInfo" + ":" + e.getMessage());
        }

    }

    @Override
    public void onAppOutOfDate(String title) {
        // Replaces the fail view with the out-of-date view and rebinds the back button and title
        // to it.
        findViewById(R.id.web_fail_view_ll).setVisibility(View.GONE);
        findViewById(R.id.webview_outofdate).setVisibility(View.VISIBLE);
        backLayout = (RelativeLayout) findViewById(R.id.iv_common_back);
        backLayout.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_common_title);
        mTvTitle.setText(title);
    }

    @Override
    public void showFail(String s) {
        failView.setVisibility(View.VISIBLE);
        // The listener is set again on each failure. A retry reloads only when a network is
        // connected; otherwise it shows the server error text and the fail view stays.
        failRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkConnected(WebviewActivity.this))
                {
                    hideFail();
                    bridgeWebView.reload();
                } else {
                    ToastUtils.getInstance().showTextMessage(WebviewActivity.this,getResources().getString(R.string.common_error_server));
                }
            }
        });

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }


    @Override
    public void hideFail() {
        failView.setVisibility(View.GONE);
    }

    @Override
    public NewBridgeWebview getBridgeWebView() {
        return bridgeWebView;
    }

    public String getAppId() {
        // String form of appId, the same value used by statParams and the collection calls.
        return Integer.toString(appId);
    }

    public String getDescription() {
        return description;
    }

    public String getIsShare() {
        return isShare;
    }

    public void initSkeletonScreen() {
        // Built over containerView with a 1500 ms animation. skeletonScreen stays null until this
        // is called, so the show and hide steps before then only toggle the container.
        skeletonScreen = SkeletonScreenBuilder.with(containerView)
                .load(R.layout.web_skeleton)
                .animated(true)
                .duration(1500)
                .color(R.color.color_FFFFFF)
                .build();
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
            // Every dismissal of the progress dialog also hides the skeleton, if one was built.
            if(skeletonScreen!=null){
                skeletonScreen.hide();
            }
    }

    public final void dealImageShare(JSONObject data) {
        String imgShare = data.optString("imgshare") ;
        String id = data.optString("id");
        String imgUrl = null;
        // imgshare "1" reads imageUrl and "2" reads imgdata; any other value passes a null image
        // to doImgShare.
        if(TextUtils.equals(imgShare,"1")){
            imgUrl = data.optString("imageUrl");

        }else if(TextUtils.equals(imgShare,"2")){
            imgUrl = data.optString("imgdata");
        }
        doImgShare(imgShare, imgUrl, id);
    }

    public void doImgShare(String imgShare, String imgUrl, String id) {
        shareIcon.setVisibility(View.VISIBLE);
        shortcutIcon.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
        // The image share values reach checkLoginAndRedirect, which acts only when the user is
        // logged out.
        shareIcon.setOnClickListener(view -> onImgShareClick(imgShare, imgUrl, id, view));
    }

    public final void dealOauthCallBack() {
        try {
            JSONObject callBack = new JSONObject();
            callBack.put("type", "oauth");
            UserInfoBean userInfo = SharedPrefsHelper.getInstance().getUserInfo();
            JSONObject data = new JSONObject();
            data.put("citycode", userInfo.getCityCode());
            data.put("version", "1.1.6");
            data.put("state", userInfo.getStatue());
            data.put("build", "14");
            data.put("token", HttpRequest.getInstance().getAccessToken());
            // A user who is not authenticated gets "0". An authenticated one gets the bean's face
            // check flag, and the inner catch gives "0" if the user info is not that bean type.
            if (!BaseApplication.getUserInfo().isAuthenticate()) {
                data.put("faceRealNameCheck", "0");
            } else {
                try {
                    data.put("faceRealNameCheck", ((AuthUserInfoBean) BaseApplication.getUserInfo()).faceRealNameCheck == true ? "1" : "0");
                } catch (Exception e) {
                    data.put("faceRealNameCheck", "0");
                }
            }
            data.put("isLogin", userInfo.isLogin() ? 1 : 0);
            data.put("isRealName", userInfo.isAuthenticate() ? 1 : 0);
            // The cache key joins gotoUrl, city code, customer id and "oauth" before encoding, for
            // example "u" + "c" + "7" gives "uc7oauth".
            data.put("isOauth", OauthCache.getInstance().hasOauth(UrlEncoder.encode(oauthParams.optString("gotoUrl") + userInfo.getCityCode() + userInfo.getCustId() + "oauth")));
            callBack.put("data", data);
            bridgeWebView.sendRaw(callBack.toString());
        } catch (Exception e) {
            Logger.error(TAG, "dealOauthCallBack: ");
        } finally {
            // Cleared even when building or sending fails, so a failed reply is not retried on the
            // next resume.
            hasOauthPending = false;
        }
    }

    public final String getShareUrl(String id) {
        // An empty id falls back to this app's id; the city code always comes from the current
        // user info.
        if (TextUtils.isEmpty(id)) {
            return "https://app.example/icity/apps/appShare/index.html?id=" + appId + "&build=14&version=1.1.6&cityCode=" + BaseApplication.getUserInfo().getCityCode() + "&appflag=keyide";
        } else {
            return "https://app.example/icity/apps/appShare/index.html?id=" + id + "&build=14&version=1.1.6&cityCode=" + BaseApplication.getUserInfo().getCityCode() + "&appflag=keyide";
        }
    }

    private void onShareMenuClick(View view) {
        goShare();
    }

    public void goShare() {
        // Share from the normal share or overlay button, with the intent's URL, content and
        // description, empty title, image and extra, and the bottom-bar flag set.
        goShare(shareUrl, "", content, description, "", "", true);
    }

    @Override
    public void goShare(@NonNull final String url, @NonNull final String title, final String content, @NonNull final String description, final String imageUrl, final String shareExtra,boolean isBottombar) {
        // 子类决议具体实现
    }

    public void goCreateShortcut() {
        // Shows the progress dialog that onAppIconGot hides.
        showProgressDialog();
        presenter.setStatus(appId);
    }

    private void onShortcutMenuClick(View v) {
        goCreateShortcut();
    }

    public final void checkLoginAndRedirect(String imgShare, String imgUrl, String id) {
        if (!LoginUtil.getInstance().isLogin()) {
            // Opens the login route only when logged out; the image share arguments are not read
            // here.
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        }
    }

    private void onImgShareClick(String imgShare, String imgUrl, String id, View v) {
        checkLoginAndRedirect( imgShare, imgUrl, id);
    }

    /**
     * Empty here; the "local_storage" message passes its data string to it.
     */
    public void setLocalStorage(String params){
    }

    public final boolean requestStoragePermissions() {
        // Asks for storage and audio permissions with request code 1111; the answer reaches the
        // bridge view through onRequestPermissionsResult.
        boolean isPermissionReady = PermissionUtil.requestPermissions(this,
                1111,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        return isPermissionReady;
    }

}
