/*
 * Runs the app's startup screen. It drops a second launcher instance, then waits until a stored
 * privacy-consent flag is true, reopening the privacy screen each time it returns without consent.
 * After consent, initOther reads the launch intent for a push notification or deep link. A
 * logged-in user triggers an ad-config check through the presenter; otherwise the code decides
 * whether the guide is due and dispatches at once. The view callbacks showAdView and
 * onCheckTokenRes pick an ad entry and call dispatchLaunch, which routes to the notification
 * target, the deep-link target, the guide or main. Shared flags such as isAdEnd and isTokenChecked
 * gate goToMain, and the countdown and tap handlers share timerDisposable.
 */
package com.caldanor.icity.icityapp.modules.splash.view;

import app.account.ChannelConvertUtils;
import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.PictureUtils;
import app.account.StatusBarUtils;
import app.prefs.SharedPrefsHelper;
import app.startup.StartupPresenter;
import app.util.AnalyticsManager;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.PathUtils;
import app.util.PermissionUtil;
import app.util.ResourceUtil;
import app.util.StatusBarHelper;
import util.StringUtils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.guide.GuideActivity;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.icity.icityapp.modules.splash.model.AdImageBean;
import com.caldanor.icity.icityapp.modules.splash.model.WebJsonBean;
import com.caldanor.icity.icityapp.receiver.JPushBean;
import com.therouter.TheRouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import listener.OnViewClickListener;
import splash.SplashContract;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * description: 闪屏页, 进行相关资源准备
 */
