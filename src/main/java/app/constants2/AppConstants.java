/*
 * Holds shared string keys, action names and numeric codes as constants, grouped into nested
 * interfaces by area. Every field in an interface is implicitly public static final, and every
 * nested interface is implicitly public and static, so callers read them as AppConstants.X or
 * AppConstants.WebAction.X. All values are compile-time constants, so the compiler copies them
 * into each class that uses them, and a changed value only takes effect once those classes are
 * rebuilt. Several names share one value, within a group and across groups, which matters wherever
 * these strings are compared or used as switch labels.
 */
package app.constants2;

public interface AppConstants {

    /**
     * These two are lowercase "on" and "off", and differ from SwitchState.OPEN and CLOSE, which
     * are "open" and "close".
     */
    String ON_STATE = "on";
    String OFF_STATE = "off";

    /**
     * String keys match only through equals and are case-sensitive, so "replycomment" would not
     * match this one.
     */
    String REPLY_COMMENT = "replyComment"; //回复评论

    /**
     * Holds the same 1000 as ERROR_CODE and DEFAULT_ERROR_CODE, so a check against any of the
     * three passes for the same number; changing only one of them makes them differ.
     */
    int CODE_1000 = 1000;//默认错误码
    /**
     * Each CODE_ name spells out its own value, so the name says nothing beyond the number, and
     * renumbering one would also need a rename to keep them matching.
     */
    int CODE_12 = 12;

    int CODE_201 = 201;
    int CODE_106 = 106;
    int CODE_207 = 207;
    int CODE_107 = 107;
    int CODE_307 = 307;
    int CODE_308 = 308;
    int CODE_133 = 133;

    String COME_FROM = "comefrom";//新闻详情跳转来源key
    String CITY_NAME = "cityName"; //频道名称
    String CITY_LOGO_URL = "cityLogoUrl";//频道背景
    String CUR_CITY_NAME = "curCityName";//当前选中市

    //IM模块 错误码
    int CODE_103 = 103;
    /**
     * Together with CODE_106 and CODE_107 above, this group covers every number from 103 through
     * 114.
     */
    int CODE_111 = 111;
    int CODE_109 = 109;
    int CODE_114 = 114;
    int CODE_108 = 108;
    int CODE_112 = 112;
    int CODE_113 = 113;
    int CODE_110 = 110;
    int CODE_104 = 104;
    int CODE_105 = 105;

    String NAME_VERIFY_STATUS = "nameVerifyStatus";//实名认证后的信息
    String ACTION_MSG_UPDATE_UI = "action.msg.updateUI";//刷新UI
    String NAME_VERIFY_FAILURE = "nameVerifyFailure";//实名认证失败
    String ACTION_MSG_MESSAGE = "action.msg.message";//消息监控中刷新数据


    int CODE_10000 = 10000;         //接口错误码

    String ACTION_LOCATION_CHANGE = "action.location.change";//当前城市切换

    /**
     * Lowercase "android"; equals-based comparison would not match "Android".
     */
    String PLATFORM_ANDROID = "android";                    //第三方登录 android平台

    int CODE_200 = 200;

    /**
     * Has the same value as AccountAction.LOGIN and WebAction.LOGIN. Inside those nested
     * interfaces the simple name LOGIN refers to their own member, which hides this one.
     */
    String LOGIN = "login";

    int  CODE_202 = 202;

    /**
     * "app" is also the value of APP_TYPE, ModuleType.APP and SourceType.APP, so a received "app"
     * cannot tell these apart.
     */
    String APP = "app";

    /**
     * 预览新闻id
     */
    String CONTENT_ID = "contentId";
    /**
     * 预览web地址
     */
    String WEB = "web";
    String SHARE_STATE = "shareState"; //分享的状态类型
    String H5_WITH_CALLBACK = "h5_with_callback"; //带回调的H5
    String SHARE_TYPE = "shareType"; //WEB分享类型
    String VERIFY_FOR_CASH = "verifyForCash";//提现结果
    String SHARE_GOAL = "shareGoal";//分享为了获得金额

    /**
     * Third name for 1000, alongside CODE_1000 and DEFAULT_ERROR_CODE.
     */
    int ERROR_CODE = 1000;// 错误码

    String SHARE_TITLE = "shareTitle";//分享中 有栏目元素的 栏目名称 用来区分奖励人次

    int DEFAULT_ERROR_CODE = 1000;// 默认错误码

    String MOBILE_PHONE = "mobilePhone";//手机地址

    int CODE_2000 = 2000;// 认证-未实名 也可能没登录

    int CODE_10010 = 10010;//验证码

