package contract;

import app.share.ShareContract;

import jsbridge.handler.BridgeWebViewHost;

/**
 * The web page screen: driven by WebViewPresenter (ShareContract.View) and hosting the bridge web view.
 */
public interface WebviewContract {

    interface IView extends ShareContract.View, BridgeWebViewHost {
    }
}
