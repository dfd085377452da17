/*
 * WebView host that adds loading indicator control, URL change reporting and a root view to the
 * page callbacks.
 */
package jsbridge.handler;

import android.view.View;

public interface BridgeWebViewHost extends WebViewCallbacks {
    void showLoading();

    void hideLoading();

    void setChangedUrl(String url);

    View getRootView();

}
