/*
 * Turns JSON messages from an H5 page in a bridge web view into native work: cached or plain HTTP
 * requests, per-app sqlite storage, sharing, camera and photo picking, routed screens, status-bar
 * control, location, OAuth records and hand-off to optional modules found by reflection.
 * dispatchMessage reads the type field and calls one handler. Replies go back through the
 * ResponseCallback passed in, or later through the callback field, which handlers store first when
 * they finish after an activity result, a dialog or an async query. The level field gates
 * messages, and shared fields such as the share data, rawData, paramKeys and cacheKey carry state
 * from one handler to the code that runs after it.
 */
package com.caldanor.icity.web;

import app.account.AppletOpener;
import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.NotificationHelper;
import app.account.OauthGuard;
import app.account.UrlEncoder;
import app.config2.HttpRequest;
import app.util.ToastUtils;
import app.location.LocationManager2;
import app.prefs.SharedPrefsHelper;
import app.storage.FileHelper;
import app.storage.OauthCache;
import dialog.LogoutDialog;
import app.util.DateTimeUtil;
import app.util.DeviceUtil;
import app.util.FileNameUtils;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PathUtils;
import app.util.PermissionUtil;
import app.util.ResourceUtil;
import app.util.StatusBarHelper;
import util.StringUtils;
import app.web.AntiSpoofingChecker;
import app.web.IcityB2nManager;
import image.util.BitmapUtils;
import image.util.CameraSaver;
import image.util.ImageSaveCallback;
import com.bumptech.glide.Glide;
import jsbridge.handler.BridgeWebViewHost;
import jsbridge.handler.PermissionUtils;
import jsbridge.handler.ResponseCallback;
import picker.ImagePicker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.bean.UserLocationBean;
import com.caldanor.icity.base.jsbridge.BridgeWebView;
import com.caldanor.icity.base.util.AESUtils;
import com.caldanor.icity.ib.HintTitleDialog;
import com.caldanor.icity.ib.ICityDbOperate;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.ib.model.UserAgreeBean;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.caldanor.icity.icitymd5library.ICityMD5;
import com.caldanor.icity.web.module.DataBean;
import com.caldanor.icity.web.module.LifeJSBean;
import com.caldanor.icity.web.module.OpenTokenBean;
import com.caldanor.icity.web.module.RequestDataBean;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one web page. It is built with the host (an activity or a fragment), the web
 * view, the page's permission level, a source tag passed on to the login and real-name screens,
 * and a page tag stamped on apps it opens.
 */
public class Bridge2NativeManager {
    public static final String TAG = "Bridge2NativeManager";
    public static final String KEY_MAX = "key_max";
    /**
     * Raw text of the last multiShare, navigator, scan or shareDocument message. It is stored
     * before the permission request or hand-off, and getRawData is the way to read it once
     * dispatchMessage has returned.
     */
    public String rawData;
    /**
     * Request codes given when starting activities or asking for permissions; results come back to
     * the host under the same numbers. Some values appear under two names: REQUEST_SAVE_PHOTO and
     * REQUEST_CODE_112 are both 112, and REQUEST_H5_PERMISSION and REQUEST_CODE_6677 are both
     * 6677.
     */
    public static final int REQUEST_CAMERA = 111;
    public static final int REQUEST_SAVE_PHOTO = 112;
    public static final int REQUEST_SCAN = 103;
    public static final int REQUEST_USER_ADDRESS = 104;
    public static final int REQUEST_LOGIN = 106;
    public static final int REQUEST_FACE_CAMERA = 3332;
    public static final int REQUEST_PAY = 6666;
    public static final int REQUEST_H5_PERMISSION = 6677;
    public static final int REQUEST_CODE_255 = 255;
    public static final int REQUEST_CUT_AVATAR_PHOTO = 244;
    public static final int REQUEST_CUT_AVATAR_CAMERA = 235;
    public static final int REQUEST_NAVIGATOR = 1145;
    public static final int REQUEST_SHARE_DOCUMENT = 365;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_112 = 112;
    public static final int REQUEST_CODE_113 = 113;
    public static final int REQUEST_CODE_6677 = 6677;
    public static final int REQUEST_CODE_1101 = 1101;
    public static final int REQUEST_CODE_30002 = 30002;
    /**
     * The *_TYPE strings are passed as the message name to dispatch2NativeMsg on the web view; the
     * *_KEY strings name route extras, and APP_ID_KEY also serves as a message name.
     */
    public static final String PAY_TRAFFIC_TYPE = "pay_traffic";
    public static final String DEAL_IMAGE_SHARE_TYPE = "deal_with_image_share";
    public static final int VALUE_ONE = 1;
    public static final String APP_ID_KEY = "app_id";
    public static final String IMAGE_SHARE_TYPE = "image_share";
    public static final String NORMAL_SHARE_TYPE = "normal_share";
    public static final String IMAGE64_SHARE_TYPE = "image64_share";
    public static final String TITLE_KEY = "title";
    // 原生开启加载
    public static final String LOADING_SHOW_TYPE = "loading_show";
    public static final String IV_SHARE_TYPE = "iv_share";
    public static final String SHARE_TYPE = "share";
    public static final String LOCAL_STORAGE_TYPE = "local_storage";
    public static final String NEED_ONRESUME_TYPE = "need_onresume";
    public static final String CB_NOTICE_PERMISSION_TYPE = "cb_notice_permission";
    public static final String SHOW_CUSTOM_VIEW_TYPE = "show_custom_view";
    public static final String HIDE_CUSTOM_VIEW_TYPE = "hide_custom_view";
    public static final String HIDE_MOBILE_VERIFY_KEY = "hideMobileVerify";
    public static final String H5_WITH_CALLBACK_KEY = "h5_with_callback";
    public static final String VERIFY_FOR_CASH_KEY = "verifyForCash";
    /**
     * Held in a field because dialogClickListener is built in the constructor, before any dialog
     * exists, and has to dismiss whichever notice dialog showDialog created last.
     */
    public LogoutDialog noticeDialog;
    /**
     * Callback of the latest message that answers later. Each such message replaces the one stored
     * before it, so only the newest pending reply can be delivered. sendWifiInfo, the notification
     * dialog buttons, openApplet and getCallback read it.
     */
    public ResponseCallback callback;
    /**
     * At 0 or below dispatchMessage refuses every type except the two data request types and
     * sqlite. realname, face_verification, check_password and several profile types need exactly
     * 2, and a realInfo request returns only the phone number at 1.
     */
    public int level;
    // 父级页面
    public BridgeWebViewHost host;
    /**
     * Last values sent for sharing. The share handlers overwrite a field only when the new message
     * carries that key, so a key left out reuses the previous share's value.
     */
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareImageUrl;
    public String shareId;
    public String tableName;
    /**
     * Sorted keys of the last request's paraDic. handleDataRequest fills the list and
     * sendPostRequest reads it again to build the form body.
     */
    public ArrayList<String> paramKeys;
    /**
     * Resolved from host in the constructor; stays null when the host is neither a
     * FragmentActivity nor a Fragment.
     */
    public FragmentActivity activity;
    /**
     * When non-empty, buildHeaders uses this instead of the stored user's city code.
     */
    public String cityCode;
    /**
     * extParam object of the latest share message, returned by getExtParam.
     */
    public JSONObject extParam;
    /**
     * Fetched lazily by handleSqliteOperation and handleDataRequest, whichever runs first.
     */
    public ICityDbOperate dbOperate;
    /**
     * Last fix stored by onLocationSuccess; sendLocationResult reads it only when reporting a
     * fresh result.
     */
    public UserLocationBean location;
    // 请求缓存key
    public String cacheKey;
    public boolean flag;
    // 定位结果状态码
    public final int statusSuccess;
    public final int statusFail;
    public final int statusDenied;
    /**
     * Shared by every notice dialog that showDialog creates.
     */
    public View.OnClickListener dialogClickListener;
    // 获取权限控制
    public final OauthCache helper;
    public AbstractBridgeWebView webView;
    /**
     * Passed as comefrom to the login and real-name screens.
     */
    public String comeFrom;
    /**
     * Stamped as the source page on every app bean that openApp builds.
     */
    public final String pageTag;