    int CODE_3000 = 3000;

    /**
     * 消息配置不同模块
     */
    interface ModuleType {
        /**
         * NEWS here equals ContentCategory.NEWS, SourceType.NEWS and the top-level NEWS; all are
         * "news".
         */
        String FULL = "full";
        String APP = "app";
        String LOAN = "loan";
        String OPERATION = "operation";
        String CHAIN_GOODS = "chain_goods";
        String CHAIN_NEWS = "chain_news";
        String NEWS = "news";
    }

    /**
     * 消息通知跳转到新闻内容的不同类型
     */
    interface ContentCategory {
        String NEWS = "news";
        String VOD = "vod";
        String TUJI = "tuji";
        String SPECIAL = "special";
        /**
         * The value is the three letters "liv", so a lookup typed as "live" would not match it.
         */
        String LIVE = "liv";
    }

    String NEWS = "news";// 新闻栏目

    interface ResultKeys {
        String NEED_RESULT = "needResult"; //是否需要返回值
        String SCAN_RESULT = "scanResult";    // 扫描结果
    }

    interface PasswordAction{
        /**
         * FIND_PASSWORD and FIND_WALLET_PASSWORD hold the same strings as the members of
         * AccountAction with the same names.
         */
        String BINDING = "binding";
        String RESET_BINDING = "resetBinding";       // 重置手机号
        String FIND_PASSWORD = "findPassword";
        String FIND_WALLET_PASSWORD = "findWalletPassword";
    }

    /**
     * FEEDBACK here is "feedback", the same value as WebAction.FEEDBACK.
     */
    interface MaskType {
        /*意见反馈引导*/
        String FEEDBACK = "feedback";
        /*生活服务引导*/
        String LIFE_MASK_LAYER = "life_mask_layer";
        /*我的界面 遮罩引导层*/
        String MASK_PROFILE = "mask_profile";
        /*我的界面 遮罩引导层 3.4.0*/
        String MASK_PROFILE_3_4_0 = "mask_profile_3_4_0";
        /*首页 遮罩引导层*/
        String MASK_HOME_PAGE = "mask_home_page";
    }


    String UPDATE_STATUS = "update_status";//app升级配置

    interface AccountAction {
        String REGISTER = "register";
        String CANCELLATION = "cancellation";
        String LOGIN = "login";
        String FIND_PASSWORD = "findPassword";
        String UPDATE_PASSWORD = "updatePassword";
        String CHECK = "check";
        String KEY_MODIFY = "key_modify";
        String FIND_WALLET_PASSWORD = "findWalletPassword";
        String SET_PASSWORD = "setPassword";
        String BIND_MOBILE_PHONE = "bindMobilePhone";
    }

    /**
     * Same value as SourceType.GOV.
     */
    String GOV = "gov";//政务提醒

    /**
     * 新闻中心、服务中心等区块的子分类tag枚举值如下：
     */
    interface SourceType {
        String NONE = "none";
        String APP = "app";
        String OPERATION = "operation";
        String WEB = "web";
        String NEWS = "news";
        String LIFE = "life";
        String GOV = "gov";
        String HOT_NEWS = "hotNews";
        String LAUNCH = "launch";
    }

    /**
     * 消息推送配置
     */
    interface MessageType {
        String NOTIFY = "notify"; //收到新的资讯推送
        String AD = "ad"; //收起广告推送
        String MSG_LIST = "msglist";  //收到推送之后一般直接更新列表和最新信息
    }

    String UPDATE_CONTENT = "update_content";

    String HOME = "home";//预加载home数据

    /**
     * 服务中心功能枚举
     */
    interface ShareChannel {
        /**
         * INVALID_CODE is an int placed among strings; at -1 it cannot equal any of the positive
         * CODE_ numbers in this file.
         */
        String INTERNAL = "internal";    //站内
        String THIRD_PARTY = "thirdParty";//第三方平台
        int INVALID_CODE = -1;//请求接口错误的默认码
    }

    /**
     * 不同类型的新闻列表
     */
    interface NewsChannel {
        String NEWS_COMMON = "news_common";//普通新闻
        String NEWS_TUJI = "news_tuji";//图集新闻
        String NEWS_SPECIAL = "news_special";//专题新闻
    }

    /**
     * 发现新版本
     */
    String DISCOVERY_NEW_VERSION = "discovery_new_version";


    /**
     * 灰度app升级的type
     */
    String APP_TYPE = "app";

    /**
     * 下载完成是否安装新版本
     */
    String INSTALL_NEW_APK = "install_new_apk";

    /**
     * 服务器返回是否灰度app升级
     */
    int CODE_48 = 48;

