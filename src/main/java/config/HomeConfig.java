package config;

import home.HomeUrlConfig;

/**
 * Home page settings: the opportunity page a company row opens (its query is added by the caller).
 */
public class HomeConfig {

    public static class Urls {

        public static String getOptntUrl() {
            return HomeUrlConfig.H5_BASE + "opportunity/company";
        }
    }
}
