/*
 * Hybrid web view that hosts a page and carries messages between the page and native code.
 * Construction sets up the chrome client, the download listener and an attach listener; init must
 * then bind a host (activity or fragment) before the page loads, because it resolves the activity,
 * syncs login cookies, applies settings and builds the bridge managers. Page messages arrive
 * through the "bridgeToNative" handler registered on attach and go to icityB2nManager, and replies
 * return through the callback held by bridge2NativeManager. Chooser, camera and permission
 * requests are started through the host, and their results must be forwarded back to
 * onWebViewActivityResult and onWebViewRequestPermissionResult.
 */
package com.caldanor.icity.web;

import app.account.LoginUtil;
import app.account.UrlEncoder;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import app.util.DateTimeUtil;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PathUtils;
import app.util.PermissionUtil;
import util.StringUtils;

import app.storage.OauthCache;

import app.config2.HttpRequest;

import app.prefs.SharedPrefsHelper;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;

import com.caldanor.icity.base.bean.LoginUserInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

import app.skeleton.SkeletonScreen;
import app.skeleton.SkeletonScreenBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import jsbridge.handler.MessageHandler;
import jsbridge.handler.NativeActionHandler;
import jsbridge.handler.PermissionUtils;
import jsbridge.handler.ResponseCallback;
import jsbridge.handler.BridgeWebViewHost;

import app.web.BridgeWebManager;
import app.web.IcityB2nManager;
import app.web.WebPermissionHandler;
import app.web.WebViewResultDelegate;
import app.web.NativeMessageSender;

public class NewBridgeWebview extends AbstractBridgeWebView {

    public static final String TAG = "NewBridgeWebview";
    /**
     * These request codes are sent with startActivityForResult or the permission request, and the
     * host passes them back to the two result methods below.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 0x1002;
    public static final int REQUEST_VIDEO_CAPTURE = 0x1003;
    /**
     * Both the gallery picker and the camera entry of the image chooser return under this code,
     * not under REQUEST_IMAGE_CAPTURE.
     */
    public static final int REQUEST_FILE_CHOOSER = 10000;
    /**
     * This is the request code for the permission remind screen that handleGeolocationPermission
     * opens.
     */
    public static final int REQUEST_PERMISSION_REMIND = 0x1010;

    public static final AnimationDrawable LOADING_ANIMATION = new AnimationDrawable();
    public String extraInfo;
    /**
     * This is resolved from the host in init and stays null until then, but most callbacks and
     * dialogs here dereference it.
     */
    public Activity activity;
    public BridgeWebViewHost host;
    public String acceptTypes;
    /**
     * Only a positive level lets a chooser request record new accept types or open media capture.
     */
    public int level;
    public Uri imageUri, contentUri;
    /**
     * Holds the last payload from the page via bridgeToNative, which is later given to
     * WebPermissionHandler.
     */
    public String data;
    /**
     * These are pending chooser callbacks. Each must be answered once and cleared so the page can
     * open the chooser again.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public IcityBean icityBean;
    public Bridge2NativeManager bridge2NativeManager;
    public IcityB2nManager icityB2nManager;
    public WebViewResultDelegate resultDelegate;
    public BridgeWebManager bridgeWebManager;
    public NativeMessageSender nativeMsgHandler;
    /**
     * The origin and callback are saved at prompt time, so the remind path or a later
     * "webLocation" message from the page can answer the prompt.
     */
    public String geoOrigin;
    public GeolocationPermissions.Callback geoCallback;

    public Dialog loadingDialog;
    public SkeletonScreen skeletonScreen;
    /**
     * Set by the "cb_notice_permission" message. The next onResume reports the notification state
     * to the page and clears it.
     */
    public boolean noticePermissionPending = false;
    /**
     * When true, a loading dialog is used instead of the skeleton screen while pages load.
     */
    public boolean thirdAppMode = false;
    /**
     * Set by getDialog, so it is null until the first dialog is built, which is why the animation
     * methods check it.
     */
    public ImageView progressImage;

    /**
     * Every constructor runs initWebView, so the clients and listeners exist before init binds a
     * host.
     */
    public NewBridgeWebview(Context context) {
        super(context);
        initWebView();
    }

