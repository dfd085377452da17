package config;

/**
 * The monitoring tab's web pages (overview, list, summary), opened in web tabs beside the event
 * feed.
 */
public class AppUrls {

    private static final String MONITOR_BASE = "https://portal.example/H5/#/monitor/";

    public static String overviewUrl() {
        return MONITOR_BASE + "overview";
    }

    public static String listUrl() {
        return MONITOR_BASE + "listview";
    }

    public static String summaryUrl() {
        return MONITOR_BASE + "summary";
    }
}
