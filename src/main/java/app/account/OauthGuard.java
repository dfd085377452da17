package app.account;

import android.text.TextUtils;

import app.storage.OauthCache;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

/**
 * Stops a link that needs a step first: one that asks for login (level isLogin "1") while logged
 * out goes to the login middle page; one that asks for a real-name check (isRealName "1") while
 * the user has none (not an AuthUserInfoBean) goes to the real-name page; a third-party app the
 * user has not yet authorised, or a page's own authorisation request (isH5Oauth "1") not yet
 * granted, goes to the authorisation page. The pages open the link themselves
 * afterwards.
 */
public class OauthGuard {

    /**
     * Returns true when a page was opened in place of the link.
     */
    public static boolean checkOauthRoute(IcityBean bean, String cityCode, boolean isForResult) {
        String route = null;
        if (TextUtils.equals("1", bean.getLoginLevel()) && !LoginUtil.getInstance().isLogin()) {
            route = "/oauth/LoginOauthActivity";
        } else if (TextUtils.equals("1", bean.getRealLevel()) && !(BaseApplication.getUserInfo() instanceof AuthUserInfoBean)) {
            route = "/oauth/AutonymActivity";
        } else if ((TextUtils.equals("thirdParty", bean.getAppType()) || TextUtils.equals("1", bean.getIsH5Oauth()))
                && !TextUtils.equals("1", OauthCache.getInstance().hasOauth(UrlEncoder.encode(bean.gotoUrl)))) {
            route = "/oauth/OauthActivity";
        }
        if (route == null) {
            return false;
        }
        TheRouter.build(route)
                .withParcelable("icityBean", bean)
                .withString("cityCode", cityCode)
                .withBoolean("isNeedForResult", isForResult)
                .navigation();
        return true;
    }
}
