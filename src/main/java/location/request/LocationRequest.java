/*
 * Carries the header, identity, body and option values of one outgoing location request and
 * exposes them through the BaseRequest getters. Callers fill it through the setters before the
 * request is read, and nothing here sends it. The gzipEnabled and encrypted flags are plain stored
 * values. They are not tied to whether gzipBody or body has been set, so callers must keep them
 * consistent themselves.
 */
package location.request;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class LocationRequest extends BaseRequest {

    public Map<String, String> headers = null;
    public String appName = "";
    public String appKey = "";
    public String requestId = "";
    public byte[] body = null;
    public byte[] gzipBody = null;
    public boolean gzipEnabled = false;
    public String userAgent = null;
    public Map<String, String> extraParams = null;
    public boolean encrypted = false;

    public LocationRequest(Context context, SdkInfo result) {
        super(context, result);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String appName) {
        // Null or empty names are stored as the empty string, so getAppName then returns "" rather
        // than null.
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        } else {
            this.appName = "";
        }
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public final String getAppKey() {
        return this.appKey;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    public final void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        return this.body;
    }

    @Override
    public final byte[] getGzipBody() {
        return this.gzipBody;
    }

    /**
     * Stores in gzipBody the bytes from BaseRequest.buildHeader followed by the body bytes
     * unchanged; the body field itself is not touched. A null body skips both writes and leaves
     * gzipBody as an empty array rather than null.
     */
    public final void compressBody(byte[] body) {
        ByteArrayOutputStream bao = null;
        try {
            bao = new ByteArrayOutputStream();
            if (body != null) {
                byte[] byte_data = body;
                byte[] compress = BaseRequest.buildHeader(byte_data);
                bao.write(compress);
                bao.write(byte_data);
            }
            this.gzipBody = bao.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (bao != null) {
                try {
                    bao.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public final void setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final String getSdkName() {
        // Fixed name reported for every request of this class, whatever its fields hold.
        return "loc";
    }

    @Override
    public final Map<String, String> getExtraParams() {
        return this.extraParams;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final boolean isEncrypted() {
        return this.encrypted;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }


}
