/*
 * Collects the app's navigation route strings, each of the form /group/Name with exactly two
 * segments, plus a few absolute HTTPS service addresses, in one interface so every module
 * references the same values. Interface fields are implicitly public static final, and these
 * String literals are compile-time constants, so referencing code inlines them and must be
 * recompiled when a value changes. The group segment, not the trailing class name, is what
 * separates routes. Keep each string distinct, because two constants with equal values would
 * address the same target.
 */
package app.account;

/**
 * description :(路由表)
 */
public interface RoutePaths {

    // 主框架
    String MAIN = "/app/MainActivity";
    /**
     * The four fragment routes each use their own group rather than MAIN's app group.
     */
    String HOME = "/home/HomeFragment";
    String MONITORING = "/monitoring/MonitoringFragment";
    String SQUARE = "/square/SquareFragment";
    String MINE = "/mine/MineFragment";

    // 登录
    String LOGIN = "/login/LoginActivity";
    /**
     * These two sit in the user2 group, separate from LOGIN's login group and from the user group
     * used below.
     */
    String VERIFY_CODE_LOGIN = "/user2/VerifyCodeLogInActivity";
    String LOGIN_PWD = "/user2/LoginPwdActivity";
    String FORGET_WALLET_PASSWORD="/user/ForgetWalletPasswordActivity";

    // 用户信息编辑
    String USER_INFO_EDIT = "/user/UserInfoEditActivity";

    // 直播
    String LIVE_VIDEO = "/livevideo/LiveVideoActivity";
    String LIVE_PLAY = "/livevideo/LivePlayActivity";

    // 认证
    String COMMON_AUTH = "/gov/CommonAuthActivity";
    /**
     * OAUTH shares the oauth group with LOGIN_OAUTH and AUTONYM further down.
     */
    String OAUTH = "/oauth/OauthActivity";
    String ID_CHECK = "/check/IDCheckActivity";

    /**
     * Shares the gov group with COMMON_AUTH and MULTI_WEBVIEW.
     */
    String CGSP_AUTH = "/gov/CgspAuthActivity";

    // 用户
    String ACCOUNT_VERIFY_HOME = "/auth/AccountVerifyHomeActivity";
    String NORMAL_ACCOUNT_VERIFY = "/auth/NormalAccountVerifyActivity";
    /**
     * The two face routes use the direct group, as HUANGGANG_DIRECT_FACE_VERIFY does, not the auth
     * group above.
     */
    String FACE_ACCOUNT_VERIFY= "/direct/FaceAccountVerifyActivity";
    String DIRECT_FACE_RECOGNITION = "/direct/DirectFaceRecognitionActivity";

    String USER_SHARE = "/user/UserShareActivity";
    String USER_PRIVACY = "/user/UserPrivacyActivity";
    String SETTING_NEW = "/setting/SettingNewActivity";
    String SAFE_CENTER = "/user/SafeCenterActivity";
    String PRIVACY_REMIND = "/privacy/PrivacyRemindActivity";
    String H5_PERMISSION_REMIND = "/h5/H5PermissionRemindActivity";

    String MY_CLIENT = "/user/MyClientActivity";
    /**
     * Fragment routes can share a group with activities, as these three do with user.
     */
    String ALL_CLIENT = "/user/AllClientFragment";
    String POTENTIAL_CUSTOMER = "/user/PotentialCustomerFragment";
    String UNGROUPED = "/user/UngroupedFragment";
    /**
     * unfeedback is a separate group from the feedback group used by the three routes below.
     */
    String FEEDBACK_AI_ASSISTANT = "/unfeedback/FeedbackAIAssistantActivity";
    String ADDRESS = "/user/AddressActivity";
    String ABOUT = "/upgrade/AboutActivity";
    String CHECK_PWD = "/user/CheckPwdActivity";
    String FIND_PASSWORD = "/user/FindPasswordActivity";
    String VERIFY_CODE = "/user/VerifyCodeActivity";
    String HUANGGANG_DIRECT_FACE_VERIFY = "/direct/HuangGangDirectFaceVerifyActivity";

    String FEEDBACK_RECORD_LIST = "/feedback/FeedbackRecordListActivity";
    String FEEDBACK_INFORMATION = "/feedback/FeedbackInformationActivity";
    String FEEDBACK_DETAIL = "/feedback/FeedbackDetailActivity";

    String PRE_COLORFUL_CITY = "/wallet/PreColorfulCityActivity";

    // 积分
    String USER_INTEGRAL = "/wallet/UserIntegralActivity";

    // 地图路线
    String ROUTE = "/map/RouteActivity";

