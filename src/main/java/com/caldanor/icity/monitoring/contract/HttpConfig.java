package com.caldanor.icity.monitoring.contract;

import app.config.ApiUrls;

/**
 * Where the monitoring tab's event feed is loaded from: the risk dynamic list the home page's
 * risk tab also reads.
 */
public class HttpConfig {

    public static final HttpConfig instance = new HttpConfig();

    public final String httpUrl = ApiUrls.DYNAMIC_LIST_URL;

    private HttpConfig() {
    }
}
