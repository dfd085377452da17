/*
 * Forwards WebView callbacks to the wrapped AbstractBridgeWebView and records load failures in
 * analytics. Page start and finish events go to the view's hook methods. Main-page load errors and
 * SSL errors are logged to AnalyticsManager as an errorDetail string. URLs are routed by scheme:
 * mail, map, phone, SMS and unknown schemes go to an external app through ACTION_VIEW, intent URLs
 * are dropped, and web and bridge schemes go to BaseWebViewClient. Error handling is split by API
 * level: the legacy callback acts only below API 23 and the request-based one only from 23 up.
 */
package com.caldanor.icity.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.collection.ArrayMap;

import app.util.AnalyticsManager;
import app.util.ResourceUtil;

import app.prefs.SharedPrefsHelper;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.jsbridge.BridgeWebView;

import app.util.ToastUtils;

import webclient.BaseWebViewClient;

/**
 * webview通用的任务
 */

public class BridgeWebViewClient<T extends BridgeWebView> extends BaseWebViewClient {
    /**
     * Holds the same object passed to the constructor, typed as the subtype so the do-hooks can be
     * called; every callback here dereferences it.
     */
    public AbstractBridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView view) {
        super(view);
        // The cast requires the view to be an AbstractBridgeWebView; any other BridgeWebView
        // throws ClassCastException at construction.
        this.webView = (AbstractBridgeWebView) view;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the base class has handled the event, and onLoadFinished is always called
        // before doOnPageFinished.
        this.webView.onLoadFinished();
        this.webView.doOnPageFinished();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.webView.doOnPageStarted();
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Build.VERSION.SDK_INT < 23) {
            // The view is told with 21 for every error seen below API 23, before the filter, so it
            // is notified even when nothing gets recorded.
            this.webView.doOnReceivedError(21);
            // Only report errors of the page itself, skipping unsupported-URL and unknown errors
            if ((failingUrl == null || failingUrl.equals(view.getUrl()) || failingUrl.equals(view.getOriginalUrl())) && (failingUrl != null || errorCode == -12) && errorCode != -1) {
                ArrayMap errorInfo = new ArrayMap(4);
                // The detail is built by plain string concatenation, not JSON encoding, and
                // getUserInfo() must return non-null for this line to complete.
                errorInfo.put("errorDetail", "{url:" + view.getUrl() + ",errorCode:" + errorCode + ",description:" + description + ",userPhone:" + SharedPrefsHelper.getInstance().getUserInfo().getPhoneNum() + "}");
                AnalyticsManager.getInstance().recordEventWithParams("web_received_error", errorInfo);
            }
        }

    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load, so the page is not shown, and the base class
        // is never called for this event.
        handler.cancel();
        ArrayMap errorInfo = new ArrayMap(4);
        errorInfo.put("errorDetail", "{url:" + view.getUrl() + ",sslErrorNum:" + error.getPrimaryError() + ",userPhone:" + com.caldanor.icity.base.app.BaseApplication.getUserInfo().getPhoneNum() + "}");
        AnalyticsManager.getInstance().recordEventWithParams("web_received_sslerror", errorInfo);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The target is stored on a NewBridgeWebview first, whatever branch is taken afterwards; a
        // true return means the WebView does not load the URL itself.
        if (this.webView instanceof NewBridgeWebview) {
            ((NewBridgeWebview) this.webView).setChangedUrl(url);
        }
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:") && !url.startsWith("sms:")) {
            if (url.startsWith("intent")) {
                // Any URL beginning with intent is consumed without being opened.
                return true;
            } else if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("wvjbscheme") && !url.startsWith("yy://")) {
                // Other schemes are handed to an installed app
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    this.webView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    // With no app for the scheme, a toast with base_no_install is shown on the top
                    // activity, and the URL is still consumed by the return below.
                    ToastUtils.getInstance().showTextMessage(com.caldanor.icity.base.app.BaseApplication.getTopActivity(), ResourceUtil.getStringById(com.caldanor.icity.base.app.BaseApplication.getTopActivity(), R.string.base_no_install));
                }

                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            try {
                // mailto, geo, tel and sms are opened with ACTION_VIEW in the same way as other
                // non-web schemes.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException notFound) {
                ToastUtils.getInstance().showTextMessage(com.caldanor.icity.base.app.BaseApplication.getTopActivity(), ResourceUtil.getStringById(com.caldanor.icity.base.app.BaseApplication.getTopActivity(), R.string.base_no_install));
            }
            return true;
        }
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Build.VERSION.SDK_INT >= 23) {
            // Only main-frame failures count, so failed images or scripts neither reach the view
            // nor get recorded.
            if (request.isForMainFrame()) {
                // The view is notified with 23 before the filter below, just as the legacy path
                // passes 21.
                this.webView.doOnReceivedError(23);
                String requestUrl = request.getUrl().toString();
                // Only report errors of the page itself, skipping unsupported-URL and unknown errors
                if ((requestUrl == null || requestUrl.equals(view.getUrl()) || requestUrl.equals(view.getOriginalUrl())) && (requestUrl != null || error.getErrorCode() == -12) && error.getErrorCode() != -1) {
                    ArrayMap errorInfo = new ArrayMap(4);
                    // The keys differ from the legacy record (errorCode23, and a description
                    // prefixed with 23), so the two paths can be told apart within the same
                    // web_received_error event.
                    errorInfo.put("errorDetail", "{url:" + view.getUrl() + ",errorCode23:" + error.getErrorCode() + "," + "description:23" + error.getDescription() + "," + "userPhone:" + com.caldanor.icity.base.app.BaseApplication.getUserInfo().getPhoneNum() + "}");
                    AnalyticsManager.getInstance().recordEventWithParams("web_received_error", errorInfo);
                }
            }

        }
    }
}
