/*
 * Stand-in for the app's account-verification pages (/auth/NormalAccountVerifyActivity and
 * /direct/FaceAccountVerifyActivity: the ID-card and face check, done with the camera and a
 * verification service, not in the tree). It completes the check with the identity the server
 * holds for the logged-in user (RealNameCheckPresenter.loadCheckInfo): the user becomes a checked
 * one (AuthUserInfoBean) and LoginUtil.notifyAuthState tells the pages waiting on it. A user the
 * server has no identity for stays unchecked, on this page.
 */
package verify;

import android.app.Activity;
import android.os.Bundle;

import app.account.LoginUtil;
import app.prefs.SharedPrefsHelper;

import com.caldanor.icity.base.bean.LoginUserInfoBean;

import realname.contract.RealNameCheckContract;
import realname.presenter.RealNameCheckPresenter;

public class AccountVerifyActivity extends Activity implements RealNameCheckContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RealNameCheckPresenter(this).loadCheckInfo();
    }

    @Override
    public void setTm(String name, String idCard) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.setUserInfo(((LoginUserInfoBean) prefs.getUserInfo()).authenticate(idCard, name, "", true, false));
        LoginUtil.getInstance().notifyAuthState(true);
        finish();
    }

    @Override
    public void onUpLoad() {
    }
}
