/*
 * Turns a JSON request from web content into an Android action: dialing a number, viewing a file
 * URL, opening a scheme URI, or composing an SMS. tryHandle parses the request, records the
 * callback, level and type in fields, refuses levels of zero or less, then picks one action method
 * by the "type" string. Each action method returns this when it ran and null when it could not,
 * and a null result sends the request on through BaseBridgeHandler.handle to the parent chain.
 * Failures reach the page through buildCallbackJson with code "1001".
 */
package jsbridge.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.util.Logger;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import com.caldanor.icity.base.R;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.jsbridge.BridgeWebView;
import com.caldanor.icity.base.jsbridge.module.CallBackBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeActionHandler extends BaseBridgeHandler {

    public static final String LOG_TAG = "i";

    /**
     * Captured once, from whatever activity is on top when the handler is built, and used to
     * launch every intent below.
     */
    public Activity activity = BaseApplication.getTopActivity();
    /**
     * Set on each tryHandle call and read later by openFile's error path, so they describe the
     * most recent request.
     */
    public ResponseCallback callback;
    public String actionType;
    public int level;
    public BridgeWebViewHost webView;

    /**
     * Creates a root handler with no host; having no parent, it sends unmatched requests to
     * handleFallback.
     */
    public NativeActionHandler() {
        super(null);
    }

    /**
     * 将号码数组用 ";" 拼接，忽略空项
     */
    public final String joinValues(JSONArray array) {
        String s = "";
        if (array != null && array.length() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = array.length();
            if (length != 1) {
                for (int i = 0; i < length; i++) {
                    String string = array.optString(i);
                    if (!TextUtils.isEmpty(string)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(";");
                        }
                        stringBuilder.append(string);
                    }
                }
                s = stringBuilder.toString();
            } else {
                String string = array.optString(0);
                if (!TextUtils.isEmpty(string)) {
                    s = string;
                }
            }
        }
        return s;
    }

    /**
     * Returns this when an action ran and null otherwise; a null return makes handle go on to the
     * parent, fallback and unmatched hooks, even when an error response was already sent here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public BaseBridgeHandler tryHandle(int level, String json, ResponseCallback callback, BridgeWebView webView) {
        try {
            this.callback = callback;
            this.level = level;
            // A body that is not a JSON object, or one without "type", throws here and ends in the
            // "1001" response below.
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.getString("type");
            actionType = type;
            // Level zero or below gets code "100" with a localized message, and the null return
            // still lets the request continue to the parent.
            if (level <= 0) {
                callback.onResponse(buildCallbackJson(type, level, "100", ResourceUtil.getStringById(BaseApplication.getTopActivity(),R.string.base_level_low)));
                return null;
            }
            // Types are compared exactly, so an unknown or differently cased type matches nothing
            // and falls through to return null.
            if (TextUtils.equals(type, BridgeActions.TELEPHONE)) {
                return dialPhone(jsonObject);
            } else if (TextUtils.equals(actionType, BridgeActions.OPEN_FILE)) {
                return openFile(jsonObject);
            } else if (TextUtils.equals(actionType, BridgeActions.SCHEME)) {
                return openScheme(jsonObject);
            } else if (TextUtils.equals(actionType, BridgeActions.MESSAGE)) {
                return sendSms(jsonObject);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
            callback.onResponse(buildCallbackJson(actionType, level, "1001", e.getMessage()));
        }
        return null;
    }

    /**
     * Wraps the result fields in a CallBackBean with an empty request id and os "Android", and
     * returns the bean's toString as the response text.
     */
    public static String buildCallbackJson(String type, int level, String code, String description) {
        CallBackBean callBackBean = new CallBackBean();
        callBackBean.setType(type);
        callBackBean.setReqid("");
        CallBackBean.CallBackDataBean callBackDataBean = new CallBackBean.CallBackDataBean();
        callBackDataBean.setOs("Android");
        callBackDataBean.setLevel(level);
        callBackDataBean.setCode(code);
        callBackDataBean.setDescription(description);
        callBackBean.setData(callBackDataBean);
        return callBackBean.toString();
    }

    public final BaseBridgeHandler openScheme(JSONObject jsonObject) {
        // Without a "data" object, data is null and the next call throws; tryHandle's catch turns
        // that into a "1001" response.
        JSONObject data = jsonObject.optJSONObject("data");
        String scheme = data.optString("scheme");
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.getInstance().showTextMessage(activity, ResourceUtil.getStringById(activity, R.string.base_no_install));
            return null;
        }
        return this;
    }

    public final BaseBridgeHandler dialPhone(JSONObject jsonObject) throws JSONException {
        // Here "data" is the number itself; getString throws if it is absent, which tryHandle
        // reports as "1001".
        String data = jsonObject.getString("data");
        Intent intent;
        if (TextUtils.isEmpty(data)) {
            ToastUtils.getInstance().showTextMessage(activity, ResourceUtil.getStringById(activity, R.string.base_no_phone));
            return null;
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
            activity.startActivity(intent);
        }
        return this;
    }

    public final BaseBridgeHandler openFile(JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.optJSONObject("data");
            // With no "data" object nothing is launched, yet the method still returns this.
            if (data != null) {
                String url = data.optString("url");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
            callback.onResponse(buildCallbackJson(actionType, level, "1001", e.getMessage()));
            return null;
        }
        return this;
    }

    public final BaseBridgeHandler sendSms(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        JSONArray tel = data.optJSONArray("tel");
        String msg = data.optString("msg");
        // Several numbers become one recipient list, e.g. smsto:123;456.
        String phone = joinValues(tel);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", msg);
        // The composer starts only if some app resolves the intent; otherwise nothing happens, and
        // this is still returned.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return this;
    }

    @Override
    public BaseBridgeHandler handleUnmatched(int level, ResponseCallback callback) {
        return null;
    }

    /**
     * The host stored here is separate from the BridgeWebView passed to tryHandle.
     */
    public NativeActionHandler(BaseBridgeHandler parent, BridgeWebViewHost webView) {
        super(parent);
        this.webView = webView;
    }

    public NativeActionHandler(BaseBridgeHandler parent) {
        super(parent);
    }
}
