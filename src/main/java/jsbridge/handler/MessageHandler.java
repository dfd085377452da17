/*
 * Handles one message from web content, optionally replying through the callback.
 */
package jsbridge.handler;

/**
 * js 处理的接口
 */

public interface MessageHandler {

    void handle(String js, ResponseCallback callback);
}
