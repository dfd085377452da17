/*
 * Receives activity results for a web view host and turns each into a JSON message for the page, a
 * page reload, or a reply to the web view's pending file chooser callback. onActivityResult picks
 * a branch by request code, usually also checking the result code; image branches encode files to
 * base64 on a worker thread, holding this delegate's lock, and send the list through the web view.
 * Whether to clip and how far to scale come from the web view's data JSON. Upload callbacks are
 * re-read from the web view on each file chooser result and cleared once they have been answered.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

import app.config2.HttpRequest;
import app.util.ToastUtils;
import app.util.Logger;
import app.util.PathUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.ib.clip.ClipActivity;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.caldanor.icity.web.Bridge2NativeManager;
import com.caldanor.icity.web.NewBridgeWebview;
import com.caldanor.icity.web.module.DataBean;
import com.caldanor.icity.web.module.LifeJSBean;

import image.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jsbridge.handler.ActivityResultListener;
import jsbridge.handler.BridgeWebViewHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview 页面结果分发接收器
 */
public class WebViewResultDelegate implements ActivityResultListener {

    public static final String LOG_TAG = "WebViewResultDelegate";
    /**
     * Camera result code; when clipping is on, the photo goes to the clip screen, whose result
     * comes back under 113.
     */
    public static final int REQUEST_CODE_CAMERA = 111;
    /**
     * Action passed to dispatch2NativeMsg when a login returns in third-app mode.
     */
    public static final String GET_THIRD_APP_INFO = "getThirdAppInfo";
    public static final String WEB_LOCATION = "webLocation";
    public BridgeWebViewHost host;
    public NewBridgeWebview webview;
    /**
     * Copied from the web view on each file chooser result and set to null once answered, so each
     * callback gets one reply.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public ValueCallback<Uri> uploadMessage;
    /**
     * Camera output URI read from the web view; handleUpload falls back to it when the result has
     * no intent, and notifyMediaScanner broadcasts it.
     */
    public Uri imageUri;

    public Activity activity;
    /**
     * When true, a successful login (result 207) asks the web view to refetch third-app info
     * instead of reporting or reloading.
     */
    public boolean thirdAppMode;
    /**
     * First holds the raw file path, then the worker thread replaces it with that file's base64
     * text.
     */
    public String imagePath;
    /**
     * Filled by worker threads with base64 image text, not file paths; cleared and refilled only
     * while holding this delegate's lock.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Request code whose result is reported as checkresult "success" only for result code 111,
     * else "failed".
     */
    public int checkRequestCode = 133;

