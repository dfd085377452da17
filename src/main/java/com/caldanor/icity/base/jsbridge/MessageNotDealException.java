package com.caldanor.icity.base.jsbridge;

/**
 * Thrown by a bridge handler that cannot deal with a message. Unchecked: handlers are called from
 * MessageHandler.handle, which declares no exceptions.
 */
public class MessageNotDealException extends RuntimeException {

    public MessageNotDealException(String message) {
        super(message);
    }
}
