/*
 * Plugs a Bridge2NativeManager into the NativeActionHandler chain. The constructor builds the
 * helper from the host, web view, level, version and state. tryHandle forwards every message,
 * together with this handler, to the helper's dispatchMessage. handle defers to the superclass,
 * and handleUnmatched returns null for any flag.
 */
package app.web;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.caldanor.icity.base.jsbridge.BridgeWebView;
import com.caldanor.icity.base.jsbridge.MessageNotDealException;
import com.caldanor.icity.web.AbstractBridgeWebView;
import com.caldanor.icity.web.Bridge2NativeManager;

import jsbridge.handler.BaseBridgeHandler;
import jsbridge.handler.BridgeWebViewHost;
import jsbridge.handler.NativeActionHandler;
import jsbridge.handler.ResponseCallback;

public class IcityB2nManager extends NativeActionHandler {
    public Bridge2NativeManager webHelper;
    public static final String TAG8 = "IcityB2nManager";

    public IcityB2nManager(BaseBridgeHandler handler, BridgeWebViewHost host, AbstractBridgeWebView webView, @NonNull int level, @NonNull String version, String state) {
        super(handler);
        // The helper is created once per handler and kept for its lifetime; getWebHelper exposes
        // it to WebPermissionHandler.
        this.webHelper = new Bridge2NativeManager(host, webView, level, version, state);
    }

    @Override
    public BaseBridgeHandler handle(int flag, String msg, ResponseCallback callback, BridgeWebView webView) throws MessageNotDealException {
        return super.handle(flag, msg, callback, webView);
    }

    @Override
    public BaseBridgeHandler handleUnmatched(int flag, ResponseCallback call) {
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public IcityB2nManager tryHandle(int flag, String msg, ResponseCallback callback, BridgeWebView webView) {
        // The flag and web view arguments are not used: routing depends only on the message and
        // callback. Whatever dispatchMessage returns becomes this method's result.
        return this.webHelper.dispatchMessage(this, msg, callback);
    }

    public Bridge2NativeManager getWebHelper() {
        return this.webHelper;
    }
}
