package app.config;

/** 
 * description :(接口地址常量)
 */
public interface ApiUrls {

    /**
     * 动态首页配置接口 URL
     */
    String DYNAMIC_HOME_URL = "https://app.service.example/operation/home.v.2.0/getDynamicHome.v.2.0";

    /**
     * 新闻列表接口 URL
     */
    String NEWS_LIST_URL = "https://app.service.example/news/news/list";

    /**
     * 天气信息接口 URL
     */
    String WEATHER_URL = "https://cloud.service.example/weather/homeWeather/getWeatherInfo";
    /**
     * 应用版本检查接口 URL
     */
    String APP_VERSION_URL = "https://app.service.example/icityapp/mobileAppVersion/version.v.2.0";
    /**
     * 3D Touch 项接口 URL
     */
    String TOUCH_ITEMS_URL = "https://app.service.example/operation/app/get3DTouchItems";
    /**
     * 当日新闻列表接口 URL
     */
    String NEWS_TODAY_URL = "https://app.service.example/m2o-news/news/news_today_list";

    /**
     * 订阅推送列表接口 URL
     */
    String SUB_PUSH_LIST_URL = "https://cloud.service.example/prod-api/business/subPushRecord/getSubPushList";

    /**
     * 商机列表接口 URL
     */
    String OPPORTUNITY_LIST_URL = "https://cloud.service.example/prod-api/h5service/opportunity/list";

    /**
     * 客户 customerOptnt 接口 URL
     */
    String CUSTOMER_OPTNT_URL = "https://cloud.service.example/prod-api/h5service/customer/customerOptnt";

    /**
     * 动态列表接口 URL
     */
    String DYNAMIC_LIST_URL = "https://cloud.service.example/prod-api/business/dynamic/list";

    /**
     * 字典数据接口 URL，类型拼接在末尾
     */
    String DICT_DATA_TYPE_URL = "https://cloud.service.example/prod-api/system/dict/data/type/";

    /**
     * IP 地址归属地查询接口 URL
     */
    String IP_LOCATION_URL = "https://whois.pconline.com.cn/ipJson.jsp?callback=ipJson";
}
