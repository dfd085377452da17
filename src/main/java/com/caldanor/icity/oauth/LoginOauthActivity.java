/*
 * Shows an intermediate login prompt for a service item passed in through the Intent. Confirming
 * shows a progress dialog and opens the login screen. The activity listens to the LoginUtil
 * singleton for login-state changes from registration in onCreate until onDestroy. On a successful
 * login it checks the item with OauthGuard. When that check returns false and the item's H5 flag
 * is "0", it dispatches the click through ClickHelper, then closes.
 */
package com.caldanor.icity.oauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.OauthGuard;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

import listener.OnViewClickListener;

/**
 * 登录中间页
 */
public class LoginOauthActivity extends BaseActivity implements LoginUtil.LoginStateListener {
    public CommonToolbar toolbar;
    public IcityBean icityBean;
    public String cityCode;
    public boolean needForResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oauth_activity_login_oauth);

        initIntent();
        // Registered after initIntent so that icityBean and cityCode are already set when a login
        // callback arrives; removed in onDestroy.
        LoginUtil.getInstance().addLoginListener(this);

        initView();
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
        this.toolbar = findViewById(R.id.ct_login_oauth);
        toolbar.backLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        toolbar.titleView.setText("登录");

        // Despite the variable's name, this is the cancel button, and it only closes the screen.
        TextView oauthNameView = findViewById(R.id.tv_login_cancle);
        oauthNameView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_login_ok).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The dialog is hidden either in onResume, when the user comes back from the login
                // screen, or in onLoginStateChanged.
                showProgressDialog();
                TheRouter.build("/login/LoginActivity").navigation();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.getInstance().removeLoginListener(this);
    }

    @Override
    public String getTitleName() {
        return "登陆中间页";
    }

    @Override
    public void onLoginStateChanged(boolean loginIn) {
        // Hidden for both outcomes, so a failed or cancelled login does not leave the dialog
        // showing.
        hideProgressDialog();
        if (loginIn) {
            // Dispatch happens only when checkOauthRoute returns false and the H5 flag equals "0".
            // The screen finishes either way after a successful login.
            if (!OauthGuard.checkOauthRoute(icityBean, cityCode, needForResult)) {
                if (TextUtils.equals("0", icityBean.getIsH5Oauth())) {
                    ClickHelper.getInstance().dispatchClick(icityBean, cityCode, needForResult);
                }
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from the login screen that produced no login callback, so the dialog
        // does not stay up.
        hideProgressDialog();
    }
}
