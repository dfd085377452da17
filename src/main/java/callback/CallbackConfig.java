package callback;

import home.HomeUrlConfig;

/**
 * Pages a risk dynamic row opens: the dynamic's detail page (query type, uniqueId, companyId added
 * by the caller) and the page that shows the whole record passed after the URL.
 */
public class CallbackConfig {

    public static class Urls {

        public static String getWebUrl() {
            return HomeUrlConfig.H5_BASE + "dynamic/detail";
        }

        public static String getNativeUrl() {
            return HomeUrlConfig.H5_BASE + "dynamic/record?data=";
        }
    }
}
