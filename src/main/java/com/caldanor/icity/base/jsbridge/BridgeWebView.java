package com.caldanor.icity.base.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.handler.DefaultMessageHandler;
import jsbridge.handler.MessageHandler;
import jsbridge.handler.MessageSender;
import jsbridge.handler.ResponseCallback;
import webclient.BaseWebViewClient;

/**
 * A WebView with a two-way message bridge to its page (the "yy://" protocol of the page script
 * assets/WebViewJavascriptBridge.js).
 * <p>
 * Page to native: the page queues messages and loads "yy://__QUEUE_MESSAGE__/" in a hidden frame; the
 * client calls {@link #flushMessageQueue()}, which asks the page for its queue; the page answers by
 * loading "yy://return/_fetchQueue/&lt;url-encoded JSON array&gt;", handed to {@link #handleReturnData(String)}.
 * Each message {handlerName, data, callbackId} goes to the handler registered under handlerName
 * (the default handler without a name); the handler's answer goes back as {responseId, responseData}.
 * <p>
 * Native to page: {@link #callHandler(String, String, ResponseCallback)} sends {handlerName, data,
 * callbackId} by evaluating WebViewJavascriptBridge._handleMessageFromNative('...'); the page's answer
 * comes back through the queue with responseId. Messages sent before the first page has finished
 * loading (and so before the page script is in) wait and go out in {@link #onLoadFinished()}.
 */
public class BridgeWebView extends WebView implements MessageSender {

    public static final String TAG = "BridgeWebView";
    public static final String BRIDGE_JS = "WebViewJavascriptBridge.js";
    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    public static final String FETCH_QUEUE = "_fetchQueue";
    public static final String YY_FETCH_QUEUE = YY_RETURN_DATA + FETCH_QUEUE + "/";
    public static final String JS_HANDLE_MESSAGE_FROM_NATIVE = "WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public static final String JS_FETCH_QUEUE_FROM_NATIVE = "WebViewJavascriptBridge." + FETCH_QUEUE + "();";
    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    public final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    public MessageHandler defaultHandler = new DefaultMessageHandler();
    /** Messages waiting for the first finished page load; null once it has happened. */
    public List<BridgeMessage> startupMessage = new ArrayList<>();
    public long uniqueId = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        initBridge();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBridge();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBridge();
    }

    private void initBridge() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BaseWebViewClient(this));
    }

    public void setDefaultHandler(MessageHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /**
     * Calls the page's handler handlerName with data; the page's answer goes to callback.
     */
    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        doSend(handlerName, data, callback);
    }

    @Override
    public void send(String data) {
        sendWithCallback(data, null);
    }

    @Override
    public void sendWithCallback(String data, ResponseCallback callback) {
        doSend(null, data, callback);
    }

    private void doSend(String handlerName, String data, ResponseCallback callback) {
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.data = data;
        }
        if (callback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, (++uniqueId) + "_" + System.currentTimeMillis());
            runOnMain(() -> responseCallbacks.put(callbackId, callback));
            message.callbackId = callbackId;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.handlerName = handlerName;
        }
        queueMessage(message);
    }

    private void queueMessage(BridgeMessage message) {
        runOnMain(() -> {
            if (startupMessage != null) {
                startupMessage.add(message);
            } else {
                dispatchMessage(message);
            }
        });
    }

    /**
     * Hands one message to the page script.
     */
    public void dispatchMessage(BridgeMessage message) {
        final String command = String.format(JS_HANDLE_MESSAGE_FROM_NATIVE, escapeForJs(message.toJson()));
        runOnMain(() -> evaluateJavascript(command, null));
    }

    /**
     * The text placed inside a single-quoted script string.
     */
    public static String escapeForJs(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The page has signalled queued messages: ask it for them.
     */
    public void flushMessageQueue() {
        runOnMain(() -> evaluateJavascript(JS_FETCH_QUEUE_FROM_NATIVE, null));
    }

    /**
     * A "yy://return/&lt;function&gt;/&lt;data&gt;" URL loaded by the page.
     */
    public void handleReturnData(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? null : Uri.decode(rest.substring(slash + 1));
        if (FETCH_QUEUE.equals(function)) {
            handleMessagesFromWeb(data);
            return;
        }
        ResponseCallback callback = responseCallbacks.remove(function);
        if (callback != null) {
            callback.onResponse(data);
        }
    }

    /**
     * Delivers the page's queued messages (a JSON array): answers to native calls go to their
     * callbacks, calls go to the registered handlers.
     */
    public void handleMessagesFromWeb(String queue) {
        for (BridgeMessage message : BridgeMessage.toList(queue)) {
            if (!TextUtils.isEmpty(message.responseId)) {
                ResponseCallback callback = responseCallbacks.remove(message.responseId);
                if (callback != null) {
                    callback.onResponse(message.responseData);
                }
                continue;
            }
            final String callbackId = message.callbackId;
            ResponseCallback responder;
            if (!TextUtils.isEmpty(callbackId)) {
                responder = responseData -> {
                    BridgeMessage response = new BridgeMessage();
                    response.responseId = callbackId;
                    response.responseData = responseData;
                    queueMessage(response);
                };
            } else {
                responder = responseData -> {
                };
            }
            MessageHandler handler = TextUtils.isEmpty(message.handlerName)
                    ? defaultHandler : messageHandlers.get(message.handlerName);
            if (handler != null) {
                handler.handle(message.data, responder);
            }
        }
    }

    /**
     * A page has finished loading: puts the page script in and sends the messages that waited for it.
     */
    public void onLoadFinished() {
        String script = loadBridgeScript(getContext());
        if (script != null) {
            evaluateJavascript(script, null);
        }
        if (startupMessage != null) {
            List<BridgeMessage> waiting = startupMessage;
            startupMessage = null;
            for (BridgeMessage message : waiting) {
                dispatchMessage(message);
            }
        }
    }

    private static String bridgeScript;

    static synchronized String loadBridgeScript(Context context) {
        if (bridgeScript == null) {
            try (InputStream in = context.getAssets().open(BRIDGE_JS);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                StringBuilder text = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) {
                    text.append(line).append('\n');
                }
                bridgeScript = text.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return bridgeScript;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
