package contract;

import home.HomeUrlConfig;

/**
 * The search page the home page's search bar opens.
 */
public class SearchUrlConfig {

    public static class Search {

        public static String getUrl() {
            return HomeUrlConfig.H5_BASE + "search";
        }
    }
}