public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "SplashActivity";

    //后台恢复启动标识位
    public boolean isResumeFromBack = false;
    //深链接接标识
    public boolean isDeepLink = false;
    //通知跳转标识
    public boolean isNotice = false;
    //启动页动画结束标识
    public boolean isAdEnd = true;
    //是否允许展示广告
    public boolean adShowable = true;

    /**
     * Set by showAdView when an entry of adImages was chosen for display; handleAdFlow reads it to
     * decide between showing the ad and leaving.
     */
    public boolean hasAdImage;

    /**
     * Created in onCreate after the views are bound, started in initOther, then detached and
     * cleared in onDestroy.
     */
    public StartupPresenter presenter;

    /**
     * Only request code that onRequestPermissionsResult acts on; any other code is ignored there.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Request code for the privacy route; onActivityResult rereads the stored consent flag instead
     * of trusting resultCode.
     */
    public static final int PRIVACY_REQUEST_CODE = 102;

    /**
     * Request code whose result makes onActivityResult recheck READ_PHONE_STATE.
     */
    public static final int PHONE_PERMISSION_CODE = 101;

    public static final String[] REMIND_PERMISSIONS_LOCATION = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    public static final String[] REMIND_PERMISSIONS = new String[] {Manifest.permission.READ_PHONE_STATE};

    /**
     * Level written into IcityBean for deep-link targets and for news ads that open the H5 page.
     */
    public static final int JUMP_LEVEL = 2;
    //闪屏页跟布局
    public RelativeLayout splashLayout;
    //广告界面跟布局
    public ViewGroup splashFrame;

    /**
     * Holds the stored "buildLocal" value, or -1 when it was never written; initOther shows the
     * guide while it is below 14.
     */
    public int localBuild;
    //广告数据列表
    public ArrayList<AdImageBean> adImages;
    //广告索引
    public int adIndex = -1;
    //是否初始化token
    public boolean isTokenChecked = true;
    //是否已发起设备检查
    public boolean isDeviceCheckStarted = false;
    //启动页广告图片
    public ImageView adImageView;
    //广告点击后跳转页面布局
    public LinearLayout adClickLayout;
    //显示广告剩余时间
    public TextView adTimeText;
    //是否需要显示引导页
    public boolean needShowGuide;

    /**
     * Filled by initIntent from the extra keyed by JPushBean's simple class name; dispatchLaunch
     * reads it only when isNotice is true.
     */
    public JPushBean jpushBean;

    /**
     * Parsed from the deep link's "data" query parameter; isDeepLink is set only after this parse
     * succeeds.
     */
    public WebJsonBean webJsonBean;

    /**
     * No assignment in this class; onDestroy still cancels it when it is non-null.
     */
    public ObjectAnimator animator;

    /**
     * Handle to the running ad countdown, stored when the timer subscribes, so a tap can cancel it
     * before the zero tick navigates too.
     */
    public Disposable timerDisposable;

    /**
     * 广告点击监听事件
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            Intent intent;
            // The same listener serves both the ad area and the skip text, so the view id picks
            // the action.
            int id = view.getId();
            // Disposing first stops showAdCountdown from calling goToMain after openAdTarget has
            // already started its own screen.
            if (id == R.id.image_ad_click) {
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                timerDisposable = null;
                //跳转到下一个页面
                openAdTarget();
            } else if (id == R.id.text_ad_time) {
                //跳过
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                timerDisposable = null;
                // Skip opens MainActivity directly and does not go through goToMain's login check
                // or flag gate.
                intent = new Intent(BaseApplication.getInstance(), MainActivity.class);
                startActivity(intent);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                finish();
            }

        }
    };

    /**
     * 非任务栈根部且由桌面启动时结束页面
     */
    public final void finishDuplicateLauncher() {
        // A non-root instance started by a MAIN/LAUNCHER intent means the app's task already
        // exists, so this copy finishes itself.
        if (!isTaskRoot()) {
            Intent intentMain = getIntent();
            String action = intentMain.getAction();
            boolean isHomeIntent;
            // Both the LAUNCHER category and the MAIN action are required; a notification intent
            // without the category keeps the activity alive even when it is not the task root.
            if (!intentMain.hasCategory(Intent.CATEGORY_LAUNCHER) || !Intent.ACTION_MAIN.equals(action)) {
                isHomeIntent = false;
            } else {
                isHomeIntent = true;
            }
            if (isHomeIntent) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This field and the window setup below are set before super.onCreate and before any
        // content view is attached.
        useBaseStatusBar = false;
        //设置状态栏全透明
        StatusBarHelper.hideFakeStatusBarView(this);
        StatusBarHelper.setStatusBarAlpha(0.0, this);
        StatusBarHelper.setFullScreenLayoutMode(this, Boolean.FALSE);
        StatusBarUtils.setImmersiveMode(getWindow());
        super.onCreate(savedInstanceState);
        // finishDuplicateLauncher may call finish, and the isFinishing check then stops before any
        // layout or presenter is created.
        finishDuplicateLauncher();
        if (isFinishing()) {
            return;
        }
        Logger.info(TAG, "Splash_onCreate_");
        setContentView(R.layout.shell_layout_activity_splash);
        // Views are bound before the presenter exists, because later callbacks such as
        // handleAdFlow touch them.
        initView();
        presenter = new StartupPresenter(this);
        // Consent defaults to false when absent, so a first run always goes to the privacy screen,
        // and initOther waits for its result.
        if (!SharedPrefsHelper.getInstance().getBoolean("privacy_Agree_5.2.7", false)) {
            Logger.info(TAG, "Privacy");
            TheRouter.build("/privacy/PrivacyRemindActivity").navigation(this, PRIVACY_REQUEST_CODE);
        } else {
            Logger.info(TAG, "initOther1111");
            initOther();
        }
    }

    /**
     * 权限检查后进行设备ID获取
     */
    @Override
    public void checkCer() {
        // Delegates to checkPhonePermission, which reports whether READ_PHONE_STATE is granted as
        // the device-ID result.
        Logger.info(TAG, "checkCer ---------->showPermissionRemindPopup--------->");
        checkPhonePermission();
    }

    /**
     * 根据设备ID获取情况发起设备信息查询
     *
     * @param value
     */
    public final void onDeviceIdResult(boolean value) {
        // Single entry point for the device-ID outcome; the permission check, the phone-permission
        // screen result and the runtime request result all arrive here.
        Logger.info(TAG, "getDeviceID--------->");
        startDeviceCheck(value);
    }

    /**
     * 进行设备检查，请求token与广告信息
     *
     * @param hasDeviceID 是否有设备id
     */
    @SuppressLint("CheckResult")
    public final void startDeviceCheck(boolean hasDeviceID) {
        // Marks the check as started, then asks for ad configuration, passing on whether a device
        // ID can be read.
        isDeviceCheckStarted = true;
        checkTokenAndAd(hasDeviceID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored here; the current permission state decides the device-ID outcome.
        if (PHONE_PERMISSION_CODE == requestCode) {//读取手机是否弹框点击完毕
            checkPhonePermission();
        } else if (PRIVACY_REQUEST_CODE == requestCode) {
            // The stored flag, not the result code, decides. Leaving the privacy screen without
            // agreeing reopens it, so startup cannot go on until consent is saved.
            boolean flag = SharedPrefsHelper.getInstance().getBoolean("privacy_Agree_5.2.7", false);
            if (!flag) {
                Logger.info(TAG, "Privacy22");
                TheRouter.build("/privacy/PrivacyRemindActivity").navigation(this, PRIVACY_REQUEST_CODE);
            } else {
                //授权同意直接执行
                Logger.info(TAG, "initOther2222");
                initOther();
            }
        }
    }

    public final void checkPhonePermission() {
        // getDeniedPermissions returns the permissions still denied, so an empty array means
        // READ_PHONE_STATE is granted and the result is true.
        String[] list = PermissionUtil.getDeniedPermissions(this, Manifest.permission.READ_PHONE_STATE);
        if (list.length == 0) {
            onDeviceIdResult(true);
        } else {
            onDeviceIdResult(false);
        }
    }

    /**
     * 检查Token与广告信息判断是否启动引导页
     */
    public final void checkTokenAndAd(final boolean hasDeviceID) {
        Logger.info(TAG, "checkTokenAndAd--------->" + needShowGuide + "  " + isNotice + "   " + isDeepLink);
        //获取广告信息
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "checkTokenAndAd------getAd--->" + isAdEnd);
                // isAdEnd is reset to true before a new ad-config request.
                isAdEnd = true;
                presenter.checkAdConfig(hasDeviceID);
            }
        });
    }

    @Override
    public void showAdView(final AdImageBean adImageBean, boolean mode) {
        // adShowable is set back to true on every callback, so handleAdFlow is allowed to show an
        // ad after any config result.
        adShowable = true;
        if (adImageBean != null) {
            Logger.info(TAG, "showAdView--------->" + adImageBean);
            // The dark-mode choice is stored; when it is true the whole window is also switched to
            // grayscale, and a failure there is only printed.
            SharedPrefsHelper.getInstance().setDarkMode(mode);
            if (mode) {
                try {
                    applyGrayscale(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Looks for the stored entry whose id, type and cityCode all equal the config's.
            // Non-"advert" types are active when online is 1, "advert" when advertState is "1".
            // adIndex is set on a match even if the entry is inactive.
            hasAdImage = false;
            String type = adImageBean.type;
            for (int i = 0; i < adImages.size(); i++) {
                //id  type  cityCode 三个值不是同时相等的话不给广告
                if (adImageBean.id == adImages.get(i).id && type.equals(adImages.get(i).type)
                        && adImageBean.cityCode.equals(adImages.get(i).cityCode)) {
                    if (!type.equals("advert")) {
                        if (adImageBean.online == 1) {
                            hasAdImage = true;
                        }
                    } else {
                        if (adImageBean.advertState.equals("1")) {
                            hasAdImage = true;
                        }
                    }
                    adIndex = i;
                }
            }

            // With no match but a non-empty list, the first entry is used; e.g. two stored ads and
            // no matching id give adIndex 0 and hasAdImage true.
            if ((adIndex == -1) && (adImages.size() != 0)) {
                adIndex = 0;
                hasAdImage = true;
            }
        } else {//关键广告信息缺失
            if (adImages.size() != 0) {
                adIndex = 0;
                hasAdImage = true;
                Logger.info(TAG, "showAdView--------->" + hasAdImage);
            } else {
                hasAdImage = false;
                Logger.info(TAG, "showAdView--------->" + hasAdImage);
            }
        }
    }

    public final void dispatchLaunch() {
        // Order of precedence: notification, then deep link, then guide, then main.
        Logger.info(TAG, "manageSkip=[isNotice=" + isNotice + ",isDeepLink=" + isDeepLink + ",isNeedShowGuide=" + needShowGuide + "]");
        Bundle bundle;
        Intent intent = new Intent(this, MainActivity.class);
        if (isNotice) {//消息跳转
            bundle = new Bundle();
            // Friend messages and friend requests open through ClickHelper and return without
            // building the intent or finishing this activity.
            if (jpushBean.getOpen().equals("fmessage")) {//好友消息

                ClickHelper.openMyFriends();
                return;
            }
            if (jpushBean.getOpen().equals("frequest")) {//好友请求

                ClickHelper.openFriendRequests();
                return;
            }
            IcityBean icityBean = jpushBean.getIcityBean();
            icityBean.setType(jpushBean.getOpen());
            // An empty id becomes 0; a non-numeric id makes Integer.valueOf throw
            // NumberFormatException.
            icityBean.setId(StringUtils.isEmpty(jpushBean.getId()) ? 0 : Integer.valueOf(jpushBean.getId()));
            bundle.putParcelable("icityBean", icityBean);
            bundle.putBoolean("isNoticeJump", true);
            //消息id
            bundle.putString("msgId", jpushBean.getMsgId());
            intent.putExtras(bundle);
            startActivity(intent);
            // The fullscreen flag is cleared on the window before finishing, as on the other exit
            // paths.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            finish();
        } else if (isDeepLink) {//深链接分享跳转
            bundle = new Bundle();
            // H5值信息封装
            IcityBean icityBean = new IcityBean();
            icityBean.type = webJsonBean.getType();
            icityBean.setComefrom("notify");
            // Same id rule as the notification path: empty gives 0, otherwise Integer.parseInt
            // must succeed.
            icityBean.id = StringUtils.isEmpty(webJsonBean.getId()) ? 0 : Integer.parseInt(webJsonBean.getId());
            icityBean.isShare = webJsonBean.getIsShare();
            icityBean.isShowTopTitle = webJsonBean.getIsShowTopTitle();
            icityBean.setName(webJsonBean.getTitle());
            icityBean.setLevel(JUMP_LEVEL);
            icityBean.isSupportShortcut = webJsonBean.getIsSupportShortcut();
            icityBean.code = webJsonBean.getCode();
            icityBean.gotoUrl = webJsonBean.getUrl();
            bundle.putParcelable("icityBean", icityBean);
            intent.putExtras(bundle);
            startActivity(intent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            finish();
        } else {//正常启动
            // Normal launch: the guide when initOther found the stored build value below 14,
            // otherwise goToMain with its flag checks.
            if (needShowGuide) {
                goToGuide();
            } else {
                goToMain();
            }
        }
    }

    /**
     * 将整个窗口显示为黑白
     *
     * @param activity 目标页面
     */
    public final void applyGrayscale(Activity activity) {
        // A color matrix with saturation 0 is set as the paint of a hardware layer on the decor
        // view, so everything drawn in the window renders gray.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public final void goToGuide() {
        Intent guideIntent = new Intent(SplashActivity.this, GuideActivity.class);
        // Writing 14 to "buildLocal" makes initOther's check 14 > localBuild false on later
        // starts, so the guide shows once.
        guideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        SharedPrefsHelper.getInstance().putInt("buildLocal", 14);
        PathUtils.initPaths();
        startActivity(guideIntent);
        finish();
    }

    /**
     * Maps the interval ticks 1, 2 and 3 to 2, 1 and 0 seconds remaining.
     */
    public static Long toCountdown(Long aLong) throws Exception {
        return 3L - aLong;
    }

    private void showAdCountdown(Long aLong) throws Exception {
        // Each tick rewrites the label from a string resource rendered as HTML and makes it
        // visible on the first tick.
        adTimeText.setText(Html.fromHtml(getString(R.string.shell_ad_time, aLong)));
        if (adTimeText.getVisibility() != View.VISIBLE) {
            adTimeText.setVisibility(View.VISIBLE);
        }
        Logger.debug(TAG, "showAd: " + aLong);
        // Only the zero tick navigates: to goToMain on a cold start, or finish when resumed from
        // the background so the existing task comes back.
        if (aLong == 0L) {
            isAdEnd = true;
            if (!isResumeFromBack) {
                goToMain();
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                finish();
            }
        }
    }

    /**
     * Timer errors are not acted on here; navigation depends on the zero tick.
     */
    public static void onCountdownError(Throwable throwable) throws Exception {

    }

    public static void onCountdownComplete() throws Exception {

    }

    /**
     * Stores the subscription as soon as it starts, so a tap during the first tick can already
     * dispose it.
     */
    private void onTimerSubscribed(Disposable disposable) throws Exception {
        timerDisposable = disposable;
    }

    public final void showSplashAd() {
        // adIndex must already point to an entry; hasValidAd may move it to another entry whose
        // image file exists.
        if (adIndex != -1 && adImages.get(adIndex) != null) {
            if (!hasValidAd()) {
                isAdEnd = true;
                if (!isResumeFromBack) {
                    goToMain();
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    finish();
                }
            } else {
                //加载广告图片
                PictureUtils.loadImageIfActive(this, adImages.get(adIndex).getAdImagePath(), adImageView, android.R.anim.fade_in);
                if (!TextUtils.equals(adImages.get(adIndex).type, "none")) {
                    adClickLayout.setVisibility(View.VISIBLE);
                    adClickLayout.setOnClickListener(clickListener);
                }
                //3秒倒计时，结束后跳转
                Observable.intervalRange(1L, 3L, 0L, 1L, TimeUnit.SECONDS)
                        .map(aLong -> toCountdown(aLong))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> showAdCountdown(aLong),
                                error -> onCountdownError(error),
                                () -> onCountdownComplete(),
                                disposable -> onTimerSubscribed(disposable));
            }
        } else {//跳转主页
            // With no chosen entry the ad is skipped, but goToMain still leaves only when both
            // gate flags are true.
            isAdEnd = true;
            goToMain();
        }
    }

    public final boolean hasValidAd() {
        boolean hasValidAd = false;
        String imgUrl;
        int firstIndex = -1;
        //检查当前指定的广告
        if (adIndex != -1 && adImages.get(adIndex) != null) {
            imgUrl = adImages.get(adIndex).getAdImagePath();
            if (!("".equals(imgUrl) || imgUrl == null)) {
                hasValidAd = removeInvalidAd(imgUrl, this.adIndex);
                if (hasValidAd) {
                    return true;
                }
            }
        }
        //当前指定广告无效，顺序检查其它广告
        for (int i = 0; i < adImages.size(); i++) {
            if (i != adIndex) {
                hasValidAd = removeInvalidAd(adImages.get(i).getAdImagePath(), i);
                if (hasValidAd && firstIndex == -1) {
                    firstIndex = i;
                }
            }
        }
        //检查结果之有一条广告有效
        if ((adImages.size() > 0) && (firstIndex != -1)) {
            adIndex = firstIndex;
            return true;
        } else {
            return false;
        }

    }

    public final boolean removeInvalidAd(String imgUrl, int index) {
        boolean hasValidAd = false;
        // A local image file on disk is what makes an ad valid; otherwise the entry is removed.
        if (new File(imgUrl).exists()) { //找到有效广告： image file exists
            hasValidAd = true;
        } else { //删除该无效广告
            // The bounds check stops removal for -1 or an index past the end of the list.
            if (adImages != null && index != -1 && index < adImages.size()) {
                adImages.remove(adImages.get(index));
                //更新数据到SharedPrefrence
                if (adImages.size() > 0) {
                    // The remaining entries are stored as a JSON array built by hand; e.g. entries
                    // A and B give "[A,B]". An empty list stores an empty string.
                    StringBuilder ads = new StringBuilder("[");
                    for (int j = 0; j < adImages.size(); j++) {
                        String json = JSON.toJSONString(adImages.get(j));
                        ads.append(j == adImages.size() - 1 ? json + "]" : json + ",");
                    }
                    SharedPrefsHelper.getInstance().putString("icity_splash_ad_download", ads.toString());
                } else {
                    SharedPrefsHelper.getInstance().putString("icity_splash_ad_download", "");
                }
            }
        }
        return hasValidAd;
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant result is read, and an empty result array, as from a cancelled
            // request, counts as denied.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onDeviceIdResult(true);
            } else {
                onDeviceIdResult(false);
            }
        }

    }

    /**
     * token请求返回
     *
     * @param isSuccess 是否成功
     */
    @Override
    public void onCheckTokenRes(boolean isSuccess, Throwable throwable) {
        // Both branches set the token flag and then dispatch, so a failed request still goes on
        // with the launch.
        isTokenChecked = true;
        if (!isSuccess) {//请求失败
            Logger.warn(TAG, "onCheckTokenRes() -----failure----isAdEnd--->" + isAdEnd);
            dispatchLaunch();
        } else {//token有效生成成功
            //渠道来源首次调用 ---安装与激活一次调用
            boolean flag = SharedPrefsHelper.getInstance().getBoolean("first_init_time", true);
            if (flag) {//首次启动统计
                ChannelConvertUtils.reportConvert("APP_ACTIVE");
            }
            dispatchLaunch();
            Logger.warn(TAG, "onCheckTokenRes() -----success------->");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getTitleName() {
        return ResourceUtil.getStringById(this,R.string.shell_splash_title);
    }

    public final void initIntent() {
        try {
            Logger.info(TAG, "initIntent");
            //附带了Intent,说明是通过通知栏或深链接进入
            Intent intent = getIntent();
            if (intent != null) {
                // An "args" bundle with isAppResumeFromBack true marks a return from the
                // background, which changes how handleAdFlow and the countdown exit.
                Bundle bb = intent.getBundleExtra("args");
                if (bb != null && bb.getBoolean("isAppResumeFromBack", false)) {
                    isResumeFromBack = true;
                }
                if (intent.hasExtra(JPushBean.class.getSimpleName())) {
                    //是否是通知进入的app
                    isNotice = true;
                    jpushBean = (JPushBean) intent.getExtras().get(JPushBean.class.getSimpleName());
                    Logger.info(TAG, "initIntent: from jpush");
                }

                // The intent's scheme is compared with a string resource. On a match the "data"
                // query parameter is parsed into webJsonBean, and a parse failure leaves
                // isDeepLink false.
                if (ResourceUtil.getStringById(this, R.string.shell_default_local).equals(intent.getScheme())) {//深链接跳转
                    String result = intent.getData().getQueryParameter("data");
                    if (!StringUtils.isEmpty(result)) {
                        try {
                            //h5跳链数据
                            webJsonBean = JsonUtils.fromJson(result, WebJsonBean.class);
                            isDeepLink = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Logger.info(TAG, "initIntent: from h5");
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, "数据异常");
        }
    }

    //进入主页
    public final void goToMain() {
        Logger.info(TAG, "goToMain--------isAdEnd---->" + isAdEnd);
        // Does nothing unless both the token check and the ad flow are done; e.g. with
        // isTokenChecked false the call returns silently.
        if (isTokenChecked && isAdEnd) {
            // Logged-in users go to the main route; others go to login with comefrom set to
            // "splash".
            if (LoginUtil.getInstance().isLogin()) {
                ClickHelper.getInstance().openRoute("/app/MainActivity");
            } else {
                TheRouter.build("/login/LoginActivity").withString("comefrom", "splash").navigation();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            finish();
        }
    }

    /**
     * 闪屏页初始化其他设置
     */
    public void initOther() {
        // A fresh empty ad list is created on each call, before the presenter starts and before
        // the intent is read.
        adImages = new ArrayList<>();
        presenter.start();
        initIntent();
        Logger.info(TAG, "checkCer--------->");
        // Only logged-in users go through the ad-config request, with hasDeviceID false; others
        // skip ads and dispatch right away.
        if (LoginUtil.getInstance().isLogin()) {
            //请求toke与广告
            checkTokenAndAd(false);
        } else {
            localBuild = SharedPrefsHelper.getInstance().getIntOrDefault("buildLocal", -1);
            Logger.info(TAG, "checkAdAndGuide-----buildCurrent---->14   buildLocal----》" + localBuild);
            // localBuild is -1 when never stored, so 14 > -1 turns the guide on for a first
            // launch.
            if (14 > localBuild) {
                needShowGuide = true;
            }
            dispatchLaunch();
        }
    }


    public final void initView() {
        splashLayout = findViewById(R.id.splash);
        adImageView = findViewById(R.id.image_ad);
        splashFrame = findViewById(R.id.fram_splash);
        adClickLayout = findViewById(R.id.image_ad_click);
        adTimeText = findViewById(R.id.text_ad_time);
        // Only the skip text gets the click listener here; the ad click area is wired in
        // showSplashAd when it is shown.
        adTimeText.setOnClickListener(clickListener);
    }

    /**
     * 闪屏页显示0-3秒，根据跳转条件进行显示
     */
    public final void handleAdFlow() {
        // On a cold start the guide, a notification or a deep link only sets isAdEnd and does not
        // navigate here. With adShowable false nothing happens. Otherwise a stored ad is shown or
        // goToMain runs.
        if (!isResumeFromBack) {//非后台进入
            if (needShowGuide) {//需要显示引导页
                isAdEnd = true;
            } else {
                if (adShowable) {//闪屏页显示广告
                    if (isNotice || isDeepLink) { //通知跳转详情 深链接跳转详情
                        Logger.info(TAG, "isShowAd--------->");
                        isAdEnd = true;
                    } else {
                        if (hasAdImage) {
                            splashLayout.setVisibility(View.GONE);
                            adImageView.setVisibility(View.VISIBLE);
                            showSplashAd();
                        } else {
                            isAdEnd = true;
                            goToMain();
                        }
                    }
                }
            }
        } else {//app后台进入
            // After a return from the background there is no guide or routing: an ad is shown if
            // one was chosen, else the activity finishes at once.
            if (hasAdImage) {//显示广告

                showSplashAd();
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The animator is cancelled and the presenter detached so neither keeps a reference to
        // this destroyed activity.
        super.onDestroy();

        // 确保动画被正确释放
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // 确保presenter被正确释放
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * 跳转到广告目标页面
     */
    public final void openAdTarget() {
        // Builds a MainActivity intent whose "icityBean" extra depends on the ad type. The first
        // matching branch wins, and types not listed get no extra.
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        if (adImages.get(adIndex) != null) {
            String adType = adImages.get(adIndex).type;
            String apptype = adImages.get(adIndex).appType;
            if (TextUtils.equals(adType, "news")) {
                IcityBean icityBean = new IcityBean();
                // A news ad carries its id, type and appType.
                icityBean.setId(adImages.get(adIndex).id);
                icityBean.setFromPage("广告页");
                icityBean.setType(adType);
                icityBean.setAppType(apptype);
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "news_tuji")
                    || TextUtils.equals(adType, "news_special")
                    || TextUtils.equals(adType, "tuji")
                    || TextUtils.equals(adType, "special")) {

                IcityBean icityBean = new IcityBean();
                icityBean.setType(adType);
                icityBean.setFromPage("广告页");
                icityBean.setId(adImages.get(adIndex).id);
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "news_common")
                    || TextUtils.equals(adType, "news")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setFromPage("广告页");
                icityBean.setType(adType);
                // News opened as H5 gets a fixed page address with the ad id appended, the jump
                // level, and the top title turned off.
                icityBean.setGotoUrl("https://app.citynews.example/icity/apps/areas/jinan/h5-news/index.html#/" + adImages.get(adIndex).id);
                icityBean.setId(adImages.get(adIndex).id);
                icityBean.setLevel(JUMP_LEVEL);
                icityBean.isShowTopTitle = "0";
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "app")) {
                // For "app" the stored entry's own value bean is changed and passed as the extra.
                adImages.get(adIndex).value.setType(adType);
                adImages.get(adIndex).value.setFromPage("广告页");
                intent.putExtra("icityBean", adImages.get(adIndex).value);

            } else if (TextUtils.equals(adType, "web")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setFromPage("广告页");
                // A web ad copies the target URL, image, title, level and city code from the
                // stored entry.
                icityBean.setGotoUrl(adImages.get(adIndex).gotoUrl);
                icityBean.setId(adImages.get(adIndex).id);
                icityBean.setAppType(apptype);
                icityBean.setImgUrl(adImages.get(adIndex).imgUrl);
                icityBean.setType(adImages.get(adIndex).type);
                icityBean.setName(adImages.get(adIndex).relTitle);
                icityBean.setLevel(adImages.get(adIndex).level);
                icityBean.setCode(adImages.get(adIndex).cityCode);
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "advert")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType(adType);
                icityBean.setAppType(apptype);
                icityBean.setFromPage("广告页");
                icityBean.setGotoUrl(adImages.get(adIndex).gotoUrl);
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "applet")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType(adType);

                // Applet fields are copied only when the stored value is present; otherwise the
                // extra carries just the type.
                IcityBean jIcityBean = adImages.get(adIndex).value;
                if (jIcityBean != null) {
                    icityBean.setAppletId(jIcityBean.appletId);
                    icityBean.setPath(jIcityBean.path);
                    icityBean.setTag(jIcityBean.tag);
                }
                intent.putExtra("icityBean", icityBean);
            } else if (TextUtils.equals(adType, "applet")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType(adType);
                IcityBean jIcityBean = adImages.get(adIndex).value;
                if (jIcityBean != null) {
                    icityBean.setAppletId(jIcityBean.appletId);
                    icityBean.setPath(jIcityBean.path);
                    icityBean.setTag(jIcityBean.tag);
                }
                intent.putExtra("icityBean", icityBean);

            } else if (TextUtils.equals(adType, "none")) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType(adType);
                intent.putExtra("icityBean", icityBean);
            } else {
                if (TextUtils.equals(adType, "news_tuji")
                        || TextUtils.equals(adType, "news_special")
                        || TextUtils.equals(adType, "tuji")
                        || TextUtils.equals(adType, "special")) {

                    IcityBean icityBean = new IcityBean();
                    icityBean.setType(adType);
                    icityBean.setFromPage("广告页");
                    icityBean.setId(adImages.get(adIndex).id);
                    intent.putExtra("icityBean", icityBean);

                } else if (TextUtils.equals(adType, "news_common")
                        || TextUtils.equals(adType, "news")) {
                    IcityBean icityBean = new IcityBean();
                    icityBean.setFromPage("广告页");
                    icityBean.setType(adType);
                    icityBean.setGotoUrl("https://app.citynews.example/icity/apps/areas/jinan/h5-news/index.html#/" + adImages.get(adIndex).id);
                    icityBean.setId(adImages.get(adIndex).id);
                    icityBean.setLevel(JUMP_LEVEL);
                    icityBean.isShowTopTitle = "0";
                    intent.putExtra("icityBean", icityBean);

                }
            }

            // The "launchClicked" analytics event with type and id is recorded only when the entry
            // exists, but the intent starts either way.
            ArrayMap<String, String> metaInfo = new ArrayMap<>();
            metaInfo.put("type", adImages.get(adIndex).type);
            metaInfo.put("id", String.valueOf(adImages.get(adIndex).id));
            AnalyticsManager.getInstance().recordEventWithFlag("launchClicked", metaInfo, true);
        }
        startActivity(intent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        finish();
    }
}
