/*
 * Shown when the user declines the privacy terms on the reminder screen. One button goes back to
 * the reminder screen and closes this one. The other finishes this activity and every activity
 * below it with the same affinity. Back does nothing, so the user must pick a button.
 */
package com.caldanor.busi_home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.therouter.TheRouter;

import listener.OnViewClickListener;

public class PrivacyLogoutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_logout);
        findViewById(R.id.tv_agree2).setOnClickListener(new OnViewClickListener() {
            @Override public void onViewClick(View v) {
                TheRouter.build("/privacy/PrivacyRemindActivity").navigation();
                finish();
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new OnViewClickListener() {
            @Override public void onViewClick(View v) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
