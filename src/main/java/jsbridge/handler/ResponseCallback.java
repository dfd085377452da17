/*
 * Receives the response text for a bridge request.
 */
package jsbridge.handler;

public interface ResponseCallback {

    void onResponse(String responseData);
}
