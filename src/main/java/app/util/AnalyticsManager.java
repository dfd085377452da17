/*
 * Provides one shared analytics object whose recording, timing, view and user-data methods all
 * have empty bodies, so every call is accepted and discarded, and getDeviceId returns an empty
 * string. Callers reach the single shared instance through getInstance, which delegates to a
 * nested holder whose static field is created when that holder class is first initialized.
 * EventContent carries per-item fields for the content-event methods. The nested interfaces hold
 * string constants for event names, parameter keys and action types, which callers pass as event
 * or map arguments. No state is shared between methods and no call order is required.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

/**
 * 数据统计工具类
 */
public class AnalyticsManager {
    /**
     * None of the methods shown here reads these constants; they exist for callers to pass as
     * arguments.
     */
    public static final String APP_NAME = "icityapp";
    public static final String JINAN_CITY_CODE = "370100";
    public static final String HOME_OTHER = "home_other";
    public static final String INVALID_ID = "-1";
    public static final String NO_CODE = "no_code";

    /**
     * The JVM initializes this holder class, and so INSTANCE, on first access, and
     * class-initialization locking makes that happen once. INSTANCE is public, so reading it
     * directly yields the same object that getInstance returns.
     */
    public static class SingletonHolder {

        public static final AnalyticsManager INSTANCE = new AnalyticsManager();

        public static AnalyticsManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Adds no logic of its own; each call returns the one holder instance.
     */
    public static AnalyticsManager getInstance() {
        return AnalyticsManager.SingletonHolder.getInstance();
    }

    //以下统计方法均为空实现
    public void recordEventWithFields(String event, String first, String second, String third) {}

    /**
     * As in every recording method here, the body is empty: any arguments, including null, are
     * ignored, and nothing is sent or stored.
     */
    public void recordClick(String event) {}

    public void recordEvent(String event) {}

    /**
     * No timer is kept between startEvent and endEvent, so either can be called alone, in any
     * order or any number of times, without error.
     */
    public void startEvent(String event) {}

    public void endEvent(String event) {}

    /**
     * The params map is neither read nor kept, so later changes to it by the caller have no effect
     * here.
     */
    public void recordEventWithParams(String event, ArrayMap<String, String> params) {}

    /**
     * Returns an empty string for any context, including null, without touching the context.
     */
    public String getDeviceId(Context context) {
        return "";
    }

    /**
     * Configures nothing, so the other methods need no earlier init call and the appKey is
     * ignored.
     */
    public void init(Context context, String appKey) {}

    public void recordEventWithValue(String event, String value) {}

    /**
     * startView and endView keep no record of open views, so unmatched pairs are harmless.
     */
    public void startView(String view) {}

    /**
     * Like setUserId, setCityCode and setChannel, this stores nothing, so a later record call sees
     * no user data.
     */
    public void setUserData(ArrayMap<String, String> userData) {}

    /**
     * The EventContent object and the action string are ignored; nothing reads their fields.
     */
    public void recordContentEvent(String event, EventContent content, String action) {}

    public void recordPageEvent(String page, String event) {}

    /**
     * Declared final, so subclasses cannot override this no-op, unlike most other methods here.
     */
    public final void recordEventWithSource(String event, String source, String value) {}

    public void startEventWithParams(String event, ArrayMap<String, String> params) {}

    public void endView(String view) {}

    /**
     * Also final, so its empty behavior is fixed for subclasses as well.
     */
    public final void recordContentEventWithParams(String event, ArrayMap<String, String> params, EventContent content) {}

    public void recordPageView(String page) {}

    public void endEventWithParams(String event, ArrayMap<String, String> params) {}

    public void recordEventWithFlag(String event, ArrayMap<String, String> params, boolean flag) {}

    public void setUserId(String userId) {}

    public void recordContentClick(String event, EventContent content) {}

    public void recordDuration(String event, String duration) {}

