/*
 * Shows an intermediate authorization page for a service item passed in through the Intent: its
 * icon, its name, and a highlighted hint. The user's real name and masked ID number are filled in
 * through RealNameCheckPresenter, which calls setTm. Confirming saves the authorization with the
 * current time, opens the item if its H5 flag is "0", sends an auth record, and closes. Cancel and
 * back only close the page.
 */
package com.caldanor.icity.oauth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ClickHelper;
import app.storage.OauthCache;
import app.account.PictureUtils;
import app.prefs.SharedPrefsHelper;
import app.util.DateTimeUtil;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;

import listener.OnViewClickListener;

import realname.contract.RealNameCheckContract;

import realname.presenter.RealNameCheckPresenter;

/**
 * 授权中间页
 */
public class OauthActivity extends BaseActivity implements RealNameCheckContract.View {
    public CommonToolbar toolbar;
    public IcityBean icityBean;
    public boolean needForResult;
    public String cityCode;
    public RealNameCheckPresenter presenter;
    /**
     * Written only by setTm. initView assigns it before the presenter is created.
     */
    public TextView hintThree;
    public TextView hintFour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oauth_activity_oauth);

        initIntent();

        initView();

        // Created after initView, so setTm finds hintThree and hintFour already assigned whenever
        // the presenter calls back.
        this.presenter = new RealNameCheckPresenter(this);
        presenter.loadCheckInfo();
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
        this.toolbar = findViewById(R.id.ct_oauth);
        toolbar.titleView.setText(icityBean.name);
        toolbar.backLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        ImageView oauthAppView = findViewById(R.id.iv_oauth_app);
        // Loads the item's icon as a circle, using icity_default as the placeholder image.
        PictureUtils.loadCircle(OauthActivity.this, icityBean.imgUrl, oauthAppView, R.drawable.icity_default);

        TextView oauthHintOneView = findViewById(R.id.tv_oauth_hint01);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.oauth_hint07, icityBean.name));
        // Colours the characters from index 3 to index 3 plus the name's length, which assumes the
        // formatted oauth_hint07 text puts the name right after a three-character prefix. For
        // example, a name of length 4 colours indexes 3 to 7. If the end index passes the text
        // length, setSpan throws.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), 3, icityBean.name.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oauthHintOneView.setText(ssb);

        TextView oauthHintTwoView = findViewById(R.id.tv_oauth_hint02);
        // An empty or null auth hint falls back to the oauth_hint05 template filled with the
        // item's name.
        if (TextUtils.isEmpty(icityBean.getAuthHint())) {
            oauthHintTwoView.setText(getString(R.string.oauth_hint05, icityBean.name));
        } else {
            oauthHintTwoView.setText(icityBean.getAuthHint());
        }
        this.hintThree = findViewById(R.id.tv_oauth_hint03);
        this.hintFour = findViewById(R.id.tv_oauth_hint04);

        findViewById(R.id.tv_ouath_ok).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                UserInfoBean userInfoBean = SharedPrefsHelper.getInstance().getUserInfo();
                // Stores the authorization with the current time and flag "1" before the item is
                // opened, so the saved entry exists by the time it runs.
                OauthCache.getInstance().saveOauth(icityBean, DateTimeUtil.getCurrentDateTime(), "1");
                // Only an H5 flag exactly equal to "0" opens the item here. The auth record and
                // finish() run regardless.
                if (TextUtils.equals("0", icityBean.getIsH5Oauth())) {
                    ClickHelper.getInstance().openBean(icityBean, needForResult);
                }
                // The query uses the city code from stored user info, not the Intent's cityCode.
                // For example, gotoUrl "page" with city "123" gives "page?cityCode=123".
                presenter.addAuthRecord(icityBean.gotoUrl + "?cityCode=" + userInfoBean.getCityCode());
                finish();
            }
        });

        findViewById(R.id.tv_oauth_cancle).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onUpLoad() {
    }

    @Override
    public void setTm(String realName, String maskedIdCard) {
        // Fills the two hint rows with the values supplied by the presenter: the real name and the
        // masked ID number.
        hintThree.setText(realName);
        hintFour.setText(maskedIdCard);
    }

    @Override
    public String getTitleName() {
        return "授权中间页";
    }
}
