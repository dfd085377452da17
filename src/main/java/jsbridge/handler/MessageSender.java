/*
 * Sends messages to web content, with or without a reply callback.
 */
package jsbridge.handler;

/**
 * js 消息发送
 */

public interface MessageSender {

    void sendWithCallback(String js, ResponseCallback callback);

    void send(final String json);

}
