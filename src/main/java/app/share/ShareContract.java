/*
 * MVP contract for a web-view share screen and its presenter. The View exposes the bridge web
 * view, title and share actions, plus callbacks for app info, app icon, collect, fail and
 * third-party-app results. The Presenter takes the URL, status, progress and icon, and parses
 * app-info JSON.
 */
package app.share;

import androidx.annotation.NonNull;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.web.NewBridgeWebview;

import org.json.JSONException;
import org.json.JSONObject;

public interface ShareContract {

    /**
     * Yes and no are passed as the strings "0" and "1", not as booleans.
     */
    String FLAG_NO = "0";
    String FLAG_YES = "1";

    interface View extends BaseView<Presenter> {

        void initView();

        void setRightTitle();

        void setClose();

        void h5GoBack();

        NewBridgeWebview getBridgeWebView();

        void setTitleName(String title);

        /**
         * Only title, content and url are marked non-null; imageUrl, appName and appId carry no
         * nullness annotation.
         */
        void setIvShare(@NonNull final String title, @NonNull final String content,
                        String imageUrl, @NonNull final String url
                , String appName, final String appId);

        void goShare(
                @NonNull String title, @NonNull String content,
                String imageUrl, @NonNull String url, String localImg
                , String appId, boolean isShowProgress);

        void setUrlTitle();

        void onAppInfoGot(boolean isSuc, IcityBean bean);

        void showFail(String str);

        void hideFail();

        void onAppOutOfDate(String errorStr);

        void onAppIconGot(boolean isSuc, String icon, String localImg);

        void onCollectAppResult(boolean isSuc, String str, String resultStr);

        void onGetApplicationInfo(String data, JSONObject json);

        void initIntent();

        void setShareIsToShow();

        void onGetThirdAppInfo(boolean isSuc, boolean isCollected,
                               boolean isInstall, ThirdAppInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void setUrl(String url);

        void setStatus(int statusCode);

        void setProgress(String msg, int terrainTo);

        void setAppIcon(String icon, String localImg);

        void handleResponse(String appName, final JSONObject appInfoObject);

        /**
         * Declares JSONException, so implementations may let JSON parse errors reach the caller
         * instead of handling them.
         */
        void parseAppInfo(JSONObject appObj, final String downloadPcToken) throws JSONException;
    }

}