    public NewBridgeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public NewBridgeWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Support fragments use requireActivity, which throws when the fragment is not attached, while
     * platform fragments return whatever getActivity gives.
     */
    public void init(BridgeWebViewHost host, @NonNull int level, @NonNull String from, String data, IcityBean icityBean, String extraInfo, boolean isThirdApp) {
        this.host = host;
        if (host instanceof Activity) {
            this.activity = (Activity) host;
        } else if (host instanceof Fragment) {
            this.activity = ((Fragment) host).getActivity();
        } else if (host instanceof androidx.fragment.app.Fragment) {
            this.activity = ((androidx.fragment.app.Fragment) host).requireActivity();
        }
        //同步Cookies
        if (LoginUtil.getInstance().isLogin()) {
            // This uses the icityBean parameter, so it must be non-null when the user is logged
            // in.
            syncCookies(activity, icityBean.getGotoUrl());
        }

        // This runs after activity is resolved because the cache-mode choice checks the network
        // through it.
        initWebSettings();
        this.level = level;
        //native与h5通信管理类
        this.icityB2nManager = new IcityB2nManager(new NativeActionHandler(), this.host, this, level, from, data);
        this.bridge2NativeManager = icityB2nManager.getWebHelper();
        this.icityBean = icityBean;
        this.extraInfo = extraInfo;
        // The delegate receives every activity result forwarded by onWebViewActivityResult,
        // including the chooser results that read the URI fields below.
        this.resultDelegate = new WebViewResultDelegate(this.host, this, isThirdApp);
    }