    /**
     * An android.app.Fragment host may give a null activity when detached, while a support
     * Fragment's requireActivity throws instead; any other host leaves activity null, which later
     * breaks toasts, broadcasts and clipping.
     */
    public WebViewResultDelegate(BridgeWebViewHost host, NewBridgeWebview webView, boolean isThirdApp) {
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof android.app.Fragment) {
            activity = ((android.app.Fragment) host).getActivity();
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).requireActivity();
        }
        this.host = host;
        webview = webView;
        thirdAppMode = isThirdApp;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch is tested before the later REQUEST_LOGIN branch, so that branch only ever
        // sees result codes other than 207.
        if (requestCode == Bridge2NativeManager.REQUEST_LOGIN && resultCode == 207) {
            if (thirdAppMode) {
                //从三方回到节点则重新获取并回调 userinfo
                webview.dispatch2NativeMsg(GET_THIRD_APP_INFO, null);
            } else {
                // Replies with the common bean if the result carries h5_with_callback, otherwise
                // reloads the page.
                notifyNativeResult(data, "login");
            }
        } else if (requestCode == 107) {
            //实名认证返回
            if (webview != null) {
                notifyNativeResult(data, "realname");
            }

        } else if (requestCode == 1101) {
            // Code 1101 reloads for any result code.
            webview.reload();
        } else if (requestCode == Bridge2NativeManager.REQUEST_PAY && resultCode == 6677) {
            // data is read without a null check here; pay_type defaults to 1 and is sent as text,
            // e.g. 2 becomes "2".
            String result = data.getStringExtra("pay_result");
            int from = data.getIntExtra("pay_type", 1);
            // A missing or empty pay_result sends nothing to the page.
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("reqid", "");
                    jsonObject.put("type", "WebType_iCityPay");
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("code", result);
                    dataObj.put("msg", "支付结果");
                    dataObj.put("payFrom", String.valueOf(from));
                    jsonObject.put("data", dataObj);
                    webview.sendToWeb(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                // Only the first selected photo is used for code 234.
                String path = photos.get(0);
                // With clipping on, encoding waits until the clip screen returns under 113.
                if (isClippingEnabled()) {
                    startClip(path);
                } else {
                    imagePath = path;
                    // Encoding runs off the main thread; the lock on this delegate keeps two
                    // results from interleaving clear and add on the shared list, and line breaks
                    // are removed so each image is one unbroken string.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (WebViewResultDelegate.this) {
                                imagePath = BitmapUtils.fileToBase64Scaled(new File(path), getScalePercent()).replaceAll("\n", "");
                                selectedPaths.clear();
                                selectedPaths.add(imagePath);
                                webview.sendCutAvatar(selectedPaths);
                            }
                        }
                    }).start();
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera file name is kept in shared preferences under "camera" and joined to the
            // image directory.
            String fileName = BaseApplication.getmSpHelper().getString("camera");
            String path = PathUtils.getImageDir() + fileName;
            if (isClippingEnabled()) {
                startClip(path);
            } else {
                imagePath = path;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (WebViewResultDelegate.this) {
                            imagePath = BitmapUtils.fileToBase64Scaled(new File(path), getScalePercent()).replaceAll("\n", "");
                            selectedPaths.clear();
                            selectedPaths.add(imagePath);
                            webview.sendCutAvatar(selectedPaths);
                        }
                    }
                }).start();
            }
        } else if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            //裁剪返回
            final String clipPath = data.getStringExtra("path");
            // The clip screen returns the clipped file under the "path" extra; data is assumed
            // non-null here.
            imagePath = clipPath;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (WebViewResultDelegate.this) {
                        imagePath = BitmapUtils.fileToBase64Scaled(new File(clipPath), getScalePercent()).replaceAll("\n", "");
                        selectedPaths.clear();
                        selectedPaths.add(imagePath);
                        webview.sendCutAvatar(selectedPaths);
                    }
                }
            }).start();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //拍照返回
            String fileName = BaseApplication.getmSpHelper().getString("camera");
            // Request code 1 takes the same camera file but never clips it and sends it with
            // sendImages rather than sendCutAvatar.
            final String photoPath = PathUtils.getImageDir() + fileName;
            imagePath = photoPath;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (WebViewResultDelegate.this) {
                        imagePath = BitmapUtils.fileToBase64Scaled(new File(photoPath), getScalePercent()).replaceAll("\n", "");
                        selectedPaths.clear();
                        selectedPaths.add(imagePath);
                        webview.sendImages(selectedPaths);
                    }
                }
            }).start();
        } else if (requestCode == Bridge2NativeManager.REQUEST_SCAN && resultCode == 103) {
            //扫码返回
            try {
                this.handleScanResult(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (requestCode == Bridge2NativeManager.REQUEST_H5_PERMISSION) {
            //定位开关
            if (resultCode == Activity.RESULT_OK) {
                if (webview != null) {
                    // Location was switched on, so location is requested again and reported
                    // through the manager's stored callback.
                    Bridge2NativeManager manager = webview.getBridge2NativeManager();
                    if (manager != null) {
                        //重新定位并回调
                        manager.requestLocation(manager.getCallback());
                    }
                }
            } else {
                //没有开定位开关,返回 h5定位结果
                LifeJSBean lifeJSBean = new LifeJSBean();
                // Location stays off: status 2 is sent with the user's last stored coordinates and
                // the cached "address" text.
                lifeJSBean.setType("location");
                lifeJSBean.setReqid("");
                DataBean dataBean = new DataBean();
                dataBean.setStatus(2);
                dataBean.setLatitude(BaseApplication.getUserInfo().getLatitude());
                dataBean.setLongitude(BaseApplication.getUserInfo().getLongitude());
                String addressDesc = BaseApplication.getmSpHelper().getString("address");
                dataBean.setLocation(addressDesc);
                lifeJSBean.setData(dataBean);
                if (webview != null) {
                    webview.sendToWeb(JSON.toJSONString(lifeJSBean));
                }

            }
        } else if (requestCode == 307) {
            if (resultCode == Activity.RESULT_OK) {
                // verifyForCash picks the cash reply, which adds faceVerification "1" to the
                // common fields.
                boolean verify = data.getBooleanExtra("verifyForCash", false);
                if (verify) {
                    handleCashVerification(data);
                } else {
                    notifyNativeResult(data, "face_verification");
                }
            } else {
                //人证比对失败
                if (data != null && data.getBooleanExtra("h5_with_callback", false)) {
                    if (webview != null) {
                        webview.sendToWeb(JSON.toJSONString(buildCommonBean()));
                    }
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            //调起相册后返回
            if (data == null) {
                return;
            }
            // Every selected photo is encoded in order, so the list sent holds one base64 string
            // per photo.
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (WebViewResultDelegate.this) {
                        selectedPaths.clear();
                        for (int i = 0; i < photos.size(); i++) {
                            File file = new File(photos.get(i));
                            imagePath = BitmapUtils.fileToBase64Scaled(file, getScalePercent()).replaceAll("\n", "");
                            selectedPaths.add(imagePath);
                        }
                        webview.sendImages(selectedPaths);
                    }
                }
            }).start();
        } else if (requestCode == Bridge2NativeManager.REQUEST_USER_ADDRESS) {
            if (data != null) {
                // The address extra is already JSON and is forwarded as is.
                String addressJson = data.getStringExtra("addressBean");
                if (addressJson != null) {
                    webview.sendToWeb(addressJson);
                }
            }
        } else if (requestCode == Bridge2NativeManager.REQUEST_LOGIN) {
            // Only 4103 and RESULT_OK reload; other result codes are ignored.
            if (resultCode == 4103) {
                webview.reload();
            } else if (resultCode == Activity.RESULT_OK) {
                webview.reload();
            }
        } else if (requestCode == 263) {
            // 4103 and RESULT_OK send the common bean, cancel sends {"type":"cancel"}, and any
            // other code sends nothing.
            if (resultCode == 4103) {
                webview.sendToWeb(JSON.toJSONString(buildCommonBean()));
            } else if (resultCode == Activity.RESULT_OK) {
                webview.sendToWeb(JSON.toJSONString(buildCommonBean()));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                webview.sendToWeb(buildCancelJson());
            }
        } else if (requestCode == 8008) {
            try {
                // The handler class is registered and called by name; any exception, including a
                // missing class, is logged and dropped.
                RouterClassUtil.getInstance().routerV("ElWebResuleDelegate", Class.forName("com.sccba.sdk.SccbaSDK.ElWebResuleDelegate"));
                List<BaseObjectParameterBean> parameterBeans = new ArrayList<>();
                parameterBeans.add(new BaseObjectParameterBean(int.class, requestCode));
                parameterBeans.add(new BaseObjectParameterBean(int.class, resultCode));
                parameterBeans.add(new BaseObjectParameterBean(Intent.class, data));
                RouterClassUtil.getInstance().callMethodInModule("ElWebResuleDelegate",
                        "com.sccba.sdk.SccbaSDK.ElWebResuleDelegate", "handleResult", parameterBeans);
            } catch (Exception e) {
                Logger.debug(LOG_TAG, "Con not DealWith This Type == SccbaSDK.RequestCode_PAY");
            }
        } else if (requestCode == 308) {
            if (resultCode == Activity.RESULT_OK) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("reqid", "");
                    jsonObject.put("type", "faceRecognition");
                    // If the response cannot be parsed, the message is still sent with reqid and
                    // type but no data.
                    String value = data.getStringExtra("response");
                    JSONObject value_result = new JSONObject(value);
                    jsonObject.put("data", value_result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json = jsonObject.toString();
                webview.sendToWeb(json);
            }
        } else if (requestCode == 4112) {
            JSONObject result = new JSONObject();
            try {
                // The page learns only whether the screen ended with RESULT_OK.
                result.put("resultCode", resultCode == Activity.RESULT_OK);
                webview.dispatch2NativeMsg(WEB_LOCATION, result);
            } catch (Exception e) {

            }
        } else if (requestCode == checkRequestCode) {
            JSONObject resultObj = new JSONObject();
            if (resultCode == 111) {
                try {
                    resultObj.put("checkresult", "success");
                } catch (Exception e) {

                }
            } else {
                try {
                    resultObj.put("checkresult", "failed");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            webview.sendToWeb(resultObj.toString());
        } else if (requestCode == NewBridgeWebview.REQUEST_FILE_CHOOSER) {
            // Callbacks are fetched fresh; the older single-Uri callback wins when both are set,
            // and with neither an error toast is shown.
            uploadMessage = webview.getUploadMessage();
            uploadMessageAboveL = webview.getUploadMessageAboveL();
            imageUri = webview.getImageUri();
            if (uploadMessage != null) {
                handleUpload(resultCode, data);
            } else if (uploadMessageAboveL != null) {
                handleUploadAboveL(resultCode, data);
            } else {
                ToastUtils.getInstance().showTextMessage(activity, "发生错误");
            }
        } else if (requestCode == 4099) {
            // With no pending callback there is nothing to answer. A result with data sends its
            // URI; without data, RESULT_OK sends an array holding one null on the newer callback
            // or null on the older, and any other code sends an empty array or Uri.EMPTY.
            uploadMessage = webview.getUploadMessage();
            uploadMessageAboveL = webview.getUploadMessageAboveL();
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            if (data != null && resultCode == Activity.RESULT_OK) {
                Uri result = data.getData();
                if (uploadMessageAboveL != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                        uploadMessageAboveL = null;
                    } else {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{});
                        uploadMessageAboveL = null;
                    }
                } else if (uploadMessage != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
            } else {
                if (uploadMessageAboveL != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{null});
                        uploadMessageAboveL = null;
                    } else {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{});
                        uploadMessageAboveL = null;
                    }
                } else if (uploadMessage != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
            }
        }
    }

    /**
     * Needs uploadMessageAboveL set. RESULT_OK with an intent sends its URI, or null if it has
     * none; RESULT_OK with no intent means a camera capture, and on API 24 and above the content
     * URI is sent because file URIs may not be shared there. Any other result sends null, and the
     * callback is cleared in every case.
     */
    public final void handleUploadAboveL(int resultCode, Intent data) {
        Logger.debug(LOG_TAG, "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            //通知相册更新
            notifyMediaScanner();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    Logger.debug(LOG_TAG, "系统返回URI：" + result.toString());
                    uploadMessageAboveL.onReceiveValue(results);
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                }
            } else {
                Logger.debug(LOG_TAG, "自定义结果：" + (imageUri == null ? "" : imageUri.toString()));
                if (Build.VERSION.SDK_INT >= 24) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{webview.getContentUri()});
                } else {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{webview.getImageUri()});
                }

            }
        } else {
            uploadMessageAboveL.onReceiveValue(null);
        }
        uploadMessageAboveL = null;
    }

    /**
     * Same as handleUploadAboveL for the single-Uri callback, except a camera capture with no
     * intent sends the imageUri field on every API level; needs uploadMessage set.
     */
    public final void handleUpload(int resultCode, Intent data) {
        Logger.debug(LOG_TAG, "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            //通知相册更新
            notifyMediaScanner();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Logger.debug(LOG_TAG, "系统返回URI：" + result.toString());
                    uploadMessage.onReceiveValue(result);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
            } else {
                Logger.debug(LOG_TAG, "自定义结果：" + (imageUri == null ? "" : imageUri.toString()));
                uploadMessage.onReceiveValue(imageUri);
            }
        } else {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = null;
    }

    /**
     * Sends {"type":"scan","reqid":"","data":{"result":...}}; a missing scanResult extra leaves
     * data empty, because put with null removes the key. data must be non-null.
     */
    public final void handleScanResult(Intent data) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "scan");
        jsonObject.put("reqid", "");
        JSONObject dataObj = new JSONObject();
        dataObj.put("result", data.getStringExtra("scanResult"));
        jsonObject.put("data", dataObj);
        webview.sendToWeb(jsonObject.toString());
    }

    /**
     * scale is a fraction turned into a percent and truncated, e.g. "0.8" gives 80 and "0.333"
     * gives 33; missing data, a blank scale or a parse failure leaves the default 50.
     */
    public final int getScalePercent() {
        String json = webview.getData();
        int percent = 50;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                JSONObject dataObj = object.optJSONObject("data");
                if (dataObj != null) {
                    String scale = dataObj.optString("scale");
                    if (!TextUtils.isEmpty(scale)) {
                        float scaleFloat = Float.parseFloat(scale);
                        percent = (int) (scaleFloat * 100);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return percent;
    }

    /**
     * The image's rotation goes with the path so the clip screen can correct it. Starting through
     * the host itself sends the 113 result back to the host.
     */
    public final void startClip(String path) {
        int degree = BitmapUtils.getImageDegree(path);
        Intent intent = new Intent(activity, ClipActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("degree", degree);
        if (host instanceof Activity) {
            activity.startActivityForResult(intent, 113);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).startActivityForResult(intent, 113);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, 113);
        }
    }

    /**
     * With h5_with_callback set, the three listed sources send the common bean and any other
     * source sends an empty string; without it, the page reloads.
     */
    public final void notifyNativeResult(Intent data, String from) {
        if (data != null && data.getBooleanExtra("h5_with_callback", false)) {
            LifeJSBean lifeJSBean = null;
            switch (from) {
                case "face_verification":
                case "realname":
                case "login":
                    lifeJSBean = buildCommonBean();
                    break;
                default:
                    break;
            }
            String resultJson = lifeJSBean != null ? JSON.toJSONString(lifeJSBean) : "";
            webview.sendToWeb(resultJson);
        } else {
            webview.reload();
        }
    }

    /**
     * Clipping is off only when data.clippingState is exactly "0"; a missing or unparsable JSON, a
     * missing field or any other value keeps it on.
     */
    public final boolean isClippingEnabled() {
        String json = webview.getData();
        boolean clipping = true;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                JSONObject dataObj = object.optJSONObject("data");
                if (dataObj != null) {
                    String clippingState = dataObj.optString("clippingState");
                    if (!TextUtils.isEmpty(clippingState)) {
                        if (TextUtils.equals("1", clippingState)) {
                            clipping = true;
                        } else if (TextUtils.equals("0", clippingState)) {
                            clipping = false;
                        } else {
                            clipping = true;
                        }
                    } else {
                        clipping = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clipping;
    }


    /**
     * faceRealNameCheck is "1" only when the user is authenticated and their stored flag is set;
     * otherwise it is "0".
     */
    public final LifeJSBean buildCommonBean() {
        LifeJSBean lifeJSBean = new LifeJSBean();
        lifeJSBean.setType("common");
        lifeJSBean.setReqid("");
        DataBean dataBean = new DataBean();
        String cityCode = BaseApplication.getUserInfo().getCityCode();
        dataBean.setCitycode(cityCode);
        dataBean.setVersion("1.1.6");
        dataBean.setState(BaseApplication.getUserInfo().getStatue());
        dataBean.setBuild("14");
        String token = HttpRequest.getInstance().getAccessToken();
        dataBean.setToken(token);
        if (BaseApplication.getUserInfo().isAuthenticate()) {
            try {
                // If the stored user info is not an AuthUserInfoBean, the cast throws and the
                // check falls back to "0".
                AuthUserInfoBean userInfo = (AuthUserInfoBean) BaseApplication.getUserInfo();
                dataBean.setFaceRealNameCheck(userInfo.faceRealNameCheck ? "1" : "0");
            } catch (Exception e) {
                Logger.error("Bridge2WebManager", "user info trans error");
                dataBean.setFaceRealNameCheck("0");
            }

        } else {
            dataBean.setFaceRealNameCheck("0");
        }
        lifeJSBean.setData(dataBean);
        return lifeJSBean;
    }


    /**
     * Gives {"type":"cancel"}, or an empty string if building it fails.
     */
    public String buildCancelJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "cancel");
            return object.toString();
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Builds the same fields as buildCommonBean plus faceVerification "1" and sends them straight
     * to the page.
     */
    public final void handleCashVerification(Intent data) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        lifeJSBean.setType("common");
        lifeJSBean.setReqid("");
        DataBean dataBean = new DataBean();
        dataBean.setFaceVerification("1");
        String cityCode = BaseApplication.getUserInfo().getCityCode();
        dataBean.setCitycode(cityCode);
        dataBean.setVersion("1.1.6");
        dataBean.setState(BaseApplication.getUserInfo().getStatue());
        dataBean.setBuild("14");
        String token = HttpRequest.getInstance().getAccessToken();
        dataBean.setToken(token);
        if (BaseApplication.getUserInfo().isAuthenticate()) {
            try {
                AuthUserInfoBean userInfo = (AuthUserInfoBean) BaseApplication.getUserInfo();
                dataBean.setFaceRealNameCheck(userInfo.faceRealNameCheck ? "1" : "0");
            } catch (Exception e) {
                Logger.error("Bridge2WebManager", "user info trans error");
                dataBean.setFaceRealNameCheck("0");
            }

        } else {
            dataBean.setFaceRealNameCheck("0");
        }
        lifeJSBean.setData(dataBean);
        String resultJson = JSON.toJSONString(lifeJSBean);
        webview.sendToWeb(resultJson);
    }

    /**
     * Asks the media scanner to index imageUri so a new camera photo shows in the gallery; needs
     * activity set.
     */
    public final void notifyMediaScanner() {
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        localIntent.setData(imageUri);
        activity.sendBroadcast(localIntent);
    }
}
