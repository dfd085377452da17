/*
 * Base for AppCompat screens that keeps the BaseApplication's current-activity reference in step
 * with the lifecycle. It registers itself in onCreate and onResume, and clears the reference in
 * onPause and onDestroy only while it is still the one reported as top. Start and stop are
 * reported to AnalyticsManager. One loading dialog is built on first use and reused, and its show
 * and dismiss listeners start and stop the drawable in progressImage, which getDialog sets.
 * Resources are served from a default configuration, and a denied camera or storage permission
 * with no rationale to show leads to a popup that opens the app's settings page.
 */
package com.caldanor.icity.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;
import app.util.AnalyticsManager;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.PermissionUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.caldanor.icity.base.app.BaseApplication;
import com.therouter.TheRouter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import dialog.BaseDialog;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";

    /**
     * Dismissed in hideProgressDialog when non-null; the window-backed loading dialog is
     * progressDialog, not this.
     */
    public DialogFragment dialogFragment;
    public BaseApplication application;
    public static final AnimationDrawable loadingAnimation = new AnimationDrawable();
    /**
     * Logged by hideProgressDialog and reset to false there only when dialogFragment is non-null.
     */
    public boolean progressShowing;
    /**
     * True from onCreate until the first onResume, which lets code tell a first resume from later
     * ones.
     */
    public boolean creating = false;
    public boolean enabled = true;
    public boolean dialogShowing = false;
    public ObjectAnimator rotateAnimator;

    public ImageView progressImage;
    /**
     * Holds only the subscription started by showInputMethod.
     */
    public Disposable disposable;
    /**
     * Created lazily by the first showProgressDialog and reused; building it also points
     * progressImage at its image view.
     */
    public BaseDialog progressDialog;
    /** Screens that style their own status bar set this false before super.onCreate. */
    public boolean useBaseStatusBar = true;

    public abstract String getTitleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TheRouter.inject fills this activity's injectable fields from the launching route,
        // before any subclass code that follows super.onCreate.
        TheRouter.inject(this);
        creating = true;
        // The cast fails with ClassCastException if the application class is not a
        // BaseApplication.
        application = (BaseApplication) getApplicationContext();
        // Registered here and again in onResume, because onPause clears the reference.
        application.setCurrentAppCompatActivity(this);
        if (useBaseStatusBar) {
            // Dark status-bar icons; skipped when a subclass set useBaseStatusBar to false
            // beforehand.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    public void onResume() {
        creating = false;
        // Re-registers after onPause cleared it; the null check covers an application field that
        // onCreate has not set.
        if (application != null)
            application.setCurrentAppCompatActivity(this);
        super.onResume();
    }


    public void onStart() {
        super.onStart();
        // Paired with onActivityStop in onStop, which reports before super.onStop runs.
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
        // peekDecorView returns null without creating a decor view, so nothing is hidden before
        // the window has content.
        View peekDecorView = getWindow().peekDecorView();
        if (null != peekDecorView) {
            InputMethodManager inputmethodmanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     *
     * @param editText 被定位的编辑框
     */
    public void showInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is shown 200 ms after focus is requested, on the main thread. The
        // subscription is kept so onDestroy can dispose a pending call; a second call disposes
        // the earlier one.
        if (disposable != null)
            disposable.dispose();
        // Example: a call at t=0 and another at t=100 ms leave only the second pending, so the
        // keyboard opens once, at about t=300 ms. delay moves the emission off the io thread, and
        // observeOn brings showKeyboard back to the main thread.
        this.disposable = Observable.just(editText).subscribeOn(Schedulers.io()).delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(input -> showKeyboard(input));
    }

    public final void showKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Flag 0 asks for the keyboard with no extra show flags.
            imm.showSoftInput(input, 0);
        }
    }


    public void showProgressDialog() {
        // Showing a dialog for a finishing or destroyed activity fails with a bad window token, so
        // those states skip it.
        if (!isDestroyed() && !isFinishing()) {
            if (progressDialog == null)
                progressDialog = getDialog();
            // The isShowing check makes repeated calls while loading harmless.
            if (!progressDialog.isShowing()) progressDialog.show();
        }
    }

    public void  hideProgressDialog() {
        Logger.d(TAG, "hideProgressDialog: "+progressShowing+"        "+(dialogFragment==null));
        // dismissAllowingStateLoss lets this run even after the activity state has been saved.
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            progressShowing = false;
        }
        // After destruction only the fragment path above runs; the window-backed dialog is left
        // alone.
        if (isDestroyed()) return;
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public final void startProgressAnimation() {
        if (progressImage != null) {
            Drawable loadingDrawable = progressImage.getDrawable();
            // Only Animatable drawables are started; getDialog installs a LoadingDrawable, and
            // onDialogShow calls this.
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
        // Needs progressImage set by getDialog first. The animator turns the image from 0 to 360
        // degrees every 400 ms, repeating forever at constant speed, and it is only built here,
        // not started.
        rotateAnimator = ObjectAnimator.ofFloat(progressImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(400);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public BaseDialog getDialog() {
        Logger.d(TAG, "onCreateDialog: ");
        // Each call builds a new dialog and rebinds progressImage to the new one's image view.
        BaseDialog baseDialog = new BaseDialog(this, R.style.common_dialog);
        baseDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_common_dialog, null);
        progressImage = view.findViewById(R.id.img_progress);
        BasePaintDrawable mLoadingDrawable = new LoadingDrawable();
        // ARGB value: opaque grey.
        mLoadingDrawable.setColor(0xff666666);
        progressImage.setImageDrawable(mLoadingDrawable);

        baseDialog.setContentView(view);
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        Window dialogWindow = baseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored at the top-left corner, so x and y below are offsets from it.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = 0;
        // The dialog starts 48 dp down; at density 3 that is 144 px.
        lp.y = DeviceUtil.dpToPxInt(this, 48);
        lp.width = DeviceUtil.getRealScreenWidth(this);
        // Example: a 2400 px screen height, an 80 px status bar and 144 px for 48 dp give 2400 -
        // 80 - 144 = 2176 px.
        lp.height = DeviceUtil.getScreenHeight(this) - DeviceUtil.getStatusBarHeight(this) - DeviceUtil.dpToPxInt(this, 48);
        Logger.d(TAG, "onCreateDialog: " + lp.x + "============" + lp.y);
        dialogWindow.setAttributes(lp);

        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the activity below, and
        // clearing FLAG_DIM_BEHIND keeps the activity undimmed, so the screen stays usable while
        // loading shows.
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

    public void replaceFragment(int containerViewId, Fragment fragment) {
        // commit is asynchronous and throws IllegalStateException if called after
        // onSaveInstanceState; the same holds for the two add methods below.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    public void addFragmentWithTag(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }


    @Override
    public void onDestroy() {
        clearTopActivity();
        super.onDestroy();
        // Stops a keyboard show still pending, so showKeyboard does not run after destruction.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onPause() {
        clearTopActivity();
        super.onPause();
    }

    public final void clearTopActivity() {
        // Clears only when this instance is still the reported top activity, so a later screen
        // that has already registered is not unset.
        if (this.equals(BaseApplication.getTopActivity())) {
            application.setCurrentAppCompatActivity(null);
        }
    }

    /**
     * Built on the first getResources call from API 17 up and reused for the life of this
     * activity.
     */
    private Resources configuredResources;

    /**
     * Returns Resources with font scale 1: from API 17 those of a context made for that
     * configuration, below it the activity's own, reset to it.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();

        if (config.fontScale != 1) {
            config.fontScale = 1;
        }
        // The else branch writes the default configuration into the activity's own Resources on
        // each call.
        if (DeviceUtil.isSdkAtLeast(17)) {
            if (configuredResources == null) {
                configuredResources = createConfigurationContext(config).getResources();
            }
            res = configuredResources;
        } else {
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The shared popup is told of every result, including cancelled ones, before the checks
        // below.
        if(null != PermissionUtil.permissionPopup){
            PermissionUtil.permissionPopup.onPermissionResult();
        }
        // Empty arrays mean the request was cancelled; nothing else is done.
        if (permissions.length == 0 || grantResults.length == 0) return;
        // Only the first permission is checked. The notice shows when it is still denied, this
        // result is not granted, and no rationale should be shown, which is the case after the
        // user chose not to be asked again.
        if (TextUtils.equals(permissions[0], Manifest.permission.CAMERA)
                && PermissionUtil.getDeniedPermissions(this, Manifest.permission.CAMERA).length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                permissions[0])) {
            //查看是否禁止询问，如果禁止了则显示提示权限弹窗，引导用户去设置界面开启
            showNotice("相机");
        } else if (TextUtils.equals(permissions[0], PermissionUtil.STORAGE_PERMISSIONS[0])
                && PermissionUtil.getDeniedPermissions(this, PermissionUtil.STORAGE_PERMISSIONS[0]).length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this
                , permissions[0])) {
            showNotice("存储");
        }
    }

    /**
     * Shows a full-screen popup over this activity with a translucent black backdrop, naming
     * the permission passed in. Only "相机" and "存储" get a title; any other value leaves the title
     * empty.
     */
    public void showNotice(String permissionStorage) {
        // Inflated without a parent; the popup below gives it MATCH_PARENT size.
        View md = LayoutInflater.from(this).inflate(R.layout.layout_desc_withdraw, null, false);
        PopupWindow popupWindow = new PopupWindow(md, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        md.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Dismisses first, then opens the app's details page in system settings.
                redirectToSettings(BaseActivity.this);
            }
        });
        String desc="";
        if(TextUtils.equals(permissionStorage,"相机")){
            desc="相机服务已关闭";
        }else if(TextUtils.equals(permissionStorage,"存储")){
            desc="存储权限已关闭";
        }
        TextView location_hint = md.findViewById(R.id.location_hint);
        TextView tv_title = md.findViewById(R.id.tv_title);
        tv_title.setText(desc);
        // The format receives the permission name, a fixed purpose text, then the name twice more,
        // in that order.
        location_hint.setText(String.format(getString(R.string.carema_hint2),permissionStorage,"用于上传事件照片",permissionStorage,permissionStorage));
        md.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        // Alpha 0x4D is 77 of 255, about 30% black over the screen.
        ColorDrawable dw = new ColorDrawable(0x4D000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Not focusable, so the popup does not take input focus; the ok and cancel buttons close
        // it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Centered on the decor view with zero offsets; with MATCH_PARENT size it covers the
        // window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Static entry point that the ok button calls with the enclosing activity.
     */
    public static void redirectToSettings(BaseActivity baseActivity) {
        baseActivity.openAppDetailSettings();
    }

    public final void openAppDetailSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
