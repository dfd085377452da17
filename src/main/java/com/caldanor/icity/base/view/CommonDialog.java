/*
 * Shows a full-width, undimmed loading dialog at a given vertical offset and height, with a
 * progress image that spins while the dialog is showing. newInstance stores the offset and height
 * in the arguments. onCreateDialog reads them back to size and place the window, and registers a
 * show listener so startAnimation runs once the dialog appears. onDismiss stops the rotation and
 * clears the image. createForType picks the offset and height for two preset layouts.
 */
package com.caldanor.icity.base.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;

import app.util.DeviceUtil;
import app.util.Logger;

import com.caldanor.icity.base.R;

import dialog.BaseDialog;

public class CommonDialog extends DialogFragment {

    public static final String TAG = "CommonDialog";
    public static final String KEY_IS_COMMON = "iscommon";
    public static final String KEY_TYPE = "tip";
    public static final String KEY_X = "X";
    public static final String KEY_HEIGHT = "HEIGHT";
    public static final String KEY_WIDTH = "WIDTH";

    /**
     * Static and final, so every instance shares it; stopAnimation stops it and then clears the
     * progress image.
     */
    public static final AnimationDrawable loadingAnimation = new AnimationDrawable();
    public ImageView progressImage;
    public ObjectAnimator rotationAnimator;

    /**
     * Builds a new rotator on each call: one turn from 0 to 360 degrees every 400 ms, repeated
     * forever at constant speed. It targets progressImage, so onCreateDialog must have run first.
     */
    public final void initAnimator() {
        rotationAnimator = ObjectAnimator.ofFloat(progressImage, "rotation", 0, 360);
        rotationAnimator.setDuration(400);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Rotates the LoadingDrawable set in onCreateDialog.
     */
    public final void startAnimation() {
        // Each show creates a new animator, which replaces any earlier one held in
        // rotationAnimator.
        initAnimator();
        rotationAnimator.start();
    }

    public final void stopAnimation() {
        // The rotator stays null until the dialog has been shown once, so dismissing before a show
        // skips the cancel.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            // Removes the LoadingDrawable that onCreateDialog put on the image.
            progressImage.setImageDrawable(null);
        }
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        startAnimation();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateDialog: ");
        BaseDialog materialDialog = new BaseDialog(getActivity(), R.style.common_dialog);
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_common_dialog, null);

        progressImage = (ImageView) dialogView.findViewById(R.id.img_progress);
        BasePaintDrawable pgDrawable = new LoadingDrawable();
        pgDrawable.setColor(0xff666666);
        progressImage.setImageDrawable(pgDrawable);
        materialDialog.setContentView(dialogView);
        materialDialog.setCanceledOnTouchOutside(false);
        // The animation starts only once the window is actually shown, not when the dialog is
        // created.
        materialDialog.setOnShowListener(this::onDialogShow);
        // The arguments must have been set, as newInstance does; the getInt calls below read them
        // without a null check.
        final Bundle bundle = getArguments();
        Window window = materialDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // START|TOP with x = 0 pins the window to the left edge, so y counts down from the top.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 0;
        // the value stored under KEY_X is used as the vertical offset of the window
        layoutParams.y = bundle.getInt(KEY_X);
        // The width spans the real screen width; only the height comes from the arguments.
        layoutParams.width = DeviceUtil.getRealScreenWidth(getActivity());
        layoutParams.height = bundle.getInt(KEY_HEIGHT);
        Logger.d(TAG, "onCreateDialog: " + layoutParams.x + "============" + layoutParams.y);
        window.setAttributes(layoutParams);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it, and
        // clearing FLAG_DIM_BEHIND keeps the content behind undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return materialDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        stopAnimation();
    }

    /**
     * yOffset is stored under KEY_X and read back in onCreateDialog as the window's y offset.
     */
    public static DialogFragment newInstance(int yOffset, int height) {
        Bundle bundle = new Bundle();
        CommonDialog dialogFragment = new CommonDialog();
        bundle.putInt(KEY_X, yOffset);
        bundle.putInt(KEY_HEIGHT, height);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Type 1 uses offset 0 and a height of screen height minus status bar minus 49 dp. Type 2 uses
     * an offset of 48 dp and a height of screen height minus status bar minus 48 dp. For example,
     * with a 1920 px screen, a 72 px status bar, and 49 dp converting to 147 px, type 1 gets a
     * height of 1701. Any other type returns null.
     */
    public static DialogFragment createForType(Context context, int type) {
        switch (type) {
            case 1:
                return CommonDialog.newInstance(0, DeviceUtil.getScreenHeight(context) - DeviceUtil.getStatusBarHeight(context) - DeviceUtil.dpToPxInt(context, 49));
            case 2:
                return CommonDialog.newInstance(DeviceUtil.dpToPxInt(context, 48), DeviceUtil.getScreenHeight(context) - DeviceUtil.getStatusBarHeight(context) - DeviceUtil.dpToPxInt(context, 48));
        }
        return null;
    }
}
