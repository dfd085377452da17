/*
 * Web page activity that differs from its base only by showing the warning layout when the extra
 * views are set up.
 */
package com.caldanor.icity.busiweb.view;

import android.view.View;

import com.caldanor.icity.busiweb.WebviewActivity;

public class WarningWebViewActivity extends WebviewActivity {
    @Override
    public void initExtraViews() {
        warningLayout.setVisibility(View.VISIBLE);
    }
}
