/*
 * Hosts a bridge-enabled WebView page inside a fragment. onCreate reads the "icityBean" and "url"
 * arguments and applyBean copies the bean into the fragment's public state; onCreateView then
 * inflates the layout and initWebView sets the title bar and loads gotoUrl. Lifecycle callbacks
 * are forwarded to the web view, and the page is sent an onResume JSON message on every resume
 * except the first. Messages from the page arrive through dispatch2NativeMsg, which routes share
 * data, fullscreen custom views and openWebView requests. Login changes reload the page, and
 * onDestroy unregisters the listener, destroys the web view and removes the floating button.
 */
package com.caldanor.icity.busiweb;

import app.account.ClickHelper;
import app.account.LoginUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;

import app.util.ToastUtils;
import app.prefs.SharedPrefsHelper;
import app.share.ShareContract;
import app.util.AnalyticsManager;
import app.util.Logger;
import app.util.NetworkUtil;
import util.StringUtils;

import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.caldanor.icity.web.NewBridgeWebview;

import floating.FloatingHelper;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jsbridge.handler.BridgeWebViewHost;

import org.json.JSONException;
import org.json.JSONObject;

import sharing.ShareHelper;

import web.presenter.WebViewPresenter;

public class WebviewFragment extends BaseFragment implements BridgeWebViewHost, ShareContract.View, LoginUtil.LoginStateListener {

    /**
     * Tag used for this fragment's log calls.
     */
    public static final String TAG = "BlockchainFragment";
    public static final String COLLECTION_STATE_KEY = "isCollectionStateChanged";

