/*
 * Routes an IcityBean entry to the screen or action its fields select, mostly through TheRouter
 * paths. dispatchClick and openBean send third-party entries through the OAuth check and then the
 * web view; all others go to dispatchByType, which switches on the bean's type, and native entries
 * switch again on their code in openNativeEntry. App and web entries may first pass a fingerprint
 * dialog or password screen chosen by the bean's security value and SecurityConfig.intOpen, and
 * the bean's security is set to "normal" before it is handed on. The QR code, points and feedback
 * entries first ask the server and pick a screen from the reply on the main thread.
 */
package app.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.ib.R;
import com.caldanor.icity.ib.el.BottomTab;
import com.caldanor.icity.ib.fingerprint.FingerprintAuthDialogFragment;
import com.caldanor.icity.ib.fingerprint.FingerprintUserBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config2.HttpRequest;
import app.util.ToastUtils;
import app.home.HomeTabNavigator;
import app.prefs.SharedPrefsHelper;
import app.profile.ProfileFetcher;
import app.security.SecurityConfig;
import app.router.ServiceLocator;
import app.util.Logger;
import app.util.PermissionUtil;
import app.util.ResourceUtil;
import util.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClickHelper {

    /**
     * Entry codes compared with bean.getCode(); most are matched in openNativeEntry, and their N
     * prefix lets them pass the square check in dispatchByType.
     */
    public static final String cityCodeKey = "N_CityCode";
    public static final String mineQrCodeKey = "N_MineQRCode";
    public static final String receivingAddressKey = "N_ReceivingAddress";
    public static final String helpFeedbackKey = "N_HelpFeedback";
    public static final String aroundKey = "N_Around";
    public static final String securityCenterKey = "N_SecurityCenter";
    public static final String settingKey = "N_Setting";
    public static final String govAggreKey = "N_govAggre";
    public static final String liveStreamKey = "N_LIVE_STREAM";
    public static final String livePlayKey = "N_LIVE_PLAY";
    public static final String tabbarSecondKey = "N_tabbarSecond";
    /**
     * Request code for the camera permission asked for by the scan branch of openNativeEntry.
     */
    public static final int cameraRequestCode = 103;

    /**
     * Same text as the extra key passed to the normal verify screen in verifyAuthentication.
     */
    public static final String verifiedKey = "keyIsVerified";
    public static final String clickHelperTag = "ClickHelperUtil";
    /**
     * Values of bean.getType() handled by dispatchByType; web and app share one branch, and
     * socialType matches no case, so it reaches the default branch.
     */
    public static final String webType = "web";
    public static final String webWarningType = "web_warning";
    public static final String appType = "app";
    public static final String nativeType = "native";
    public static final String newsType = "news";

    public static final String advertType = "advert";
    public static final String socialType = "A_social";

    public static final String appletType = "applet";

    /**
     * Codes for native entries; collectionCode matches no case in openNativeEntry and ends in its
     * default branch, which calls gotoLogin.
     */
    public static final String squareCode = "N_square";
    public static final String newSquareCode = "N_NEW_square";
    public static final String newsCode = "N_news";
    public static final String inviteCode = "N_invite";
    public static final String collectionCode = "N_collection";
    public static final String walletCode = "N_wallet";
    public static final String pointCode = "N_point";
    public static final String messageCode = "N_message";
    public static final String scanCode = "N_scan";
    public static final String myFriendCode = "N_myfriend";

    /**
     * The first three codes go to verifyAuthentication; the last three all open the user info edit
     * screen.
     */
    public static final String realNameAuthCode = "N_RealNameAuthentication";
    public static final String phoneAuthCode = "N_PhoneAuthentication";
    public static final String faceAuthCode = "N_FaceAuthentication";
    public static final String personalInfoCode = "N_PersonalInformation";
    public static final String uploadHeadIconCode = "N_UploadHeadIcon";
    public static final String nicknameKey = "N_Nickname";

    /**
     * Set through setTabListener; openNativeEntry calls it for the news and old square codes with
     * no null check, so it must be set before those entries are dispatched.
     */
    public TabSwitchListener tabListener;
    /**
     * Public and set by callers; openWebPage forwards it as the module_code extra, so a null value
     * is passed as is.
     */
    public String moduleCode;

    /**
     * Request code used when openWebPage starts the web view for a result from the top activity.
     */
    public static final int scanRequestCode = 103;

    public ClickHelper() {

    }

    /**
     * The instance is created when this holder class is first initialised, which getInstance
     * triggers on its first call.
     */
    public static class InstanceHolder {
        public static ClickHelper instance = new ClickHelper();
    }

    public static ClickHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void setTabListener(TabSwitchListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Third-party entries always take the OAuth route with isForResult true, whatever the caller
     * passed. After dispatch, a closePre of "1" finishes the top activity.
     */
    public void dispatchClick(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        if (TextUtils.equals(bean.getAppType(), "thirdParty")) {
            openThirdParty(bean, cityCode, true);
        } else {
            dispatchByType(bean, cityCode, isForResult);
        }
        if (TextUtils.equals(bean.closePre, "1")) {//关闭上页
            // The finish comes after navigation has been requested, so the previous screen closes
            // while the new one is starting.
            BaseApplication.getTopActivity().finish();
        }
    }
    /**
     * Switching on a String throws NullPointerException for null, so bean.getType() must not be
     * null when the square check passes.
     */
    public void dispatchByType(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        String code = bean.getCode();
        // Square entries whose code is non-empty and starts with none of H, W or N are refused
        // with a toast; e.g. code "N_wallet" passes, "A123" stops here, and an empty code always
        // passes.
        if("广场".equals(bean.getComefrom()) && !StringUtils.isEmpty(code)  && !code.startsWith("H") && !code.startsWith("W") && !code.startsWith("N")){
            ToastUtils.getInstance().showTextMessage(BaseApplication.getTopActivity(), ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_appliocation_toast));
            return;
        }
        String type = bean.getType();
        switch (type) {
            case webWarningType:
                openWarningWeb(bean);
                break;
            case newsType:
                openNewsDetail(bean);
                break;

            // 通用新闻
            case "news_common":
                // The int id goes both as the id extra and inside the parceled bean, which
                // openCommonNews changes first.
                openCommonNews(bean.getId(), bean);
                break;

            //专题新闻
            case "news_special":
                // The int id becomes a string by concatenation, e.g. 42 becomes "42".
                openSubject("" + bean.getId());
                break;

            //图集新闻
            case "news_tuji":
                openTujiNews("" + bean.getId());
                break;
            case webType:
            case appType:
                // A non-empty disableTip blocks the entry and is shown as the toast text instead.
                if (TextUtils.isEmpty(bean.disableTip)) {
                    openAppOrWeb(bean, cityCode, isForResult);
                } else {
                    ToastUtils.getInstance().showTextMessage(BaseApplication.getInstance(), bean.disableTip);
                }
                break;
            case advertType:
                // Adverts skip the OAuth and security checks and open the web view directly with
                // an empty city code.
                openWebPage(bean, "", isForResult);
                break;
            case nativeType:
                openNativeEntry(bean);
                break;


            case appletType:
                // No callback is passed, so no result comes back to this class.
                AppletOpener.openApplet(BaseApplication.getInstance(), bean.appletId, bean.path, bean.tag, null);
                break;

            default:
                // Unknown types take the app/web path, but are never started for a result, and
                // disableTip is not checked.
                openAppOrWeb(bean, cityCode, false);
                break;
        }
    }


    /**
     * Same routing as dispatchClick with an empty city code, but this method does not finish the
     * top activity itself; openAppOrWeb may still do so.
     */
    public void openBean(@NonNull IcityBean bean, boolean isForResult) {
        if (TextUtils.equals(bean.getAppType(), "thirdParty")) {
            openThirdParty(bean, "", true);
        } else {
            dispatchByType(bean, "", isForResult);
        }
    }


    public void openRoute(String route) {
        TheRouter.build(route)
                .navigation();
    }


    /**
     * The passed bean itself is changed (top title hidden, level 2) before it is parceled, so the
     * caller's object keeps these values.
     */
    public void openCommonNews(int id, IcityBean bean) {
        bean.isShowTopTitle = "0";
        bean.setLevel(2);
        TheRouter.build("/hj/CommonNewsDetailActivity")
                .withInt("id",id)
                .withParcelable("icityBean", bean)
                .navigation();
    }

    public final void openWarningWeb(@NonNull IcityBean bean) {
        openRouteWithBean("/web/WarningWebViewActivity", bean);
    }

    /**
     * Opens the web view with only the bean; no module code or city code is added.
     */
    public static void openWebView(IcityBean bean) {
        TheRouter.build("/web/WebviewActivity")
                .withParcelable("icityBean", bean)
                .navigation();
    }

    public static void openWebViewWithCityCode(IcityBean bean, String cityCode) {
        TheRouter.build("/web/WebviewActivity")
                .withParcelable("icityBean", bean)
                .withString("cityCode", cityCode)
                .navigation();
    }

    public static void openRouteWithBean(String route, IcityBean bean) {
        TheRouter.build(route)
                .withParcelable("icityBean", bean)
                .navigation();
    }


    /**
     * An empty gotoUrl stops with a toast. With isForResult the web view is started from the top
     * activity using scanRequestCode and without the city code; otherwise it starts normally with
     * the city code.
     */
    public final void openWebPage(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        if (StringUtils.isEmpty(bean.gotoUrl)) {
            ToastUtils.getInstance().showTextMessage(BaseApplication.getTopActivity(), ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_appliocation_toast));
            return;
        }
        if (isForResult) {
            TheRouter.build("/web/WebviewActivity")
                    .withParcelable("icityBean", bean)
                    .withString("module_code", moduleCode)
                    .navigation(BaseApplication.getTopActivity(), scanRequestCode);
        } else {
            TheRouter.build("/web/WebviewActivity")
                    .withParcelable("icityBean", bean)
                    .withString("module_code", moduleCode)
                    .withString("cityCode", cityCode)
                    .navigation();
        }
    }

    /**
     * When checkOauthRoute returns true nothing more is done here; otherwise the web page opens
     * with the same arguments.
     */
    public final void openThirdParty(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        if (OauthGuard.checkOauthRoute(bean, cityCode, isForResult)) return;
        openWebPage(bean, cityCode, isForResult);
    }

    public final void openAppOrWeb(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        // tryIntercept returns true only when the OAuth check handled the entry; on false it has
        // already run the security step, and closePre is applied after that.
        if (tryIntercept(bean, cityCode, isForResult)) return;
        if (TextUtils.equals(bean.closePre, "1")) {//关闭上页
            BaseApplication.getTopActivity().finish();
        }
    }

    /**
     * A false result means checkSecurityAndOpen has already been called, not that nothing
     * happened.
     */
    public final boolean tryIntercept(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        if (OauthGuard.checkOauthRoute(bean, cityCode, isForResult))  // 封装的拦截方法
            return true;
        checkSecurityAndOpen(bean, cityCode, isForResult);
        return false;
    }

    /**
     * SecurityConfig.intOpen selects the mode. Above zero, a fingerprint entry prompts only when
     * intOpen is 2 and the personal check flag is false; e.g. intOpen 1 with security
     * "fingerprint" opens the page directly. Password entries open the password screen in either
     * mode, and all other cases open the web page.
     */
    public final void checkSecurityAndOpen(@NonNull IcityBean bean, String cityCode, boolean isForResult) {
        String security = bean.getSecurity();
        int openVerify = SecurityConfig.getInstance().intOpen;
        if (openVerify > 0) {
            if (TextUtils.equals("fingerprint", security) && !FingerprintUserBean.isPersonalChecked && openVerify == 2) {
                // Security is reset before the bean is put in the bundle, so the bean given to the
                // dialog carries "normal".
                bean.setSecurity("normal");
                FingerprintAuthDialogFragment fragment = new FingerprintAuthDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("icityBean", bean);
                fragment.setArguments(bundle);
                // With no current AppCompatActivity the dialog is not shown and the entry is not
                // opened either.
                if(BaseApplication.getCurrentAppCompatActivity() != null){
                    fragment.show(
                            BaseApplication.getCurrentAppCompatActivity().getSupportFragmentManager(),
                            "finger_print_app");
                }

            } else if (TextUtils.equals("password", security)) {
                // Same reset as the fingerprint branch, done before the bean goes to the password
                // screen as an extra.
                bean.setSecurity("normal");
                TheRouter.build("/user/CheckPwdActivity")
                        .withString("title", "验证身份")
                        .withParcelable("icityBean", bean)
                        .withString("type", "type_pwd_4_nothing")
                        .navigation();
            } else {
                openWebPage(bean, cityCode, isForResult);
            }
        } else {
            if (TextUtils.equals("password", security)) {
                bean.setSecurity("normal");
                TheRouter.build("/user/CheckPwdActivity")
                        .withString("title", "验证身份")
                        .withParcelable("icityBean", bean)
                        .withString("type", "type_pwd_4_nothing")
                        .navigation();
            } else {
                openWebPage(bean, cityCode, isForResult);
            }
        }
    }
    public void openTujiNews(String newsId) {
        TheRouter.build("/hj/TujiNewsDetailActivity")
                .withString("id",newsId)
                .navigation();
    }


    //专题页
    public void openSubject(String subjectId) {
        TheRouter.build("/hj/SubjectActivity")
                .withString("id",subjectId)
                .navigation();
    }
    /**
     * Only the id and the source page are passed; other bean fields are not forwarded.
     */
    public final void openNewsDetail(@NonNull IcityBean bean) {
        TheRouter.build("/news/NewsDetailActivity")
                .withInt("newsId",bean.getId())
                .withString("frompage",bean.getFromPage())
                .navigation();

    }


    /**
     * Switches on bean.getCode(), so a null code throws. Codes with no case end in the default
     * branch, which calls gotoLogin.
     */
    public final void openNativeEntry(IcityBean bean) {
        String code = bean.getCode();
        switch (code) {
            case aroundKey:

                // When ServiceLocator has no HomeTabNavigator, this entry does nothing.
                HomeTabNavigator navigator = ServiceLocator.get(HomeTabNavigator.class);
                if(navigator != null){
                    navigator.changeBottomTab(BottomTab.CIRCUM_TAB.getmPosition());
                }


                break;

            //本地消息tab
            case messageCode:

                HomeTabNavigator navigator2 = ServiceLocator.get(HomeTabNavigator.class);
                if(navigator2 != null){
                    navigator2.changeBottomTab(BottomTab.MESSAGE_TAB.getmPosition());
                }



                break;


            case newsCode:
                // The news tab is asked for as index 1 and the old square as index 3, both through
                // tabListener.
                tabListener.onTabRequested(1);

                break;
            case newSquareCode://跳到广场
                openRoute("/square/SquareActivity");
                break;

            //老广场
            case squareCode:
                tabListener.onTabRequested(3);

                break;


            case uploadHeadIconCode:
            case personalInfoCode:
            case nicknameKey:
                openRoute("/user/UserInfoEditActivity");
                break;

            //地址
            case receivingAddressKey:
                openRoute("/user/AddressActivity");
                break;

            case cityCodeKey:
                openAccountNumber();
                break;

            //帮助与反馈启动界面
            case helpFeedbackKey:
                requestFeedbackList();
                break;

            //显示用户二维码
            case mineQrCodeKey:
                requestMyQRCode();
                break;

            //和政务
            case govAggreKey:
                openRoute("/gov/MultiWebviewActivity");
                break;

            //设置
            case settingKey:
                openRoute("/setting/SettingNewActivity");
                break;

            case securityCenterKey:
                openRoute("/user/SafeCenterActivity");
                break;

            //我的好友
            case myFriendCode:
                openMyFriends();
                break;


            //邀请好友页面
            case inviteCode:
                // A fresh bean is built for the invite page; the incoming bean is not used.
                IcityBean bean2 = new IcityBean();
                bean2.setName(ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_inviet));
                bean2.setGotoUrl("https://app.service.example/icity/apps/invitationFriends/index.html");
                bean2.setLevel(2);
                openRouteWithBean("/web/InviteWebView", bean2);
                break;

            //积分
            case pointCode:
                // Logged-in users trigger a server check whose reply picks the screen; others are
                // sent to the login screen.
                if (LoginUtil.getInstance().isLogin()) {
                    checkExchangeStatus();
                } else {
                    openRoute("/login/LoginActivity");
                }


                break;

            // The news codes repeat the type branches of dispatchByType, matched here on the code
            // instead.
            case "news_tuji":
                openTujiNews("" + bean.getId());
                break;

            case "news_common":
                openCommonNews(bean.getId(), bean);
                break;

            case "news_special":
                openSubject("" + bean.getId());
                break;

                //钱包
            case walletCode:
                openRoute("/wallet/NewWalletActivity");
                break;

            case realNameAuthCode:
            case phoneAuthCode:
            case faceAuthCode:
                verifyAuthentication(code);
                break;

            //扫一扫
            case scanCode:
                // requestPermission's return value gates the scan screen; when it returns false,
                // this call opens nothing.
                if(PermissionUtil.requestPermission(BaseApplication.getTopActivity(), "android.permission.CAMERA",cameraRequestCode)){
                    openRoute("/scan/ScanActivity");
                }
                break;

            default:
                LoginUtil.getInstance().gotoLogin("ClickHelper");
                break;
        }
    }


    /**
     * isNeed "1" with a non-empty url opens the url as an app entry, going through the password
     * screen first when isNeedPassword is "1"; isNeed "1" with an empty url does nothing. Any
     * other isNeed, including "", shows the QR code screen with the stored avatar and nickname.
     */
    public final void openQrCodeOrLink(String isNeed, String url, String isNeedPassword) {  // 获取到是否需要验证身份的参数
        if (TextUtils.equals("1", isNeed)) {
            if (!StringUtils.isEmpty(url)) {
                IcityBean bean = new IcityBean();
                bean.setLevel(2);
                bean.setGotoUrl(url);
                bean.setType(appType);
                // Security is preset to "normal", so checkSecurityAndOpen, reached through
                // openBean, goes straight to the web page without another prompt.
                bean.setSecurity("normal");
                if(TextUtils.equals("1", isNeedPassword)){  // 先验证密码再走url地址
                    TheRouter.build("/user/CheckPwdActivity")
                            .withString("title", "验证身份")
                            .withString("type", "type_pwd_4_nothing")
                            .withParcelable("icityBean", bean)
                            .navigation();
                }else{
                    openBean(bean, false);
                }
            }
            
        } else {
            TheRouter.build("/cert/QRCodeActivity")
                    .withBoolean("isNeed", false)
                    .withString("imgpath", SharedPrefsHelper.getInstance().getUserInfo().getImgUrl())
                    .withString("nickname", SharedPrefsHelper.getInstance().getUserInfo().getNickName())
                    .navigation();
        }
    }

    public static void openNewsDetailById(int id) {
        TheRouter.build("/news/NewsDetailActivity")
                .withInt("newsId",id)
                .navigation();
    }



    /**
     * A failed request falls back to the QR code screen by passing empty strings.
     */
    private void onMyQRCodeError(Throwable throwable) throws Exception {
        openQrCodeOrLink("", "", "");
    }

    private void onMyQRCodeResponse(String s) throws Exception {
        JSONObject jsonObject = new JSONObject(s);
        // Only code "0000" reads data, which must then be present because it is used without a
        // null check; any other code shows the QR code screen.
        if(TextUtils.equals("0000", jsonObject.optString("code"))){
            JSONObject data = jsonObject.optJSONObject("data");
            String isNeed = data.optString("isNeed");  // 0 获取二维码方式 1 获取url方式
            String isNeedPassword = data.optString("isNeedPassword"); // 是否需要验证密码 0 不需要 1 需要
            String url = data.optString("url");
            openQrCodeOrLink(isNeed, url, isNeedPassword);
        }else{
            openQrCodeOrLink("", "", "");
        }
    }



    /**
     * Splits first on whether the stored user is authenticated, then on the code; a code that
     * matches no case in the chosen branch does nothing.
     */
    public final void verifyAuthentication(String code) {
        if(BaseApplication.getUserInfo().isAuthenticate()){
          switch (code){

              case realNameAuthCode:
                  // The cast needs getUserInfo() to be an AuthUserInfoBean, or a
                  // ClassCastException is thrown; the stored name, id number and phone are passed
                  // on.
                  AuthUserInfoBean userInfo = (AuthUserInfoBean)BaseApplication.getUserInfo();
                  TheRouter.build("/auth/AccountVerifyHomeActivity")
                          .withString("myCustName", userInfo.realName)
                          .withString("myCustIdCard", userInfo.idNum)
                          .withString("myCustCheckPhone", userInfo.realPhoneNum)
                          .withBoolean("nameVerifyStatus", true)
                          .navigation();
                  break;

              case phoneAuthCode:
              case faceAuthCode:
                  // Phone and face codes share the normal verify screen, marked as verified.
                  TheRouter.build("/auth/NormalAccountVerifyActivity")
                          .withBoolean("keyIsVerified", true)
                          .withBoolean("nameVerifyStatus", true)
                          .navigation();
                  break;

          }

        }else{
            switch (code){

                case realNameAuthCode:
                case faceAuthCode:
                    // Unauthenticated real-name and face checks need a login first; the phone
                    // check below does not.
                    if(LoginUtil.getInstance().isLogin()){
                        TheRouter.build("/direct/FaceAccountVerifyActivity")
                                .withBoolean("nameVerifyStatus", false)
                                .navigation();
                    }else{
                        openRoute("/login/LoginActivity");
                    }
                    break;


                case phoneAuthCode:
                    TheRouter.build("/auth/NormalAccountVerifyActivity")
                            .withBoolean("nameVerifyStatus", false)
                            .navigation();
                    break;

            }
        }
    }


    /**
     * Posts an empty JSON body with the token; onMarkResponse handles the reply on the main
     * thread, and a failure only logs and shows a toast.
     */
    public void checkExchangeStatus() {
        new HttpRequest.PostRequest().url("https://app.service.example/operation/mark.2.0/isExchangedQcs")
                .withToken(true).jsonBody(new JSONObject())
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarkResponse, ClickHelper::onMarkError);
    }

    /**
     * data must be present, because it is read without a null check. bean is built from url, level
     * and display flags in data, with defaults when they are missing.
     */
    private void onMarkResponse(String response) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        JSONObject data=   jsonObject.optJSONObject("data");
        boolean isExchanged= data.optBoolean("isExchangedQcs",false);
        int isExchangeDeadline =  data.optInt("isExchangeDeadline",0);

        // Flags arrive as ints and only 1 counts as true, e.g. isExchangeDeadline 2 or a missing
        // value is treated as false.
        boolean realIsExchangeDeadline = isExchangeDeadline==1;
        int isShowAlertForExchange= data.optInt("isShowAlertForExchange",0);
        boolean realIsShowAlertForExchange=isShowAlertForExchange==1;

        IcityBean bean = new IcityBean();
        bean.setType(appType);
        bean.setGotoUrl(data.optString("url", ""));
        bean.setName(ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_colorful_city));
        bean.setLevel(data.optInt("level", 2));
        bean.isShowTopTitle = data.optString("isShowTopTitle", "1");
        bean.isSupportShortcut = data.optString("isSupportShortcut", "1");


        IcityBean bean2 = new IcityBean();
        bean2.setGotoUrl(data.optString("markUrl", ""));
        bean2.setLevel(2);
        bean2.setType(appType);
        bean2.setName(ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_signin));
        bean2.isShowTopTitle="1";
        bean2.isSupportShortcut="0";



        // When isExchangeDeadline is 1, isShowAlertForExchange 1 opens the pre-exchange screen and
        // anything else opens bean. Otherwise isExchangedQcs true opens bean and false opens the
        // points exchange screen.
        if (realIsExchangeDeadline) {
            if (realIsShowAlertForExchange) {
                openRoute("/wallet/PreColorfulCityActivity");
            } else {
                openBean(bean, false);
            }
        } else {
            if(isExchanged){
                openBean(bean, false);
            }else{
                // 用户还没有兑换彩城,跳到积分兑换页面让其兑换
                openRoute("/wallet/UserIntegralActivity");

            }
        }
    }

    /**
     * getMessage() can be null, which is then logged as the text "null".
     */
    public static void onMarkError(Throwable throwable) throws Exception {
        Logger.debug(clickHelperTag, "onMarkError: " + throwable.getMessage());
        ToastUtils.getInstance().showTextMessage(BaseApplication.getInstance(), ResourceUtil.getStringById(BaseApplication.getInstance(), R.string.bicity_appliocation_toast));
    }


    public static void openMyFriends() {
        TheRouter.build("/friend/MyFriendsActivity")
                .navigation();

    }

    public static void openFriendRequests() {
        TheRouter.build("/friend/FriendsReqListActivity")
                .navigation();
    }

    public static void openFeedbackDetail(String id) {
        TheRouter.build("/feedback/FeedbackDetailActivity")
                .withString("id", id)
                .navigation();
    }

    /**
     * Navigation happens first; then the activity class is looked up by name and handed to a new
     * ProfileFetcher. If the class is missing, only a stack trace is printed, and the navigation
     * has already started.
     */
    public final void openAccountNumber() {
        try {
            TheRouter.build("/user/AccountNumberShowActivity")
                    .withString("comefrom", "direct_jump")
                    .navigation();
            Class<?> aClass =
                    Class.forName("com.caldanor.comp_user_center.userinfo.activity.AccountNumberShowActivity");
            new ProfileFetcher(aClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts an empty JSON body with the token; the reply's isNeed, url and isNeedPassword go to
     * openQrCodeOrLink through the two handlers.
     */
    public final void requestMyQRCode() {
        new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/burialPoint/getMyQRCodeIfPwd")
                .jsonBody(new JSONObject())
                .withToken(true)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyQRCodeResponse, this::onMyQRCodeError);
    }


    public static void openCityChoose(String choseCity) {
        TheRouter.build("/city/CityChoseNewActivity")
                .withString("comeFrom", choseCity)
                .navigation();
    }

    /**
     * Sends an empty parameter map as JSON; the reply decides between the record list and the
     * information screen.
     */
    public static void requestFeedbackList() {
        ArrayMap map = new ArrayMap<>();
        new HttpRequest.PostRequest().url("https://app.service.example/aiassistant/customerServiceCenter/getFeedbackWithAnswer")
                .withToken(true)
                .asJson()
                .setParams(map)
                .build()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onFeedbackRecordResponse(s), e -> onFeedbackRecordError(e));
    }

    /**
     * A failed request still opens the feedback information screen.
     */
    public static void onFeedbackRecordError(Throwable throwable) throws Exception {
        TheRouter.build("/feedback/FeedbackInformationActivity")
                .navigation();
        Logger.debug("FeedbackRecordList", "accept: " + throwable.getMessage());
    }

    public static void onFeedbackRecordResponse(String s) throws Exception {
        Logger.info("FeedbackRecordList", "accept: " + s);
        JSONObject jsonObject = new JSONObject(s);
        if ("0000".equals(jsonObject.optString("code"))) {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // A missing or empty array opens the information screen; one or more entries open the
            // record list.
            if (jsonArray == null || jsonArray.length() == 0) {
                TheRouter.build("/feedback/FeedbackInformationActivity")
                        .navigation();
            } else {
                TheRouter.build("/feedback/FeedbackRecordListActivity")
                        .navigation();
            }
        } else {
            TheRouter.build("/feedback/FeedbackInformationActivity")
                    .navigation();
        }
    }



    /**
     * Every route opened here gets the extra type set to "home".
     */
    public static void openHomeRoute(String path) {
        TheRouter.build(path)
                .withString("type", "home")
                .navigation();
    }
    /**
     * resultCode is the request code for starting the scan screen from the given activity.
     */
    public static void openScan(Activity activity, boolean needResult, int resultCode) {
        TheRouter.build("/scan/ScanActivity")
                .withBoolean("needResult", needResult)
                .navigation(activity, resultCode);
    }

    /**
     * Receives tab indices from openNativeEntry: 1 for the news code and 3 for the old square
     * code.
     */
    public interface TabSwitchListener {
        void onTabRequested(int tab);
    }

}
