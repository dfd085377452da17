package webclient;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldanor.icity.base.jsbridge.BridgeWebView;

/**
 * The client every BridgeWebView starts with: the bridge's own "yy://" URLs go to the web view,
 * every other URL loads as usual. Subclasses call super.onPageFinished and then
 * BridgeWebView.onLoadFinished.
 */
public class BaseWebViewClient extends WebViewClient {
    public BridgeWebView webView;

    public BaseWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handleReturnData(url);
            return true;
        }
        if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (getClass() == BaseWebViewClient.class) {
            webView.onLoadFinished();
        }
    }
}
