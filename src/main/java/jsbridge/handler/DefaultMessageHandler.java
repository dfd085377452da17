/*
 * MessageHandler that ignores its input and, if a callback is given, always answers with one fixed
 * string; with a null callback it does nothing.
 */
package jsbridge.handler;

public class DefaultMessageHandler implements MessageHandler {

    public String handlerName = "DefaultHandler";

    @Override
    public void handle(String data, final ResponseCallback responseCallback) {
        if (responseCallback != null) {
            String callbackStr = "DefaultHandler response data";
            responseCallback.onResponse(callbackStr);
        }
    }
}