    /**
     * 展示下载进度
     */
    String SHOW_DOWNLOAD_PROGRESS = "show_download_progress";

    /**
     * 动态切换正式域名和测试域名
     */
    String IS_CGS = "IS_CGS";

    /**
     * 后台默默的下载
     */
    String DOWNLOAD_ON_BACKGROUND = "download_on_background";

    /**
     * 安装按钮
     */
    String DOWNLOADED_INSTALL_NOW = "downloaded_install_now";

    /**
     * 首页小游戏文字点击类型
     */
    int CODE_1 = 1;

    /**
     * 首页小游戏图片点击类型
     */
    int CODE_2 = 2;
    /**
     * 首页小游戏滚动图标
     */
    String ICITY_BEAN = "icityBean";

    /**
     * 业务配置向上滑动换一组
     */
    int CODE_6 = 6;

    String COMMENT = "comment";
    String HOME_RIGHT_MENUS = "home_right_menus";

    interface DeviceAction {
        String REGISTER_IHEALTHY = "registerIhealthy";
        String GET_DEVICE_LIST = "getDeviceList";
        String BIND_DEVICE = "bindDevice";
        String GET_MY_DEVICE_LIST = "getMyDeviceList";
        String FETCH_BLE_CONNECT = "fetchBLEConnect";
        String SELECT_SOURCE_DEVICE = "selectSourceDevice";
        String UNBIND_DEVICE = "unbindDevice";
        String DISCONNECT_BLE_ALL = "disconnectBLEAll";
    }

    /**
     * 开关状态
     */
    interface SwitchState {
        /**
         * NOCTIC is used as spelled; its value is "noctic".
         */
        String NOCTIC = "noctic";
        String MSG = "msg";
        String CLOSE = "close";
        String OPEN = "open";
    }

    interface LivenessCheck {
        /**
         * Mixed case, so only an exact-case match with equals finds it.
         */
        String ANTI_SPOOFING = "Anti_Spoofing";
    }
        /*webview 接口匹配*/
    interface WebAction {
        /**
         * Values mix camelCase, snake_case and hyphens and must be matched exactly. CAM and CAMERA
         * are both "cam", and PHOTO_LIB and ALBUM are both "photolib", so a string switch cannot
         * use both names of a pair as case labels: the compiler rejects the duplicate label.
         */
        String OPEN_APP = "openApp";//应用
        String FRIEND_CHAT = "friendChat";//跳转到聊天
        String OPEN_NEWS = "openNews";//打开新闻
        String OPEN_BANK_CARD = "openBankCard";
        String SET_LOCALSTORAGE = "set_localstorage";// 添加数据
        String BUS_CODE = "busCode";//公交码
        String OPEN_FILE = "openfile";
        String SAFE = "safe";//隐私
        String CLOSE_SHARE = "close_share";//关闭分享
        String LIVE_PLAY = "live_play";//播放直播
        String QILU_BANK_APPLY_FOR_LOAN = "QiluBankApplyForLoan";
        String LIVE_OPEN = "live_open";//开启直播
        String OPEN_ID = "open_id";
        String IFLY_SDK = "iflySDK";
        String SCAN = "scan";
        String FFD_SDK = "FFD_SDK";
        String HIDE_TITLE_BAR = "hideTitleBar";//隐藏标题栏

        String APP_CHECK_EXIST = "app_check_exist";
        String SCHEME = "scheme";
        String FACE_RECOGNITION = "faceRecognition";
        String OPEN_WEB_VIEW = "openWebView";
        String AUTH_LIST = "auth_list";//查询授权
        String OPEN_USER_ADDRESS = "openUserAddress";
        String CANCEL_AUTH = "cancel_auth";
        String QUIT = "quit";
        String OAUTH = "oauth";
        String FACE_VERIFICATION = "face_verification";
        String CHECK_PASSWORD = "check_password";
        String MULTI_SHARE = "multiShare";//分享多种形式的数据
        String CUT_AVATAR = "cut_avatar";//头像裁剪
        String CAM = "cam";//相机
        String AI_HELPER = "aihelper";
        String GO_TO_PERSON_INFO = "gotopersoninfo";//打开个人信息完善
        String PHOTO_LIB = "photolib";//打开相册
        @Deprecated
        String SCALE = "scale";

