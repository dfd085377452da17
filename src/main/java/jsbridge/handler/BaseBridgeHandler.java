/*
 * Base of a chain of responsibility for bridge requests: each handler may take a JSON request or
 * pass it to its parent, with a fallback hook at the root and an unmatched hook at every level.
 */
package jsbridge.handler;

import com.caldanor.icity.base.jsbridge.BridgeWebView;
import com.caldanor.icity.base.jsbridge.MessageNotDealException;

/**
 * Description: js native 基类
 */

public abstract class BaseBridgeHandler {

    /**
     * 日志TAG
     */
    public static final String TAG = "BaseB2NManager";

    /**
     * Next handler asked when this one declines; null marks the root of the chain.
     */
    public BaseBridgeHandler parent;

    public BaseBridgeHandler(BaseBridgeHandler parent) {
        this.parent = parent;
    }

    /**
     * 尝试将json字符串，喂给JSBridgeHandler对象，使他尝试进行处理
     * @param json
     */
    public BaseBridgeHandler handle(int level,String json, ResponseCallback callback, BridgeWebView webView) throws MessageNotDealException {
        // A non-null result means this handler took the request. Otherwise the parent is asked, or
        // at the root handleFallback, and a MessageNotDealException from them counts as no result.
        // Each level calls handleUnmatched on a miss, so the root's hook runs first and each
        // child's runs after it while results stay null.
        BaseBridgeHandler baseBridgeHandler = tryHandle(level,json, callback, webView);
        if (baseBridgeHandler == null) {
            try {
                if (parent != null) {
                    baseBridgeHandler = parent.handle(level,json, callback, webView);
                } else {
                    baseBridgeHandler = handleFallback(level,json, callback);
                }
            } catch (MessageNotDealException ignore) {
            }
            if (baseBridgeHandler == null) {
                baseBridgeHandler = handleUnmatched(level,callback);
            }
        }
        return baseBridgeHandler;
    }


    public abstract BaseBridgeHandler tryHandle(int level,String json, ResponseCallback callback, BridgeWebView webView);

    public abstract BaseBridgeHandler handleUnmatched(int level,ResponseCallback callback);

    public BaseBridgeHandler handleFallback(int level, String json, ResponseCallback callback) {
        return null;
    }

}
