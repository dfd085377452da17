/*
 * Shows a screen with two agreement rows, each opening a web page through TheRouter's
 * "/web/WebviewActivity" route. onCreate inflates the layout, then initView looks up the toolbar
 * and both rows and wires their clicks. One shared listener tells the rows apart by view id and
 * builds an IcityBean with type "web", a URL and a title string, passed under the key "icityBean".
 */
package com.caldanor.user.settings.activity;

import android.os.Bundle;
import android.view.View;

import app.util.ResourceUtil;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.user.R;
import com.therouter.TheRouter;

import listener.OnViewClickListener;

public class ICityUserAgreementActivity extends BaseActivity {
    public CommonToolbar toolbar;
    public View compactItem01;
    public View compactItem02;

    /**
     * Shared by both rows; a click from any other id does nothing.
     */
    public OnViewClickListener itemClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_user_compact01) {
                IcityBean bean1 = new IcityBean();
                bean1.setType("web");
                bean1.setGotoUrl("https://cloud.service.example/H5/#/useragreement");
                bean1.setName(getString(R.string.user_center_compact03));

                // The bean goes as a Parcelable, so the web screen reads its type, URL and title
                // from the extra named "icityBean".
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", bean1).navigation();
            } else if (id == R.id.rl_user_compact02) {
                IcityBean bean2 = new IcityBean();
                bean2.setType("web");
                bean2.setName(getString(R.string.user_center_compact04));
                bean2.setGotoUrl("https://cloud.service.example/H5/#/privacypolicy");

                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", bean2).navigation();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because its findViewById lookups need this layout and setText
        // would otherwise hit a null toolbar.
        setContentView(R.layout.user_center_activity_icity_user_agreement);
        initView();
    }

    @Override
    public String getTitleName() {
        return ResourceUtil.getStringById(this, R.string.user_center_user_compact);
    }

    public final void initView() {
        toolbar = findViewById(R.id.ct_compact);
        toolbar.titleView.setText(ResourceUtil.getStringById(this, R.string.user_center_user_compact));
        // The toolbar's back area closes the screen.
        toolbar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        compactItem01 = findViewById(R.id.rl_user_compact01);
        compactItem01.setOnClickListener(itemClickListener);
        compactItem02 = findViewById(R.id.rl_user_compact02);
        compactItem02.setOnClickListener(itemClickListener);
    }
}
