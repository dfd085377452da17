/*
 * Sends native data to the page in a bridge WebView. It serializes a LifeJSBean envelope with
 * fastjson and calls the page's "bridgeToWeb" handler. Each send method fills a DataBean with its
 * own payload, sets the envelope type ("common", "remind", "cut_avatar" or "image") and ignores
 * the page's reply. User details are read from the application-wide user info and preferences at
 * the moment of each call. sendRaw forwards a ready-made JSON string instead.
 */
package app.web;

import app.util.Logger;
import util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.web.NewBridgeWebview;
import com.caldanor.icity.web.module.DataBean;
import com.caldanor.icity.web.module.LifeJSBean;

import java.util.List;

import app.config2.HttpRequest;

import jsbridge.handler.ResponseCallback;

public class BridgeWebManager implements WebMessageSender {
    public static final String TAG = "Bridge2WebManager";
    public static final String BRIDGE_METHOD = "bridgeToWeb";
    public NewBridgeWebview webView;

    public BridgeWebManager(NewBridgeWebview webView) {
        this.webView = webView;
    }

    /**
     * Builds the "common" context message: city, fixed version and build values, user state,
     * access token, a face-check flag, platform code, module code and, when bean is given, the
     * content's identity fields.
     */
    public void sendCommonInfo(IcityBean bean, String moduleName) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        lifeJSBean.setType("common");
        lifeJSBean.setReqid("");
        DataBean dataBean = new DataBean();
        dataBean.setCitycode(BaseApplication.getUserInfo().getCityCode());
        // Version and build are fixed literals here, not read from the installed package.
        dataBean.setVersion("1.1.6");

        dataBean.setState(BaseApplication.getUserInfo().getStatue());

        dataBean.setBuild("14");
        dataBean.setToken(HttpRequest.getInstance().getAccessToken());
        // The face-check flag is read only for authenticated users, by casting the user info to
        // AuthUserInfoBean.
        if (BaseApplication.getUserInfo().isAuthenticate()) {
            try {
                dataBean.setFaceRealNameCheck(((AuthUserInfoBean) BaseApplication.getUserInfo()).faceRealNameCheck ? "1" : "0");
            } catch (Exception cause) {
                Logger.error(TAG, "user info trans error");
                dataBean.setFaceRealNameCheck("0");
            }

        } else {
            dataBean.setFaceRealNameCheck("0");
        }
        dataBean.setPlatformCode("icityapp");

        // An empty module name is replaced, so sendCommonInfo(bean, "") sends moduleCode "other".
        if (StringUtils.isEmpty(moduleName)) {
            moduleName = "other";
        }

        dataBean.setModuleCode(moduleName);

        // Without a bean the content fields stay unset, and fastjson's default settings leave null
        // fields out of the JSON.
        if (bean != null) {
            // Concatenating with "" turns the id into its string form, e.g. 42 becomes "42".
            dataBean.setContentId(bean.getId() + "");
            dataBean.setContentCode(bean.getCode());
            dataBean.setContentName(bean.getName());
            dataBean.setContentType(bean.getType());
        }
        lifeJSBean.setData(dataBean);
        String json = JSON.toJSONString(lifeJSBean);
        // The reply callback is empty, so whatever the page answers is discarded; the other send
        // methods do the same.
        BridgeWebManager.this.webView.callHandler(BRIDGE_METHOD, json, new ResponseCallback() {
            @Override
            public void onResponse(String s) {
            }
        });
    }

    @Override
    public void sendRemind(String isNoticeOpen) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        DataBean dataBean = new DataBean();
        lifeJSBean.setType("remind");
        dataBean.setIsnoticeopen(isNoticeOpen);
        dataBean.setRemindtype("noctic");
        lifeJSBean.setData(dataBean);
        String json = JSON.toJSONString(lifeJSBean);
        BridgeWebManager.this.webView.callHandler(BRIDGE_METHOD, json, new ResponseCallback() {
            @Override
            public void onResponse(String s) {
            }
        });
    }

    @Override
    public void sendCutAvatar(List<String> base64s) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        DataBean dataBean = new DataBean();
        dataBean.setImg(base64s);
        dataBean.setLatitude(BaseApplication.getUserInfo().getLatitude());
        dataBean.setLongitude(BaseApplication.getUserInfo().getLongitude());
        dataBean.setLocation(BaseApplication.getmSpHelper().getString("address"));
        lifeJSBean.setType("cut_avatar");
        lifeJSBean.setReqid("");
        lifeJSBean.setData(dataBean);
        String json = JSON.toJSONString(lifeJSBean);

        BridgeWebManager.this.webView.callHandler(BRIDGE_METHOD, json, new ResponseCallback() {
            @Override
            public void onResponse(String s) {
            }
        });
    }

    @Override
    public void sendImages(List<String> base64s) {
        LifeJSBean lifeJSBean = new LifeJSBean();
        DataBean dataBean = new DataBean();
        dataBean.setImg(base64s);
        dataBean.setLatitude(BaseApplication.getUserInfo().getLatitude());
        dataBean.setLongitude(BaseApplication.getUserInfo().getLongitude());
        dataBean.setLocation(BaseApplication.getmSpHelper().getString("address"));
        lifeJSBean.setType("image");
        lifeJSBean.setReqid("");
        lifeJSBean.setData(dataBean);
        String json = JSON.toJSONString(lifeJSBean);

        BridgeWebManager.this.webView.callHandler(BRIDGE_METHOD, json, new ResponseCallback() {
            @Override
            public void onResponse(String s) {
            }
        });
    }

    @Override
    public void reset() {
    }

    @Override
    public void sendRaw(String json) {
        // The string goes to the page as given, without wrapping it in a LifeJSBean envelope.
        this.webView.callHandler(BRIDGE_METHOD, json, new ResponseCallback() {
            @Override
            public void onResponse(String s) {

            }
        });
    }
}
