/*
 * Callbacks a WebView host receives: page start and finish, load and SSL errors, forwarded
 * activity and permission results, and named messages with JSON parameters dispatched to native
 * code, which return an Object.
 */
package jsbridge.handler;

import android.content.Intent;

import org.json.JSONObject;

/**
 * @描述 WebView相关回调
 */

public interface WebViewCallbacks {
    void doOnPageStarted();

    void doOnPageFinished();

    void doOnReceivedError(int errorCode);

    void doOnReceivedSslError();

    void onWebViewActivityResult(int requestCode, int resultCode, Intent data);

    void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    Object dispatch2NativeMsg(String method, JSONObject params);
}
