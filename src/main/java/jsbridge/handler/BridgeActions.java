/*
 * String values of the "type" field that NativeActionHandler dispatches on.
 */
package jsbridge.handler;

public interface BridgeActions {
    String TELEPHONE = "telephone";
    String OPEN_FILE = "openfile";
    String SCHEME = "scheme";
    String MESSAGE = "message";
}
