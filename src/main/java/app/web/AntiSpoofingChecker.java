/*
 * Builds a device report for a web page that asks for one. start stores the activity and bridge
 * callback and, when the request type is "Anti_Spoofing", fetches a public IP from an external
 * endpoint. Whether that lookup succeeds or fails, memory figures are read from ActivityManager,
 * and reportDeviceInfo sends one JSON object of type "safe" back through the callback. The object
 * carries RAM figures, OS, brand, version, IP and device token. All state lives in fields of one
 * shared instance, so each start overwrites the activity and callback of the previous one.
 */
package app.web;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.config2.HttpRequest;

import jsbridge.handler.ResponseCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AntiSpoofingChecker {
    public String totalRam;
    public String memoryStatus, usedRam, freeRam;
    public String reserved, ipAddress, osVersion, deviceBrand;
    public ResponseCallback callback;
    public FragmentActivity activity;
    public static final String TAG = "JSAntiSpoofing";

    public static AntiSpoofingChecker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Scans the raw response text for the first dotted IPv4 address instead of parsing it as JSON.
     * If nothing matches, ipAddress keeps its previous value, which is null before any match.
     */
    private void parseIpAndReport(String responseJson) throws Exception {
        Logger.debug(TAG, responseJson);
        if (!TextUtils.isEmpty(responseJson)) {

            // first IPv4 address found in the response
            Pattern pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
            Matcher matcher = pattern.matcher(responseJson);
            if (matcher.find()) {
                ipAddress = matcher.group();
            }

        }
        // Memory is read only now, just before the report, so the figures reflect the moment of
        // sending.
        this.collectMemoryInfo();
        this.reportDeviceInfo();
    }

    /**
     * A failed IP lookup still produces a report, using whatever ipAddress already holds.
     */
    private void onIpError(Throwable e) throws Exception {
        this.collectMemoryInfo();
        this.reportDeviceInfo();
    }

    public void reportDeviceInfo() {
        try {
            JSONObject res = new JSONObject();
            res.put("type", "safe");
            res.put("reqid", "");
            JSONObject data = new JSONObject();

            data.put("totalRAM", totalRam);
            data.put("usedRAM", usedRam);
            data.put("unUsedRAM", freeRam);
            data.put("os", "android");
            data.put("brand", Build.BRAND + " " + Build.MODEL);
            data.put("version", Build.VERSION.RELEASE);
            // When ipAddress is null the "ip" key is left out, because JSONObject.put with a null
            // value removes the key.
            data.put("ip", this.ipAddress);
            data.put("deviceToken", DeviceTokenUtil.getDeviceToken(activity));
            res.put("data", data);
            Logger.debug(TAG, res.toString());
            // Any exception while building or delivering the report is logged under the tag and
            // swallowed, and the page then gets no response.
            this.callback.onResponse(res.toString());
        } catch (Exception cause) {
            Logger.debug(TAG, TAG + "_ERROR");
        }
    }


    /**
     * Plain GET without the access token. Both outcomes arrive on the main thread and each ends in
     * collectMemoryInfo plus reportDeviceInfo.
     */
    public void fetchPublicIp() {
        new HttpRequest.PostRequest().get().withToken(false)
                .url("http://pv.sohu.com/cityjson?ie=utf-8")
                .observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::parseIpAndReport, this::onIpError);
    }

    /**
     * Example: with 4096 MB total and 1536 MB available, totalRam becomes "4096", usedRam "2560"
     * and freeRam "1536". Integer division truncates each figure to whole MB.
     */
    public void collectMemoryInfo() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // sizes in MB
        int freeRam = (int) (info.totalMem / 1024 / 1024);
        int availableRam = (int) (info.availMem / 1024 / 1024);
        this.totalRam = String.valueOf(freeRam);
        this.usedRam = String.valueOf(freeRam - availableRam);
        this.freeRam = String.valueOf(availableRam);
    }

    public void start(FragmentActivity fragmentActivity, JSONObject subJSON, ResponseCallback call) {
        this.activity = fragmentActivity;
        this.callback = call;
        String subType = subJSON.optString("type");
        // Any other type still stores the activity and callback but sends no report.
        if (TextUtils.equals(subType, "Anti_Spoofing")) {
            this.fetchPublicIp();

        }
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which the first getInstance call
     * triggers.
     */
    public static class SingletonHolder {
        public static AntiSpoofingChecker INSTANCE = new AntiSpoofingChecker();
    }
}
