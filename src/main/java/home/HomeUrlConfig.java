package home;

/**
 * Web pages the home page bottom tabs open (the business portal's H5 pages).
 */
public class HomeUrlConfig {

    public static final String H5_BASE = "https://portal.example/H5/#/";

    public static final Urls urls = new Urls();

    public static class Urls {

        /** 订阅设置: where the user picks what the subscription feed pushes. */
        public String getSubscribeSettingUrl() {
            return H5_BASE + "subscribe/setting";
        }

        /** 区域商机: the full area opportunity list. */
        public String getAreaOpportunityUrl() {
            return H5_BASE + "opportunity/area";
        }

        /** 客户商机: the full customer opportunity list. */
        public String getCustomerOpportunityUrl() {
            return H5_BASE + "customer/opportunity";
        }

        /** 风险动态: the full risk dynamics list. */
        public String getRiskDynamicUrl() {
            return H5_BASE + "risk/dynamic";
        }
    }
}
