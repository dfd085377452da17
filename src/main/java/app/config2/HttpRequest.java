package app.config2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one class through which the app sends requests. init builds the shared client; the access
 * token and tenant id set here go with the requests that ask for them.
 */
public class HttpRequest {

    private static final HttpRequest instance = new HttpRequest();

    public OkHttpClient client;
    private String accessToken = "";
    private String tenantId = "";

    public static HttpRequest getInstance() {
        return instance;
    }

    public void init() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken == null ? "" : accessToken;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? "" : tenantId;
    }
}
