package app.config2;

import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.app.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.ImageCache;
import app.account.LoginUtil;
import app.prefs.SharedPrefsHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one class through which the app sends requests. init builds the shared client; the access
 * token and tenant id set here go with the requests that ask for them (withToken).
 * <p>
 * The system property {@code icity.server} (e.g. {@code http://127.0.0.1:8080}), when set, replaces
 * the scheme, host and port of every request URL; the paths stay as the code writes them.
 */
public class HttpRequest {

    public static final String SERVER_PROPERTY = "icity.server";
    /** The cloud host (host type 2), the host the app's cloud URLs name. */
    static final String CLOUD_HOST = "https://cloud.example";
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

    /** The token pages ask for (open_token): the logged-in user's, "" when logged out. */
    public String getOpenToken() {
        return accessToken;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? "" : tenantId;
    }

    /**
     * Keeps the token and tenant id of a login for the requests to come and for the next start.
     */
    public void saveToken(String accessToken, String tenantId) {
        setAccessToken(accessToken);
        setTenantId(tenantId);
        SharedPrefsHelper.getInstance().putString("accessToken", this.accessToken);
        SharedPrefsHelper.getInstance().putString("tenantId", this.tenantId);
    }

    OkHttpClient client() {
        if (client == null) {
            init();
        }
        return client;
    }

    static HttpUrl resolve(String url) {
        return onServer(HttpUrl.get(url), System.getProperty(SERVER_PROPERTY));
    }

    /** url with the scheme, host and port of server (url itself when server is not set). */
    static HttpUrl onServer(HttpUrl url, String server) {
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A request whose answer is text. A request is a POST unless get() is called. A POST sends jsonBody as JSON (params too
     * with contentType 2), else params as a form; a GET sends params and the pairs of jsonBody in the query. hostType 2
     * sends the request to the cloud host. withToken adds the Authorization (Bearer) and tenant-id headers;
     * encryptType 1 sends the body Base64-encoded (header encrypt-type); signed adds the headers
     * timestamp and sign = SHA-256 hex of the sent body followed by the timestamp.
     */
    public static class PostRequest extends Observable<JSONObject> {
        private String url;
        private boolean post = true;
        private Map<String, String> params;
        private JSONObject jsonBody;
        private boolean withToken;
        private boolean signed;
        private int encryptType;
        private int retryCount;
        private boolean cache;
        private int hostType;
        private int contentType;
        private boolean loading;
        private boolean checkResponse;

        public PostRequest url(String url) {
            this.url = url;
            return this;
        }

        public PostRequest get() {
            post = false;
            return this;
        }

        public PostRequest post() {
            post = true;
            return this;
        }

        public PostRequest params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public PostRequest setParams(Map<String, String> params) {
            return params(params);
        }

        /** The host the request goes to: 2 is the cloud host, whatever host the URL names. */
        public PostRequest hostType(int hostType) {
            this.hostType = hostType;
            return this;
        }

        /** The type of the body: 2 sends params as a JSON object. */
        public PostRequest contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequest jsonBody(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        public PostRequest withToken(boolean withToken) {
            this.withToken = withToken;
            return this;
        }

        public PostRequest signed(boolean signed) {
            this.signed = signed;
            return this;
        }

        public PostRequest encryptType(int encryptType) {
            this.encryptType = encryptType;
            return this;
        }

        /** Tries a failed request this many times more. */
        public PostRequest retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /** Keeps each answer; when the server cannot be reached, the kept answer is emitted. */
        public PostRequest enableCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /** Takes only a JSON object as an answer; anything else fails (and is retried). */
        public PostRequest checkResponse(boolean checkResponse) {
            this.checkResponse = checkResponse;
            return this;
        }

        /** Shows the current screen's progress dialog while the request runs. */
        public PostRequest setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        Request buildRequest() throws Exception {
            HttpUrl target = resolve(hostType == 2 ? onServer(HttpUrl.get(url), CLOUD_HOST).toString() : url);
            Request.Builder builder = new Request.Builder();
            if (post) {
                byte[] body;
                MediaType type;
                if (jsonBody != null || contentType == 2) {
                    body = (jsonBody != null ? jsonBody : params == null ? new JSONObject() : new JSONObject(params)).toString().getBytes(StandardCharsets.UTF_8);
                    type = MediaType.get("application/json; charset=utf-8");
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                        }
                    }
                    okio.Buffer buffer = new okio.Buffer();
                    FormBody formBody = form.build();
                    formBody.writeTo(buffer);
                    body = buffer.readByteArray();
                    type = formBody.contentType();
                }
                if (encryptType == 1) {
                    body = Base64.encode(body, Base64.NO_WRAP);
                    builder.header("encrypt-type", "1");
                }
                if (signed) {
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    builder.header("timestamp", timestamp);
                    builder.header("sign", sha256((new String(body, StandardCharsets.UTF_8) + timestamp).getBytes(StandardCharsets.UTF_8)));
                }
                builder.post(RequestBody.create(body, type));
            } else {
                HttpUrl.Builder query = target.newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        query.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                for (Iterator<String> keys = jsonBody == null ? null : jsonBody.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    query.addQueryParameter(key, jsonBody.optString(key));
                }
                target = query.build();
            }
            if (withToken) {
                HttpRequest http = getInstance();
                if (!http.accessToken.isEmpty()) {
                    builder.header("Authorization", "Bearer " + http.accessToken);
                }
                if (!http.tenantId.isEmpty()) {
                    builder.header("tenant-id", http.tenantId);
                }
            }
            return builder.url(target).build();
        }

        String cacheKey() {
            return url + (params == null ? "" : params.toString()) + (jsonBody == null ? "" : jsonBody.toString());
        }

        String execute() throws Exception {
            try (Response response = getInstance().client().newCall(buildRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                String text = response.body().string();
                if (checkResponse && !text.trim().startsWith("{")) {
                    throw new IOException("not a JSON answer from " + url);
                }
                if (withToken && text.startsWith("{") && "401".equals(new JSONObject(text).optString("code"))) {
                    // The server no longer accepts the stored token: the login has ended.
                    LoginUtil.getInstance().logout("token refused");
                }
                if (cache) {
                    ImageCache.cacheString(cacheKey(), text);
                }
                return text;
            } catch (IOException e) {
                String cached = cache ? ImageCache.getCachedString(cacheKey()) : null;
                if (cached == null) {
                    throw e;
                }
                return cached;
            }
        }

        /**
         * Sends the request on an io thread when subscribed and emits the answer's text.
         */
        public Observable<String> observe() {
            Observable<String> request = Observable.fromCallable(this::execute)
                    .subscribeOn(Schedulers.io())
                    .retry(retryCount);
            AppCompatActivity current = BaseApplication.getCurrentAppCompatActivity();
            if (loading && current instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) current;
                return request.doOnSubscribe(d -> AndroidSchedulers.mainThread().scheduleDirect(activity::showProgressDialog))
                        .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(activity::hideProgressDialog));
            }
            return request;
        }

        /** observe; the same as observe, for the callers that name it so. */
        public Observable<String> build() {
            return observe();
        }

        /**
         * The request taken as JSON: subscribed to as it is, it emits the answer parsed as a JSON
         * object; build or observe still give the answer's text.
         */
        public PostRequest asJson() {
            return this;
        }

        @Override
        protected void subscribeActual(Observer<? super JSONObject> observer) {
            observe().map(JSONObject::new).subscribe(observer);
        }
    }

    /**
     * A download to a file. observe emits JSON progress objects: VALUE (percent done) and
     * LOAD_STATE (0 while loading, 1 when the file is complete). Without overwrite, a partly
     * downloaded file is resumed with a Range request.
     */
    public static class Builder {
        private String url;
        private String savePath;
        private boolean overwrite;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder download() {
            return this;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        /** The download runs as one stream, which is what the callers ask for. */
        public Builder threadCount(int threadCount) {
            return this;
        }

        private boolean customHeader;
        private Map<String, String> headers;
        private int retryCount;

        /** Downloads are GET requests. */
        public Builder get() {
            return this;
        }

        /** Sends the login's Authorization (Bearer) and tenant-id headers, as withToken does for requests. */
        public Builder customHeader(boolean customHeader) {
            this.customHeader = customHeader;
            return this;
        }

        /** The same as customHeader. */
        public Builder withHeaders(boolean withHeaders) {
            return customHeader(withHeaders);
        }

        private JSONObject jsonBody;

        /** The pairs of the request that execute sends (in the query of its GET). */
        public Builder jsonBody(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        private boolean post;
        private Map<String, String> formBody;

        /** execute sends a POST, with formBody's pairs as its form. */
        public Builder post() {
            post = true;
            return this;
        }

        public Builder formBody(Map<String, String> formBody) {
            this.formBody = formBody;
            return this;
        }

        /** Sends the request (a GET, or the POST asked for, with the login's headers when asked) and emits the answer's text. */
        public Observable<String> execute() {
            PostRequest request = new PostRequest().url(url).withToken(customHeader);
            return (post ? request.post().params(formBody) : request.get().jsonBody(jsonBody)).observe();
        }

        /** Extra headers sent with the download. */
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /** Tries a failed download this many times more (a partly written file is resumed). */
        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        static JSONObject progress(long done, long total, int state) throws JSONException {
            JSONObject json = new JSONObject();
            json.put("VALUE", total > 0 ? (int) (done * 100 / total) : 0);
            json.put("LOAD_STATE", state);
            return json;
        }

        public Observable<JSONObject> observe() {
            return Observable.<JSONObject>create(emitter -> {
                File file = new File(savePath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                if (overwrite) {
                    file.delete();
                }
                long start = file.exists() ? file.length() : 0;
                Request.Builder request = new Request.Builder().url(resolve(url));
                if (start > 0) {
                    request.header("Range", "bytes=" + start + "-");
                }
                if (customHeader) {
                    HttpRequest http = getInstance();
                    if (!http.accessToken.isEmpty()) {
                        request.header("Authorization", "Bearer " + http.accessToken);
                    }
                    if (!http.tenantId.isEmpty()) {
                        request.header("tenant-id", http.tenantId);
                    }
                }
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        request.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                try (Response response = getInstance().client().newCall(request.build()).execute()) {
                    if (response.code() == 416) {
                        emitter.onNext(progress(start, start, 1));
                        emitter.onComplete();
                        return;
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    if (response.code() != 206) {
                        start = 0;
                    }
                    long total = start + body.contentLength();
                    long done = start;
                    try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                        out.setLength(start);
                        out.seek(start);
                        byte[] buffer = new byte[8192];
                        int lastPercent = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(progress(done, total, 0));
                            }
                        }
                    }
                    emitter.onNext(progress(done, done, 1));
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).retry(retryCount);
        }
    }
}