    public void recordSearch(String event, String keyword) {}

    /**
     * Keeps no reference to the activity, and onActivityStop needs no earlier start call.
     */
    public void onActivityStart(Activity activity) {}

    public void onActivityStop() {}

    public void setCityCode(String cityCode) {}

    public void setChannel(String channel) {}

    /**
     * Mutable holder with public fields and matching getters and setters; no method validates
     * values, and a new instance has index 0 and null strings.
     */
    public static class EventContent {
        public String contentId;
        public String contentCode;
        public String contentName;
        public String contentType;
        public int index;
        public String source;

        public String getContentName() {
            return contentName;
        }

        public String getContentCode() {
            return contentCode;
        }

        public int getIndex() {
            return index;
        }

        public String getContentType() {
            return contentType;
        }

        public String getSource() {
            return source;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setContentCode(String contentCode) {
            this.contentCode = contentCode;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants;
     * values differ in case, separators and script, so they must be passed exactly as written.
     */
    public interface EventNames {


        String homeBonusInteraction = "home_bonus_interaction";
        String homeComeTimestamp = "home_comeTimestamp";
        String homeLeaveTimestamp = "home_leaveTimestamp";
        String homeIconBox = "home_icon_box";//首页盒子事件


        String homeOperationVertical = "home_operation_vertical";


        String registerClicked = "registerClicked"; //注册事件点击
        String logInClicked = "logInClicked"; //登陆事件点击
        String launchClicked = "launchClicked"; //开启事件点击
        String logOutClicked = "logOutClicked"; //退出登录事件点击
        String homeCoreOperation = "home_core_operation";
        String homeCoreApp = "home_coreApp"; //首页核心APP
        String homeServiceRecommend = "home_service_recommendation"; // 首页服务推荐
        String homeCollections = "home_collections"; //首页收藏
        String homeOperation = "home_operation"; //首页运营位
        String homeInformation = "home_information"; //首页资讯
        String homeKeyApps = "home_key_apps"; //首页主要APP片区
        String homeQualityCode = "home_quality_code";
        String homeIconBoxNewType = "home_icon_box_newtype";
        String homeListPlus = "home_listplus"; //首页加号
        String homeQualityLeftSub = "home_quality_leftSub";
        String homeQualityRightSub = "home_quality_rightSub";
        String homeCityVideo = "home_city_video";
        String homeNewStyleApps = "home_new_style_apps"; //首页全新样式APP
        String homeSingleActivity = "home_single_activety"; //特色活动
        String homeVerticalCardLarge = "home_vertical_card_large"; //大图卡片
        String homeBannerClicked = "home_bannerClicked"; //banner点击
        String popUpClicked = "popUpClicked"; //弹窗点击
        String floatButtonClicked = "floatButtonClicked"; //悬浮按钮点击次数
        String squareClicked = "squareClicked"; //广场点击次数
        String homeInformationRotation = "home_information_rotation";
        String homeBannerNew = "home_banner_new";//新的广告轮播
        String homeNewInformationRotation = "home_new_information_rotation";
        String homeColorfulCityCore = "home_colorful_city_core";
        String homeColorfulCityAd = "home_colorful_city_ad";
        String homeColorfulCityCards = "home_colorful_city_cards";
        /**
         * Ends with a hyphen, as shortcutPrefix, pullDownMenu and qgXbsyPrefix end with a
         * separator, so each is the start of a longer event name rather than a complete one.
         */
        String touchPrefix3D = "3DTouch-";//3D Touch快捷方式
        String shortcutPrefix = "快捷方式-";//桌面长按快捷方式

        String mineWalletClicked = "mine_walletClicked"; //我的钱包点击次数
        String mineHealthCardClicked = "mine_electronicHealthCardClicked"; //我的电子健康卡点击次数
        String mineSignRedBagClicked = "mine_signRedBagClicked"; //我的签到红包点击次数
        String mineTrueNameClicked = "mine_trueNameClicked"; //我的实名信息点击次数
        String mineScoreClicked = "mine_scoreClicked";
        String minePersonalInfoClicked = "mine_personalInformationClicked"; //我的用户信息点击次数
        String mineSettingClicked = "mine_settingClicked"; //我的设置点击次数
        String myWallet = "MyWallet";


        String newSquare = "new_square";
        String pullDownMenu = "下拉菜单_"; //下拉菜单类型点击

        /*时间*/
        String homeDuration = "Countly_HomeDuration"; //首页时长
        String squareDuration = "Countly_SquareDuration"; //广场时长
        String mineDuration = "Countly_MineDuration"; //我的时长
        String oldInfoDuration = "Countly_OldInfoDuration";
        String newInfoDuration = "Countly_NewInfoDuration";
        String notificationDuration = "Countly_NotificationDuration"; //通知时长
        String aroundDuration = "Countly_AroundDuration"; //附近时长


        /*统计*/
        String paging_core_module = "分页核心模块";
        String genesisMedal = "创世勋章";
        String user_city_switch = "用户城市切换";
        String colorfulStone = "五彩石";
        String platform_message = "pingtai_xiaoxi"; // 平台消息
        String notification_message = "notification_xiaoxi";  //通知消息

        String web_received_sslerror = "web_received_sslerror";
        String web_received_error = "web_received_error";
        String web_received_error_news = "web_received_error_news";
        String web_crash = "web_crash";

        String informationDailyNewsSelected = "information_dailyNewsSelected";
        String informationTravelWorldSelected = "information_travelWorldSelected";
        String informationWoodpeckerSaySelected = "information_woodpeckerSaySelected";
        String informationDetail = "information_detail";//资讯详情页
        String lengthOfUse = "lengthOfUse"; //使用时长
        String continueIdCertification = "jn_continue_idCertification"; //跳过实名认证,继续使用
        String faceAuthentication = "FaceAuthentication";

        String caldanorSearch = "quanguo_inspursearch";
        String caldanorSearchDuration = "caldanor_search_duration"; //浪潮问答耗时
        String caldanorQueryInput = "quanguo_inspurquery_input"; //浪潮标准问页面输入事件
        String caldanorQueryInputRecommend = "quanguo_inspurquery_input_tuijian"; //浪潮标准问页面输入事件(推荐子项)
        String caldanorQueryOutput = "quanguo_inspurquery_output"; //浪潮标准问页面输出事件-内容
        String caldanorQueryOutputNull = "quanguo_inspurquery_output_null"; //浪潮标准问页面回复没有内容
        String caldanorQueryOutputFewClick = "quanguo_inspurquery_output_few_click";
        String caldanorQueryMoreOutputClick = "quanguo_inspurquery_moreputput_click"; //浪潮标准问页面查看更多点击
        String caldanorRobotPv = "quanguo_inspurrobot_pv"; //浪潮标准机器人页面事件
        String caldanorRobotDuration = "caldanor_robot_duration"; //浪潮标准机器人接入耗时
        String caldanorFeedbackEditPv = "quanguo_inspurfeedback_edit_pv"; //浪潮意见页编辑事件
        String caldanorFeedbackSubmitClick = "quanguo_inspurfeedback_submit_click"; //浪潮意见页提交事件
        String caldanorScanPv = "quanguo_inspurscan_pv"; //浪潮扫码页面事件
        String caldanorScanReportPv = "quanguo_inspurscan_report_pv";
        String caldanorScanReportClick = "quanguo_inspurscan_report_click";

        //数据统计
        String registerPv = "quanguo_signup_register_pv";
        String registerUv = "quanguo_signup_register_uv";
        String registerSuccess = "quanguo_signup_register_successnum";
        String registerWechatClick = "quanguo_signup_register_wxclick";
        String telecomLoginPv = "quanguo_signin_dxlogin_pv";
        String telecomLoginSuccess = "quanguo_signin_dxlogin_successnum";
        String telecomCodeLoginClick = "quanguo_signin_dxlogin_codeloginclick";
        String telecomWechatLoginClick = "quanguo_signin_dxlogin_wxclick";
        String telecomMessageClick = "quanguo_signin_dxlogin_messageclick";
        String wechatBindPv = "quanguo_signin_wxbond_pv";
        String wechatBindSuccess = "quanguo_signin_wxbond_successnum";
        String wechatBindIgnore = "quanguo_wxbind_ignore_num";
        String carrier10086CommonLogin = "quanguo_10086_commonlogin_num";
        String carrier10086OneClickLogin = "quanguo_10086login_oneclick_num";
        String carrier10086BindOneClick = "quanguo_10086bind_oneclick_num";
        String carrier10000CommonLogin = "quanguo_10000_commonlogin_num";
        String carrier10000OneClickLogin = "quanguo_10000login_oneclick_num";
        String carrier10000BindOneClick = "quanguo_10000bind_oneclick_num";

        String aroundClick = "Countly_AroundClick";

        String webviewDuration = "webview_duration";
        /**
         * Holds the same string as webviewDuration, so events sent under either constant carry an
         * identical name.
         */
        String webviewDurationSecondary = "webview_duration";

        String wechatGuideView = "JN_APPYD-WXYJ_VIEW";
        String wechatGuideIcon = "JN_APPYD-WXYJ_ICON";
        String wechatGuideNo = "JN_APPYD-WXYJ_NO";
        String wechatGuideYes = "JN_APPYD-WXYJ_YES";
        String wechatGuideSkip = "JN_APPYD-WXYJ_SKIP";
        String travelQueryView = "JN_APPYD-JTCX_VIEW";
        String travelQueryIcon = "JN_APPYD-JTCX_ICON";
        String travelQueryNo = "JN_APPYD-JTCX_NO";
        String travelQueryYes = "JN_APPYD-JTCX_YES";
        String travelQuerySkip = "JN_APPYD-JTCX_SKIP";
        String endGuideView = "JN_APPYD-END_VIEW";
        String endGuideOk = "JN_APPYD-END_OK";

        /**
         * Four of these five values are repeated in ZbHomeEvents; zbHomePast has no counterpart
         * there.
         */
        String zbHomeView = "jinan_ZB_home_view";
        String zbHomeClose = "jinan_ZB_home_close";
        String zbHomeInput = "jinan_ZB_home_input";
        String zbHomeShare = "jinan_ZB_home_share";
        String zbHomePast = "jinan_ZB_home_past";

        String alipayTab = "QG_ZFBSJHY_tab";
        String screenshotCount = "_JTFX_截图次数";
        String qgXbsyPrefix = "QG_XBSY_";

//        微信分享统计
        String shareButtonClick = "JN_DSFYYZJFXGN_分享按钮点击量";

        //添加好友统计
        String scanAddUsage = "QG_SJGX_扫码添加使用量";
        String contactAddUsage = "QG_SJGX_通讯录添加使用量";
        String phoneAddUsage = "QG_SJGX_手机号添加使用量";
        String contactInviteUsage = "QG_SJGX_通讯录邀请使用量";
        String phoneInviteUsage = "QG_SJGX_手机号邀请使用量";
        String chatUsage = "QG_SJGX_聊天使用量";
        String messageCenterClick = "QG_SJGX_消息中心点击量";
    }

    /**
     * Holds the same strings as the matching zb constants in EventNames, so events named through
     * either interface are identical.
     */
    public interface ZbHomeEvents {
        String viewEvent = "jinan_ZB_home_view";
        String closeEvent = "jinan_ZB_home_close";
        String shareEvent = "jinan_ZB_home_share";
        String inputEvent = "jinan_ZB_home_input";
    }

    /**
     * Values contain full-width parentheses, so they must be copied exactly; an ASCII parenthesis
     * would give a different event name.
     */
    public interface RideCodeEvents {
        //乘车码页面事件
        String rideCodePageView = "JN_WCSSGJ（WGZFB）_乘车码页面UV/PV";
        String rideRecordClick = "JN_WCSSGJ（WGZFB）_乘车码页面乘车记录点击量";
        String rideHelpClick = "JN_WCSSGJ（WGZFB）_乘车码页面使用说明点击量";
        String rideRefreshClick = "JN_WCSSGJ（WGZFB）_乘车码页面刷新按钮点击量";
        String rideCardManageClick = "JN_WCSSGJ（WGZFB）_乘车码页面卡管理点击量";
        String rideCardPayClick = "JN_WCSSGJ（WGZFB）_乘车码页面支付管理点击量";
        String rideMoreClick = "JN_WCSSGJ（WGZFB）_乘车码页面更多按钮点击量";

        //交通卡开通页面事件
        String unopenedOpenClick = "JN_WCSSGJ（WGZFB）_未开通页面立即开通按钮点击量";

        //银行卡页面事件
        String noCardAddClick = "JN_WCSSGJ（WGZFB）_未添加银行卡页面添加按钮点击量";
        String cardManageAddClick = "JN_WCSSGJ（WGZFB）_银行卡管理页面添加按钮点击量";
        String cardDeleteClick = "JN_WCSSGJ（WGZFB）_银行卡页面删除按钮点击量";

        String homeRideCodePv = "JN_WCSSGJ（WGZFB）_首页右上角乘车码PV";
    }

    public interface ActionTypes {
        String clickAction = "click";
        String deleteAction = "delete";
    }

    /**
     * Mixes map keys with complete event names such as appStartEvent and the wallet counters, so
     * not every constant here is a parameter key.
     */
    public interface ParamKeys {
        String reachedPages = "到达页数";

        String cityName = "cityName";
        /**
         * cityCode is the camel-case key and cityCodeKey the snake-case one; they are different
         * keys, not aliases.
         */
        String cityCode = "cityCode";
        String customerId = "custId";
        /**
         * Holds the same value as idKey, so the two are interchangeable.
         */
        String id = "id";
        String timeInSeconds = "timeInSeconds";
        String type = "type";

//        launch
        String appStartEvent = "Countly_AppStart";

        //我的钱包
        String mineWalletNum = "quanguo_mine_wallet_num";
        String walletWucaishiNum = "quanguo_wallet_wucaishi_num";
        String walletHongbaoNum = "quanguo_wallet_hongbao_num";
        String walletCouponNum = "quanguo_wallet_youhuiquan_num";
        String walletAppEvent = "quanguo_wallet_APP";//进入钱包
        /**
         * numKey and stayTimeKey are keys, placed among wallet event names that would be sent as
         * events rather than keys.
         */
        String numKey = "num";
        String stayTimeKey = "stayTime";
        String mineWalletStayTime = "quanguo_mine_wallet_staytime";
        //我的红包
        String mineHongbaoStayTime = "quanguo_mine_hongbao_staytime";


        String keywordKey = "keyword";

        String platformCode = "platform_code";
        String fromKey = "from";
        String cityCodeKey = "city_code";
        String moduleCode = "module_code";

        String userIdKey = "userId";
        /**
         * These snake-case keys parallel the EventContent fields of the same meaning, but their
         * spelling differs from the field names.
         */
        String contentType = "content_type";
        String contentId = "content_id";

        String downloadKey = "downLoad";

        String contentCode = "content_code";
        String contentName = "content_name";

        String indexKey = "index";

        String idKey = "id";
        String timestampKey = "timestampicity";
        String messageId = "msgId";
        String actionType = "action_type";

        String versionKey = "version";

        String systemVersion = "system_version";
        String deviceName = "device_name";//手机型号

        String simOperator = "sim_operator";
        String networkReachability = "reachability";

    }
}
