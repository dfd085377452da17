/*
 * Receives permission request results forwarded for a WebView host.
 */
package jsbridge.handler;

public interface PermissionResultListener {
    void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
