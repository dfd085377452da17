/*
 * Base for the login form fragments. It inflates a shared frame with a close button, a title and
 * an info area, and puts the subclass's content view into the frame's container. Layout changes of
 * that content view are used to detect the soft keyboard. A bottom edge that shrinks by more than
 * a third of the screen height counts as keyboard shown, and the heights are computed until valid
 * ones are found. Growth by more than that threshold reports -1. hostActivity is set only when the
 * fragment is attached to LoginRegisterActivity, and both the close button and the layout handler
 * depend on it.
 */
package com.caldanor.user.loginregister.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DeviceUtil;

import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;
import com.caldanor.user.loginregister.activity.LoginRegisterActivity;

import app.prefs.SharedPrefsHelper;

public abstract class LoginBaseFragment extends BaseFragment implements View.OnLayoutChangeListener {
    public FrameLayout fragmentContainer;
    public TextView titleView;
    public LinearLayout infoLayout;
    public int keyboardHeight;
    public SharedPrefsHelper cache = SharedPrefsHelper.getInstance();
    public static final String TAG = "LoginBaseFragment";
    /**
     * 是否计算过软键盘的高度和需要滚动的尺寸（避免重复获取）
     */
    public boolean isHeightSaved = false;
    public int keyboardThreshold;
    public boolean isLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_center_layout_fragment_login_base, container, false);
        fragmentContainer = (FrameLayout) view.findViewById(R.id.login_fragment);
        // The close button only acts when the fragment is attached to LoginRegisterActivity;
        // otherwise hostActivity is null and the click is ignored.
        view.findViewById(R.id.login_frgm_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getHostActivity(LoginBaseFragment.this)) {
                    ((LoginRegisterActivity) getHostActivity(LoginBaseFragment.this)).jumpBack2ComeFrom();
                }
            }
        });
        titleView = view.findViewById(R.id.tv_2);
        infoLayout = view.findViewById(R.id.ll_infoq);
        // For example, a 2400px screen gives a threshold of 800px.
        int height = DeviceUtil.getScreenHeight(hostActivity != null ? hostActivity : getActivity());
        //将键盘暂定为弹出阀值为屏幕高度的1/3
        keyboardThreshold = height / 3;
        View contentView = createContentView();
        // The listener is attached before the view is added to the container, so its first layout
        // passes are seen too.
        contentView.addOnLayoutChangeListener(this);
        fragmentContainer.addView(contentView);
        return view;
    }

    public abstract View createContentView();

    /** Shows or hides the title above the form (View.VISIBLE / View.GONE). */
    public void setTitleBarVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public abstract void setupToolbar(CommonToolbar toolbar);

    public void onSoftInputReset(int scrollHeight) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view so the fragment does not keep it alive.
        if (infoLayout != null) {
            infoLayout = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (infoLayout != null) {
            infoLayout = null;
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // old那一刻的高度
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            Activity host = hostActivity != null ? hostActivity : getActivity();
            if (host == null) {
                return;
            }
            Rect r = new Rect();
            host.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Both heights are recomputed on every opening until both are positive, and each
            // result is written to the cache. For example, a visible frame spanning 0 to 1300 with
            // a 300px info layout gives keyboardHeight 1000. A 2400px screen with an 80px status
            // bar then gives 2400-80-1000-300=1020.
            if (!isHeightSaved) {
                keyboardHeight = r.bottom - r.top - infoLayout.getHeight();
                int softInputHeight = DeviceUtil.getScreenHeight(host) - DeviceUtil.getStatusBarHeight(host) - keyboardHeight - infoLayout.getHeight();
                cache.putInt("soft_input_height", softInputHeight);
                if (keyboardHeight > 0 && softInputHeight > 0) {
                    //获取有效展示高度
                    isHeightSaved = true;
                }
            }
            onSoftInputHeightChanged(keyboardHeight);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            // -1 tells subclasses that the keyboard has closed.
            onSoftInputHeightChanged(-1);
        }
    }

    public abstract void onSoftInputHeightChanged(int keyboardHeight);

    public Activity attachedActivity;
    public Activity hostActivity;

    /**
     * Returns null unless the fragment was attached to LoginRegisterActivity.
     */
    public static Activity getHostActivity(LoginBaseFragment instance) {
        return instance.hostActivity;
    }

    /**
     * androidx Fragment.onAttach(Context) calls this overload from its super call, so
     * attachedActivity is set before hostActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.attachedActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginRegisterActivity) {
            hostActivity = (LoginRegisterActivity) context;
        }
    }

}
