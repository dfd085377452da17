/*
 * Shows a fingerprint prompt as a dialog and runs verification through FingerprintHelper while the
 * fragment is resumed. Each verifier outcome becomes an icon and text change, followed by an
 * AuthCallback call. The title and IcityBean arrive as arguments. The callback is the host
 * activity when it implements AuthCallback; otherwise it is handleAuthResult, which on success
 * sets the shared personal-check flag, opens the bean and dismisses, and on failure counts down
 * attempts. Success is reported one second late on the main-thread handler, and dismiss also
 * finishes the host activity when the bean's closePre is "1".
 */
package com.caldanor.icity.ib.fingerprint;

import app.account.ClickHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.util.DeviceUtil;
import app.util.ShakeAnimator;

import com.caldanor.icity.ib.R;
import com.caldanor.icity.ib.model.IcityBean;

import fingerprint.FingerprintHelper;

import biometric.FingerprintVerifier;

public class FingerprintAuthDialogFragment extends DialogFragment {
    public FingerprintHelper fingerprintHelper;
    public TextView statusText;
    public ImageView iconView;
    public IcityBean icityBean;
    public AuthCallback callback;
    /**
     * Guards onResume so startAuth is called once per resumed period; onPause clears it, so
     * returning to the screen starts a fresh scan.
     */
    public boolean authStarted = false;
    public Handler handler;
    public String title;
    /**
     * Stays "" when there are no arguments or no bean, so dismiss then leaves the host activity
     * running.
     */
    public String closePreValue = "";
    /**
     * Decremented only by handleAuthResult; starting at 5, the fifth failure report brings it to 0
     * and dismisses the dialog.
     */
    public int remainingAttempts = 5; // 初始尝试次数为5

    public interface AuthCallback {
        void onAuthResult(boolean isSuccess, String message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Retaining the instance keeps these fields, including remainingAttempts, across
        // configuration changes instead of recreating the fragment.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.bicity_normal_dialog);
        fingerprintHelper = new FingerprintHelper(getActivity());
        // Bound to the main looper so the delayed success report runs on the UI thread, and so
        // onCancelClicked can clear it.
        handler = new Handler(Looper.getMainLooper());
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title","");
            icityBean = bundle.getParcelable("icityBean");
            if(icityBean != null){
                closePreValue = icityBean.closePre;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Outside touches are ignored so a stray tap does not close the prompt mid-scan.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.bicity_layout_dialog_fingerprint, container, false);

        // 取消
        view.findViewById(R.id.cancel_button)
                .setOnClickListener(this::onCancelClicked);

        statusText = view.findViewById(R.id.fingerprint_status);
        // An empty or missing title keeps whatever text the layout defines for the status view.
        if (!TextUtils.isEmpty(title)) {
            statusText.setText(title);
        }

        iconView = view.findViewById(R.id.fingerprint_icon);
        // Raised above sibling views so the shake animation is not drawn underneath them.
        iconView.bringToFront();

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!authStarted) {
            fingerprintHelper.startAuth(new FingerprintVerifier.Listener() {
                @Override
                public void onSuccess() {
                    showFingerprintState(true, "指纹匹配成功！");
                    // The 1000 ms delay leaves the success icon visible before the callback runs,
                    // since the callback may dismiss the dialog.
                    handler.postDelayed(this::notifySuccess, 1000);
                }

                private void notifySuccess() {
                    callback.onAuthResult(true, "指纹匹配成功！");
                }

                @Override
                public void onFailure(boolean isDeviceLocked) {
                    String message = "指纹匹配失败";
                    if (isDeviceLocked) {
                        message = "尝试过于频繁，设备已锁定，请稍后再试";
                    }
                    showFingerprintState(false, message);
                    callback.onAuthResult(false, message);
                }

                @Override
                public void onLockout() {
                    showFingerprintState(false, "尝试过于频繁，请稍后再试");
                    callback.onAuthResult(false, "尝试过于频繁，请稍后再试");
                }

                @Override
                public void onFailedAttempt(int attemptsLeft) {
                    showFingerprintState(false, "指纹匹配失败,您还可以尝试" + attemptsLeft + "次");
                    // The callback gets the plain failure text; the remaining-attempt count is
                    // only shown on screen.
                    callback.onAuthResult(false, "指纹匹配失败");
                }
            });
            authStarted = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fingerprintHelper.stopAuth(); // 在暂停时停止指纹认证
        authStarted = false;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // Throws ClassCastException when the activity does not implement AuthCallback, which
            // the catch turns into the internal fallback handler.
            this.callback = (AuthCallback) activity;
        } catch (Exception e) {
            callback = (isSuccess, message) -> handleAuthResult(isSuccess, message);
        }
    }

    private void handleAuthResult(boolean isSuccess, String message) {
        if (isSuccess) {
            // Static flag, so it stays set for every later reader in the process, not just this
            // dialog.
            FingerprintUserBean.isPersonalChecked = true;
            ClickHelper.getInstance().openBean(icityBean, false);
            dismiss();
        } else {
            remainingAttempts--;
            if (remainingAttempts == 0) {
                dismiss();
            }
        }
    }

    private void onCancelClicked(View view) {
        // Drops a pending success report so it cannot reach the callback after the dialog has been
        // closed.
        handler.removeCallbacksAndMessages(null);
        dismiss();
    }

    public final void showFingerprintState(boolean isSuccess, String string) {
        if (isSuccess) {
            iconView.setImageResource(R.drawable.icon_fingerprint_success);
            statusText.setText(string);
        } else {
            // Failures restore the default icon and shake it; success swaps in the success icon
            // without animation.
            iconView.setImageResource(R.drawable.icon_fingerprint_default);
            statusText.setText(string);
            ShakeAnimator.createShakeAnimator(iconView).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Fixes the width at 265 dp converted to pixels for this device, letting the
                // height follow the content.
                window.setLayout(DeviceUtil.dpToPxInt(getActivity(), 265), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // TextUtils.equals returns false for a null closePre, which simply leaves the activity
        // open.
        if (TextUtils.equals("1", closePreValue)) {
            getActivity().finish();
        }
    }
}
