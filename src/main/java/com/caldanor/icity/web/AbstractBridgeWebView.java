/*
 * Abstract base that joins the bridge web view with the web-view callback and message-sender
 * contracts. Subclasses must return the underlying view, register their bridge handlers and push
 * messages to the page.
 */
package com.caldanor.icity.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.caldanor.icity.base.jsbridge.BridgeWebView;

import jsbridge.handler.WebViewCallbacks;

import app.web.WebMessageSender;

public abstract class AbstractBridgeWebView extends BridgeWebView implements WebViewCallbacks, WebMessageSender {

    public AbstractBridgeWebView(Context context) {
        super(context);
    }

    public AbstractBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract WebView getWebview();

    /**
     * The subclass calls this each time the view is attached to a window.
     */
    public abstract void registerBridgeHandler();

    public abstract void sendToWeb(String message);
}
