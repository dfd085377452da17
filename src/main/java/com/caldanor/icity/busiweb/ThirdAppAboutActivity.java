/*
 * Shows a read-only about page for a third-party app. onCreate inflates the layout, then reads a
 * ThirdAppInfoBean parcelable from the launching intent, then initView binds the views and fills
 * the logo, name, description, service type and company from the bean. readThirdAppInfo must run
 * before initView because initView reads the field it sets.
 */
package com.caldanor.icity.busiweb;

import app.account.PictureUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;

public class ThirdAppAboutActivity extends BaseActivity {
    /**
     * Intent extra key under which a caller must put the parcelable bean; readThirdAppInfo reads
     * with this same key.
     */
    public static final String THIRD_APP_INFO = "thirdAppInfo";
    public TextView gotoAppView;
    public ImageView logoView;
    public TextView nameView;
    public TextView descriptionView;
    public TextView kindView;
    public TextView companyView;
    public ThirdAppInfoBean thirdAppInfo;
    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Only closes the screen, exactly as the back icon does.
     */
    private void onGotoAppClick(View view) {
        this.finish();
    }
    @Override
    public String getTitleName() {
        return this.getString(R.string.bweb_thirdapp_info_detail);
    }

    public final void readThirdAppInfo(Intent intent) {
        thirdAppInfo = intent.getParcelableExtra(THIRD_APP_INFO);

    }

    public final void initView() {
        logoView = (ImageView) findViewById(R.id.iv_thirdapp_about_logo);
        nameView = (TextView) findViewById(R.id.tv_thirdapp_about_name);
        descriptionView = (TextView) findViewById(R.id.tv_thirdapp_about_description);
        kindView = (TextView) findViewById(R.id.tv_thirdapp_about_kind);
        companyView = (TextView) findViewById(R.id.tv_thirdapp_about_company);
        gotoAppView = findViewById(R.id.tv_goto_app);
        CommonToolbar toolbar = (CommonToolbar) findViewById(R.id.toolbar);
        toolbar.backIcon.setOnClickListener(view -> onBackClick(view));
        gotoAppView.setOnClickListener(view -> onGotoAppClick(view));
        // Returns after the listeners are attached, so a missing extra still gives an empty page
        // that can be closed.
        if (null == thirdAppInfo) {
            return;
        }
        // The default drawable is passed to the loader alongside the image URL.
        PictureUtils.loadCircle(this, thirdAppInfo.getImgUrl(), logoView, R.drawable.icity_default);
        nameView.setText(thirdAppInfo.getAppName());
        descriptionView.setText(thirdAppInfo.getDescription());
        kindView.setText(thirdAppInfo.getServiceType());
        companyView.setText(thirdAppInfo.getMainInformation());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bweb_3app_about);
        readThirdAppInfo(getIntent());
        initView();
    }
}
