/*
 * Information screen whose extra lines appear only when they apply. The fourth tip shows when the
 * "show" extra is true. Tips one to three show when the device is rooted, has a proxy set, or is
 * an emulator or debug build. The button only closes the screen.
 */
package com.caldanor.icity.icityapp.modules.main.view;

import app.account.StatusBarUtils;
import app.util.DeviceUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.icityapp.R;

public class NoticeRemindActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The immersive window mode is set before super.onCreate, so the window is configured
        // before the base class sets up the screen.
        StatusBarUtils.setImmersiveMode(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notice_info);
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("show", false)) {
            TextView tv = findViewById(R.id.tv_tip4);
            tv.setVisibility(View.VISIBLE);
        }

        TextView btnAllow = findViewById(R.id.btn_get_permission);
        TextView tip1 = findViewById(R.id.tv_tip1);
        TextView tip2 = findViewById(R.id.tv_tip2);
        TextView tip3 = findViewById(R.id.tv_tip3);
        if (DeviceUtil.isRooted()) {
            tip1.setVisibility(View.VISIBLE);
        }
        if (DeviceUtil.isProxyEnabled(this)) {
            tip2.setVisibility(View.VISIBLE);
        }
        if (DeviceUtil.isEmulatorOrDebug(this)) {
            tip3.setVisibility(View.VISIBLE);
        }
        btnAllow.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "权限提醒页";
    }

    @Override
    public void onClick(View v) {
        // Only the permission button has this listener; clicking it just finishes the screen.
        if (v.getId() == R.id.btn_get_permission) {
            finish();
        }
    }
}
