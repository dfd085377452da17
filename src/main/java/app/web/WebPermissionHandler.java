/*
 * Resumes a web page's native request once the permission dialog returns. init stores the
 * activity, web view, raw request JSON, bridge handler and callback in static fields and returns
 * the shared instance. onWebViewRequestPermissionResult then picks a branch by request code. Most
 * branches continue only when PermissionUtil accepts the result, then call into the
 * Bridge2NativeManager taken from the handler, often re-parsing requestParams to pass fields on.
 * Two branches answer the page with an error JSON on denial; the others do nothing. Because the
 * state is static, the most recent init decides what every later result works on.
 */
package app.web;

import app.storage.FileHelper;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.util.PermissionUtil;

import app.account.ClickHelper;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.web.Bridge2NativeManager;
import com.caldanor.icity.web.NewBridgeWebview;

import org.json.JSONException;
import org.json.JSONObject;

import jsbridge.handler.BridgeWebViewHost;
import jsbridge.handler.PermissionResultListener;
import jsbridge.handler.ResponseCallback;

public class WebPermissionHandler implements PermissionResultListener {

    /**
     * Each of these holds the value from the last init call, whichever request produced the result
     * being handled.
     */
    public static Activity activity;
    public static String requestParams;
    public static IcityB2nManager manager;
    public static BridgeWebViewHost callback;
    public static NewBridgeWebview webView;
    public static Bridge2NativeManager webHelper;


    public static WebPermissionHandler init(Activity activity, NewBridgeWebview webView, String requestParams, IcityB2nManager manager, BridgeWebViewHost callback) {
        WebPermissionHandler.activity = activity;
        WebPermissionHandler.requestParams = requestParams;
        WebPermissionHandler.webView = webView;
        WebPermissionHandler.manager = manager;
        // The helper is taken from the manager here, so later results use the helper of the
        // manager passed to the most recent init.
        webHelper = manager.getWebHelper();
        WebPermissionHandler.callback = callback;
        return SingletonHolder.INSTANCE;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onWebViewRequestPermissionResult(int requestCode, String[] permissions, int[] result) {
        // Request codes are compared in order. A code matching no branch is ignored, and so is a
        // failed permission check in branches with no else.
        if (requestCode == 101) {
            // Each check passes the stored activity, the result array and a label naming the
            // permission kind.
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "定位")) {
                // Location is requested with the callback the helper kept from the original bridge
                // call.
                webHelper.requestLocation(webHelper.getCallback());
            }

        } else if (requestCode == 1) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {
                webHelper.openCamera();
            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_CUT_AVATAR_CAMERA) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {
                webHelper.openCameraForCut();
            }

        } else if (requestCode == 2) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "文件")) {
                try {
                    // requestParams must hold valid JSON. A parse failure is only printed and the
                    // picker is not opened.
                    JSONObject requestParam = new JSONObject(requestParams);
                    webHelper.openPhotoPicker(requestParam);
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }

            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_CUT_AVATAR_PHOTO) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "文件")) {
                try {
                    JSONObject requestJSON = new JSONObject(requestParams);
                    webHelper.openAvatarPicker(requestJSON);
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }
            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_SCAN) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {
                // The request is replayed by dispatching the helper's stored raw message again
                // through the same manager and callback, now that the permission is granted.
                webHelper.dispatchMessage(manager, webHelper.getRawData(), webHelper.getCallback());
            }

        } else if (requestCode == 3) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "打电话")) {
                webHelper.dispatchMessage(manager, webHelper.getRawData(), webHelper.getCallback());
            } else {
                ResponseCallback call = webHelper.getCallback();
                // On denial the page gets a "102" response that the helper builds from its level
                // and a denial message.
                call.onResponse(webHelper.buildRequestDataJson(webHelper.level, "您没有授权拨打电话的权限，请在设置中打开", "102"));
            }
        } else if (requestCode == 105) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {
                Activity activity = BaseApplication.getTopActivity();
                // The scanner is opened on the current top activity, not the stored one, and 105
                // is passed on again.
                ClickHelper.openScan(activity, true, 105);
            }
        } else if (requestCode == 4098) {
            // This branch ignores the result array and reopens the web view's media chooser with
            // its stored accept types.
            webView.chooseMedia(webView.getmAcceptTypes());
        } else if (requestCode == Bridge2NativeManager.REQUEST_SHARE_DOCUMENT) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "文件")) {
                try {
                    JSONObject requestParam = new JSONObject(requestParams);
                    // getString throws when "data" is missing, which lands in the catch. The value
                    // is itself a JSON string and is parsed a second time; e.g.
                    // {"data":"{\"docUrl\":\"u\",\"docType\":\"pdf\",\"docName\":\"a\"}"}
                    // downloads u and shares it as a pdf named a.
                    String data = requestParam.getString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject dataJSON = new JSONObject(data);
                        String docName = dataJSON.optString("docName");
                        String docType = dataJSON.optString("docType");
                        String docUrl = dataJSON.optString("docUrl");
                        FileHelper.getInstance().downloadAndShare(docUrl, WebPermissionHandler.activity, docType, docName);
                    }
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }
            }
        } else if (requestCode == 255) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {

                // Request code 255 resumes the helper's page handling instead of starting a new
                // action.
                webHelper.onPageResume();
            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_FACE_CAMERA) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "相机")) {
                try {
                    // The nested data JSON supplies idCard and name; a missing key reaches the
                    // helper as an empty string through optString.
                    String data = new JSONObject(requestParams).getString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject dataJSON = new JSONObject(data);
                        String idCard = dataJSON.optString("idCard");
                        String name = dataJSON.optString("name");
                        webHelper.onAnyoneFaceVerify(webHelper.getCallback(), idCard, name);
                    }
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }
            }
        } else if (requestCode == Bridge2NativeManager.REQUEST_NAVIGATOR) {
            // Unlike the other branches, navigation needs every requested permission granted via
            // allGranted, not just the first.
            boolean resultTmp = PermissionUtil.allGranted(result);
            if (resultTmp) {
                try {
                    JSONObject requestParam = new JSONObject(requestParams);
                    webHelper.openNavigator(requestParam);
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }
            } else {
                // 未能授予定位权限
                ResponseCallback call = webHelper.getCallback();
                if (call != null) {
                    try {
                        JSONObject root = new JSONObject();
                        root.put("type", "navigator");
                        root.put("reqid", "");
                        JSONObject data = new JSONObject();
                        data.put("code", "102");
                        data.put("Msg", "用户未开启定位的权限");
                        root.put("data", data);
                        call.onResponse(root.toString());
                    } catch (Exception ignore) {
                    }
                }
            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_SAVE_PHOTO) {
            if (PermissionUtil.isFirstGranted(WebPermissionHandler.activity, result, "文件")) {

                try {
                    JSONObject requestParam = new JSONObject(requestParams);
                    // The whole parsed request object goes to the helper, which reads the photo
                    // details itself.
                    webHelper.savePhoto(requestParam);
                } catch (JSONException cause) {
                    cause.printStackTrace();
                }

            }
        }

    }

    /**
     * Holds the single instance that init returns after updating the static fields.
     */
    public static class SingletonHolder {
        public static WebPermissionHandler INSTANCE = new WebPermissionHandler();
    }


}