    // 钱包
    String NEW_WALLET = "/wallet/NewWalletActivity";
    /**
     * Withdrawal screens use their own withdraw group even though they sit under the wallet
     * heading.
     */
    String SET_WALLET_PSD = "/wallet/SetWalletPsdActivity";
    String WITHDRAW = "/withdraw/WithDrawActivity";
    String WITHDRAW_FACE = "/withdraw/WithDrawFaceActivity";
    String WITHDRAW_ID_CARD = "/withdraw/WithDrawIDCardActivity";
    String WITHDRAW_RESULT = "/withdraw/WithDrawResultActivity";
    String ID_VERIFY = "/wallet/IdVerifyActivity";
    String QRCODE_AND_CERT = "/cert/QRCodeAndCertActivity";
    String QRCODE = "/cert/QRCodeActivity";
    String WALLET_PSD_PHONE_CHECK = "/wallet/WalletPsdPhoneCheckActivity";
    String WALLET_PWD_VERIFY = "/wallet/WalletPwdVerifyActivity";

    String SCAN = "/scan/ScanActivity";
    // 广场与新闻
    String SQUARE_ACTIVITY = "/square/SquareActivity";
    /**
     * NEWS and HJ_NEWS both end in NewsFragment, and only the group segment tells them apart.
     */
    String NEWS = "/news/NewsFragment";
    String HJ_NEWS = "/hj/NewsFragment";
    String TUJI_NEWS_DETAIL = "/hj/TujiNewsDetailActivity";
    String COMMON_NEWS_DETAIL = "/hj/CommonNewsDetailActivity";
    /**
     * needhj is its own group, distinct from hj.
     */
    String NEWS_CHANNEL_MANAGER = "/needhj/NewsChannelManagerActivity";
    String COMMENT_DIALOG = "/needhj/CommentDialogActivity";
    String NEWS_DETAIL = "/news/NewsDetailActivity";

    String WEBVIEW="/web/WebviewActivity";
    String WARNING_WEBVIEW = "/web/WarningWebViewActivity";
    /**
     * Unlike its neighbours, this path ends in InviteWebView with no Activity suffix.
     */
    String INVITE_WEBVIEW="/web/InviteWebView";

    String SUBJECT = "/hj/SubjectActivity";
    String WEB = "/web/WebFragment";
    String EMPTY="/empty/EmptyFragment";
    String CIRCUM="/circum/CircumFragment";
    String MESSAGE="/message/MessageFragment";
    // 版本更新
    String UPDATE_APP = "/update/UpdateAppActivity";

    // 通知设置
    String NOTICE_REMIND = "/app/NoticeRemindActivity";

    // 搜索
    String SEARCH = "/search/SearchActivity";

    // 城市
    String CITY_CHOSE_NEW = "/city/CityChoseNewActivity";
    /**
     * Listed under the city heading but routed through its own major group.
     */
    String MAJOR_EVENT = "/major/MajorEventActivity";

    // 隐私
    String PRIVACY_LOGOUT = "/privacy/PrivacyLogoutActivity";

    // 我的二维码地址
    String MY_QRCODE_URL = "https://app.service.example/usercenter/burialPoint/getMyQRCodeIfPwd";

    //邀请好友地址
    String INVITATION_FRIENDS_URL = "https://app.service.example/icity/apps/invitationFriends/index.html";
    //获取页面数据地址
    String PERSONAL_DATA_URL= "https://app.service.example/usercenter/user/getPersonalData.V.2.0";

    // 单点登录
    String LOGIN_OAUTH ="/oauth/LoginOauthActivity";

    // 账号展示
    String ACCOUNT_NUMBER_SHOW ="/user/AccountNumberShowActivity";

    String AUTONYM ="/oauth/AutonymActivity";
    String VIDEO_RECORD="/video/VideoRecordActivity";
    /**
     * Uses the main group, not the app group of MAIN.
     */
    String SUBSCRIBE="/main/SubscribeActivity";
    String BUS_CODE="/bus/BusCodeActivity";



    //判断兑换是否成功地址
    String EXCHANGED_QCS_URL="https://app.service.example/operation/mark.2.0/isExchangedQcs";



    /**
     * Web-style route kept in the gov group, not with the web routes above.
     */
    String MULTI_WEBVIEW = "/gov/MultiWebviewActivity";



    // 好友列表
    String MY_FRIENDS = "/friend/MyFriendsActivity";
    // 好友请求
    String FRIENDS_REQ_LIST = "/friend/FriendsReqListActivity";
    // 搜索好友
    String SEARCH_FRIEND_BY_CODE = "/friend/SearchFriendByCodeActivity";


    // 收银台
    String CASHIER = "/pay/CashierActivity";

}
