/*
 * Reports a conversion event of the given type to the channel-convert endpoint, but only when the
 * app's channel equals one hard-coded name. reportConvert builds the JSON request with device id,
 * current time, type and channel, and hands the reply to the two handlers on the main thread. A
 * "0000" reply code clears the first_init_time preference; every other outcome is only logged.
 */
package app.account;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.config2.HttpRequest;
import app.prefs.SharedPrefsHelper;
import app.util.FileNameUtils;
import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChannelConvertUtils {
    public static final String logTag = "XiaoMiConvertUtils";
    public static final String retentionEvent = "APP_RETENTION";
    public static final String activeEvent = "APP_ACTIVE";
    public static final String registerEvent = "APP_REGISTER";

    public static void reportConvert(String type) {
        // Any other channel, including a null one, returns here before anything is built or sent.
        if (!TextUtils.equals(ChannelUtils.getChannel(BaseApplication.getInstance().getApplicationContext()), "xiaomi")) {
            return;
        }
        ArrayMap map = new ArrayMap<>();
        // The stored device id is passed through FileNameUtils.encode before it goes into the
        // request.
        map.put("deviceId", FileNameUtils.encode(SharedPrefsHelper.getInstance().getString("DEVICE_ID")));
        // Epoch milliseconds sent as a decimal string, e.g. 1700000000000 becomes "1700000000000".
        map.put("convertTime", System.currentTimeMillis() + "");
        map.put("convertType", type);
        map.put("channel", "xiaomi");
        new HttpRequest.PostRequest().withToken(true).url("https://app.service.example/operation/channel/channelConvert")
                .setParams(map).asJson().build().observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onConvertResponse(type, s), e -> onConvertError(type, e));
    }

    /**
     * Network or parse failures arrive here and are only logged; the preference is left as it was.
     */
    public static void onConvertError(String type, Throwable throwable) throws Exception {
        Logger.debug(logTag, type + "failed");
    }

    public static void onConvertResponse(String type, String s) throws Exception {
        // A body that is not valid JSON makes this constructor throw, and that exception goes out
        // of the success handler.
        JSONObject jsonObject = new JSONObject(s);
        if (TextUtils.equals(jsonObject.optString("code"), "0000")) {
            // Only a "0000" code clears this flag, so a failing code leaves it unchanged and a
            // later call sends the report again.
            SharedPrefsHelper.getInstance().putBoolean(
                    "first_init_time", false);
            Logger.debug(logTag, type + "success");
        } else {
            Logger.debug(logTag, type + "failed");
        }
    }
}