    /**
     * Fixes the location status codes, builds the notice dialog listener and resolves the activity
     * before anything else can use it.
     */
    public Bridge2NativeManager(BridgeWebViewHost host,
                                AbstractBridgeWebView webView,
                                @NonNull int level,
                                @NonNull String comeFrom,
                                String pageTag) {
        statusSuccess = 1;
        statusFail = 0;
        statusDenied = 2;
        dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // The confirm button records isReceivePush as true before it opens the
                // notification settings, so buildDeviceInfoJson then reports noticeState open.
                // Both buttons dismiss the dialog held in noticeDialog.
                if (id == R.id.tv_clear_ok) {
                    BaseApplication.getmSpHelper().putBoolean("isReceivePush", true);
                    openAppNotificationSettings();
                    noticeDialog.dismiss();
                } else if (id == R.id.tv_clear_cancel) {
                    noticeDialog.dismiss();
                }
            }
        };
        this.host = host;
        this.level = level;
        this.webView = webView;
        this.comeFrom = comeFrom;
        this.pageTag = pageTag;
        // A FragmentActivity host is used directly; a Fragment host gives requireActivity, which
        // throws IllegalStateException if the fragment is not attached at construction time.
        if (host instanceof FragmentActivity) {
            activity = (FragmentActivity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).requireActivity();
        }
        helper = OauthCache.getInstance();
    }

    /**
     * 分发消息
     *
     * @param target    处理成功时返回的对象
     * @param data      JSON 格式的字符串数据
     * @param callBack  数据接收回调函数
     *                  <br>
     * @return 已处理则返回传入的target, 未处理或无权限时返回null
     * <br>
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public IcityB2nManager dispatchMessage(IcityB2nManager target, @NonNull String data, @NonNull ResponseCallback callBack) {
        // Returns target when a branch handles the message. It returns null when the type is
        // unknown, when the general level gate or the realname check refuses, for close_share, or
        // when the JSON fails to parse. Branches that refuse other types with code 100 still
        // return target. Example: a logged-in user sending login matches no branch, because that
        // branch needs a user who is not logged in, so the message falls to the final else and
        // gets null.
        Logger.info(TAG, "level=" + level + "   data=" + data);
        try {
            // getString throws JSONException when type is missing; the catch at the end turns that
            // into null, and the page gets no reply.
            JSONObject obj = new JSONObject(data);
            String type = obj.getString("type");
            // dateCache, sqlite and WebHTTPRequest are checked before the level gate, so even a
            // level 0 page can make network requests and use its own sqlite table.
            if (TextUtils.equals(type, "dateCache")) {
                // 带缓存的数据请求
                handleDataRequest(obj, callBack, true);
            } else if (TextUtils.equals(type, "sqlite")) {
                // sqlite 操作类型交给native处理
                handleSqliteOperation(obj, callBack);
            } else if (TextUtils.equals(type, "WebHTTPRequest")) {
                // 不带缓存的数据请求
                handleDataRequest(obj, callBack, false);
            } else if (level <= 0) {
                // Every other type is refused below level 1 with a reqdata reply carrying the
                // level and code 100.
                callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                return null;
            } else if (TextUtils.equals(type, "login") && !BaseApplication.getUserInfo().isLogin()) {
                // With callback "1" in data, the page's callback is kept and the login screen is
                // opened for result REQUEST_LOGIN. Otherwise the host is told that no H5 callback
                // is needed, and the login screen opens without a request code.
                boolean hasCallback = isCallbackRequested(obj.optJSONObject("data"));
                if (hasCallback) {
                    callback = callBack;
                    handleLoginRequest(type);
                } else {
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("isNeedH5Callback", false);
                    dataObj.put("isLoginCallback", true);
                    host.dispatch2NativeMsg("login", dataObj);
                    TheRouter.build("/login/LoginActivity").withString("comefrom", comeFrom).navigation();
                }
            } else if ("loading".equals(type)) {
                handleLoading(obj);
            } else if ("webtitle".equals(type)) {
                setWebTitle(obj);
            } else if (TextUtils.equals(type, "dialog")) {
                showDialog(obj);
            } else if ("reqdata".equals(type)) {
                handleReqData(obj, callBack);
            } else if (TextUtils.equals(type, "realname")) {
                // realname needs level exactly 2; a level 1 page gets the code 100 refusal and
                // null, like the general gate.
                if (level == 2) {
                    boolean hasCallback = isCallbackRequested(obj.optJSONObject("data"));
                    if (hasCallback) {
                        callback = callBack;
                        startRealNameVerify(true);
                    } else {
                        startRealNameVerify(false);
                    }
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                    return null;
                }
            } else if (SHARE_TYPE.equals(type)) {
                // share, share_content and share_single each store the callback and extParam
                // themselves before they message the web view.
                handleShare(obj, callBack);
            } else if ("share_content".equals(type)) {
                handleShareContent(obj, callBack);
            } else if (TextUtils.equals(type, "share_single")) {
                shareSingle(obj, callBack);
            } else if (TextUtils.equals(type, "multiShare")) {
                // multiShare keeps both the raw text and the callback, so getRawData and
                // getCallback can serve the result that comes back from the share screen.
                rawData = data;
                callback = callBack;
                handleMultiShare(obj, callBack);
            } else if (TextUtils.equals(type, "cam")) {
                // The camera opens at once only when requestPermissions returns true. Request code
                // 1 here is also the code openCamera uses for the capture.
                if (PermissionUtils.requestPermissions(host, 1, Manifest.permission.CAMERA)) {
                    openCamera();
                }
            } else if (TextUtils.equals(type, "cut_avatar")) {
                // 打开头像剪裁
                JSONObject dataObj = obj.optJSONObject("data");
                if (dataObj != null) {
                    // The source is chosen from data.type: cam needs CAMERA, photolib needs the
                    // two storage permissions. Any other value, or a missing data object, does
                    // nothing but still returns target.
                    String carmeraType = dataObj.optString("type");
                    if (TextUtils.equals(carmeraType, "cam")) {
                        if (PermissionUtils.requestPermissions(host, REQUEST_CUT_AVATAR_CAMERA, Manifest.permission.CAMERA)) {
                            openCameraForCut();
                        }
                    } else if (TextUtils.equals(carmeraType, "photolib")) {
                        if (PermissionUtils.requestPermissions(host,
                                REQUEST_CUT_AVATAR_PHOTO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            openAvatarPicker(obj);
                        }
                    }
                }
            } else if ("photolib".equals(type)) {
                // The callback is stored before the permission request, so it is still in place
                // whether the picker opens now or not.
                callback = callBack;
                if (PermissionUtils.requestPermissions(host,
                        2,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openPhotoPicker(obj);
                }
            } else if (TextUtils.equals(type, "navigator")) {
                // The raw message and callback are kept before the location permission request,
                // together with request code REQUEST_NAVIGATOR.
                rawData = data;
                callback = callBack;
                if (PermissionUtils.requestPermissions(host, REQUEST_NAVIGATOR, PermissionUtil.LOCATION_PERMISSIONS)) {
                    openNavigator(obj);
                }
            } else if (TextUtils.equals(type, "invite")) {
                openInvite(obj);
            } else if (TextUtils.equals(type, "wallet")) {
                openWallet();
            } else if (TextUtils.equals(type, "changephone")) {
                openChangePhone();
            } else if (TextUtils.equals(type, "savephoto")) {
                callback = callBack;
                if (PermissionUtils.requestPermissions(host, REQUEST_SAVE_PHOTO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePhoto(obj);
                }
            } else if (TextUtils.equals(type, "close")) {
                // 关闭当前页面
                closeActivity();
            } else if (TextUtils.equals(type, "feedback")) {
                openFeedback();
            } else if (TextUtils.equals(type, "open_token")) {
                sendOpenToken(callBack);
            } else if (TextUtils.equals(type, "openApp")) {
                // need_onresume is sent before the app opens, as for openWebView.
                webView.dispatch2NativeMsg("need_onresume",null);
                openApp(obj);
            } else if (TextUtils.equals(type, "openNews")) {
                // 打开资讯
                openNewsById(obj);
            } else if (TextUtils.equals(type, "close_share")) {
                // 关闭分享
                webView.dispatch2NativeMsg("close_share", null);
                // close_share is handled, but returns null rather than target.
                return null;
            } else if (TextUtils.equals(type, "open_id")) {
                // 获取openId
                sendOpenId(callBack);
            } else if (TextUtils.equals(type, "hideTitleBar")) {
                // 隐藏标题栏
                JSONObject dataObj = obj.optJSONObject("data");
                // data is forwarded as it is, and may be null when the message has none.
                webView.dispatch2NativeMsg("hideTitleBar", dataObj);
            } else if (TextUtils.equals(type, "scan")) {
                // The raw message and callback are kept before the camera permission request. Only
                // a scan that needs a result is started for result REQUEST_SCAN.
                rawData = data;
                callback = callBack;
                //扫一扫
                if (PermissionUtils.requestPermissions(host, REQUEST_SCAN, Manifest.permission.CAMERA)) {
                    startScan(obj, callBack);
                }
            } else if ("openWebView".equals(type)) {
                webView.dispatch2NativeMsg(NEED_ONRESUME_TYPE, null);
                dispatchOpenWebView(obj);
            } else if ("openUserAddress".equals(type)) {
                openUserAddress(callBack);
            } else if ("face_verification".equals(type)) {
                // face_verification needs level exactly 2; callback "1" adds the H5 callback flag
                // to the verification screen.
                if (level == 2) {
                    boolean hasCallback = isCallbackRequested(obj.optJSONObject("data"));
                    if (hasCallback) {
                        callback = callBack;
                        startFaceVerify(true, false, false);
                    } else {
                        startFaceVerify(false, false, false);
                    }
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                }
            } else if ("check_password".equals(type)) {
                // The callback is stored before the level check, so below level 2 it replaces any
                // pending one, nothing opens and no reply is sent.
                callback = callBack;
                if (level == 2) {
                    openPasswordCheck();
                }
            } else if (TextUtils.equals(type, "WebType_iCityPay_WeChatPay")) {
                // 微信支付
                dispatchToPayModule(data, callBack);
            } else if (TextUtils.equals(type, "WebType_iCityPay")) {
                // ICity 支付
                callback = callBack;
                // The callback is kept so the cashier result, requested under REQUEST_PAY, can be
                // answered later.
                startPayment(obj);
            } else if (TextUtils.equals(type, "applet")) {
                // 打开微信小程序
                callback = callBack;
                // The callback is stored first because openApplet answers only through the field,
                // both for missing fields and for the applet result.
                openApplet(obj.optJSONObject("data"));
            } else if (TextUtils.equals(type, "realnameed")) {
                // 实名认证
                if (level == 2) {
                    // realnameed, aihelper and gotopersoninfo all need level 2 and answer other
                    // levels with the code 100 refusal while still returning target.
                    handleRealNameEd();
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                }
            } else if (TextUtils.equals(type, "aihelper")) {
                // 打开智能助手
                if (level == 2) {
                    openFeedbackOrLogin();
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                }
            } else if (TextUtils.equals(type, "gotopersoninfo")) {
                // 打开个人信息维护
                if (level == 2) {
                    openUserInfoEdit();
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                }
            } else if (TextUtils.equals(type, "mulface_verification")) {
                // A missing data object or an empty data.type starts face verification with
                // verifyForCash and hideMobileVerify set. anyoneface_verification needs login and
                // camera permission, and passes idCard and name to onAnyoneFaceVerify, which
                // subclasses can override. Any other type does nothing.
                if (level == 2) {
                    callback = callBack;
                    JSONObject data1 = obj.optJSONObject("data");
                    if (data1 != null) {
                        String typeData = data1.optString("type");
                        if (TextUtils.isEmpty(typeData)) {
                            callback = callBack;
                            startFaceVerify(false, true, true);
                        } else {
                            if (TextUtils.equals(typeData, "anyoneface_verification")) {
                                if (LoginUtil.getInstance().isLogin()) {
                                    String certid = data1.optString("idCard");
                                    String certName = data1.optString("name");
                                    // 人脸识别
                                    if (PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, REQUEST_FACE_CAMERA)) {
                                        onAnyoneFaceVerify(callBack, certid, certName);
                                    }
                                } else {
                                    ClickHelper.getInstance().openRoute("/login/LoginActivity");
                                }
                            }
                        }
                    } else {
                        callback = callBack;
                        startFaceVerify(false, true, true);
                    }
                } else {
                    callBack.onResponse(buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.base_level_low), "100"));
                }
            } else if (TextUtils.equals(type, "WebType_IdCardOcr")) {
                // 身份证识别
                handleIdCardOcr(callBack, obj);
            } else if (TextUtils.equals(type, "set_titlebar_btn")) {
                // Only the icon URL is forwarded to the host, and only when it is non-empty; the
                // stored callback is the way the page hears back.
                callback = callBack;
                JSONObject dataObj = obj.optJSONObject("data");
                if (dataObj != null) {
                    String iconUrl = dataObj.optString("icon");
                    if (!TextUtils.isEmpty(iconUrl)) {
                        JSONObject iconObj = new JSONObject();
                        iconObj.put("url", iconUrl);
                        host.dispatch2NativeMsg("set_titlebar_btn", iconObj);
                    }
                }
            } else if (TextUtils.equals(type, "notice_permission")) {
                callback = callBack;
                checkNotificationPermission();
            } else if (TextUtils.equals(type, "shareDocument")) {
                rawData = data;
                // getString accepts data given either as an object or as a string holding JSON,
                // because an object comes back as its JSON text and is then parsed again. Empty
                // data does nothing.
                if (PermissionUtils.requestPermissions(host, REQUEST_SHARE_DOCUMENT, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // 文档分享
                    String dataRequest = obj.getString("data");
                    if (!TextUtils.isEmpty(dataRequest)) {
                        JSONObject dataObj = new JSONObject(dataRequest);
                        String docName = dataObj.optString("docName");
                        String docType = dataObj.optString("docType");
                        String docUrl = dataObj.optString("docUrl");
                        FileHelper.getInstance().downloadAndShare(docUrl, activity, docType, docName);
                    }
                }
            } else if (TextUtils.equals(type, "gowrite_aihelper")) {
                // 意见反馈入口
                String dataRequest = obj.getString("data");
                // The feedback screen is told its source, which is online when data has none.
                if (!TextUtils.isEmpty(dataRequest)) {
                    JSONObject dataObj = new JSONObject(dataRequest);
                    String source = dataObj.optString("source");
                    Navigator navigator = TheRouter.build("/feedback/FeedbackInformationActivity");
                    if (!TextUtils.isEmpty(source)) {
                        navigator.withString("source", source);
                    } else {
                        navigator.withString("source", "online");
                    }
                    navigator.navigation();
                }
            } else if (TextUtils.equals(type, "show_skeleton")) {
                // 显示骨架屏
                JSONObject dataObj = new JSONObject();
                // The skeleton flag is sent with the message so the host can tell show and hide
                // apart by the payload too.
                dataObj.put("isSkeletonShow", true);
                host.dispatch2NativeMsg("show_skeleton", dataObj);
            } else if (TextUtils.equals(type, "hide_skeleton")) {
                // 隐藏骨架屏
                JSONObject dataObj = new JSONObject();
                dataObj.put("isSkeletonShow", false);
                host.dispatch2NativeMsg("hide_skeleton", dataObj);
            } else if (TextUtils.equals(type, "friendDetail")) {
                // 添加好友
                callback = callBack;
                // The phone number is passed to the friend search screen; the stored callback can
                // then carry a later reply.
                JSONObject data1 = obj.optJSONObject("data");
                String friendPhone = data1.optString("friendPhone");
                openFriendSearch(friendPhone);
            } else if (TextUtils.equals(type, "QiluBankApplyForLoan")) {
                // 贷款申请
                dispatchToELoanModule(data, callBack);
            } else if (TextUtils.equals(type, "socialCard") ||
                    TextUtils.equals(type, "useSocialCard") ||
                    TextUtils.equals(type, "socialCardVer")) {
                // 社保医疗卡号查询、启用、启用状态查询
                callback = callBack;
                // The three card types share one module call. The whole raw message is passed on,
                // so the module reads the type itself.
                dispatchToEsscModule(data, callBack);
            } else if (type.startsWith("cgsp")) {
                // 政务
                dispatchToGovModule(data, callBack);
            } else if (TextUtils.equals(type, "auth_ykb")) {
                // 一库办认证
                callback = callBack;
                // The callback is kept and the auth screen is started for a result from the top
                // activity.
                startYkbAuth(obj);
            } else if (TextUtils.equals(type, "open_gov_gather")) {
                // 政务聚合页
                ClickHelper.getInstance().openRoute("/gov/MultiWebviewActivity");
            } else if (TextUtils.equals(type, "news_common")) {
                // 打开常规资讯
                String dataRequest = obj.getString("data");
                // data may be an object or a string holding one. The numbers 1, 2 and 3 pick
                // common, picture-set and special news in openNews.
                openNews(new JSONObject(dataRequest), 1);
            } else if (TextUtils.equals(type, "news_tuji")) {
                // 打开图集资讯
                String dataRequest = obj.getString("data");
                openNews(new JSONObject(dataRequest), 2);
            } else if (TextUtils.equals(type, "news_special")) {
                // 打开专题资讯
                String dataRequest = obj.getString("data");
                openNews(new JSONObject(dataRequest), 3);
            } else if (TextUtils.equals(type, "show_status_bar")) {
                // 显示状态栏,并设置风格
                if (TextUtils.equals("modules.main.view.MainActivity", activity.getLocalClassName())) {
                    // On the main screen these status-bar messages are acknowledged with target
                    // but leave the bars untouched.
                    return target;
                }
                StatusBarHelper.hideFakeStatusBarView(activity);
                JSONObject data1 = obj.optJSONObject("data");
                StatusBarHelper.setFullScreenLayoutMode(activity, true);
                if (!TextUtils.isEmpty(data1.optString("opacity"))) {
                    // opacity is parsed as a float and widened to double; a non-numeric value
                    // throws NumberFormatException.
                    double opacity = Float.parseFloat(data1.optString("opacity"));
                    StatusBarHelper.setStatusBarAlpha(opacity, activity);
                    // The colour is applied only at an opacity of exactly 1.0. bgcolor must then
                    // be a string that Color.parseColor accepts, such as #RRGGBB, or it throws
                    // IllegalArgumentException.
                    if (opacity == 1.0) {
                        // 不透明时才设置颜色
                        StatusBarHelper.setStatusBarColor(activity, Color.parseColor(data1.optString("bgcolor")), 0);
                    }
                }
                // 同步给H5
                host.dispatch2NativeMsg("show_status_bar", data1);
            } else if (TextUtils.equals(type, "show_bottom_bar")) {
                // 显示虚拟按键,并调整透明度
                JSONObject data1 = obj.optJSONObject("data");
                // 安全布局方式
                StatusBarHelper.setFullScreenWithNotch(activity, true);
                // 设置虚拟按键透明度
                if (!TextUtils.isEmpty(data1.optString("opacity"))) {
                    // Navigation-bar alpha is set only when an opacity is given; the full-screen
                    // notch layout is switched on either way.
                    StatusBarHelper.setNavigationBarAlpha(Float.parseFloat(data1.optString("opacity")), activity);
                }
                // 同步给H5
                host.dispatch2NativeMsg("show_bottom_bar", data1);
            } else if (TextUtils.equals(type, "hide_status_bar")) {
                // 隐藏状态栏
                if (TextUtils.equals("modules.main.view.MainActivity", activity.getLocalClassName())) {
                    return target;
                }
                StatusBarHelper.hideFakeStatusBarView(activity);
                StatusBarHelper.setFullScreenLayoutMode(activity, false);
                // 同步给H5
                host.dispatch2NativeMsg("hide_status_bar", obj.optJSONObject("data"));
            } else if (TextUtils.equals(type, "hide_bottom_bar")) {
                // 隐藏虚拟按键
                StatusBarHelper.setFullScreenWithNotch(activity, false);
                // 同步给H5
                host.dispatch2NativeMsg("hide_bottom_bar", obj.optJSONObject("data"));
            } else if (TextUtils.equals(type, "statusbar_safe_height")) {
                // 获取状态栏安全高度
                if (TextUtils.equals("modules.main.view.MainActivity", activity.getLocalClassName())) {
                    return target;
                }
                callback = callBack;
                JSONObject data1 = new JSONObject();
                data1.put("type", "statusbar_safe_height");
                // The height is the status-bar height divided by the real screen width, sent as
                // text: 72 px on a screen 1080 px wide gives 0.06666666666666667.
                data1.put("height", "" + (double) DeviceUtil.getStatusBarHeight(activity) / DeviceUtil.getRealScreenWidth(activity));
                callback.onResponse(data1.toString());
            } else if (TextUtils.equals(type, "statusbar_theme_color")) {
                // 设置状态栏字体风格
                if (TextUtils.equals("modules.main.view.MainActivity", activity.getLocalClassName())) {
                    return target;
                }
                JSONObject data1 = obj.optJSONObject("data");
                // theme is passed to StatusBarHelper as a string, then echoed to the host.
                StatusBarHelper.setStatusBarMode(activity, data1.optString("theme"));
                // 同步给H5
                host.dispatch2NativeMsg("statusbar_theme_color", data1);
            } else if (TextUtils.equals(type, "saveUrlPhoto")) {
                // 下载并保存图片到本地相册
                downloadAndSaveImage(obj.optJSONObject("data"));
            } else if (TextUtils.equals(type, "openfile")) {
                // 查阅附件
                openFile(obj);
            } else if (TextUtils.equals(type, "scheme")) {
                // 原生跳转
                openScheme(obj);
            } else if (TextUtils.equals(type, "IOT")) {
                // 智能设备通信
                callback = callBack;
                // The callback is stored before handleIot runs, so a reply can be sent later.
                handleIot(obj);
            } else if (TextUtils.equals(type, "getWifiInfo")) {
                // sendWifiInfo answers through the field, so the callback must be stored before it
                // is called.
                callback = callBack;
                sendWifiInfo();
            } else if (TextUtils.equals(type, "upgrade")) {
                openAbout();
            } else if (TextUtils.equals(type, "busCode")) {
                // 公交码组件化
                JSONObject data1 = obj.optJSONObject("data");
                // openBusCode and authorizeColorBus open the same bus code screen with
                // FLAG_ACTIVITY_CLEAR_TOP, which closes the screens above an existing instance.
                // openBankCard passes the nested data object to the host.
                String typeData = data1.optString("type");
                if (TextUtils.equals("openBusCode", typeData)) {
                    TheRouter.build("/bus/BusCodeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                } else if (TextUtils.equals("openBankCard", typeData)) {
                    JSONObject data2 = data1.optJSONObject("data");
                    host.dispatch2NativeMsg("openBankCard", data2);
                } else if (TextUtils.equals("authorizeColorBus", typeData)) {
                    TheRouter.build("/bus/BusCodeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                }
            } else if (TextUtils.equals(type, "safe")) {
                // 安全检查
                AntiSpoofingChecker.getInstance().start(activity, obj.optJSONObject("data"), callBack);
            } else if (TextUtils.equals(type, "FFD_SDK")) {
                handleFfdSdk(obj);
            } else if (TextUtils.equals(type, "app_check_exist")) {
                // 检查app是否安装
                callback = callBack;
                // The callback is stored as well, though checkAppExists answers through the one
                // passed in.
                checkAppExists(obj, callBack);
            } else if (TextUtils.equals(type, "faceRecognition")) {
                // 人脸识别
                callback = callBack;
                // The callback is kept for the face recognition result, requested under code 308.
                startFaceRecognition(obj);
            } else if (TextUtils.equals(type, "auth_list")) {
                // OAuth
                requestAuthList(callBack);
            } else if (TextUtils.equals(type, "cancel_auth")) {
                // OAuth
                cancelAuth(obj, callBack);
            } else if (TextUtils.equals(type, "oauth")) {
                // OAuth
                handleOauth(obj.optJSONObject("data"));
            } else {
                // 暂不处理
                return null;
            }
            return target;
        } catch (JSONException e) {
            // A JSONException from any handler that throws one ends here, with null and no reply
            // to the page.
            e.printStackTrace();
            return null;
        }
    }

    public void onPageResume() {
    }

    /**
     * Called after login and a granted camera permission for anyoneface_verification; returns
     * without doing anything here.
     */
    public void onAnyoneFaceVerify(@NonNull ResponseCallback callback, String idCard, String name) {
        // 由子类实现
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public JSONObject getExtParam() {
        return extParam;
    }

    public String getRawData() {
        return rawData;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * True only when data has a callback value whose text is exactly "1". A number 1 also counts,
     * because optString turns it into "1". A null data object, a missing key, or a value such as
     * "true" or "0" gives false.
     */
    public final boolean isCallbackRequested(JSONObject dataObj) {
        boolean requested = false;
        if (dataObj != null) {
            String value = dataObj.optString("callback", null);
            if (value != null && value.equals("1")) {
                requested = true;
            }
        }
        return requested;
    }

    /**
     * For login, it first tells the host that the page expects a callback, then opens the login
     * screen for result REQUEST_LOGIN. A failure while building the host message is only logged,
     * and the screen still opens. face_verification and realname start those flows with the H5
     * callback flag; any other type does nothing.
     */
    public final void handleLoginRequest(String type) {
        switch (type) {
            case "face_verification":
                startFaceVerify(true, false, false);
                break;
            case "realname":
                startRealNameVerify(true);
                break;
            case "login":
                try {
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("isNeedH5Callback", true);
                    dataObj.put("isLoginCallback", true);
                    host.dispatch2NativeMsg("login", dataObj);
                } catch (Exception e) {
                    Logger.info(TAG, e.getMessage());
                }
                TheRouter.build("/login/LoginActivity").withString("comefrom", comeFrom)
                        .withBoolean(H5_WITH_CALLBACK_KEY, true).navigation(activity, REQUEST_LOGIN);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the access token, fixed version and build strings, the stored push registration id, and
     * a city code: the cityCode field when set, the stored user's code otherwise. Referer holds
     * only the host name of url, without scheme, path or query. A malformed url is logged and the
     * header left out, and a null url skips it.
     */
    public final ArrayMap<String, String> buildHeaders(String url) {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("access_token", HttpRequest.getInstance().getAccessToken());
        headers.put("version", "1.1.6");
        headers.put("build", "14");
        headers.put("pushToken", SharedPrefsHelper.getInstance().getString("jPushRegisterId"));
        headers.put("cityCode", TextUtils.isEmpty(cityCode) ? SharedPrefsHelper.getInstance().getUserInfo().getCityCode() : cityCode);
        if (url != null) {
            try {
                headers.put("Referer", new URL(url).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return headers;
    }

    /**
     * Serializes a LifeJSBean of type reqdata whose data holds level, description and code. The
     * callers here use 100 for a level that is too low, 101 for a failed sqlite query, 103 for
     * applet errors and 10010 for a failed auth list query.
     */
    public String buildRequestDataJson(int level, String description, String code) {
        LifeJSBean bean = new LifeJSBean();
        bean.setType("reqdata");
        DataBean dataBean = new DataBean();
        dataBean.setLevel(level);
        dataBean.setDescription(description);
        dataBean.setCode(code);
        bean.setData(dataBean);
        return JSON.toJSONString(bean);
    }

    /**
     * Built from the in-memory user info each time. reqid is left empty, as in the other replies
     * built here.
     */
    public String buildBaseInfoJson() {
        LifeJSBean bean = new LifeJSBean();
        bean.setType("baseInfo");
        bean.setReqid("");
        DataBean dataBean = new DataBean();
        UserInfoBean userInfo = BaseApplication.getUserInfo();
        dataBean.setPhone(userInfo.getPhoneNum());
        dataBean.setNickname(userInfo.getNickName());
        dataBean.setSex(userInfo.getSex());
        dataBean.setLogo(userInfo.getImgUrl());
        dataBean.setRegisterCityCode(userInfo.getRegisterCityCode());
        bean.setData(dataBean);
        return JSON.toJSONString(bean);
    }

    /**
     * noticeState is open unless isReceivePush has been stored as false, so a missing key counts
     * as open. Any exception returns a plain error sentence instead of JSON.
     */
    public final String buildDeviceInfoJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "deviceInfo");
            object.put("reqid", "");
            JSONObject dataObj = new JSONObject();
            dataObj.put("os", "android");
            String token = BaseApplication.getmSpHelper().getString("DEVICE_ID");
            dataObj.put("deviceToken", token);
            boolean noticeState = BaseApplication.getmSpHelper().getBoolean("isReceivePush", true);
            if (noticeState) {
                dataObj.put("noticeState", "open");
            } else {
                dataObj.put("noticeState", "close");
            }
            object.put("data", dataObj);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "数据读取异常 or 其他";
        }
    }

    /**
     * openApplet uses this with code 104 and state 1 or 0. The result is logged at error level
     * before it is returned.
     */
    public String buildCallInfo(String state, String code, String description) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", "reqdata");
        JSONObject dataObj = new JSONObject();
        dataObj.put("state", state);
        dataObj.put("code", code);
        dataObj.put("description", description);
        obj.put("data", dataObj);
        Logger.error("Bridge2NativeManager", "callInfo: " + obj.toString());
        return obj.toString();
    }

    /**
     * Reads the stored UserAgree string through UserAgreeBean and nests the driving card state and
     * number in their own object. A JSONException returns an empty string.
     */
    public String buildLicenseInfoJson() {
        String userAgreeStr = BaseApplication.getmSpHelper().getString("UserAgree");
        UserAgreeBean userAgreeInfo = new UserAgreeBean(userAgreeStr);

        try {
            JSONObject object = new JSONObject();
            object.put("type", "licenseInfo");
            object.put("reqid", "");

            JSONObject dataObj = new JSONObject();
            dataObj.put("idCard", userAgreeInfo.idCard);
            dataObj.put("driverCard", userAgreeInfo.driverCard);

            JSONObject drivingCard = new JSONObject();
            drivingCard.put("state", userAgreeInfo.drivingCardState);
            drivingCard.put("number", userAgreeInfo.drivingCardNum);

            dataObj.put("drivingCard", drivingCard);
            object.put("data", dataObj);

            Logger.error("Bridge2NativeManager", "getLicensesInfo: " + object.toString());
            return object.toString();
        } catch (JSONException e) {
            Logger.error(TAG, "getLicensesInfo: ", e);
            return "";
        }
    }

    /**
     * When the in-memory user has custId 0, it falls back to the custId stored in preferences, or
     * -1 when none is stored, so with nothing stored the value hashed is the text -1. The decimal
     * text of the id is what ICityMD5.MD5Message receives.
     */
    public final void sendOpenId(ResponseCallback callback) {
        LifeJSBean bean = new LifeJSBean();
        bean.setType("open_id");
        bean.setReqid("");
        DataBean dataBean = new DataBean();
        String id;
        if (BaseApplication.getUserInfo().getCustId() == 0) {
            int custId = BaseApplication.getmSpHelper().getIntOrDefault("custId", -1);
            id = "" + custId;
        } else {
            id = String.valueOf(BaseApplication.getUserInfo().getCustId());
        }
        dataBean.setOpenId(ICityMD5.MD5Message(id));//openid 是加密过的custId
        bean.setData(dataBean);
        callback.onResponse(JSON.toJSONString(bean));
    }

    public final void handleIdCardOcr(@NonNull ResponseCallback callback, JSONObject data) throws JSONException {
    }

    /**
     * 开启分享页面
     */
    public final void shareSingle(JSONObject obj, ResponseCallback callback) {
        // Needs login; otherwise only the login screen opens, with no reply. The callback and
        // extParam are kept for the share result. An imgshare value other than 0, 1 or 2 sends
        // nothing, and a JSONException while building the message is only printed.
        if (LoginUtil.getInstance().isLogin()) {
            this.callback = callback;
            JSONObject dataObj = obj.optJSONObject("data");
            extParam = dataObj.optJSONObject("extParam");
            Logger.error("Bridge2NativeManager", "gotoShareSingle: " + dataObj);
            String imgShare = dataObj.optString("imgshare");
            try {
                if (TextUtils.equals("1", imgShare)) {// 1 = 图片分享，0 = H5分享 2 = base64图片
                    shareImageUrl = dataObj.optString("imageUrl");
                    shareId = dataObj.optString("id");
                    String shareType = dataObj.optString("sharetype");
                    JSONObject data = new JSONObject();
                    data.put("imageUrl", shareImageUrl);
                    data.put("id", shareId);
                    data.put("shareType", shareType);
                    webView.dispatch2NativeMsg(IMAGE_SHARE_TYPE, data);
                } else if (TextUtils.equals("0", imgShare)) {
                    shareUrl = dataObj.optString("url");
                    String shareType = dataObj.optString("sharetype");
                    shareTitle = dataObj.optString("title");
                    shareDesc = dataObj.optString("shareDesc");
                    shareImageUrl = dataObj.optString("imageUrl");
                    shareId = dataObj.optString("id");
                    JSONObject data = new JSONObject();
                    data.put("url", shareUrl);
                    data.put("title", shareTitle);
                    data.put("description", shareDesc);
                    data.put("imageUrl", shareImageUrl);
                    data.put("id", shareId);
                    data.put("shareType", shareType);
                    webView.dispatch2NativeMsg(NORMAL_SHARE_TYPE, data);
                } else if (TextUtils.equals("2", imgShare)) {
                    String imgData = dataObj.optString("imgdata");
                    shareId = dataObj.optString("id");
                    String shareType = dataObj.optString("sharetype");
                    JSONObject data = new JSONObject();
                    data.put("imgdata", imgData);
                    data.put("id", shareId);
                    data.put("shareType", shareType);
                    webView.dispatch2NativeMsg(IMAGE64_SHARE_TYPE, data);
                }
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        } else {
            TheRouter.build("/login/LoginActivity").withString("comefrom", comeFrom).navigation();
        }
    }

    /**
     * sharetype 0 goes through dispatchIvShare, which refreshes the share fields; 1 forwards the
     * whole data object unchanged; any other value does nothing. extParam is refreshed in every
     * case.
     */
    public final void handleMultiShare(JSONObject obj, ResponseCallback callback) {
        JSONObject dataObj = obj.optJSONObject("data");
        extParam = dataObj.optJSONObject("extParam");
        String shareType = dataObj.optString("sharetype");
        if (TextUtils.equals("0", shareType)) {
            dispatchIvShare(dataObj);
        } else if (TextUtils.equals("1", shareType)) {
            dispatchImageShare(dataObj);
        }
    }

    /**
     * Each web app gets its own table, named app_ plus the id the web view returns for APP_ID_KEY;
     * createOauthTable is called for it on every message, and a null id ends the call with no
     * reply. get answers at once with the value column, getall answers later on the main thread
     * with the whole table, and put and delete send no reply. Any other operation does nothing.
     */
    public void handleSqliteOperation(JSONObject obj, ResponseCallback responseCallback) throws JSONException {
        if (dbOperate == null) {
            dbOperate = ICityDbOperate.getInstance();
        }
        Object appIdObj = webView.dispatch2NativeMsg(APP_ID_KEY, null);
        if (appIdObj == null) {
            return;
        }
        String appId = "app_" + appIdObj;
        dbOperate.createOauthTable(appId);
        JSONObject dataObj = obj.optJSONObject("data");
        String type = dataObj.optString("type");
        String key = dataObj.optString("key");
        String value = dataObj.optString("value");
        switch (type) {
            case "delete":
                dbOperate.coreDeleteData(appId, key);
                break;

            case "getall":
                dbOperate.quareAllByName(appId).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(queryResult -> sendGetAllResult(responseCallback, queryResult),
                                result -> onQueryDataError(responseCallback, result));
                break;

            case "get":
                String localData = dbOperate.coreQuery(appId, key, "value");
                JSONObject dbObj = new JSONObject();
                dbObj.put("type", "get");
                dbObj.put("reqid", "");
                JSONObject databObj = new JSONObject();
                databObj.put("value", localData);
                dbObj.put("data", databObj);
                responseCallback.onResponse(dbObj.toString());
                break;

            case "put":
                String currentDate = DateTimeUtil.getCurrentDate();
                // 根据key是否存在判断是否执行插入还是更新
                dbOperate.coreInsertOrUpdateData(appId, key, value, currentDate);
                break;

            default:
                break;
        }
    }

    /**
     * Wraps the query result as {"type":"getall","data":...}.
     */
    public static void sendGetAllResult(ResponseCallback callback, JSONObject queryResult) throws Exception {
        JSONObject resultResponse = new JSONObject();
        resultResponse.put("type", "getall");
        resultResponse.put("data", queryResult);
        callback.onResponse(resultResponse.toString());
    }

    /**
     * Sent when the getall query fails, as a reqdata reply with code 101.
     */
    private void onQueryDataError(ResponseCallback callback, Throwable result) throws Exception {
        String errorResponse = buildRequestDataJson(level, "查询数据异常", "101");
        callback.onResponse(errorResponse);
    }

    /**
     * Builds the path plus a query string from paraDic with its keys sorted, so {b:2, a:1} on
     * /list gives /list?a=1&b=2 whatever the key order. That string only feeds the cache key; the
     * request itself sends paramMap. For cached requests it may answer from sqlite at once, then
     * always goes to the network, passing along what it found so the reply handlers can choose
     * between network and cache.
     */
    public final void handleDataRequest(JSONObject obj, ResponseCallback responseCallback, boolean cache) {
        boolean isPost;
        boolean needHttp = false;
        boolean sameDay = false;
        String path;
        JSONObject paramMap;
        String localData = "";
        if (dbOperate == null) {
            dbOperate = ICityDbOperate.getInstance();
        }
        JSONObject dataObj = obj.optJSONObject("data");
        isPost = TextUtils.equals("1", dataObj.optString("isPost"));
        path = dataObj.optString("url");
        paramMap = dataObj.optJSONObject("paraDic");
        paramKeys = new ArrayList<>();
        if (paramMap != null) {
            Iterator it = paramMap.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                paramKeys.add(key);
            }
            Collections.sort(paramKeys);
        }
        // Without paraDic, paramKeys is empty and the key is the bare path.
        StringBuilder temp = new StringBuilder(path);
        for (int i = 0; i < paramKeys.size(); i++) {
            if (i == 0) {
                temp.append("?")
                        .append(paramKeys.get(i))
                        .append("=")
                        .append(paramMap != null ? paramMap.optString(paramKeys.get(i)) : "");
            } else {
                temp.append("&")
                        .append(paramKeys.get(i))
                        .append("=")
                        .append(paramMap != null ? paramMap.optString(paramKeys.get(i)) : "");
            }
        }
        if (cache) {
            cacheKey = FileNameUtils.buildCacheKey(temp.toString());
            // 优先查询缓存
            // options中的tablename用来控制缓存数据储存在哪一张表中
            JSONObject optionsObj = dataObj.optJSONObject("options");
            if (optionsObj != null) {
                tableName = optionsObj.optString("tablename");
            } else {
                tableName = "";
            }
            // options.tablename selects a table named core_ plus that name, created on demand.
            // Without it, the shared core_data_cache table is used.
            if (!TextUtils.isEmpty(tableName)) {
                tableName = "core_" + tableName;
                dbOperate.createOauthTable(tableName);
            } else {
                tableName = "core_data_cache";
            }
            // 缓存是否为当天数据
            sameDay = TextUtils.equals(DateTimeUtil.getCurrentDate(), dbOperate.coreQuery(tableName, cacheKey, "updateTime"));
            // 查询sqlite
            localData = dbOperate.coreQuery(tableName, cacheKey, "value");
            // 缓存数据完整性校验
            if (!TextUtils.isEmpty(localData) && localData.length() == BaseApplication.getmSpHelper().getIntOrDefault(cacheKey, -1)) {
                // Cached text counts as intact only when its length equals the length saved in
                // preferences under the cache key when it was stored. An intact entry from today
                // is answered at once. Example: 2048 characters stored with 2048 recorded and
                // updated today gives a cache reply now, and the network reply later only
                // refreshes the store.
                if (sameDay) {
                    RequestDataBean bean = new RequestDataBean();
                    bean.setSource("cache");
                    bean.setState("1");
                    bean.setBody(localData);
                    responseCallback.onResponse(bean.toString());
                }
                // needHttp marks an intact entry of any date. Together with sameDay, it tells the
                // reply handlers that the page has already been answered.
                needHttp = true;
            }
        }
        // sameDay is passed on as requestHttp. tableName and cacheKey are passed even when cache
        // is false, and the handlers then ignore them.
        if (isPost) {
            // POST 类型的请求路由
            sendPostRequest(path, paramMap, responseCallback, cache, needHttp, tableName, cacheKey, localData, sameDay);
        } else {
            // GET 类型的请求路由
            sendWebRequest(path, paramMap, responseCallback, cache, needHttp, tableName, cacheKey, localData, sameDay);
        }
    }

    @SuppressLint("CheckResult")
    public final void sendWebRequest(String path, JSONObject paramMap, ResponseCallback responseCallback, boolean cache, boolean needHttp, String tableName, String cacheKey, String value, boolean requestHttp) {
        // Auth headers are added only for pages above level 0. paramMap goes as a JSON body, as an
        // empty object when the message has none.
        HttpRequest.Builder request = new HttpRequest.Builder().get().withHeaders(level > 0)
                .url(path);
        if (paramMap == null) {
            paramMap = new JSONObject();
        }
        request.jsonBody(paramMap)
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resposnose -> onNetworkResponse(cache, tableName, cacheKey, needHttp, requestHttp, responseCallback, value, resposnose),
                        error -> onNetworkError(needHttp, requestHttp, value, responseCallback, error));
    }

    /**
     * A reply counts as good when it is non-empty, its code is 0000, and result or data is
     * non-empty; only then is it stored with today's date and its length recorded for the
     * integrity check. The page is answered unless it already got today's cache. Without a good
     * reply, an intact older cache is sent instead, otherwise the network reply with state 1.
     * Example: yesterday's intact cache and a reply with code 9999 give the cached body with
     * source cache.
     */
    private void onNetworkResponse(boolean cache, String tableName, String cacheKey, boolean needHttp, boolean requestHttp, ResponseCallback responseCallback, String value, String response) throws Exception {
        Logger.debug(TAG, "getRequest: " + response);
        // The reply must be JSON text; new JSONObject throws for anything else.
        JSONObject resultObj = new JSONObject(response);
        String code = resultObj.optString("code");
        String result = resultObj.optString("result");
        String data = resultObj.optString("data");
        RequestDataBean bean = new RequestDataBean();
        bean.setSource("network");
        bean.setState("1");
        bean.setBody(response);
        if (cache) {
            if (!(TextUtils.isEmpty(response) || !TextUtils.equals("0000", code) || (TextUtils.isEmpty(result) && TextUtils.isEmpty(data)))) {
                String currentDate = DateTimeUtil.getCurrentDate();
                dbOperate.coreInsertOrUpdateData(tableName, cacheKey, response, currentDate);
                BaseApplication.getmSpHelper().putInt(cacheKey, response.length());
                //已用当天缓存回调过时，不再进行回调
                if (!needHttp || !requestHttp) {
                    // 结果返回给H5展示
                    responseCallback.onResponse(JSON.toJSONString(bean));
                    Logger.debug(TAG, "getRequestcallback:  (network) " + JSON.toJSONString(bean));
                }
            } else {
                if (!needHttp || !requestHttp) {
                    if (needHttp) {
                        bean = new RequestDataBean();
                        bean.setSource("cache");
                        bean.setState("1");
                        bean.setBody(value);
                        // 结果返回给H5展示
                        responseCallback.onResponse(JSON.toJSONString(bean));
                        Logger.debug(TAG, "getRequestcallback:  (cache) " + JSON.toJSONString(bean));
                    } else {
                        // 结果返回给H5展示
                        responseCallback.onResponse(JSON.toJSONString(bean));
                        Logger.debug(TAG, "getRequestcallback:  (error_network) " + JSON.toJSONString(bean));
                    }
                }
            }
        } else {
            // Requests that do not use the cache always get the network reply.
            responseCallback.onResponse(JSON.toJSONString(bean));
            Logger.debug(TAG, "getRequestcallback:  (web_network) " + JSON.toJSONString(bean));
        }
    }

    /**
     * Stays silent if today's cache was already sent. Otherwise it answers with an intact older
     * cache when there is one, or with state 0 and a body holding status 700.
     */
    public static void onNetworkError(boolean needHttp, boolean requestHttp, String value, ResponseCallback responseCallback, Throwable error) throws Exception {
        error.printStackTrace();
        if (!needHttp || !requestHttp) {
            if (needHttp) {
                RequestDataBean bean = new RequestDataBean();
                bean.setSource("cache");
                bean.setState("1");
                bean.setBody(value);
                // 结果返回给H5展示
                responseCallback.onResponse(bean.toString());
            } else {
                RequestDataBean bean = new RequestDataBean();
                bean.setSource("network");
                bean.setState("0");
                bean.setBody("{\"status\":\"700\"}");
                // 结果返回给H5展示
                responseCallback.onResponse(bean.toString());
            }
        }
    }

    /**
     * Form fields follow the sorted paramKeys filled by handleDataRequest, so this must run right
     * after that method has built them for the same message. Array values are joined with no
     * separator, so ["a","b"] becomes ab. A JSONException for one key is printed and that key left
     * out.
     */
    @SuppressLint("CheckResult")
    public final void sendPostRequest(String path, JSONObject paramMap, ResponseCallback responseCallback, boolean cache, boolean needHttp, String tableName, String cacheKey, String value, boolean requestHttp) {
        HttpRequest.Builder request = new HttpRequest.Builder();
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            try {
                boolean isArray = paramMap.get(key) instanceof JSONArray;
                if (isArray) {
                    StringBuilder items = new StringBuilder();
                    JSONArray array = paramMap.optJSONArray(key);
                    for (int j = 0; j < array.length(); j++) {
                        items.append(array.optString(j));
                    }
                    params.put(key, items.toString());
                } else {
                    String tmp = paramMap.optString(key);
                    params.put(key, tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        request.url(path)
                .withHeaders(level > 0)
                .post()
                .formBody(params)
                .execute().observeOn(AndroidSchedulers.mainThread())
                .subscribe(resposnose -> onDataResponse(cache, tableName, cacheKey, needHttp, requestHttp, responseCallback, value, resposnose),
                        error -> onDataError(needHttp, requestHttp, value, responseCallback, error));
    }

    /**
     * Same cache and reply rules as onNetworkResponse, applied to POST replies and without the
     * debug logging.
     */
    private void onDataResponse(boolean cache, String tableName, String cacheKey, boolean needHttp, boolean requestHttp, ResponseCallback responseCallback, String value, String response) throws Exception {
        JSONObject resultObj = new JSONObject(response);
        String code = resultObj.optString("code");
        String result = resultObj.optString("result");
        String data = resultObj.optString("data");
        RequestDataBean bean = new RequestDataBean();
        bean.setSource("network");
        bean.setState("1");
        bean.setBody(response);
        if (cache) {
            if (!(TextUtils.isEmpty(response) || !TextUtils.equals("0000", code) || (TextUtils.isEmpty(result) && TextUtils.isEmpty(data)))) {
                String currentDate = DateTimeUtil.getCurrentDate();
                dbOperate.coreInsertOrUpdateData(tableName, cacheKey, response, currentDate);
                BaseApplication.getmSpHelper().putInt(cacheKey, response.length());
                //已用当天缓存回调过时，不再进行回调
                if (!needHttp || !requestHttp) {
                    // 结果返回给H5展示
                    responseCallback.onResponse(JSON.toJSONString(bean));
                }
            } else {
                if (!needHttp || !requestHttp) {
                    if (needHttp) {
                        bean = new RequestDataBean();
                        bean.setSource("cache");
                        bean.setState("1");
                        bean.setBody(value);
                        // 结果返回给H5展示
                        responseCallback.onResponse(JSON.toJSONString(bean));
                    } else {
                        // 结果返回给H5展示
                        responseCallback.onResponse(JSON.toJSONString(bean));
                    }
                }
            }
        } else {
            // 其他请求结果
            // 结果返回给H5展示
            responseCallback.onResponse(JSON.toJSONString(bean));
        }
    }

    //通用请求失败
    public static void onDataError(boolean needHttp, boolean requestHttp, String value, ResponseCallback responseCallback, Throwable error) throws Exception {
        error.printStackTrace();
        if (!needHttp || !requestHttp) {
            if (needHttp) {
                RequestDataBean bean = new RequestDataBean();
                bean.setSource("cache");
                bean.setState("1");
                bean.setBody(value);
                // 结果返回给H5展示
                responseCallback.onResponse(bean.toString());
            } else {
                RequestDataBean bean = new RequestDataBean();
                bean.setSource("network");
                bean.setState("0");
                bean.setBody("{\"status\":\"700\"}");
                // 结果返回给H5展示
                responseCallback.onResponse(bean.toString());
            }
        }
    }

    /**
     * Writes the photo to a cache file named by the current millisecond count plus .jpg. The name
     * is kept under the camera preference key, the only record of the file once this method
     * returns. Without mounted external storage, a toast is shown instead.
     */
    public void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (BitmapUtils.isExternalStorageMounted()) {
            Uri imageUri;
            String name = System.currentTimeMillis() + ".jpg";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(this.activity, "cn.incredit.zsyx.fileProvider", PathUtils.getCacheFile(name));
            } else {
                imageUri = Uri.fromFile(PathUtils.getCacheFile(name));
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            BaseApplication.getmSpHelper().putString("camera", name);
            // Request code 1, the same number the cam branch used for its permission request.
            startActivityForResultCompat(captureIntent, 1);
        } else {
            ToastUtils.getInstance().showToast(activity, ResourceUtil.getStringById(activity, R.string.base_error_camera));
        }
    }

    /**
     * Same capture setup as openCamera, started with REQUEST_CAMERA so the avatar cut flow can
     * tell the two apart.
     */
    public void openCameraForCut() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (BitmapUtils.isExternalStorageMounted()) {
            String name = System.currentTimeMillis() + ".jpg";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(this.activity, "cn.incredit.zsyx.fileProvider", PathUtils.getCacheFile(name));
            } else {
                imageUri = Uri.fromFile(PathUtils.getCacheFile(name));
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            BaseApplication.getmSpHelper().putString("camera", name);
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResultCompat(captureIntent, REQUEST_CAMERA);
        } else {
            ToastUtils.getInstance().showToast(activity, ResourceUtil.getStringById(activity, R.string.base_error_camera));
        }
    }

    /**
     * Starting through the Fragment sends the result to that fragment's onActivityResult. A host
     * of neither kind starts nothing.
     */
    public final void startActivityForResultCompat(Intent intent, int requestCode) {
        // 支持 Fragment 调用
        if (host instanceof Activity) {
            activity.startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * data.imgnum is required by getString and, when non-empty, must be integer text; an empty
     * value gives a single photo. The picker hides the camera tile, shows GIFs, has no preview and
     * uses request code 233.
     */
    public void openPhotoPicker(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        String imgNum = dataObj.getString("imgnum");
        int count = 1;
        if (!TextUtils.isEmpty(imgNum)) {
            count = Integer.valueOf(imgNum);
        }
        ImagePicker.Builder builder = ImagePicker.builder()
                .setPhotoCount(count)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false);
        launchImagePicker(builder, 233);
    }

    /**
     * The avatar picker allows one photo with the same options and uses request code 234.
     */
    public void openAvatarPicker(JSONObject object) throws JSONException {
        ImagePicker.Builder builder = ImagePicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false);
        launchImagePicker(builder, 234);
    }

    /**
     * As with startActivityForResultCompat, a Fragment host receives the picker result itself.
     */
    public final void launchImagePicker(ImagePicker.Builder builder, int requestCode) {
        // 支持 Fragment 调用
        if (host instanceof Activity) {
            builder.startForResult(activity, requestCode);
        } else if (host instanceof Fragment) {
            builder.startFromFragment(activity, (Fragment) host, requestCode);
        }
    }

    /**
     * Decodes the base64 in data.imgdata with NO_WRAP into a bitmap and saves it to the gallery; a
     * message without imgdata does nothing. The success toast is posted with runOnUiThread so it
     * runs on the main thread whatever thread onSaved is called on.
     */
    public void savePhoto(JSONObject object) {
        // 保存base64图片到本地相册
        JSONObject dataObj = object.optJSONObject("data");
        if (dataObj.has("imgdata")) {
            String img64 = dataObj.optString("imgdata");
            Logger.error(TAG, "gotoSavePhoto: " + img64);
            byte[] decode = Base64.decode(img64, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            CameraSaver.getInstance().saveQrCodeToGallery(activity, bitmap,
                    new ImageSaveCallback() {
                        @Override
                        public void onSaved() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showToast(activity, "保存图片成功");
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Type 1 opens the common news H5 page with the id appended after #/, at level 2 with the top
     * title hidden, and needs a numeric id for Integer.parseInt. Type 2 opens picture-set news,
     * type 3 a special topic, and any other type does nothing.
     */
    public final void openNews(JSONObject obj, int newsType) {
        String id = obj.optString("id");
        if (newsType != 1) {
            if (newsType != 2) {
                if (newsType == 3) {
                    ClickHelper.getInstance().openSubject(id);
                }
            } else {
                ClickHelper.getInstance().openTujiNews(id);
            }
        } else {
            IcityBean bean = new IcityBean();
            bean.setGotoUrl("https://news.example/h5-news/index.html#/" + id);
            bean.setLevel(2);
            bean.isShowTopTitle = "0";
            bean.setComefrom("tuisong");
            ClickHelper.getInstance().openCommonNews(Integer.parseInt(id), bean);
        }
    }

    /**
     * Opens the route map only when at least one coordinate is non-zero; if both are missing or
     * both are 0, nothing happens.
     */
    public void openNavigator(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        double longitude = 0;
        double latitude = 0;
        if (dataObj.has("longitude")) {
            longitude = dataObj.optDouble("longitude");
        }
        if (dataObj.has("latitude")) {
            latitude = dataObj.optDouble("latitude");
        }
        if (longitude != 0 || latitude != 0) {
            TheRouter.build("/map/RouteActivity").withDouble("lng", longitude).withDouble("lat", latitude).navigation();
        }
    }

    /**
     * data itself is the invite URL string. The page opens at level 2, with sharing off and a
     * title from resources; an empty URL does nothing.
     */
    public final void openInvite(JSONObject object) throws JSONException {
        String gotoUrl = object.getString("data");
        if (!TextUtils.isEmpty(gotoUrl)) {
            IcityBean iBean = new IcityBean();
            iBean.setGotoUrl(gotoUrl);
            iBean.setLevel(2);
            iBean.setIsShare("0");
            iBean.setName(ResourceUtil.getStringById(activity, R.string.web_invite_friend));
            TheRouter.build("/web/InviteWebView").withParcelable("icityBean", iBean).navigation();
        }
    }

    /**
     * 显示/隐藏原生加载框
     * {"isShow":""}
     */
    public final void handleLoading(JSONObject obj) throws JSONException {
        // getJSONObject throws when data is missing, and dispatchMessage turns that into null.
        // isShow is forwarded as text whatever its JSON type.
        JSONObject dataObj = obj.getJSONObject("data");
        if (dataObj != null && dataObj.has("isShow")) {
            JSONObject loadingObj = new JSONObject();
            loadingObj.put("isShow", dataObj.getString("isShow"));
            webView.dispatch2NativeMsg(LOADING_SHOW_TYPE, loadingObj);
        }
    }

    public final void setWebTitle(JSONObject obj) throws JSONException {
        // An empty or missing title is ignored, so the current title stays.
        JSONObject dataObj = obj.getJSONObject("data");
        if (dataObj != null && dataObj.has(TITLE_KEY)) {
            String title = dataObj.getString(TITLE_KEY);
            if (!TextUtils.isEmpty(title)) {
                JSONObject titleObj = new JSONObject();
                titleObj.put(TITLE_KEY, title);
                webView.dispatch2NativeMsg(TITLE_KEY, titleObj);
            }
        }
    }

    /**
     * 打开原生的dialog
     * {"type","msg"}
     */
    public final void showDialog(JSONObject obj) throws JSONException {
        // A notice dialog is shown centred on the host's root view, themed for dark mode, and its
        // buttons go through dialogClickListener. location only logs.
        JSONObject dataObj = obj.getJSONObject("data");
        String type = "";
        String msg = "";
        if (dataObj.has("type")) {
            type = dataObj.getString("type");
        }
        if (dataObj.has("msg")) {
            msg = dataObj.getString("msg");
        }
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals("notice", type)) {
                noticeDialog = new LogoutDialog(activity, dialogClickListener, msg);
                noticeDialog.applyDarkMode(noticeDialog.getContentView(), SharedPrefsHelper.getInstance().isDarkMode());
                noticeDialog.showAtLocation(host.getRootView(), Gravity.CENTER, 0, 0);
            } else if (TextUtils.equals("location", type)) {
                Logger.debug(TAG, "goToShowDialog: ");
            } else if (TextUtils.equals("locationDialog", type)) {
            }
        }
    }

    public final void openWallet() {
        ClickHelper.getInstance().openRoute("/wallet/NewWalletActivity");
    }

    public final void openChangePhone() {
        TheRouter.build("/user/SafeCenterActivity").withBoolean("changePhone", true).navigation();
    }

    public final void closeActivity() {
        // Sets result code 112 before finishing, so the screen that started this page sees that
        // code.
        activity.setResult(112);
        activity.finish();
    }

    public final void openFeedback() {
        // Not logged in opens the login screen instead.
        if (LoginUtil.getInstance().isLogin()) {
            ClickHelper.getInstance().openRoute("/feedback/FeedbackInformationActivity");
        } else {
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        }
    }

    public final void sendOpenToken(@NonNull ResponseCallback responseCallback) {
        // Replies with the open token that HttpRequest currently holds, serialized through
        // OpenTokenBean.
        String token = HttpRequest.getInstance().getOpenToken();
        OpenTokenBean openTokenBean = new OpenTokenBean();
        openTokenBean.setOpenToken(token);
        responseCallback.onResponse(JSON.toJSONString(openTokenBean));
    }

    public final void openApp(JSONObject obj) throws JSONException {
        // Copies the app fields from data into an IcityBean, stamps pageTag as the source page,
        // and hands the bean to ClickHelper.dispatchClick, which decides how to open it. Missing
        // fields become empty strings or 0 through the opt getters. A null data object does
        // nothing.
        JSONObject dataObj = obj.optJSONObject("data");
        if (dataObj != null) {
            IcityBean bean = new IcityBean();
            bean.setType("app");
            bean.setGotoUrl(dataObj.optString("gotoUrl"));
            bean.setLevel(dataObj.optInt("level"));
            bean.setIsShare(dataObj.optString("isShare"));
            bean.setCode(dataObj.optString("code"));
            bean.setId(dataObj.optInt("id"));
            bean.setImgUrl(dataObj.optString("imgUrl"));
            bean.setName(dataObj.optString("title"));
            bean.setDescription(dataObj.optString("description"));
            bean.setContent(dataObj.optString("content"));
            bean.setSecurity(dataObj.optString("security"));
            bean.isSupportShortcut = dataObj.optString("isSupportShortcut");
            bean.setFromPage(pageTag);
            bean.isShowTopTitle = dataObj.optString("isShowTopTitle");
            boolean isLogin = BaseApplication.getUserInfo().isLogin();
            // App history is recorded only for a logged-in user.
            if (isLogin) {
                // 数据库记录
                ICityDbOperate.getInstance().AppHistoryInsert(dataObj.optInt("id"));
            }
            bean.levelJson = dataObj.optString("levelJson");
            bean.hintJson = dataObj.optString("hintJson");
            ClickHelper.getInstance().dispatchClick(bean, "", false);
        }
    }

    /**
     * openNewsById
     * 原生开启资讯详情
     * id 文章id
     */
    public final void openNewsById(JSONObject obj) {
        JSONObject dataObj = obj.optJSONObject("data");
        if (dataObj != null) {
            // A missing id becomes 0 through optInt.
            int id = dataObj.optInt("id");
            ClickHelper.openNewsDetailById(id);
        }
    }

    public final void openFriendSearch(String phone) {
        // The phone number is passed under phoneOrCityNo.
        TheRouter.build("/friend/SearchFriendByCodeActivity").withString("phoneOrCityNo", phone).navigation();
    }

    public final void startPayment(JSONObject obj) {
        // Opens the cashier for result REQUEST_PAY only when total_amount and trade_no are both
        // non-empty. Otherwise the stored callback gets no reply.
        JSONObject dataObj = obj.optJSONObject("data");
        if (dataObj != null) {
            String orderPayAmount = dataObj.optString("total_amount");
            String orderId = dataObj.optString("trade_no");
            if (!TextUtils.isEmpty(orderPayAmount) && !TextUtils.isEmpty(orderId)) {
                TheRouter.build("/pay/CashierActivity")
                        .withString("pay_amount", orderPayAmount)
                        .withString("pay_order", orderId)
                        .navigation(activity, REQUEST_PAY);
            }
        }
    }

    public final void openUserAddress(ResponseCallback callback) {
        // The address screen is opened for REQUEST_USER_ADDRESS with jsBridge set, and the
        // callback is kept for the chosen address.
        this.callback = callback;
        TheRouter.build("/user/AddressActivity").withBoolean("jsBridge", true).navigation(activity, REQUEST_USER_ADDRESS);
    }

    public final void openScheme(JSONObject obj) {
        // [scheme]://[host]:[port]/[pathSegments]?[parameter]
        String scheme = obj.optJSONObject("data").optString("scheme");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().showToast(activity, ResourceUtil.getStringById(activity, R.string.base_no_install));
        }
    }

    public void requestLocation(ResponseCallback callback) {
        // Only pages in a NewBridgeWebview that carry an IcityBean take part; any other page gets
        // no reply.
        IcityBean iBean = webView instanceof NewBridgeWebview ? ((NewBridgeWebview) webView).getIcityBean() : null;
        UserInfoBean userInfo = BaseApplication.getUserInfo();
        if (iBean == null) {
            return;
        }
        // With permission, LocationManager2 fetches a fix. Success answers status 1 with the fresh
        // location; failure answers status 0 with the last stored one.
        if (PermissionUtils.hasPermissions(host, PermissionUtil.LOCATION_PERMISSIONS)) {
            LocationManager2.getInstance().requestLocation(activity)
                    .subscribe(locationBean -> onLocationSuccess(userInfo, callback, locationBean),
                            error -> onLocationError(callback, error));
        } else {
            // OauthCache is keyed by the encoded page URL, and "1" means the prompt was already
            // shown. The first time, the prompt opens for result REQUEST_H5_PERMISSION and "1" is
            // saved at once, so a second request without permission goes straight to status 2 with
            // the stored location.
            boolean isH5Permission = TextUtils.equals("1", helper.hasOauth(UrlEncoder.encode(iBean.gotoUrl)));
            if (!isH5Permission) {
                this.callback = callback;
                if (webView instanceof NewBridgeWebview) {
                    // H5跳转获取权限
                    TheRouter.build("/h5/H5PermissionRemindActivity")
                            .withString("title", iBean.getName())
                            .withString("desc", iBean.getLocation())
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activity, REQUEST_H5_PERMISSION);
                    helper.saveOauth(iBean, DateTimeUtil.getCurrentDateTime(), "1");
                } else {
                    // 其他H5应用，跳转到提示权限
                    TheRouter.build("/h5/H5PermissionRemindActivity")
                            .withString("title", "")
                            .withString("desc", "")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activity, REQUEST_H5_PERMISSION);
                    helper.saveOauth(iBean, DateTimeUtil.getCurrentDateTime(), "1");
                }
            } else {
                //拒绝定位权限
                sendLocationResult(false, 2, callback);
            }
        }
    }

    /**
     * The error itself is dropped; the page gets status 0 and the stored location.
     */
    private void onLocationError(ResponseCallback callback, Throwable error) throws Exception {
        sendLocationResult(false, 0, callback);
    }

    /**
     * The fix replaces the user's real location and the user info is saved encrypted under
     * USER_INFO before the page is answered with status 1.
     */
    private void onLocationSuccess(UserInfoBean userInfo, ResponseCallback callback, JSONObject locationBean) throws Exception {
        location = new UserLocationBean(locationBean);
        userInfo.setRealLocationBean(location);
        BaseApplication.getmSpHelper().putString("USER_INFO", AESUtils.encryptWithPassword(userInfo.toJson().toString()));
        sendLocationResult(true, 1, callback);
    }

    public final void sendLocationResult(boolean isFresh, int stateCode, ResponseCallback callback) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        lifeJSBean.setType("location");
        lifeJSBean.setReqid("");
        DataBean dataBean = new DataBean();
        dataBean.setStatus(stateCode);
        UserLocationBean location;
        // isFresh reads the field set by onLocationSuccess, so it is only true after a success has
        // stored a fix.
        if (isFresh) {
            location = this.location;
            dataBean.setLatitude(location.latitude);
            dataBean.setLongitude(location.longitude);
            dataBean.setLocation(location.address);
        } else {
            // Other results use the user's stored coordinates and the address kept in preferences.
            UserInfoBean userInfo = BaseApplication.getUserInfo();
            dataBean.setLatitude(userInfo.getLatitude());
            dataBean.setLongitude(userInfo.getLongitude());
            dataBean.setLocation(BaseApplication.getmSpHelper().getString("address"));
        }
        lifeJSBean.setData(dataBean);
        // A null callback skips the reply but leaves the stored state as it is.
        if (callback != null) {
            callback.onResponse(JSON.toJSONString(lifeJSBean));
        }
    }

    public String buildPhoneJson() {
        // Shared by the phone subtype and by realInfo at level 1.
        LifeJSBean bean = new LifeJSBean();
        bean.setType("reqdata");
        bean.setReqid("");
        DataBean dataBean = new DataBean();
        dataBean.setPhone(BaseApplication.getUserInfo().getPhoneNum());
        bean.setData(dataBean);
        return JSON.toJSONString(bean);
    }

    public final String buildRealInfoJson() {
        LifeJSBean bean = new LifeJSBean();
        bean.setType("realInfo");
        bean.setReqid("");
        DataBean dataBean = new DataBean();
        String realPhone = "";
        String realID = "";
        String realName = "";
        UserInfoBean userInfo = BaseApplication.getUserInfo();
        try {
            // Name, phone and decrypted ID are filled only when statue is 2, with a cast to
            // AuthUserInfoBean. Any exception there is logged, and the fields stay empty strings.
            if (userInfo.getStatue() == 2) {
                AuthUserInfoBean authUserInfo = (AuthUserInfoBean) userInfo;
                realName = authUserInfo.realName;
                realPhone = authUserInfo.realPhoneNum;
                realID = AESUtils.DecryptIDCard(authUserInfo.idNum);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "getRealInfoData: sth is wrong : e=" + e);
        }
        dataBean.setRealphone("" + realPhone);
        dataBean.setRealname("" + realName);
        dataBean.setRealid("" + realID);
        bean.setData(dataBean);
        return JSON.toJSONString(bean);
    }

    public final void openAppNotificationSettings() {
        // The package and uid go under both the framework extra names and the app_package and
        // app_uid names read by older system settings screens. If starting fails, the app details
        // screen opens instead.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 打开应用详情设置页
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    /**
     * 打开查阅附件
     */
    public final void openFile(JSONObject obj) {
        // name      String    必须    文件名
        // url       String    必须    打开地址   不为空 且 URLCoding
        // type      Int       必须    文件类型   1-DOC 2-EXCEL 3-TEXT 4-PPT 5-PDF 6-IMAGE 7-VIDEO
        // title     String    选填    操作栏标题   默认“附件”
        // token     String    选填    若需验证    则token不为空
        JSONObject dataObj = obj.optJSONObject("data");
        // title falls back to the default text, so the native viewer is chosen whenever url and
        // type are both non-empty. Otherwise the url, even an empty one, is offered to any app
        // that handles VIEW, with a toast when none does.
        if (dataObj != null) {
            String url = dataObj.optString("url");
            String type = dataObj.optString("type");
            String title = dataObj.optString("title");
            if (TextUtils.isEmpty(title)) {
                title = "附件";
            }
            String token = dataObj.optString("token");
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                // 附件原生处理
                FileHelper.getInstance().downloadAndView(url, activity, type, title, token);
            } else {
                // 当参数不全,则由第三方处理
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_uri = Uri.parse(url);
                intent.setData(content_uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.getInstance().showToast(activity, ResourceUtil.getStringById(activity, R.string.base_no_install));
                }
            }
        }
    }

    public final void downloadAndSaveImage(JSONObject data) {
        // Glide fetches imgUrl into a file, which is decoded and saved to the gallery.
        // onLoadFailed returns true, so Glide treats the failure as handled and does not also call
        // the target's failure callback. onResourceReady returns false, so the file still reaches
        // the target below. A null data object does nothing.
        if (data != null) {
            String imgUrl = data.optString("imgUrl");
            Glide.with(activity)
                    .asFile()
                    .load(imgUrl).listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            ToastUtils.getInstance().showToast(activity, "图片下载失败");
                            if (e != null) {
                                e.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
                            CameraSaver.getInstance().saveQrCodeToGallery(activity, bitmap,
                                    new ImageSaveCallback() {
                                        @Override
                                        public void onSaved() {
                                            ToastUtils.getInstance().showToast(activity, "图片保存成功");
                                        }
                                    });
                        }
                    });
        }
    }

    //  openWebView({"url":"", "title":"title", "hidetitlebar": "0"})
    public final void dispatchOpenWebView(JSONObject obj) {
        // The whole message, type included, goes to the host, which reads url, title and
        // hidetitlebar from it.
        host.dispatch2NativeMsg("openWebView", obj);
    }

    public final void openUserInfoEdit() {
        ClickHelper.getInstance().openRoute("/user/UserInfoEditActivity");
    }

    public final void handleRealNameEd() {
        // Without login, the login screen opens. Authenticated users see their verification
        // status; the others go straight to face verification.
        if (LoginUtil.getInstance().isLogin()) {
            if (BaseApplication.getUserInfo().isAuthenticate()) {
                // 实名认证查看
                TheRouter.build("/auth/AccountVerifyHomeActivity").withBoolean("nameVerifyStatus", true)
                        .navigation();
            } else {
                // 直接认证
                TheRouter.build("/direct/FaceAccountVerifyActivity").withBoolean("nameVerifyStatus", false)
                        .navigation();
            }
        } else {
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        }
    }

    public final void openAbout() {
        TheRouter.build("/upgrade/AboutActivity").navigation();
    }

    public final void openFeedbackOrLogin() {
        if (LoginUtil.getInstance().isLogin()) {
            ClickHelper.getInstance().openRoute("/feedback/FeedbackInformationActivity");
        } else {
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        }
    }

    /**
     * {"type":"share",data:"url":"","title":"","shareDesc":"","imageUrl":"","id":""}}
     *
     * @param callback
     */
    public final void handleShare(JSONObject obj, ResponseCallback callback) throws JSONException {
        // Sends the full share set with empty content and isContent false. Fields missing from
        // this message keep earlier values, so the id of a previous share rides along on a share
        // that omits it.
        this.callback = callback;
        JSONObject dataObj = obj.getJSONObject("data");
        extParam = dataObj.optJSONObject("extParam");
        if (dataObj.has("url")) {
            shareUrl = dataObj.optString("url");
        }
        if (dataObj.has("title")) {
            shareTitle = dataObj.optString("title");
        }
        if (dataObj.has("shareDesc")) {
            shareDesc = dataObj.optString("shareDesc");
        }
        if (dataObj.has("imageUrl")) {
            shareImageUrl = dataObj.optString("imageUrl");
        }
        if (dataObj.has("id")) {
            shareId = dataObj.optString("id");
        }
        JSONObject data = new JSONObject();
        data.put("url", shareUrl);
        data.put("title", shareTitle);
        data.put("content", "");
        data.put("description", shareDesc);
        data.put("imageUrl", shareImageUrl);
        data.put("id", shareId);
        data.put("isContent", false);
        webView.dispatch2NativeMsg(SHARE_TYPE, data);
    }


    /**
     * 内容分享, 对应share_content
     *
     * @param obj
     */
    public final void handleShareContent(JSONObject obj, ResponseCallback callback) throws JSONException {
        // Same field refresh as handleShare, but sent as iv_share without isContent.
        this.callback = callback;
        JSONObject dataObj = obj.getJSONObject("data");
        extParam = dataObj.optJSONObject("extParam");
        if (dataObj.has("imageUrl")) {
            shareImageUrl = dataObj.optString("imageUrl");
        }
        if (dataObj.has("url")) {
            shareUrl = dataObj.optString("url");
        }
        if (dataObj.has("title")) {
            shareTitle = dataObj.optString("title");
        }
        if (dataObj.has("shareDesc")) {
            shareDesc = dataObj.optString("shareDesc");
        }
        if (dataObj.has("id")) {
            shareId = dataObj.optString("id");
        }
        JSONObject data = new JSONObject();
        data.put("url", shareUrl);
        data.put("title", shareTitle);
        data.put("content", "");
        data.put("description", shareDesc);
        data.put("imageUrl", shareImageUrl);
        data.put("id", shareId);
        webView.dispatch2NativeMsg(IV_SHARE_TYPE, data);
    }

    public final void dispatchIvShare(JSONObject dataObj) {
        // Same refresh and iv_share message as handleShareContent, with no callback kept and any
        // JSONException printed rather than thrown.
        if (dataObj != null) {
            if (dataObj.has("imageUrl")) {
                shareImageUrl = dataObj.optString("imageUrl");
            }
            if (dataObj.has("url")) {
                shareUrl = dataObj.optString("url");
            }
            if (dataObj.has("title")) {
                shareTitle = dataObj.optString("title");
            }
            if (dataObj.has("shareDesc")) {
                shareDesc = dataObj.optString("shareDesc");
            }
            if (dataObj.has("id")) {
                shareId = dataObj.optString("id");
            }
            try {
                JSONObject data = new JSONObject();
                data.put("url", shareUrl);
                data.put("title", shareTitle);
                data.put("content", "");
                data.put("description", shareDesc);
                data.put("imageUrl", shareImageUrl);
                data.put("id", shareId);
                webView.dispatch2NativeMsg(IV_SHARE_TYPE, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void dispatchImageShare(JSONObject obj) {
        // The data object is forwarded unchanged, and only when present.
        if (obj != null) {
            webView.dispatch2NativeMsg(DEAL_IMAGE_SHARE_TYPE, obj);
        }
    }

    public final void dispatchToGovModule(String rawData, ResponseCallback callback) {
        // Loads the module class by name, registers it under a key and calls its findMessage by
        // reflection with level, the raw message, the callback and the web view, in that order.
        // When the class cannot be found, ClassNotFoundException is logged and the page gets no
        // reply.
        try {
            RouterClassUtil.getInstance().routerV("cgsp_b2n", Class.forName("com.caldanor.icity.gov.GovB2nManager"));
            List<BaseObjectParameterBean> parameters = new ArrayList<>();
            parameters.add(new BaseObjectParameterBean(int.class, level));
            parameters.add(new BaseObjectParameterBean(String.class, rawData));
            parameters.add(new BaseObjectParameterBean(ResponseCallback.class, callback));
            parameters.add(new BaseObjectParameterBean(BridgeWebView.class, webView));
            RouterClassUtil.getInstance().callMethodInModule("cgsp_b2n", "com.caldanor.icity.gov.GovB2nManager", "findMessage", parameters);
        } catch (ClassNotFoundException e) {
            Logger.error("Bridge2NativeManager", e.getMessage());
        }
    }

    public final void dispatchToELoanModule(String rawData, ResponseCallback callback) {
        // Same reflective hand-off for the loan module, under its own key; a missing class is
        // printed rather than logged.
        try {
            RouterClassUtil.getInstance().routerV("eloan_b2n", Class.forName("com.caldanor.icity.eloan.ELoanB2nManager"));
            List<BaseObjectParameterBean> parameters = new ArrayList<>();
            parameters.add(new BaseObjectParameterBean(int.class, level));
            parameters.add(new BaseObjectParameterBean(String.class, rawData));
            parameters.add(new BaseObjectParameterBean(ResponseCallback.class, callback));
            parameters.add(new BaseObjectParameterBean(BridgeWebView.class, webView));
            RouterClassUtil.getInstance().callMethodInModule("eloan_b2n", "com.caldanor.icity.eloan.ELoanB2nManager", "findMessage", parameters);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void dispatchToEsscModule(String rawData, ResponseCallback callback) {
        // Same hand-off for the social security card module.
        try {
            RouterClassUtil.getInstance().routerV("essc_b2n", Class.forName("com.caldanor.icity.essc.EsscB2nManager"));
            List<BaseObjectParameterBean> parameters = new ArrayList<>();
            parameters.add(new BaseObjectParameterBean(int.class, level));
            parameters.add(new BaseObjectParameterBean(String.class, rawData));
            parameters.add(new BaseObjectParameterBean(ResponseCallback.class, callback));
            parameters.add(new BaseObjectParameterBean(BridgeWebView.class, webView));
            RouterClassUtil.getInstance().callMethodInModule("essc_b2n", "com.caldanor.icity.essc.EsscB2nManager", "findMessage", parameters);
        } catch (ClassNotFoundException e) {
            Logger.error("Bridge2NativeManager", e.getMessage());
        }
    }

    public final void dispatchToFriendModule(String rawData, ResponseCallback callback) {
        // Same hand-off for the friend module; a missing class logs a fixed message.
        try {
            RouterClassUtil.getInstance().routerV("FRIEND_CHAT", Class.forName("com.caldanor.icity.friends.FriendB2nManager"));
            List<BaseObjectParameterBean> parameters = new ArrayList<>();
            parameters.add(new BaseObjectParameterBean(int.class, level));
            parameters.add(new BaseObjectParameterBean(String.class, rawData));
            parameters.add(new BaseObjectParameterBean(ResponseCallback.class, callback));
            parameters.add(new BaseObjectParameterBean(BridgeWebView.class, webView));
            RouterClassUtil.getInstance().callMethodInModule("FRIEND_CHAT", "com.caldanor.icity.friends.FriendB2nManager", "findMessage", parameters);
        } catch (ClassNotFoundException e) {
            Logger.error("Bridge2NativeManager", "The Module bus_friend is Miss");
        }
    }

    public final void dispatchToPayModule(String rawData, ResponseCallback callback) {
        // Same hand-off for the WeChat pay module, which gets the raw message, not the parsed one.
        try {
            RouterClassUtil.getInstance().routerV("wechat_pay_b2n", Class.forName("com.icity.comp_pay.PayB2NManager"));
            List<BaseObjectParameterBean> parameters = new ArrayList<>();
            parameters.add(new BaseObjectParameterBean(int.class, level));
            parameters.add(new BaseObjectParameterBean(String.class, rawData));
            parameters.add(new BaseObjectParameterBean(ResponseCallback.class, callback));
            parameters.add(new BaseObjectParameterBean(BridgeWebView.class, webView));
            RouterClassUtil.getInstance().callMethodInModule("wechat_pay_b2n", "com.icity.comp_pay.PayB2NManager", "findMessage", parameters);
        } catch (ClassNotFoundException e) {
            Logger.error("Bridge2NativeManager", e.getMessage());
        }
    }

    public final void startFaceVerify(boolean h5CallBack, boolean verifyForCash, boolean hideMobileVerify) {
        // Needs login; otherwise the login screen opens. Each flag is added only when true, and
        // the screen starts from this page's activity with request code 307.
        if (LoginUtil.getInstance().isLogin()) {
            Navigator navigator = TheRouter.build("/direct/FaceAccountVerifyActivity");
            if (h5CallBack) {
                // 人脸识别认证回调
                navigator.withBoolean(H5_WITH_CALLBACK_KEY, true);
            }
            if (verifyForCash) {
                navigator.withBoolean(VERIFY_FOR_CASH_KEY, true);
            }
            if (hideMobileVerify) {
                navigator.withBoolean(HIDE_MOBILE_VERIFY_KEY, true);
            }
            navigator.navigation(activity, 307);
        } else {
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        }
    }

    @TargetApi(23)
    public final void handleReqData(JSONObject obj, ResponseCallback callback) throws JSONException {
        // The subtype is trimmed first. realInfo answers with full identity at level 2 and only
        // the phone at level 1. location answers later through requestLocation. An unknown or
        // empty subtype sends no reply.
        JSONObject dataObj = obj.getJSONObject("data");
        if (dataObj.has("type")) {
            String type = dataObj.getString("type").trim();
            if (!TextUtils.isEmpty(type)) {
                if ("realInfo".equals(type)) {// 实名信息
                    if (level == 2) {
                        callback.onResponse(buildRealInfoJson());
                    } else if (1 == level) {
                        callback.onResponse(buildPhoneJson());
                    }
                } else if ("baseInfo".equals(type)) {// 基本信息
                    callback.onResponse(buildBaseInfoJson());
                } else if ("location".equals(type)) {
                    requestLocation(callback);
                } else if ("deviceInfo".equals(type)) {
                    callback.onResponse(buildDeviceInfoJson());
                } else if ("phone".equals(type)) {
                    callback.onResponse(buildPhoneJson());
                } else if ("licenseInfo".equals(type)) {
                    callback.onResponse(buildLicenseInfoJson());
                } else if ("network_info".equals(type)){
                    callback.onResponse(buildNetworkInfoJson());
                }
            }
        }
    }

    public final String buildNetworkInfoJson() {
        new UserAgreeBean(BaseApplication.getmSpHelper().getString("UserAgree"));

        try {
            JSONObject object = new JSONObject();
            object.put("type", "network_info");
            object.put("reqid", "");

            JSONObject dataObj = new JSONObject();
            // The network type comes from NetworkUtil; a JSONException returns an empty string.
            dataObj.put("type", NetworkUtil.getNetworkType(activity));
            object.put("data", dataObj);

            Logger.error("Bridge2NativeManager", "getNetInfo: " + object.toString());
            return object.toString();
        } catch (JSONException e) {
            Logger.error(TAG, "getNetInfo: ", e);
            return "";
        }
    }

    public final void startScan(JSONObject obj, ResponseCallback callback) {
        JSONObject dataObj = obj.optJSONObject("data");
        String scanType = dataObj.optString("type");
        // Scan types with no result just open the scanner. The others ask for a result under
        // REQUEST_SCAN, which the scan branch paired with the stored raw message and callback.
        if (StringUtils.isNoResultType(scanType)) {
            TheRouter.build("/scan/ScanActivity").navigation();
        } else {
            TheRouter.build("/scan/ScanActivity")
                    .withBoolean("needResult", true).navigation(activity, REQUEST_SCAN);
        }
    }

    public final void startRealNameVerify(boolean callBack) {
        // Opens the verification screen with empty prefilled name, ID card and phone. It starts
        // for result 107 from the top activity rather than this page's activity, and adds the H5
        // callback flag when asked.
        Navigator navigator = TheRouter.build("/direct/FaceAccountVerifyActivity")
                .withBoolean("nameVerifyStatus", false)
                .withString("nameVerifyFailure", "")
                .withString("comefrom", comeFrom)
                .withString("myCustName", "")
                .withString("myCustIdCard", "")
                .withString("myCustCheckPhone", "");
        if (callBack) {
            navigator.withBoolean(H5_WITH_CALLBACK_KEY, true);
        }
        navigator.navigation(BaseApplication.getTopActivity(), 107);
    }

    public final void startYkbAuth(JSONObject obj) {
        try {
            // Any exception, including a missing data object, is swallowed, and the page gets no
            // reply.
            JSONObject dataObj = obj.optJSONObject("data");
            TheRouter.build("/gov/CommonAuthActivity").withString("title", dataObj.optString("title"))
                    .navigation(BaseApplication.getTopActivity(), 263);
        } catch (Exception ignore) {
        }
    }

    // {"type": "oauth", data:{"title":"", "imgUrl":"", "description":"","levelJson":"???", "hintJson:""}}
    public final void handleOauth(JSONObject dataObj) {
        // 应用权限配置
        host.dispatch2NativeMsg("oauth", dataObj);
        // The host gets the raw data first. When OauthGuard.checkOauthRoute returns false, the
        // page gets an oauth message with isLogin and isRealName as 1 or 0, and isOauth read from
        // OauthCache under the encoded gotoUrl joined with city code, customer id and the word
        // oauth. That reply goes through sendToWeb, not a callback; a true result sends nothing.
        IcityBean bean = new IcityBean();
        bean.setImgUrl(dataObj.optString("imgUrl"));
        bean.setGotoUrl(dataObj.optString("gotoUrl"));
        bean.setLevelJson(dataObj.optString("levelJson"));
        bean.setHintJson(dataObj.optString("hintJson"));
        bean.setName(dataObj.optString("title"));
        bean.setIsH5Oauth("1");// 自定义权限模式
        boolean status = OauthGuard.checkOauthRoute(bean, "", false);
        if (!status) {
            // 用户权限配置
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", "oauth");
                UserInfoBean userInfo = SharedPrefsHelper.getInstance().getUserInfo();
                JSONObject data = new JSONObject();
                data.put("isLogin", userInfo.isLogin() ? 1 : 0);
                data.put("isRealName", userInfo.isAuthenticate() ? 1 : 0);
                String result = OauthCache.getInstance().hasOauth(UrlEncoder.encode(dataObj.optString("gotoUrl") + userInfo.getCityCode() + userInfo.getCustId() + "oauth"));
                data.put("isOauth", result);
                obj.put("data", data);
                webView.sendToWeb(obj.toString());
            } catch (Exception e) {
                Logger.error(TAG, "dealOauthCallBack: ");
            }
        }
    }

    public final void cancelAuth(JSONObject obj, ResponseCallback callback) {
        // The entry under data.key is deleted, and the reply is "true" whether or not it existed.
        JSONObject dataObj = obj.optJSONObject("data");
        String url = dataObj.optString("key");
        OauthCache.getInstance().deleteOauth(url);
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("type", "cancel_auth");
            resultObj.put("data", "true");
            callback.onResponse(resultObj.toString());
        } catch (JSONException ignore) {
        }
    }

    public final void requestAuthList(ResponseCallback callback) {
        // 查询所有已授权列表
        OauthCache.getInstance().queryAllOauth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> sendAuthList(callback, response),
                        error -> onAuthListError(callback, error));
    }

    public static void sendAuthList(ResponseCallback callback, JSONArray response) throws Exception {
        // Wraps the list as {"type":"auth_list","data":[...]}.
        JSONObject resultResponse = new JSONObject();
        resultResponse.put("type", "auth_list");
        resultResponse.put("data", response);
        callback.onResponse(resultResponse.toString());
    }

    private void onAuthListError(ResponseCallback callback, Throwable error) throws Exception {
        String errorResponse = buildRequestDataJson(level, "查询异常", "10010");
        callback.onResponse(errorResponse);
    }

    public final void checkAppExists(JSONObject obj, ResponseCallback callback) throws JSONException {
        // Answers exist as "1" or "0"; a message without data gets no reply.
        JSONObject dataObj = obj.optJSONObject("data");
        if (dataObj != null) {
            boolean exist = isAppInstalled(activity, dataObj.optString("package"));
            JSONObject resultObj = new JSONObject();
            if (exist) {
                resultObj.put("exist", "1");
            } else {
                resultObj.put("exist", "0");
            }
            callback.onResponse(resultObj.toString());
        }
    }

    public final boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, which counts as not
        // installed. A null or empty name returns false.
        if (packageName != null && !packageName.isEmpty()) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            return packageInfo != null;
        }
        return false;
    }

    public final void handleFfdSdk(JSONObject obj) {
    }

    public final void sendWifiInfo() throws JSONException {
        //reqid    String    选填    验证
        //type    String    必须    "getWifiInfo"
        //data    Array    必须    数据对象体
        String wifiName = NetworkUtil.getWifiSsid(activity);
        String macName = NetworkUtil.getWifiBssid(activity);
        JSONObject object = new JSONObject();
        object.put("reqid", "");
        object.put("type", "getWifiInfo");
        JSONObject data = new JSONObject();
        data.put("ssid", wifiName);
        data.put("bssid", macName);
        object.put("data", data);
        callback.onResponse(object.toString());
    }

    public void openPasswordCheck() {
        // Opened from the top activity with request code 133 and a type marking the request as
        // coming from H5.
        TheRouter.build("/user/CheckPwdActivity")
                .withString("title", ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.web_pwd_check))
                .withString("type", "type_pwd_4_fromh5")
                .navigation(BaseApplication.getTopActivity(), 133);
    }

    /**
     * 人脸识别
     * {
     * "type": "faceRecognition",
     * "data": {
     * "sessionid" : "sessionid",
     * "idCard" : "idCard",
     * "realName" : "realName"
     * }
     * }
     *
     */
    public final void startFaceRecognition(JSONObject obj) {
        // realName is passed as name and sessionid as serialNumber, with an H5 callback flag, for
        // result 308.
        JSONObject dataObj = obj.optJSONObject("data");
        TheRouter.build("/direct/HuangGangDirectFaceVerifyActivity")
                .withString("idCard", dataObj.optString("idCard"))
                .withString("name", dataObj.optString("realName"))
                .withString("serialNumber", dataObj.optString("sessionid"))
                .withBoolean("isH5NeedCallback", true)
                .navigation(activity, 308);
    }

    public final void handleIot(JSONObject obj) throws JSONException {
    }

    public final void checkNotificationPermission() throws JSONException {
        // Enabled notifications answer data "1" at once. Otherwise a dialog asks: the button
        // registered as positive carries the cancel label and answers "0"; the one registered as
        // negative carries the confirm label, opens the settings and tells the web view through
        // cb_notice_permission instead of answering the callback.
        boolean open = NotificationHelper.isNotificationEnabled(activity);
        if (!open) {
            new HintTitleDialog
                    .Builder(activity).setTitle("友情提示")
                    .setTitleBold()
                    .setMessage("您关闭了推送通知功能，需要打开相关设置以便及时接收最新便民服务和资讯信息吗？")
                    .setButtonColors(R.color.color_666666, R.color.color_5D88ED)
                    .setPositiveButton("取消", (HintTitleDialog.ButtonListener) dialog -> {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", "notice_permission");
                            obj.put("data", "0");
                            callback.onResponse(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }).setNegativeButton("确定", (HintTitleDialog.ButtonListener) dialog -> {
                new Intent();
                NotificationHelper.openNotificationSettings(activity);
                webView.dispatch2NativeMsg(CB_NOTICE_PERMISSION_TYPE, null);
                dialog.dismiss();
            }).build().show(activity.getSupportFragmentManager(), "notif_check");
        } else {
            JSONObject obj = new JSONObject();
            obj.put("type", "notice_permission");
            obj.put("data", "1");
            callback.onResponse(obj.toString());
        }
    }

    public final void openApplet(JSONObject data) {
        String userName;
        String path;
        String tag;
        try {
            // userName, path and tag are all required; a missing one answers a code 103 error
            // through the stored callback.
            userName = data.getString("userName");
            path = data.getString("path");
            tag = data.getString("tag");
        } catch (JSONException e) {
            e.printStackTrace();
            String errorResponse = buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.web_exception), "103");
            callback.onResponse(errorResponse);
            return;
        }
        // AppletOpener reports the outcome: onResult answers state 1 or 0 with code 104, and
        // onFailure answers the code 103 error.
        AppletOpener.openApplet(activity, userName, path, tag, new AppletOpener.AppletCallback() {
            @Override
            public void onResult(boolean success) throws JSONException {
                if (success) {
                    callback.onResponse(buildCallInfo("1", "104", ""));
                } else {
                    callback.onResponse(buildCallInfo("0", "104", ""));
                }
            }

            @Override
            public void onFailure() {
                String errorResponse = buildRequestDataJson(level, ResourceUtil.getStringById(activity, R.string.web_exception), "103");
                callback.onResponse(errorResponse);
            }
        });
    }
}