        @Deprecated
        String CLIPPING_STATE = "clippingState";//裁剪状态
        String WEB_TYPE_ICITY_PAY = "WebType_iCityPay";
        String WEB_TYPE_ID_CARD_OCR = "WebType_IdCardOcr";
        String APPLET = "applet";
        String LOGIN = "login";
        @Deprecated
        String OPEN_GOODS = "openGoods";
        String REAL_NAME = "realname";
        @Deprecated
        String WEB_TYPE_TRAFFIC_PAYMENT = "WebType_TrafficPayment";
        String REAL_NAMED = "realnameed";
        String MULFACE_VERIFICATION = "mulface_verification";
        /**
         * Same "cam" as CAM above.
         */
        String CAMERA ="cam";
        String SET_TITLEBAR_BTN = "set_titlebar_btn";
        /**
         * Same "photolib" as PHOTO_LIB above.
         */
        String ALBUM = "photolib";
        String SHARE_DOCUMENT = "shareDocument";
        String NAVIGATOR = "navigator";
        String NOTICE_PERMISSION = "notice_permission";
        String DIALOG = "dialog";
        String GOWRITE_AIHELPER = "gowrite_aihelper";
        /**
         * Shares "reqdata" with DataKey.REQ_DATA; SQLITE, OPEN_ID, QUIT and CUT_AVATAR also have
         * the same values in both interfaces.
         */
        String REQ_DATA = "reqdata";
        String SHOW_SKELETON = "show_skeleton";
        String TELEPHONE = "telephone";
        String HIDE_SKELETON = "hide_skeleton";
        String SHARE = "share";
        String FRIEND_DETAIL = "friendDetail";
        String INVITE = "invite";
        String CGSP_TICKET = "cgsp-ticket";
        String SHARE_CONTENT = "share_content";
        String CGSP_LOGIN = "cgsp-login";
        String WEB_TITLE = "webtitle";
        String CGSP_REAL_AUTH = "cgsp-real-auth";
        String LOADING = "loading";
        String AUTH_YKB = "auth_ykb";
        String WALLET = "wallet";
        String OPEN_GOV_GATHER = "open_gov_gather";
        String CHANGE_PHONE = "changephone";

        String SHOW_STATUS_BAR = "show_status_bar";
        String SHARE_SINGLE = "share_single";
        String HIDE_STATUS_BAR = "hide_status_bar";
        String SAVE_PHOTO = "savephoto";
        String HIDE_BOTTOM_BAR = "hide_bottom_bar";

        String CLOSE = "close";
        String SHOW_BOTTOM_BAR = "show_bottom_bar";
        String FEEDBACK = "feedback";
        String STATUSBAR_SAFE_HEIGHT = "statusbar_safe_height";
        String AI_FEEDBACK = "aifeedback";
        String STATUSBAR_THEME_COLOR = "statusbar_theme_color";
        String OPEN_TOKEN = "open_token";
        String ANYONE_FACE_VERIFICATION = "anyoneface_verification";

        String WEB_TYPE_ICITY_PAY_WECHAT = "WebType_iCityPay_WeChatPay";
        String SAVE_URL_PHOTO = "saveUrlPhoto";
        String DATE_CACHE = "dateCache";
        String GET_WIFI_INFO = "getWifiInfo";
        String SQLITE = "sqlite";
        String IOT = "IOT";
        String WEB_HTTP_REQUEST = "WebHTTPRequest";
        String UPGRADE = "upgrade";
    }

         /*webview jsb 数据传递接口匹配*/
    interface DataKey {
        /**
         * Keys in this group are exact-case strings too.
         */
        String USER = "user";
        String IMAGE = "image";
        String CUT_AVATAR = "cut_avatar";//头像裁剪
        String REMIND  = "remind";
        String COMMON = "common";
        String REAL_INFO = "realInfo"; //获取用户实名认证信息
        String DATA = "data";
        String REQ_DATA = "reqdata";
        String BASE_INFO = "baseInfo";
        String LOCATION = "location";
        String DEVICE_INFO = "deviceInfo";
        String PHONE = "phone";
        String LICENSE_INFO = "licenseInfo";
        String SQLITE = "sqlite";
        String OPEN_ID = "open_id";
        String QUIT = "quit";
        String SQUARE_ACTIVED = "squareActived";//是否激活
        /**
         * Deprecated names still compile; uses only draw a warning.
         */
        @Deprecated
        String IHEALTH = "ihealth";//获取是否绑定健康设备
        String ON_RESUME = "onResume";
        String NETWORK_INFO = "network_info";
        @Deprecated
        String SHORT_VIDEO = "shortvideo";//发视频
        String SOCIAL_CARD = "socialCard";//查询社保卡
        String USE_SOCIAL_CARD = "useSocialCard";//使用社保卡
        String SOCIAL_CARD_VER = "socialCardVer";
        @Deprecated
        String UPLOAD_VIDEO = "uploadVideo";
    }

}
