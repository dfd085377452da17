/*
 * Main shell screen that hosts the bottom tab bar and turns launch data into navigation. In
 * onCreate it creates the presenter, routes the intent (dynamic shortcut, static shortcut or
 * notice message), builds the tabs, parses any JPush payload into a JPushBean for JPushDispatcher,
 * and then starts the presenter. The presenter reports back through the MainContract.View
 * callbacks: tab changes, update prompts and the notice-state result. The noticeBean field carries
 * a notice from handleIntent to onCheckNoticeStateResult. Window-wide gray mode, the service
 * binding and double-press-to-exit are handled here as well.
 */
package com.caldanor.icity.icityapp.modules.main.view;

import app.account.AppletOpener;
import app.account.ClickHelper;
import app.home.HomeModule.HomeService;
import app.lifecycle.ActivityLifecycleTracker;
import app.main.contract.MainContract;
import app.main.presenter.MainPresenter;
import app.prefs.SharedPrefsHelper;
import app.push.JPushDispatcher;
import app.router.ServiceLocator;
import app.util.AnalyticsManager;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.PermissionUtil;
import app.util.ToastUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.ib.core.ICityJobSchedulerService;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.core.ShellIcityService;
import com.caldanor.icity.icityapp.helper.TabHostHelper;
import com.caldanor.icity.icityapp.receiver.JPushBean;
import com.therouter.TheRouter;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements MainContract.View {
    public static final String IS_NOTICE_JUMP = "isNoticeJump";
    public static final String NOTICE_MSG_ID = "msgId";
    public static final String TAG = "MainActivity";
    public static final int LOCATION_REQUEST_CODE = 100;
    /**
     * Created in onCreate before handleIntent runs, because the notice branch there may call
     * checkNoticeState on it; onDestroy detaches it.
     */
    public MainPresenter presenter;

    public TabHostHelper tabHostHelper;
    /**
     * Wall-clock millis of the last back press that showed the exit toast; it starts at 0, so the
     * first press on the home tab always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Starts at -1 and is written only by setCurrentTab, through the tab click listener.
     */
    public int currentTab = -1;
    /**
     * True while the zero-saturation filter is on the window; setGrayMode reads it to decide
     * whether the filter must be reset to normal colours.
     */
    public boolean darkMode = false;
    /**
     * A notice taken from the intent and held until onCheckNoticeStateResult uses it and clears
     * it.
     */
    public IcityBean noticeBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shell_layout_main);

        presenter = new MainPresenter(this);

        // Intent routing happens before the tabs exist, and all of this happens before
        // presenter.start(); the presenter already exists, so a notice check can be queued.
        handleIntent(getIntent());
        initView();

        // Reads getIntent(), which here is the launch intent.
        handleJPushIntent();

        presenter.start();
    }

    @Override
    public String getTitleName() {
        return "main";
    }

    public final void initView() {
        LinearLayout bottomBar = findViewById(R.id.ll_tabs);
        tabHostHelper = new TabHostHelper(this, bottomBar);
        tabHostHelper.createDefaultFragments();

        // Only records the index; selecting the tab is left to TabHostHelper.
        tabHostHelper.setOnItemClickListener(this::setCurrentTab);
    }

    private void setCurrentTab(int i) {
        currentTab = i;
    }

    /**
     * Takes the payload from the data URI text, or from the JMessageExtra extra when there is no
     * data. It expects JSON with an "n_extras" object; if that object has a "result" key, its
     * value is parsed as JSON into the JPushBean. Example: {"n_extras":{"result":"{...}"}}
     * dispatches a bean built from the inner object.
     */
    public final void handleJPushIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String jsonData = null;
        if (intent.getData() != null) {
            jsonData = intent.getData().toString();
        }
        //针对JIGUANG的一些特殊情况处理
        if (TextUtils.isEmpty(jsonData) && intent.getExtras() != null) {
            jsonData = intent.getExtras().getString("JMessageExtra");
        }
        Logger.info(TAG, "getData: " + jsonData);
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        try {
            JPushBean jPushBean = new JPushBean();
            // Invalid outer JSON goes to the catch below; a missing "n_extras" returns without
            // dispatching anything.
            JSONObject e_extras = (new JSONObject(jsonData)).optJSONObject("n_extras");
            if (e_extras == null) {
                return;
            }
            Iterator<String> keys = e_extras.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                if (TextUtils.equals("result", k)) {
                    String result = e_extras.optString(k);
                    Logger.info(TAG, "goTo: " + result);
                    // The "result" value must itself be JSON text; otherwise the JSONException is
                    // caught and nothing is dispatched.
                    jPushBean = new JPushBean(new JSONObject(result));
                    break;
                }
            }
            // When no "result" key is found, the empty JPushBean created above is still
            // dispatched.
            JPushDispatcher.getInstance().dispatch(jPushBean);
        } catch (JSONException e) {
            Logger.error(TAG, "getData: json exception -> data=" + jsonData);
        }
    }

    /**
     * The branches are tried in order: category "dynamic", then a non-empty cityCode, then a
     * notice bean. Any exception in any branch is only logged, so a malformed intent leaves this
     * screen open with no navigation.
     */
    public final void handleIntent(Intent intent) {
        try {
            String cityCode = intent.getStringExtra("cityCode");
            Logger.info(TAG, "initIntent: cityCode=" + cityCode);

            String category = intent.getStringExtra("category");
            if (TextUtils.equals(category, "dynamic")) {
                //动态快捷方式
                String type = intent.getStringExtra("type");
                IcityBean bean = new IcityBean();
                bean.setType(type);
                bean.setName(intent.getStringExtra("title"));
                AnalyticsManager.getInstance().setChannel("3DTouch-" + intent.getStringExtra("title"));
                // A missing "type" extra makes this switch throw a NullPointerException, which
                // ends in the outer catch. An unknown type only sets the channel.
                switch (type) {
                    case "native":
                        bean.setCode(intent.getStringExtra("code"));
                        ClickHelper.getInstance().dispatchClick(bean, intent.getStringExtra("cityCode"), false);
                        break;
                    case "app":
                        bean.setCode(intent.getStringExtra("appId"));
                        ClickHelper.getInstance().dispatchClick(bean, intent.getStringExtra("cityCode"), false);
                        break;
                    case "web":
                        bean.setGotoUrl(intent.getStringExtra("gotoUrl"));
                        // For web shortcuts the "code" extra holds the numeric level; a missing or
                        // non-numeric value throws NumberFormatException, so nothing is opened.
                        bean.setLevel(Integer.parseInt(intent.getStringExtra("code")));
                        bean.setName(intent.getStringExtra("h5Title"));
                        ClickHelper.getInstance().dispatchClick(bean, intent.getStringExtra("cityCode"), false);
                        break;
                    default:
                        break;
                }
            } else if (!TextUtils.isEmpty(cityCode)) {
                //静态快捷方式
                String beanJson = intent.getStringExtra("icityBeanJson");
                Logger.info(TAG, "shortcut: beanJson=" + beanJson);
                // Static shortcuts carry the whole bean as JSON in "icityBeanJson".
                IcityBean shortcutBean = IcityBean.toBean(beanJson);
                Logger.info(TAG, "shortcut: json=" + shortcutBean.toJsonStr());

                AnalyticsManager.getInstance().setChannel("快捷方式-" + shortcutBean.getName());

                ClickHelper.getInstance().dispatchClick(shortcutBean, intent.getStringExtra("cityCode"), false);
            } else {
                //通知公告消息跳转
                this.noticeBean = intent.getParcelableExtra("icityBean");
                if (this.noticeBean != null) {
                    String msgId = intent.getStringExtra(NOTICE_MSG_ID);
                    // When isNoticeJump is true, opening waits for the presenter's notice-state
                    // check. Otherwise the bean is opened at once, based on its type.
                    if (intent.getBooleanExtra(IS_NOTICE_JUMP, false)) {
                        presenter.checkNoticeState(msgId);
                    } else if (TextUtils.equals(this.noticeBean.getType(), "app")
                            || TextUtils.equals(this.noticeBean.getType(), "web")
                            || TextUtils.equals(this.noticeBean.getType(), "advert")) {
                        ClickHelper.getInstance().dispatchClick(this.noticeBean, "", false);
                    } else if (TextUtils.equals(this.noticeBean.getType(), "news")) {
                        ClickHelper.openNewsDetailById(this.noticeBean.getId());
                    } else if (TextUtils.equals(this.noticeBean.getType(), "notice")) {

                        // A "notice" bean is turned into a normal-security web page for the notice
                        // detail of this id. The share flag and level are set back to their
                        // current values.
                        this.noticeBean.security = "normal";
                        this.noticeBean.gotoUrl = "https://cloud.city-portal.example/icity/apps/notice/detail.html?id=" + this.noticeBean.getId();
                        this.noticeBean.name = "通知公告";
                        this.noticeBean.setComefrom("notify");
                        this.noticeBean.setIsShare(this.noticeBean.getIsShare());
                        this.noticeBean.setLevel(this.noticeBean.getLevel());
                        ClickHelper.getInstance().dispatchClick(this.noticeBean, "", false);

                    } else if (TextUtils.equals(this.noticeBean.getType(), "applet")) {

                        // The applet result is not used; both callbacks are empty.
                        AppletOpener.openApplet(this, this.noticeBean.getAppletId(), this.noticeBean.getPath(), this.noticeBean.getTag(), new AppletOpener.AppletCallback() {
                            @Override
                            public void onResult(boolean success) {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    } else if (TextUtils.equals(this.noticeBean.getType(), "news_common")) {

                        // "news_common" opens through a new bean that points at the H5 news page
                        // for this id, with level 2, the top title hidden and the source set to
                        // "tuisong".
                        IcityBean bean = new IcityBean();
                        bean.setGotoUrl("https://app.city-portal.example/icity/apps/areas/sample/h5-news/index.html#/" + this.noticeBean.getId());
                        bean.setLevel(2);
                        bean.isShowTopTitle = "0";
                        bean.setComefrom("tuisong");
                        ClickHelper.getInstance().openCommonNews(this.noticeBean.getId(), bean);
                    } else if (TextUtils.equals(this.noticeBean.getType(), "news_tuji")) {

                        ClickHelper.getInstance().openTujiNews(String.valueOf(this.noticeBean.getId()));
                    } else if (TextUtils.equals(this.noticeBean.getType(), "news_special")) {

                        ClickHelper.getInstance().openSubject(String.valueOf(this.noticeBean.getId()));
                    } else if (TextUtils.equals(this.noticeBean.getType(), "live")) {

                        // Live notices route to the player, keyed by the bean's mobile field.
                        TheRouter.build("/livevideo/LivePlayActivity")
                                .withString("liveUserPhone", this.noticeBean.mobile)
                                .navigation();
                    }
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, "数据结构异常");
        }
    }

    /**
     * A saturation of 0 gives grayscale and 1 gives the identity matrix. The filter is set as the
     * layer paint of the decor view, so it applies to the whole window, fragments included.
     */
    public final void applySaturation(int value) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(value);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void changeBottomTab(int index) {
        tabHostHelper.setTabSelect(index);
    }

    /**
     * Turning gray mode on applies the filter, sets the flag and saves true. Turning it off
     * restores colour only if the flag is set, and always saves false. If applySaturation throws,
     * the flag is left as it was, and on the "on" path the preference is not written.
     */
    public final void setGrayMode(boolean isOpenMode) {
        if (isOpenMode) {
            try {
                applySaturation(0);
                darkMode = true;
                SharedPrefsHelper.getInstance().setDarkMode(true);
            } catch (Exception e) {
                Logger.info("ICITY", e.getMessage());
            }
        } else {
            if (darkMode) {
                try {
                    applySaturation(1);
                    darkMode = false;
                } catch (Exception e) {
                    Logger.info("ICITY", e.getMessage());
                }
            }
            SharedPrefsHelper.getInstance().setDarkMode(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Logger.debug(TAG, "onRequestPermissionsResult: "+requestCode);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // The location is requested whether or not the permission was granted; the result of
            // isFirstGranted is not used.
            PermissionUtil.isFirstGranted(this, grantResults, "定位");
            presenter.getLocation();
        } else if (requestCode == 401) {
            boolean isGranted = PermissionUtil.isFirstGranted(this, grantResults, "相机");
            if (isGranted) {
                TheRouter.build("/scan/ScanActivity").navigation(this);
            }
        } else {
            // Any other request codes go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Leaves the shortcut list from the presenter unused.
     */
    @Override
    public void onShortcutGot(JSONArray array) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing unless appIsUpdate is true; isInstall picks the status passed to the update
     * page.
     */
    @Override
    public void showUpdateDialog(boolean appIsUpdate, boolean isInstall, AppVersionBean bean) {
        if (appIsUpdate) {
            if (isInstall) {
                openUpdatePage("install_new_apk", bean);
            } else {
                openUpdatePage("discovery_new_version", bean);
            }
        }
    }

    public final void openUpdatePage(String status, AppVersionBean bean) {
        // Converts millis into whole days since the epoch by integer division by 86,400,000. For
        // example, 1,700,000,000,000 ms gives day 19675.
        int nowDay = Long.valueOf(System.currentTimeMillis() / (1000 * 60 * 60 * 24)).intValue();
        int lastTime = Long.valueOf(SharedPrefsHelper.getInstance().getLong("last_show_update_time", 0L) / (1000 * 60 * 60 * 24)).intValue();
        // The update page opens when today is not earlier than the stored day, or when the update
        // is forced. A missing preference gives 0, which is day 0. This method only reads
        // last_show_update_time.
        if (nowDay - lastTime >= 0 || bean.isForceUpdate()) {
            TheRouter.build("/update/UpdateAppActivity")
                    .withString("update_status", status)
                    .withParcelable("update_content", bean)
                    .navigation();

        }
    }

    /**
     * Caches the ShellIcityService from the binder, but only in the main process. The binder must
     * be an ICityJobSchedulerService.LocalBinder whose service is a ShellIcityService, or the
     * casts throw ClassCastException.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (!DeviceUtil.isMainProcess(MainActivity.this)) {
                return;
            }
            Logger.info(TAG, "服务链接成功");
            shellService = (ShellIcityService) ((ICityJobSchedulerService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            shellService = null;
        }
    };

    /**
     * Null until onServiceConnected runs in the main process, and set back to null on disconnect.
     */
    public ShellIcityService shellService;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent takes the new intent directly. handleJPushIntent reads getIntent(), so
        // setIntent has to run before it, or the push payload would come from the old intent.
        handleIntent(intent);
        //将最新的intent存放到当前activity的intent容器中
        setIntent(intent);

        handleJPushIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching stops presenter callbacks from reaching this destroyed view.
            presenter.detachView();
        }
        unbindService(serviceConnection);
    }

    /**
     * On tab 0, if the home module is available, the press is used up and ignored. A failed
     * HomeService lookup is logged, and the rules below still apply. Off the home tab, a press
     * switches to it. On the home tab, two presses within 2000 ms exit. For example, a press at
     * 10,000 ms shows the toast; the next at 11,500 ms (a gap of 1,500) exits, while one at 12,500
     * ms (a gap of 2,500) shows the toast again.
     */
    @Override
    public void onBackPressed() {
        try {
            if (currentTab == 0
                    && ServiceLocator.get(HomeService.class).isAvailable()) {
                return;
            }
        } catch (Exception e) {
            Logger.info(TAG, "HOME_MODULE_MISS");
        }

        if (currentTab != TabHostHelper.TAB_HOME) {
            tabHostHelper.setTabSelect(TabHostHelper.TAB_HOME);
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtils.getInstance().showTextMessage(this, getString(R.string.shell_exit_msg));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            // Exiting also finishes every activity the lifecycle tracker knows of and kills the
            // app, not just this screen.
            releaseAppManager();
            finish();
        }
    }

    public final void releaseAppManager() {
        ActivityLifecycleTracker.getInstance().finishAllAndKill();
    }

    /**
     * Sets only the flag; it neither applies the filter nor saves the preference.
     */
    public void setmDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * Opens the held notice only when the presenter reports the state as not available. It uses
     * openBean rather than dispatchClick but otherwise uses the same type mapping as handleIntent.
     */
    @Override
    public void onCheckNoticeStateResult(boolean stateAvailable) {
        if (!stateAvailable && this.noticeBean != null) {
            if (TextUtils.equals(this.noticeBean.getType(), "app")
                    || TextUtils.equals(this.noticeBean.getType(), "web")
                    || TextUtils.equals(this.noticeBean.getType(), "advert")) {
                ClickHelper.getInstance().openBean(this.noticeBean, false);
            } else if (TextUtils.equals(this.noticeBean.getType(), "news")) {
                ClickHelper.openNewsDetailById(this.noticeBean.getId());
            } else if (TextUtils.equals(this.noticeBean.getType(), "notice")) {

                this.noticeBean.security = "normal";
                this.noticeBean.gotoUrl = "https://cloud.city-portal.example/icity/apps/notice/detail.html?id=" + this.noticeBean.getId();
                this.noticeBean.name = "通知公告";
                this.noticeBean.setComefrom("notify");
                this.noticeBean.setIsShare(this.noticeBean.getIsShare());
                this.noticeBean.setLevel(this.noticeBean.getLevel());
                ClickHelper.getInstance().openBean(this.noticeBean, false);

            } else if (TextUtils.equals(this.noticeBean.getType(), "applet")) {

                AppletOpener.openApplet(this, this.noticeBean.getAppletId(), this.noticeBean.getPath(), this.noticeBean.getTag(), new AppletOpener.AppletCallback() {
                    @Override
                    public void onResult(boolean success) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            } else if (TextUtils.equals(this.noticeBean.getType(), "news_common")) {

                IcityBean bean = new IcityBean();
                bean.setGotoUrl("https://app.city-portal.example/icity/apps/areas/sample/h5-news/index.html#/" + this.noticeBean.getId());
                bean.setLevel(2);
                bean.isShowTopTitle = "0";
                bean.setComefrom("tuisong");
                ClickHelper.getInstance().openCommonNews(this.noticeBean.getId(), bean);
            } else if (TextUtils.equals(this.noticeBean.getType(), "news_tuji")) {

                ClickHelper.getInstance().openTujiNews(String.valueOf(this.noticeBean.getId()));
            } else if (TextUtils.equals(this.noticeBean.getType(), "news_special")) {

                ClickHelper.getInstance().openSubject(String.valueOf(this.noticeBean.getId()));
            } else if (TextUtils.equals(this.noticeBean.getType(), "live")) {

                TheRouter.build("/livevideo/LivePlayActivity")
                        .withString("liveUserPhone", this.noticeBean.mobile)
                        .navigation();
            }

        }
        // Cleared on every result, so a repeated callback cannot open the same notice twice.
        this.noticeBean = null;
    }
}
