/*
 * Base login activity that supplies a full-width loading dialog with a spinner, hides the soft
 * keyboard, marks its window secure and registers itself with the application as the current
 * activity while resumed. showProgressDialog builds the dialog once through getDialog and reuses
 * it after that. The dialog's show and dismiss listeners start and stop the drawable held in
 * progressImage2. onResume sets the application's current activity, and onPause and onDestroy
 * clear it only while this instance is the top activity, so app must already be assigned in
 * onCreate.
 */
package com.caldanor.user.loginregister.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.DeviceUtil;
import app.util.Logger;

import com.gyf.immersionbar.ImmersionBar;
import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.user.R;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;

import dialog.BaseDialog;

public class LoginBaseActivity extends BaseActivity  {
    public static final String TAG5 = "LoginBaseActivity";
    public BaseDialog dialog;
    public BaseApplication app;


    /**
     * Before getDialog has run, progressImage2 is null and this does nothing; the spinner only
     * starts if its drawable implements Animatable.
     */
    private void startAnimation() {
        if (null != progressImage2) {
            Drawable drawable = progressImage2.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
    }

    private void stopAnimation() {
        if (null != progressImage2) {
            Drawable drawable = progressImage2.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
        }

    }

    /**
     * 清除CurrentActivity
     */
    private void clearCurrentActivity() {
        // Clears the application's reference only when this instance is the top activity, so
        // pausing this screen does not wipe a reference that another activity has already taken.
        if (this.equals(BaseApplication.getTopActivity())) {
            app.setCurrentAppCompatActivity(null);
        }
    }

    /**
     * 监听dialog销毁
     */
    private void onDialogDismiss(DialogInterface dialog) {
        stopAnimation();
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        startAnimation();
    }

    /**
     * 菊花
     */
    public ImageView progressImage2;

    public AnimationDrawable animation = new AnimationDrawable();

    /**
     * Set to true in onCreate and back to false in onResume, so true means created but not yet
     * resumed.
     */
    public boolean isResumeDeferred = false;


    /**
     * 创建加载对话框
     */
    @Override
    public BaseDialog getDialog() {
        Logger.d(TAG5, "onCreateDialog: ");
        BaseDialog dialog = new BaseDialog(this, R.style.common_dialog);
        // Stopping the spinner on dismiss keeps the drawable from animating while the dialog is
        // hidden; the show listener below restarts it.
        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_common_dialog, null);
        progressImage2 = (ImageView) view.findViewById(R.id.img_progress);
        final BasePaintDrawable progressDrawable = new LoadingDrawable();
        progressDrawable.setColor(0xff666666);
        progressImage2.setImageDrawable(progressDrawable);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialog1 -> onDialogShow(dialog1));
        Window dialogWindow = dialog.getWindow();
        //设置显示的位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The window is anchored at the top-left and pushed down 48dp, and its height is the
        // screen minus the status bar minus that 48dp. For example, a 2000px screen with a 60px
        // status bar at density 3 gives y=144 and height=2000-60-144=1796.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        //设置左上位置
        layoutParams.x = 0;
        layoutParams.y = DeviceUtil.dpToPxInt(this, 48);
        layoutParams.width = DeviceUtil.getRealScreenWidth(this);
        layoutParams.height = DeviceUtil.getScreenHeight(this) - DeviceUtil.getStatusBarHeight(this) - DeviceUtil.dpToPxInt(this, 48);
        Logger.d(TAG5, "onCreateDialog: "+layoutParams.x+"============"+layoutParams.y);
        dialogWindow.setAttributes(layoutParams);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows behind
        // it, and clearing FLAG_DIM_BEHIND leaves the screen underneath undimmed.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideInputMethod() {
        // peekDecorView returns null while the decor view is not yet created, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            try {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public String getTitleName() {
        return  "登录";
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built only on the first call and reused afterwards, so progressImage2
        // keeps pointing at that dialog's spinner.
        if (null == dialog) {
            dialog = getDialog();
        }
        dialog.show();
    }


    @Override
    public void hideProgressDialog() {
        // Does nothing if the progress dialog was never shown.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        isResumeDeferred = true;
        // Must be assigned here because onResume dereferences app without a null check.
        app = (BaseApplication) getApplicationContext();
    }

    @Override
    public void onDestroy() {
        clearCurrentActivity();
        // Nulled only after clearCurrentActivity, which still needs app to clear the reference.
        app = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        clearCurrentActivity();
        super.onPause();
    }


    @Override
    public void onResume() {
        isResumeDeferred = false;
        // Registered before super.onResume, so the application already points at this activity
        // while the resume callbacks run.
        app.setCurrentAppCompatActivity(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
