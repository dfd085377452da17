/*
 * Base fragment that listens for app-local broadcasts from onCreate to onDestroy and turns them
 * into overridable hooks: the UI-update action calls onUiUpdate and the location-change action
 * calls onLocationChange. Both hooks do nothing by default, and subclasses must still supply the
 * title and subtitle names.
 */
package com.caldanor.icity.ib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.base.app.BaseApplication;

public abstract class IcityBaseFragment extends BaseFragment{

    public UiUpdateReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view means the hooks can also fire while
        // the fragment has no view, for example between onDestroyView and onDestroy.
        receiver = new UiUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.msg.updateUI");
        intentFilter.addAction("action.msg.message");
        intentFilter.addAction("action.location.change");
        // Registered against the application context, so the registration does not depend on the
        // activity; LocalBroadcastManager delivers only broadcasts sent through it within this
        // app.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null){
            // Paired with the registration in onCreate; it stops broadcasts from reaching a
            // destroyed fragment through the inner receiver.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(receiver);
        }
    }

    @Override
    public abstract String getTitleName();

    @Override
    public abstract String getSubTitleName();

    public class UiUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; null intents are ignored, and the action string alone picks
            // which hook runs.
            if (intent != null) {
                if (TextUtils.equals("action.msg.updateUI",intent.getAction())){
                    onUiUpdate();
                } else if (TextUtils.equals("action.location.change", intent.getAction())) {
                    onLocationChange();
                }
            }
        }
    }

    /**
     * 地理位置切换进行刷新ui
     */
    public void onLocationChange(){
        // nothing
    }
    /**
     * ui更新 ,通知或者信息更新
     */
    public void onUiUpdate(){
        // nothing
    }
}
