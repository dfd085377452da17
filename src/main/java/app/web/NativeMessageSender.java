/*
 * Holds the bridge host, the activity resolved from it, the web view and a bean, and pushes a
 * state update to the page through that web view. The constructor resolves the activity once;
 * notifyState is what sends, using the same reqid/type/data envelope the page receives from native
 * code.
 */
package app.web;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.Logger;

import bridge.BridgeApi;

import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.web.NewBridgeWebview;

import jsbridge.handler.BridgeWebViewHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js->java
 */

public class NativeMessageSender {
    public static final String TAG = "Webview2NativeMsgHandler";

    public BridgeWebViewHost host;
    public Activity activity;
    public NewBridgeWebview webview;
    public IcityBean bean;

    /**
     * The activity is taken from the host when it is an Activity, or from a support Fragment
     * through getActivity, which gives null while the fragment is detached; any other host leaves
     * activity null.
     */
    public NativeMessageSender(BridgeWebViewHost host, NewBridgeWebview webview, IcityBean bean) {
        this.host = host;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).requireActivity();
        }
        this.bean = bean;
        this.webview = webview;
    }


    public void onCallback(String callbackId, String message, String s2) {
    }

    public void onEvent(String s, String message, String s2) {

    }

    public void onJsonMessage(JSONObject json, String action) throws JSONException {

    }

    @BridgeApi.Method
    public void onDataReceived(@NonNull String action, String tag, @NonNull String callbackId, String data, String state, String msg) {

    }

    @BridgeApi.Method
    public void onExtendedEvent(@NonNull String tag, @NonNull String action, String state, @NonNull String data, String str1, String str2, boolean flag) {

    }

    /**
     * Sends {"reqid":"","type":"","data":{"state":state}} to the page, e.g. state "ready" gives
     * data {"state":"ready"}; webview must be set, and a JSONException from put reaches the
     * caller.
     */
    public final void notifyState(String state) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("reqid", "");
        json.put("type", "");
        JSONObject stateOb = new JSONObject();
        stateOb.put("state", state);
        json.put("data", stateOb);
        Logger.debug(TAG, "dealWithCallBack: " + json.toString());
        webview.sendToWeb(json.toString());

    }

    /**
     * Gives an empty string whatever id is passed.
     */
    public final String buildEmptyResult(String id) {
        return "";
    }


}