    /**
     * Page title per URL; applyBean adds gotoUrl mapped to appName when both are non-empty.
     */
    public Map<String, String> urlTitleMap = new TreeMap<>();
    public NewBridgeWebview bridgeWebView;
    public int appId;
    public String cityCode;
    /**
     * Defaults to "app"; applyBean resets it to "app" when the bean's type is empty or the literal
     * string "null".
     */
    public String type = "app";
    public String appName;
    public String imgUrl;
    public boolean routeSet;
    public String gotoUrl;
    public String shareUrl;
    public String description;
    public String content;
    public String isShareable;
    public String isSupportShortcut;
    public String accessToken;
    public String moduleCode;
    public boolean needResume;
    /**
     * Set true in onCreateView so the first onResume does not message the page; onResume clears it
     * every time it runs.
     */
    public boolean skipResume;
    public int level;
    public boolean shareShown;
    public boolean collectChecked = false;
    public boolean shortcutAdded = false;
    public boolean titleSet = false;
    public boolean pageLoaded = false;
    /**
     * Underscore plus the bean's fromPage, or underscore plus a fixed default label;
     * onGetApplicationInfo passes it on as the next bean's fromPage.
     */
    public String pageTag;
    public FloatingHelper shareHelper;
    public LinearLayout failView;
    public Button retryButton;
    public RelativeLayout contentLayout;
    public RelativeLayout titleLayout;
    public View spreadLine;
    public View rootView;
    public IcityBean icityBean;
    public boolean isThirdParty;
    public String isShowTopTitle;
    public WebViewPresenter webNavigator;
    public ThirdAppInfoBean thirdAppInfo;
    public View placeholderView;
    public View overlayView;
    public View footerView;
    public RelativeLayout toolbarLayout;
    public ImageView shareImageView;
    public ImageView backImageView;
    public ImageView closeImageView;
    public TextView titleTextView;
    public TextView summaryView;
    public TextView subtitleView;
    public Intent intent;
    public ShareHelper bridgeHelper;
    /**
     * Analytics parameters built once from the first bean that is applied.
     */
    public ArrayMap<String, String> statParams;
    /**
     * fullscreenContainer, customViewCallback and customView are set together by showCustomView
     * and cleared by hideCustomView. A non-null customView means a custom view is currently shown.
     */
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;
    public boolean needRefresh;
    public View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.bweb_layout_webview, container, false);
        webNavigator = new WebViewPresenter(this, 2);

        // Suppresses the resume message for the first resume, while the page is still doing its
        // first load.
        skipResume = true;
        // Falls back to "-1" when no token is stored.
        accessToken = SharedPrefsHelper.getInstance().getStringOrDefault("accessToken", "-1");

        initWebView(rootView);
        return rootView;
    }
    @Override
    public Activity hostActivity() {
        return super.hostActivity();
    }
    @Override
    public String getTitleName() {
        return "webviewfragment";
    }

    @Override
    public String getSubTitleName() {
        return WebviewFragment.class.getSimpleName();
    }
    /**
     * Only the "url" argument is set, so onCreate finds no "icityBean" and skips applyBean for
     * fragments built here.
     */
    public static WebviewFragment newInstance(String url) {

        WebviewFragment bweb = new WebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bweb.setArguments(bundle);

        return bweb;
    }

    public final void applyBean(IcityBean bean) {
        // True only for an exact "thirdParty" match; TextUtils.equals treats a null type as no
        // match.
        this.isThirdParty = TextUtils.equals(bean.getAppType(), "thirdParty");

        this.imgUrl = bean.getImgUrl();
        this.type = bean.getType();
        if (TextUtils.isEmpty(this.type) || "null".equals(this.type)) {
            this.type = "app";
        }
        this.appName = bean.getName();
        this.gotoUrl = bean.getGotoUrl();
        this.isShareable = bean.getIsShare();
        this.isSupportShortcut = bean.isSupportShortcut;
        this.isShowTopTitle = bean.isShowTopTitle;
        this.description = bean.getDescription();
        this.shareUrl = bean.getShareUrl();
        this.level = bean.getLevel();
        this.appId = bean.getId();
        this.content = bean.getContent();
        // A value of 1 adds FLAG_SECURE to the host window, which blocks screenshots; this method
        // never clears the flag.
        if (1 == bean.isScreenShot) {
            // 禁止截屏
            hostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!TextUtils.isEmpty(this.gotoUrl) && !TextUtils.isEmpty(this.appName)) {
            urlTitleMap.put(this.gotoUrl, this.appName);
        }
        final String fromPage = bean.getFromPage();
        // For example, a fromPage of "home" gives "_home", while a null or "" fromPage gives the
        // default label.
        if (fromPage != null && !TextUtils.equals("", fromPage)) {
            pageTag = "_" + fromPage;
        } else {
            pageTag = "_" + "其他";
        }
        // 还需要保存点其他东西啊，type，id等
        if (null == statParams) {
            statParams = new ArrayMap<>();
            statParams.put("type", this.type);
            statParams.put("id", Integer.toString(this.appId));
            statParams.put("content_code", bean.code);
            statParams.put("content_name", appName);
        }
    }

    /**
     * Static accessor, used by the retry listener in showFail to reach the current web view.
     */
    public static NewBridgeWebview bridgeOf(final WebviewFragment wf) {
        return wf.bridgeWebView;
    }







    /**
     * Always returns "1".
     */
    public String getShareType() {
        return Integer.toString(1);
    }

    /**
     * Counts bytes only when cacheDir is an existing single file; a directory or a missing path
     * leaves the total at 0.
     */
    public final String formatCacheSize(File cacheDir) {
        long totalSize = 0L;
        if (cacheDir.exists()) {
            if (cacheDir.isFile()) {
                totalSize = cacheDir.length();
            }
        }

        // Decimal megabytes: 1,234,567 bytes gives 1.234567.
        double n = totalSize / 1e6;

        String displayedSize;

        // With at most two fraction digits rounded up, 1.234567 is shown as "1.24" inside the
        // string resource. The number format is locale-dependent, so large values may carry
        // grouping separators.
        if (n > 0) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            // 设置显示的小数位数
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setRoundingMode(RoundingMode.UP);

            displayedSize = String.format(getResources().getString(R.string.bweb_vs_mb), numberFormat.format(n));

        } else {
            // A zero size skips the resource and gives the plain text "0MB".
            displayedSize = 0 + "MB";
        }

        return displayedSize;
    }

    public WebviewFragment getFragment() {
        return this;
    }

    /**
     * A null or empty id yields an empty id parameter; the city code is read from the current user
     * info on every call.
     */
    public final String buildShareUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return "https://app.example/icity/apps/appShare/index.html?id=&build=14"
                    + "&version=1.1.6&cityCode=" + BaseApplication.getUserInfo().getCityCode()+"&appflag=keyide";
        } else {
            return "https://app.example/icity/apps/appShare/index.html?id=" + id + "&build=14"
                    + "&version=1.1.6&cityCode=" + BaseApplication.getUserInfo().getCityCode()+"&appflag=keyide";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the web view, which handles requests that it started.
        bridgeWebView.onWebViewActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires fragment arguments to be set, as newInstance does.
        this.icityBean = getArguments().getParcelable("icityBean");
        // When a bean is present, applyBean then overwrites gotoUrl with the bean's URL, so the
        // bean's URL wins over the "url" argument.
        this.gotoUrl = getArguments().getString("url");
        if (null != this.icityBean) {
            applyBean(this.icityBean);
        }
        // Registered here and removed in onDestroy.
        LoginUtil.getInstance().addLoginListener(this);
    }

    /**
     * Does nothing when no custom view is shown.
     */
    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Passing true clears FLAG_FULLSCREEN, which leaves the fullscreen mode entered by
        // showCustomView.
        setFullscreen(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The stored callback is notified after the fields are cleared, and then the web view is
        // made visible again.
        customViewCallback.onCustomViewHidden();
        bridgeWebView.setVisibility(View.VISIBLE);
    }

    public final void initWebView(View rootView) {
        titleLayout = rootView.findViewById(R.id.title_rl);
        spreadLine = rootView.findViewById(R.id.web_spread_line);
        // isShowTopTitle has already been set by applyBean in onCreate. An empty value or "1"
        // shows the title bar; any other value hides both the title bar and the divider line.
        if (TextUtils.isEmpty(isShowTopTitle) || TextUtils.equals("1", isShowTopTitle)) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            spreadLine.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
        }
        bridgeWebView = (NewBridgeWebview) rootView.findViewById(R.id.bridge_web);
        bridgeWebView.init(this, 2, getClass().getName(), "_other", icityBean,"",false);
        failView = (LinearLayout) rootView.findViewById(R.id.web_fail_view_ll);
        failView.setVisibility(View.GONE);
        retryButton = (Button) rootView.findViewById(R.id.web_fail_loadingTv);
        ImageView bweb_fail_iv = (ImageView) rootView.findViewById(R.id.web_fail_iv);
        bweb_fail_iv.setImageResource(R.drawable.web_fail_loading);
        // gotoUrl is null when neither the arguments nor a bean supplied one.
        bridgeWebView.loadUrl(gotoUrl);
    }
    @Override
    public void initView() {

    }

    @Override
    public void initIntent() {
        // Re-reads the host activity's intent and applies its bean. Any exception is printed and
        // swallowed, so a bad extra leaves the earlier state in place.
        try {
            intent = hostActivity().getIntent();
            if (intent != null) {
                cityCode = intent.getStringExtra("cityCode");
                icityBean = intent.getParcelableExtra("icityBean");
                moduleCode = intent.getStringExtra("module_code");
                if (icityBean != null) {
                    applyBean(icityBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        showFloatingButton();
        // After the first resume, the page is notified with {"type":"onResume","reqid":""}.
        if (!skipResume) {
            if (bridgeWebView != null) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("type", "onResume");
                    jo.put("reqid", "");
                    bridgeWebView.sendRaw(jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        skipResume = false;
        try {
            if (bridgeWebView != null) {
                bridgeWebView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Starts page timing under the same name that onStop and onHiddenChanged record as an
        // event.
        AnalyticsManager.getInstance().recordPageView("webview_duration");
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().recordEventWithParams("webview_duration", new ArrayMap<String, String>());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible restarts timing and sends the same onResume message, but only when a
        // URL is set. Being hidden records the event with empty parameters.
        if (!hidden) {
            AnalyticsManager.getInstance().recordPageView("webview_duration");
            if (bridgeWebView != null && !TextUtils.isEmpty(gotoUrl)) {
                try {

                    JSONObject jo = new JSONObject();
                    jo.put("type", "onResume");
                    jo.put("reqid", "");
                    bridgeWebView.sendRaw(jo.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ArrayMap<String, String> statParams = new ArrayMap<String, String>();
            AnalyticsManager.getInstance().recordEventWithParams("webview_duration", statParams);
        }
    }

    @Override
    public void onGetApplicationInfo(String jsonAppInfo, JSONObject data) {
        hideLoading();
        try {
            IcityBean bean = new IcityBean();
            bean.setType("app");
            bean.setComefrom("广场");
            bean.setGotoUrl(data.optString("url"));
            bean.setLevel(2);
            bean.setIsShare(data.optString("isShare"));
            bean.setCode("H_cloudchain");
            bean.setId(data.optInt("id"));
            bean.setImgUrl(data.optString("imgUrl"));
            bean.setName(data.optString("title"));
            bean.setDescription(data.optString("description"));
            bean.setContent(data.optString("content"));
            bean.setFromPage(pageTag);
            bean.setSecurity(data.optString("security"));
            bean.isSupportShortcut = data.optString("isSupportShortcut");
            bean.isShowTopTitle = data.optString("isShowTopTitle");
            if (!StringUtils.isEmpty(jsonAppInfo)) {
                JSONObject jsonobject = new JSONObject(jsonAppInfo);
                if (!StringUtils.isEmpty(jsonobject.optString("imgUrl"))) {
                    bean.setImgUrl(jsonobject.optString("imgUrl"));
                }
                if (!StringUtils.isEmpty(jsonobject.optString("id"))) {
                    bean.setId(Integer.parseInt(jsonobject.optString("id")));
                }
                if (!StringUtils.isEmpty(jsonobject.optString("name"))) {
                    bean.setName(jsonobject.optString("name"));
                }
                bean.setLevelJson(jsonobject.optString("levelJson"));
                bean.setHintJson(jsonobject.optString("hintJson"));
            }
            ClickHelper.getInstance().dispatchClick(bean, "", false);
        } catch (JSONException e) {
            Logger.error(TAG, "onGetApplicationInfo:" + e.getMessage());
        }
    }

    @Override
    public void onGetThirdAppInfo(boolean isTrusted, boolean isShowStatus, boolean isPushHistory, ThirdAppInfoBean appInfo) {
    }

    @Override
    public void onAppIconGot(boolean hasIcon, String oldUrl, String newUrl) {
    }

    @Override
    public void onAppInfoGot(boolean hasInfo, IcityBean bean) {
    }

    @Override
    public void onAppOutOfDate(String message) {
    }


    @Override
    public Object dispatch2NativeMsg(String msgType, JSONObject msgData) {
        // Always returns null. optString yields "" for missing keys, so the share setter receives
        // non-null strings.
        switch (msgType) {
            case "iv_share":
            case "title":
                final String shareUrl = msgData.optString("url");
                final String shareTitle = msgData.optString("title");
                final String shareContent = msgData.optString("content");
                final String shareDescription = msgData.optString("description");
                final String imgUrl = msgData.optString("imageUrl");
                final String id = msgData.optString("id");
                setIvShare(shareUrl, shareTitle, shareContent, shareDescription, imgUrl, id);
                break;
            // Only sets the flag; no code in this class reads it.
            case "need_onresume":
                needResume = true;
                break;
            case "local_storage":
                String appData = msgData.optString("data");
                saveLocalStorage(appData);
                break;
            case "hide_custom_view":
                hideCustomView();
                break;
            case "show_custom_view":
                // This message carries the View and the callback as objects inside the JSONObject,
                // so they are cast back here.
                View view = (View) msgData.opt("view");
                WebChromeClient.CustomViewCallback customViewCallback = (WebChromeClient.CustomViewCallback) msgData.opt("customViewCallback");
                showCustomView(view, customViewCallback);
                break;
            case "openWebView":
                // The nested "data" object's url and the whole object are handed to the presenter,
                // whose reply arrives in onGetApplicationInfo.
                showLoading();
                JSONObject data = msgData.optJSONObject("data");
                webNavigator.handleResponse(data.optString("url"), data);
            default:
                break;
        }
        return null;
    }


    /**
     * Passing true clears FLAG_FULLSCREEN and passing false sets it. The mask limits the change to
     * that one flag.
     */
    public final void setFullscreen(boolean enabled) {
        Window window = getActivity().getWindow();
        int flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flags = enabled ? 0 : flagFullscreen;
        window.setFlags(flags, flagFullscreen);
    }

    public final void saveLocalStorage(String storeContent) {

    }

    /**
     * If a custom view is already shown, the new callback is told at once that its view is hidden
     * and the view is not added. Otherwise the view is wrapped in a full-size black holder on the
     * decor view, and fullscreen is entered.
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, DEFAULT_LAYOUT_PARAMS);
        decor.addView(fullscreenContainer, DEFAULT_LAYOUT_PARAMS);
        customView = view;
        setFullscreen(false);
        this.customViewCallback = customViewCallback;
    }


    /**
     * Black container whose onTouchEvent returns true, so touches that reach it are consumed
     * instead of passing to views beneath.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Fills the parent in both directions; used for the holder and for the view inside it.
     */
    public static final FrameLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public void onLoginStateChanged(boolean loggedIn) {
        if (bridgeWebView != null) {
            bridgeWebView.loadUrl(gotoUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters the login listener first. The web view's children are removed before it is
     * destroyed, and the field is nulled so later null checks skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.getInstance().removeLoginListener(this);
        if (null != bridgeWebView) {
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        removeFloatingButton();

    }



    @Override
    public void onPause() {
        super.onPause();
        try {
            if (bridgeWebView != null) {
                bridgeWebView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume. The presenter class is looked up by name; if it is absent, the
     * ClassNotFoundException is logged at debug level and nothing is shown. The host context and
     * the current bean are passed as typed parameters.
     */
    public void showFloatingButton() {
        try {
            RouterClassUtil.getInstance().routerV("showFloatingButtonAtWebview", Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter"));
            List<BaseObjectParameterBean> parameterBeans = new ArrayList<>();
            parameterBeans.add(new BaseObjectParameterBean(Context.class, hostActivity()));
            parameterBeans.add(new BaseObjectParameterBean(IcityBean.class, icityBean));
            RouterClassUtil.getInstance().callMethodInModule("showFloatingButtonAtWebview", "com.caldanor.icity.hover.presenter.FloatingBtnPresenter", "showFloatingButtonAtWebview", parameterBeans);
        } catch (ClassNotFoundException e) {
            Logger.debug(TAG, "con't find FloatBtnMainApi module");
        }

    }

    /**
     * Removes the button with the same by-name lookup, and is skipped quietly when the class is
     * absent.
     */
    public void removeFloatingButton() {
        try {
            RouterClassUtil.getInstance().routerV("remove", Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter"));
            RouterClassUtil.getInstance().callMethodInModule("remove", "com.caldanor.icity.hover.presenter.FloatingBtnPresenter", "removeFloatingButtonAtWebview");
        } catch (ClassNotFoundException e) {
            Logger.debug(TAG, "con't find FloatBtnMainApi module");
        }
    }

    @Override
    public NewBridgeWebview getBridgeWebView() {
        return this.bridgeWebView;
    }

    /**
     * The message is not used. Each call replaces the retry listener: when a network is connected,
     * it hides the fail view and reloads the web view; otherwise it shows a server-error toast.
     */
    @Override
    public void showFail(String message) {
        failView.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkConnected(BaseApplication.getInstance())) {
                    hideFail();
                    bridgeOf(WebviewFragment.this).reload();
                } else {
                    ToastUtils.getInstance().showTextMessage(BaseApplication.getTopActivity(), getResources().getString(R.string.common_error_server));
                }
            }
        });
    }

    @Override
    public void setIvShare(@NonNull String shareUrl, @NonNull String shareTitle, String content, @NonNull String shareDescription, String imgUrl, String id) {

    }

    @Override
    public void setShareIsToShow() {

    }

    @Override
    public void setClose() {

    }

    @Override
    public void setUrlTitle() {

    }

    @Override
    public void setChangedUrl(String url) {

    }

    @Override
    public void h5GoBack() {

    }

    @Override
    public void setRightTitle() {

    }

    @Override
    public void goShare(@NonNull String shareUrl, @NonNull String shareTitle,String content, @NonNull String shareDescription, String imgUrl, String id, boolean needAuth) {

    }

    @Override
    public View getRootView() {
        return getView();
    }

    @Override
    public void setTitleName(String pageTitle) {

    }

    @Override
    public void hideFail() {
        failView.setVisibility(View.GONE);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the web view, which made the request.
        bridgeWebView.onWebViewRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        bridgeWebView.onWebViewRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWebViewActivityResult(int requestCode, int resultCode, Intent data) {
        bridgeWebView.onWebViewActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doOnPageStarted() {
        showLoading();
    }

    @Override
    public void doOnPageFinished() {
        hideLoading();
    }

    /**
     * Any load error, like an SSL error, ends loading and shows the fail view with its retry
     * button.
     */
    @Override
    public void doOnReceivedError(int errorCode) {
        hideLoading();
        showFail(null);
    }

    @Override
    public void doOnReceivedSslError() {
        hideLoading();
        showFail(null);
    }

    @Override
    public void onCollectAppResult(boolean isStateChanged, String id, String isCollectChanged) {
    }
}
