/*
 * Screen that requests permissions 500 ms after it is created, through PermissionRequestRunnable
 * and PermissionRequestTask. The "first" extra chooses whether the location set or the full
 * reminder set is requested first. Each permission result either asks for the full set or finishes
 * with RESULT_OK. Back closes the whole task.
 */
package com.caldanor.icity.icityapp.modules.main.view;

import app.account.StatusBarUtils;
import app.util.PermissionUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.splash.view.SplashActivity;

public class PermissionRemindActivity extends BaseActivity {
    /**
     * Matches the literal request code 100 that PermissionRequestTask uses.
     */
    public static final int REQUEST_CODE = 100;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setImmersiveMode(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shell_permission_remind);
        findViewById(R.id.cl_remind_3).setVisibility(View.GONE);
        findViewById(R.id.cl_remind_1).setVisibility(View.GONE);
        boolean at = false;
        Intent intent = getIntent();
        if (intent != null) {
            at = intent.getBooleanExtra("first", false);
        }
        // The no-argument Handler uses the looper of this thread, which is the main thread in
        // onCreate. The delay lets the layout show before the system dialog appears.
        new Handler().postDelayed(new PermissionRequestRunnable(this, at), 500);
        findViewById(R.id.btn_get_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "权限提醒页";
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and every activity below it in the same task, instead of going back
        // to the caller.
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android returns empty arrays when a permission request is interrupted, so the request
        // has no result to act on.
        if (permissions.length == 0) {
            return;
        }
        // A finished location request leads to the full reminder set, unless all of it is already
        // granted. In that case the screen finishes with RESULT_OK.
        if (TextUtils.equals(permissions[0], SplashActivity.REMIND_PERMISSIONS_LOCATION[0])) {
            if (PermissionUtil.getDeniedPermissions(this, SplashActivity.REMIND_PERMISSIONS).length == 0) {
                setResult(Activity.RESULT_OK,null);
                finish();
                overridePendingTransition(0, 0);
            } else {
                PermissionUtil.requestPermissions(this, REQUEST_CODE, SplashActivity.REMIND_PERMISSIONS);
            }
        } else if (TextUtils.equals(permissions[0], SplashActivity.REMIND_PERMISSIONS[0])) {
            setResult(Activity.RESULT_OK,null);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
