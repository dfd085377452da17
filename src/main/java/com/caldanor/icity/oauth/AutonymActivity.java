/*
 * Shows an intermediate real-name verification screen for a service item passed in through the
 * Intent. The hint text comes from the item's own real-name hint, or from a template built from
 * its name. Confirming routes to one of two verification screens, chosen by the item's name. The
 * activity registers with the LoginUtil singleton for auth-state changes and unregisters in
 * onDestroy. When auth succeeds, it records the authorization, may dispatch the item, sends an
 * auth record through RealNameCheckPresenter, and closes.
 */
package com.caldanor.icity.oauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.storage.OauthCache;
import app.prefs.SharedPrefsHelper;
import app.util.DateTimeUtil;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

import listener.OnViewClickListener;

import realname.contract.RealNameCheckContract;

import realname.presenter.RealNameCheckPresenter;

/**
 * 实名认证
 */
public class AutonymActivity extends BaseActivity implements LoginUtil.AuthStateListener, RealNameCheckContract.View {
    public CommonToolbar toolbar;
    public TextView hintView;
    public IcityBean icityBean;
    /**
     * Read from the "isNeedForResult" extra; it defaults to false and is passed through unchanged
     * to ClickHelper when dispatching.
     */
    public boolean needForResult;
    public String cityCode;
    public RealNameCheckPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oauth_activity_autonym);

        // Must run before initView, because initView reads icityBean to fill the hint text.
        initIntent();
        // Paired with removeAuthListener in onDestroy, so the singleton holds this activity only
        // while it is alive.
        LoginUtil.getInstance().addAuthListener(this);

        initView();

        // onAuthStateChanged calls presenter.addAuthRecord, which relies on this field being
        // assigned here.
        this.presenter = new RealNameCheckPresenter(this);
    }

    public final void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.icityBean = intent.getParcelableExtra("icityBean");
            this.cityCode = intent.getStringExtra("cityCode");
            this.needForResult = intent.getBooleanExtra("isNeedForResult", false);
        }
    }

    public final void initView() {
        this.toolbar = findViewById(R.id.ct_real_oauth);
        toolbar.backLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        toolbar.titleView.setText("实名认证");

        this.hintView = findViewById(R.id.tv_real_hint02);
        // A non-empty real-name hint on the item wins. Otherwise the oauth_hint05 template is
        // filled with the item's name.
        if (!TextUtils.isEmpty(icityBean.getRealHint())) {
            hintView.setText(icityBean.getRealHint());
        } else {
            hintView.setText(getString(R.string.oauth_hint05, icityBean.name));
        }

        findViewById(R.id.tv_real_cancle).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_real_ok).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // An item whose name equals this fixed label goes to the face-verify route with
                // hideMobileVerify set to true. Any other name goes to the normal account-verify
                // route with nameVerifyStatus set to false.
                if (TextUtils.equals("有效居民身份证信息", icityBean.getName())) {
                    TheRouter.build("/direct/FaceAccountVerifyActivity").withBoolean("hideMobileVerify", true).navigation();
                } else {
                    TheRouter.build("/auth/NormalAccountVerifyActivity").withBoolean("nameVerifyStatus", false).navigation();
                }
            }
        });

    }

    @Override
    public void onUpLoad() {
    }

    @Override
    public void setTm(String realName, String maskedIdCard) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.getInstance().removeAuthListener(this);
    }

    @Override
    public String getTitleName() {
        return "认证中间页";
    }

    @Override
    public void onAuthStateChanged(boolean isAuth) {
        // A false value is ignored, so the screen stays open until auth succeeds or the user
        // leaves.
        if (isAuth) {
            UserInfoBean userInfoBean = SharedPrefsHelper.getInstance().getUserInfo();
            // 保存授权信息
            OauthCache.getInstance().saveOauth(icityBean, DateTimeUtil.getCurrentDateTime(), "1");

            // TextUtils.equals is null-safe, so an item with no H5 flag, or with any value other
            // than "0", is not dispatched here. The auth record below is still sent.
            if (TextUtils.equals("0", icityBean.getIsH5Oauth())) {
                ClickHelper.getInstance().dispatchByType(icityBean, cityCode, needForResult);
            }
            // The city code comes from the stored user info, not from the Intent's cityCode. For
            // example, gotoUrl "page" with user city "123" gives "page?cityCode=123".
            presenter.addAuthRecord(icityBean.gotoUrl + "?cityCode=" + userInfoBean.getCityCode());
            finish();
        }
    }
}
