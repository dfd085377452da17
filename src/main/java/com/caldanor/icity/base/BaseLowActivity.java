/*
 * Base for screens built on the framework Activity rather than AppCompat. It registers with
 * BaseApplication through setActivity in onCreate and onResume, and clears that in onPause and
 * onDestroy only while it is still reported as the top activity. It reports start and stop to
 * AnalyticsManager, sets a white status bar unless disabled, and serves Resources built from a
 * default configuration. A loading dialog is built on the first showProgressDialog and reused, and
 * its show and dismiss listeners start and stop the drawable in progressImage.
 */
package com.caldanor.icity.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;
import app.util.AnalyticsManager;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.StatusBarHelper;

import com.caldanor.icity.base.app.BaseApplication;
import com.therouter.TheRouter;

import dialog.BaseDialog;

public abstract class BaseLowActivity extends Activity {
    /**
     * The tag matches BaseActivity's, so log lines from both read the same.
     */
    public static final String TAG = "BaseActivity";
    /**
     * Framework DialogFragment, matching the Activity base; here it is only logged by
     * hideProgressDialog.
     */
    public DialogFragment dialogFragment;
    public BaseApplication application;
    public static final AnimationDrawable loadingAnimation = new AnimationDrawable();
    public boolean progressShowing;
    /**
     * True from onCreate until the first onResume.
     */
    public boolean creating = false;
    /**
     * Read only in onCreate, after super.onCreate, so a subclass must change it before calling
     * super.onCreate.
     */
    public boolean statusBarEnabled = true;
    public boolean dialogShowing = false;
    public ObjectAnimator rotateAnimator;

    public ImageView progressImage;
    /**
     * Created by getDialog on the first show and reused.
     */
    public BaseDialog progressDialog;

    public abstract String getTitleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills injectable fields from the launching route.
        TheRouter.inject(this);
        creating = true;
        // Fails with ClassCastException unless the application class is a BaseApplication.
        application = (BaseApplication) getApplicationContext();
        // Registered here and again in onResume, since onPause clears it.
        application.setActivity(this);
        if (statusBarEnabled) StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FFFFFF));
    }

    public void onResume() {
        creating = false;
        application.setActivity(this);
        super.onResume();
    }


    public void onStart() {
        super.onStart();
        // Paired with onActivityStop, which is reported before super.onStop.
        AnalyticsManager.getInstance().onActivityStart(this);
    }


    @Override
    public void onStop() {
        AnalyticsManager.getInstance().onActivityStop();
        super.onStop();
    }
    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        View peekDecorView = getWindow().peekDecorView();
        if (null != peekDecorView) {
            InputMethodManager inputmethodmanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }


    public void showProgressDialog() {
        // Skips showing for a finishing or destroyed activity, whose window token is no longer
        // valid.
        if (!isDestroyed() && !isFinishing()) {
            if (progressDialog == null)
                progressDialog = getDialog();
            // There is no isShowing check, so show is called again even while the dialog is up.
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        Logger.d(TAG, "hideProgressDialog: "+progressShowing+"        "+(dialogFragment==null));
        // Returns early once the activity is destroyed.
        if (isDestroyed()) return;
        // Only dismisses; dialogFragment is not touched here.
        if (null != progressDialog)
            progressDialog.dismiss();
    }


    public final void startProgressAnimation() {
        if (progressImage != null) {
            Drawable loadingDrawable = progressImage.getDrawable();
            if (loadingDrawable instanceof Animatable) {
                ((Animatable) loadingDrawable).start();
            }
        }
    }

    public final void stopProgressAnimation() {
        if (progressImage != null) {
            Drawable loadingDrawable = progressImage.getDrawable();
            if (loadingDrawable instanceof Animatable) {
                ((Animatable) loadingDrawable).stop();
            }
        }
    }

    public final void initRotateAnimator() {
        // Turns progressImage a full circle every 400 ms, forever, at constant speed.
        // progressImage must already be set by getDialog, and the animator is not started here.
        rotateAnimator = ObjectAnimator.ofFloat(progressImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(400);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public BaseDialog getDialog() {
        Logger.d(TAG, "onCreateDialog: ");
        // Every call builds a new dialog and rebinds progressImage to its image view.
        BaseDialog baseDialog = new BaseDialog(this, R.style.common_dialog);
        baseDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_common_dialog, null);
        progressImage = view.findViewById(R.id.img_progress);
        BasePaintDrawable mLoadingDrawable = new LoadingDrawable();
        mLoadingDrawable.setColor(0xff666666);
        progressImage.setImageDrawable(mLoadingDrawable);

        baseDialog.setContentView(view);
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        Window dialogWindow = baseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Top-left anchor, 48 dp down, full real width, and a height equal to screen height minus
        // status bar minus 48 dp. With 2400, 80 and 144 px, that is 2176 px.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = 0;
        lp.y = DeviceUtil.dpToPxInt(this, 48);
        lp.width = DeviceUtil.getRealScreenWidth(this);
        lp.height = DeviceUtil.getScreenHeight(this) - DeviceUtil.getStatusBarHeight(this) - DeviceUtil.dpToPxInt(this, 48);
        Logger.d(TAG, "onCreateDialog: " + lp.x + "============" + lp.y);
        dialogWindow.setAttributes(lp);

        // Touches outside the window reach the activity, and nothing behind is dimmed.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return baseDialog;
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        stopProgressAnimation();
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        startProgressAnimation();
    }


    @Override
    public void onDestroy() {
        clearTopActivity();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        clearTopActivity();
        super.onPause();
    }

    public final void clearTopActivity() {
        // Clears only when this instance is still reported as top, so a screen that registered
        // later is kept.
        if (this.equals(BaseApplication.getTopActivity())) {
            application.setActivity(null);
        }
    }

    /**
     * Built once from API 17 up and reused for the life of this activity.
     */
    private Resources configuredResources;

    /**
     * Unlike BaseActivity, the font scale is not set explicitly; setToDefaults supplies the
     * configuration that is applied.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();

        if (DeviceUtil.isSdkAtLeast(17)) {
            if (configuredResources == null) {
                configuredResources = createConfigurationContext(config).getResources();
            }
            res = configuredResources;
        } else {
            // Below API 17, the default configuration is written into the activity's own Resources
            // on every call.
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

}