    /**
     * 同步Cookies
     */
    public final void syncCookies(Activity activity, String url) {
        //同步Cookies
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String tokenCookie = "Admin-Token=" + HttpRequest.getInstance().getAccessToken();
            CookieManager.getInstance().setCookie(url, tokenCookie);

            CookieManager.getInstance().setCookie(url, "Admin-Tenant=" + HttpRequest.getInstance().getTenantId());
            CookieManager.getInstance().setCookie(url, "Admin-Expires-In=" + ((LoginUserInfoBean) SharedPrefsHelper.getInstance().getUserInfo()).getExpires_in());
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overlays the skeleton layout on this view with a 1500 ms animation, and keeps it so
     * doOnPageStarted can show the same screen again.
     */
    public void showSkeleton() {
        skeletonScreen = SkeletonScreenBuilder.with(this)
                .load(R.layout.web_skeleton)
                .animated(true)
                .duration(1500)
                .color(R.color.color_FFFFFF)
                .show();
    }

    /**
     * 设置 WebSettings
     */
    public final void initWebSettings() {
        Logger.i(TAG, "initWebSettings");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Remote debugging is on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // The cache mode is fixed once at init. Online pages load normally, while offline pages
        // are served from the cache when an entry exists, even a stale one.
        if (NetworkUtil.isNetworkConnected(activity)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // An app token is appended to the default user agent so pages can detect that they run
        // inside this app.
        settings.setUserAgentString(settings.getUserAgentString() + " Caldanor ICity/1.1.6");
        settings.setGeolocationEnabled(true);
        //允许https页面加载http图片及媒体资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // File access and file-URL cross access stay off, so pages cannot read local files.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 初始化webview
     */
    public final void initWebView() {
        bridgeWebManager = new BridgeWebManager(this);
        // The client calls back into this view's doOnPageStarted, doOnPageFinished and error
        // hooks.
        setWebViewClient(new BridgeWebViewClient<>(this));
        setWebChromeClient(new WebChromeClient() {

            // js信息的回调
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Logger.i("alert s: ", url);
                Logger.i("alert s1: ", message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.i("console message: ", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Logger.i(TAG, "onGeolocationPermissionsHidePrompt");
            }

            // 配置权限（地理位置服务权限弹窗）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Logger.i(TAG, "onGeolocationPermissionsShowPrompt");
                geoOrigin = origin;
                geoCallback = callback;
                // Calling handleGeolocationPermission answers the prompt now or later, depending
                // on granted permission and the cached flag.
                handleGeolocationPermission(origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 视频加载时的占位视图
            @Override
            @Nullable
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // 配置横屏
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("view", view);
                    jsonObject.put("customViewCallback", callback);
                    dispatch2NativeMsg("show_custom_view", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // 配置竖屏
            @Override
            public void onHideCustomView() {
                // Restores portrait and tells the host, with null params, that full-screen
                // playback ended.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                dispatch2NativeMsg("hide_custom_view", null);
            }

            // 配置文件选择器
            // For Android 5.0
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                Logger.i(TAG, "acceptTypes.length=" + acceptTypes.length);
                StringBuilder stringBuilder = new StringBuilder();
                for (String acceptType : acceptTypes) {
                    stringBuilder.append(acceptType);
                }
                if (level != 0 && level > 0) {
                    NewBridgeWebview.this.acceptTypes = stringBuilder.toString();
                }
                String types = NewBridgeWebview.this.acceptTypes;
                if (StringUtils.isEmpty(types) || !(types.contains("image") || types.contains("camera") || types.contains("video"))) {
                    uploadMessageAboveL = null;
                    filePathCallback.onReceiveValue(null);
                    return true;
                }
                chooseMedia(NewBridgeWebview.this.acceptTypes);
                return true;
            }

            // 文件选择器
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                acceptTypes = acceptType;
                if (level != 0 && level > 0) {
                    chooseMedia(acceptType);
                }
            }
        });
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.error(TAG, "onDownloadStart: ", e);
                }
            }
        });
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger.i(TAG, "onViewAttachedToWindow");
                // Registration repeats on each attach, under the same handler name.
                registerBridgeHandler();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public void chooseMedia(String acceptTypes) {
        if (StringUtils.isEmpty(acceptTypes)) {
            return;
        }
        if (acceptTypes.contains("image") || acceptTypes.contains("camera")) {
            openCamera();
        } else if (acceptTypes.contains("video")) {
            openVideoCapture();
        }
    }

    public final void openCamera() {
        // Capture starts only when requestPermissions returns true. REQUEST_IMAGE_CAPTURE is the
        // code that onWebViewRequestPermissionResult checks for a refusal.
        if (PermissionUtil.requestPermissions(activity, REQUEST_IMAGE_CAPTURE, PermissionUtil.STORAGE_CAMERA_PERMISSIONS)) {
            try {
                // The file name comes from the current time in milliseconds, so each capture gets
                // its own file.
                String imageFileName = System.currentTimeMillis() + ".jpg";
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(activity, "cn.incredit.zsyx.fileProvider", PathUtils.getFile(imageFileName));
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                } else {
                    imageUri = Uri.fromFile(PathUtils.getFile(imageFileName));
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
                // 选择文件
                Intent fileintent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Intent chooserIntent = Intent.createChooser(fileintent, "文件选择");
                // The gallery picker is the main chooser intent, and camera capture is added as an
                // extra initial option.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
                startActivityForResultCompat(chooserIntent, REQUEST_FILE_CHOOSER);
            } catch (Exception e) {
                Logger.e(TAG, "e------------" + e.getMessage());
            }
        }
    }

    public final void openVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A quality of 1 asks the camera for high-quality video. No permission is requested first.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResultCompat(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    public void onWebViewActivityResult(int requestCode, int resultCode, Intent intent) {
        // Delegation needs the host to forward its onActivityResult here for every request code.
        resultDelegate.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other code, or a granted camera request, is handled by WebPermissionHandler with the
        // latest page payload.
        if (requestCode == REQUEST_IMAGE_CAPTURE && !PermissionUtil.allGranted(grantResults)) {
            // The file chooser is answered with nothing, so the page can open it again.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        WebPermissionHandler.init(activity, this, data, icityB2nManager, host).onWebViewRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The result reaches the host's own onActivityResult. A host that is none of the three types
     * starts nothing.
     */
    public final void startActivityForResultCompat(Intent intent, int requestCode) {
        if (host instanceof Activity) {
            activity.startActivityForResult(intent, requestCode);
        } else if (host instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) host).startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticePermissionPending) {
            noticePermissionPending = false;
            NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
            try {
                JSONObject object = new JSONObject();
                object.put("type", "notice_permission");
                object.put("data", manager.areNotificationsEnabled() ? "1" : "0");
                sendToWeb(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerBridgeHandler() {
        this.registerHandler("bridgeToNative", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                // The payload is stored before delegation so later permission results can use it.
                NewBridgeWebview.this.data = data;
                Logger.i(TAG, "bridgeToNative");
                icityB2nManager.handle(level, NewBridgeWebview.this.data, callback, NewBridgeWebview.this);
            }
        });
    }

    @Override
    public void sendToWeb(String message) {
        ResponseCallback callback = bridge2NativeManager.getCallback();
        if (callback != null) {
            callback.onResponse(message);
        }
    }

    /**
     * 处理地理位置请求和权限判断
     */
    public void handleGeolocationPermission(final String origin, GeolocationPermissions.Callback callback) {
        if (PermissionUtils.hasPermissions(host, PermissionUtil.LOCATION_PERMISSIONS)) {
            callback.invoke(origin, true, false);
        } else {
            String value = icityBean != null ? OauthCache.getInstance().hasOauth(UrlEncoder.encode(icityBean.gotoUrl)) : null;
            // 没有而且从未发起过位置权限请求
            if (!TextUtils.equals("1", value)) {
                if (icityBean != null) {
                    TheRouter.build("/h5/H5PermissionRemindActivity")
                            .withString("title", icityBean.getName())
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("desc", icityBean.getLocation())
                            .navigation(activity, REQUEST_PERMISSION_REMIND);
                } else {
                    TheRouter.build("/h5/H5PermissionRemindActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("title", "")
                            .withString("desc", "")
                            .navigation(activity, REQUEST_PERMISSION_REMIND);
                }
                // 将值设置为1，记录此后不再回调
                if (icityBean != null) {
                    OauthCache.getInstance().saveOauth(icityBean, DateTimeUtil.getCurrentDateTime(), "1");
                }
            } else {
                // This uses the stored origin and callback, which the chrome client set just
                // before this call.
                geoCallback.invoke(geoOrigin, false, false);
            }
        }
    }

    @Override
    public void sendCutAvatar(List<String> list) {
        bridgeWebManager.sendCutAvatar(list);
    }

    @Override
    public void sendImages(List<String> list) {
        bridgeWebManager.sendImages(list);
    }

    @Override
    public void sendRemind(String remind) {
        bridgeWebManager.sendRemind(remind);
    }

    @Override
    public void sendRaw(String message) {
        bridgeWebManager.sendRaw(message);
    }

    @Override
    public void reset() {
        bridgeWebManager.sendCommonInfo(icityBean, extraInfo);
    }

    @Override
    public void doOnReceivedSslError() {
        host.doOnReceivedSslError();
    }

    @Override
    public void doOnReceivedError(int errorCode) {
        host.doOnReceivedError(errorCode);
    }

    @Override
    public void doOnPageStarted() {
        if (thirdAppMode) {
            showLoadingDialog();
        } else {
            if (skeletonScreen == null) {
                showSkeleton();
            } else {
                skeletonScreen.show();
            }
        }
        host.doOnPageStarted();
    }

    @Override
    public void doOnPageFinished() {
        if (thirdAppMode) {
            dismissLoadingDialog();
        } else {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }
        host.doOnPageFinished();
    }

    @Override
    public Object dispatch2NativeMsg(String id, JSONObject params) {
        if (nativeMsgHandler == null)
            nativeMsgHandler = new NativeMessageSender(host, NewBridgeWebview.this, icityBean);
        switch (id) {
            case "share":
                nativeMsgHandler.onExtendedEvent(params.optString("url"), params.optString("title"), params.optString("content"), params.optString("description"), params.optString("imageUrl"), params.optString("id"), params.optBoolean("isContent"));
                break;
            case "normal_share":
                nativeMsgHandler.onDataReceived(params.optString("url"), params.optString("title"), params.optString("description"), params.optString("imageUrl"), params.optString("id"), params.optString("shareType"));
                break;
            case "image_share":
                nativeMsgHandler.onEvent(params.optString("imageUrl"), params.optString("id"), params.optString("shareType"));
                break;
            case "image64_share":
                nativeMsgHandler.onCallback(params.optString("imgdata"), params.optString("id"), params.optString("shareType"));
                break;
            case "loading_show":
                // Only "1" shows and only "0" hides the host loading; any other value is ignored.
                String isShow = params.optString("isShow");
                if (TextUtils.equals("1", isShow)) {   // isShow==1
                    host.showLoading();
                } else if (TextUtils.equals("0", isShow)) {  // isShow==0
                    host.hideLoading();
                }
                break;
            case "webLocation":
                if (geoCallback != null) {
                    // A missing resultCode reads as false, which denies the saved geolocation
                    // prompt.
                    boolean resultCode = params.optBoolean("resultCode");
                    geoCallback.invoke(geoOrigin, resultCode, false);
                }
                break;
            case "app_id":
                // This requires icityBean, which init must have set.
                return Integer.toString(icityBean.getId());
            case "cb_notice_permission":
                noticePermissionPending = true;
                break;
            default:
                host.dispatch2NativeMsg(id, params);
                break;
        }
        return null;
    }

    /**
     * 启动Loading动画
     */
    public final void startLoadingAnimation() {
        if (progressImage != null) {
            Drawable drawable = progressImage.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
    }

    /**
     * 停止Loading动画
     */
    public final void stopLoadingAnimation() {
        if (progressImage != null) {
            Drawable drawable = progressImage.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
        }
    }

    /**
     * 对话框关闭时停止Loading动画
     */
    private void onDialogDismiss(DialogInterface dialog) {
        stopLoadingAnimation();
    }

    /**
     * 对话框显示时启动Loading动画
     */
    private void onDialogShow(DialogInterface dialog) {
        startLoadingAnimation();
    }

    /**
     * Builds a dialog that does not dim, is not touch-modal and cannot be cancelled by an outside
     * touch, placed 48 dp below the top at full screen width. Its height is the screen minus the
     * status bar minus 48 dp; for example 2000 px − 60 px − 144 px at density 3 gives 1796 px. The
     * show and dismiss listeners start and stop the spinner.
     */
    public Dialog getDialog() {
        Logger.d(TAG, "onCreateDialog: ");
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setOnDismissListener(dialog1 -> onDialogDismiss(dialog1));
        View loadView = LayoutInflater.from(activity).inflate(R.layout.layout_common_dialog, null);
        progressImage = loadView.findViewById(R.id.img_progress);
        BasePaintDrawable loadingDrawable = new LoadingDrawable();
        loadingDrawable.setColor(0xFF666666);
        progressImage.setImageDrawable(loadingDrawable);
        dialog.setContentView(loadView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialog12 -> onDialogShow(dialog12));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = DeviceUtil.dpToPxInt(activity, 48);
        params.width = DeviceUtil.getRealScreenWidth(activity);
        params.height = DeviceUtil.getScreenHeight(activity) - DeviceUtil.getStatusBarHeight(activity) - DeviceUtil.dpToPxInt(activity, 48);
        Logger.d(TAG, "onCreateDialog: " + params.x + "============" + params.y);
        window.setAttributes(params);
        // Not-touch-modal lets touches outside the dialog reach the page behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    public String getData() {
        return data;
    }

    /**
     * The dialog is built once and reused, and it is shown only when it is not already showing.
     */
    public void showLoadingDialog() {
        if (!activity.isDestroyed() || !activity.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = getDialog();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void dismissLoadingDialog() {
        if (!activity.isDestroyed() || !activity.isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public Activity getActivityContext() {
        return activity;
    }

    public IcityBean getIcityBean() {
        return icityBean;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return uploadMessageAboveL;
    }

    /**
     * Returns the concatenated type string recorded by the chooser callbacks.
     */
    public String getmAcceptTypes() {
        return acceptTypes;
    }

    @Override
    public WebView getWebview() {
        return this;
    }

    public NativeMessageSender getNativeMsgHandler() {
        return nativeMsgHandler;
    }

    public Bridge2NativeManager getBridge2NativeManager() {
        return bridge2NativeManager;
    }


    public boolean isThirdAppMode() {
        return thirdAppMode;
    }

    /**
     * Set this before a page starts, because doOnPageStarted reads it to pick the loading UI.
     */
    public void setThirdApp(boolean thirdAppMode) {
        this.thirdAppMode = thirdAppMode;
    }

    /**
     * This does nothing when no host has been bound.
     */
    public void setChangedUrl(String url) {
        if (host != null) {
            host.setChangedUrl(url);
        }
    }
}
