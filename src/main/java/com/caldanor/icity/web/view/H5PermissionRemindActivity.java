/*
 * Full-screen page that explains why location access is needed, asks for it, and closes with
 * RESULT_OK once PermissionUtil reports no denied location permissions. The title and desc intent
 * extras fill the page, and a string resource stands in for an empty desc. The button starts the
 * request. onRequestPermissionsResult and onResume both re-check the denied set, so a grant in the
 * system dialog or in the app settings screen ends the page. A denial with the rationale no longer
 * shown brings up a popup that offers the settings screen instead.
 */
package com.caldanor.icity.web.view;

import app.account.StatusBarUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.util.PermissionUtil;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.web.R;

public class H5PermissionRemindActivity extends BaseActivity {

    public String permissionDesc;

    public static void openAppSettingsFor(H5PermissionRemindActivity permissionRemindActivity) {
        permissionRemindActivity.openAppSettings();
    }

    /**
     * Opens the system app-details screen for this package through a package: URI; an exception
     * while starting it is printed and swallowed, so the page just stays open.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTitleName() {
        return "权限提醒页";
    }

    /**
     * Finishes without setting a result, so unless one was set earlier the caller receives
     * Android's default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setImmersiveMode(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_permission_remind);
        String title = getIntent().getStringExtra("title");
        permissionDesc = getIntent().getStringExtra("desc");
        TextView tvTipTitle = (TextView) findViewById(R.id.tv_tip_title);
        TextView tvPermissionDes = (TextView) findViewById(R.id.tv_permission_des);
        // A missing or empty title keeps the layout's own text; after the fallback below,
        // permissionDesc is never empty.
        if (!TextUtils.isEmpty(title)) {
            tvTipTitle.setText(title);
        }
        if (TextUtils.isEmpty(permissionDesc)) {
            permissionDesc = getString(R.string.web_location_hint);
        }
        tvPermissionDes.setText(permissionDesc);
        findViewById(R.id.btn_get_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isNeedReque = PermissionUtil.requestPermissions(H5PermissionRemindActivity.this, 101, PermissionUtil.LOCATION_PERMISSIONS);
                // A true return ends the page at once with RESULT_OK and no transition animation;
                // false leaves it open for onRequestPermissionsResult.
                if (isNeedReque) {
                    setResult(RESULT_OK, null);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success is judged by the still-denied set rather than grantResults, and requestCode is
        // not checked, so an empty array closes the page after any result.
        if (PermissionUtil.getDeniedPermissions(this, PermissionUtil.LOCATION_PERMISSIONS).length == 0) {
            setResult(RESULT_OK, null);
            finish();
            overridePendingTransition(0, 0);
        } else {

            // Example: grantResults [GRANTED, DENIED] with no rationale for the second sets the
            // flag and stops the loop, which shows the popup; otherwise the page ends with
            // RESULT_CANCELED.
            boolean isNoNeedTip = false;
            for (int index = 0; index < permissions.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                        isNoNeedTip = true;
                        break;
                    }
                }
            }
            if (isNoNeedTip) {
                showNotice();
            } else {
                setResult(RESULT_CANCELED, null);
                finish();
                overridePendingTransition(0, 0);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from settings with access
        // granted, or opening the page with nothing denied, closes it with RESULT_OK.
        if (PermissionUtil.getDeniedPermissions(this, PermissionUtil.LOCATION_PERMISSIONS).length == 0) {
            setResult(RESULT_OK, null);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public void showNotice() {
        // ok dismisses the popup and opens settings but leaves the page open for onResume to
        // re-check; cancel dismisses it and finishes without a result.
        View layout = LayoutInflater.from(this).inflate(R.layout.web_layout_desc_withdraw, null, false);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openAppSettingsFor(H5PermissionRemindActivity.this);
            }
        });

        TextView location_hint = (TextView) layout.findViewById(R.id.location_hint);
        location_hint.setText(String.format(getString(R.string.web_location_hint2), permissionDesc));

        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });
        // Black at alpha 0x4D, roughly 30%, as the dimmed backdrop.
        ColorDrawable dw = new ColorDrawable(0x4D000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) findViewById(R.id.setting_main), Gravity.CENTER, 0, 0);
    }
}
