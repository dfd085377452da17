/*
 * Base for fragments that keeps a reference to the host activity between onAttach and onDetach,
 * and uses it for the keyboard and a loading dialog. The dialog is built on the first
 * showProgressDialog with the same layout, geometry and window flags as BaseActivity's, then
 * reused. Its show and dismiss listeners start and stop the drawable in progressImage. Subclasses
 * supply a title and a subtitle.
 */
package com.caldanor.icity.base;

import android.app.Activity;
import android.content.Context;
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
import androidx.fragment.app.Fragment;

import app.ui.loading.BasePaintDrawable;
import app.ui.loading.LoadingDrawable;
import app.util.DeviceUtil;

import com.therouter.TheRouter;

import dialog.BaseDialog;

public abstract class BaseFragment extends Fragment {

    public BaseDialog progressDialog ;

    public ImageView progressImage;

    /**
     * Set in onAttach and nulled in onDetach, so it is null whenever the fragment is not attached.
     */
    public Activity activity;

    public static final AnimationDrawable loadingAnimation = new AnimationDrawable();

    public abstract String getTitleName();

    public abstract String getSubTitleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills injectable fields from the route after the framework's own creation step.
        TheRouter.inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context passed in is the host Activity.
        this.activity = (Activity)context;
    }

    public Activity hostActivity() {
        return this.activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Does nothing while detached.
        if (activity != null) {
            View view = activity.getWindow().peekDecorView();
            if (null != view) {
                InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void dismissProgressDialog(){
        // Skipped after the host is destroyed; a detached fragment still dismisses.
        if(hostActivity()!=null && hostActivity().isDestroyed())
            return;
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(){

        // The destroyed and finishing checks apply only while attached.
        if(hostActivity()!=null && (hostActivity().isDestroyed() || hostActivity().isFinishing()))
            return;
        if(progressDialog==null){
            progressDialog = createProgressDialog();
        }
        // show runs on every call, with no isShowing check.
        progressDialog.show();
    }

    public BaseDialog createProgressDialog() {
        // Uses hostActivity for the window and for every size below, so it needs the fragment
        // attached.
        BaseDialog baseDialog = new BaseDialog(hostActivity(), R.style.common_dialog);
        baseDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        View view = LayoutInflater.from(hostActivity()).inflate(R.layout.layout_common_dialog, null);
        progressImage = view.findViewById(R.id.img_progress);
        BasePaintDrawable mLoadingDrawable = new LoadingDrawable();
        mLoadingDrawable.setColor(0xff666666);
        progressImage.setImageDrawable(mLoadingDrawable);

        baseDialog.setContentView(view);
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        Window dialogWindow = baseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = 0;
        // Same geometry as BaseActivity: 48 dp below the top, full real width, and screen height
        // less the status bar and 48 dp. Touches outside pass through, and nothing is dimmed.
        lp.y = DeviceUtil.dpToPxInt(hostActivity(), 48);
        lp.width = DeviceUtil.getRealScreenWidth(hostActivity());
        lp.height = DeviceUtil.getScreenHeight(hostActivity()) - DeviceUtil.getStatusBarHeight(hostActivity()) - DeviceUtil.dpToPxInt(hostActivity(), 48);
        dialogWindow.setAttributes(lp);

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


    /**
     * Called from the show listener; only Animatable drawables, such as the LoadingDrawable set
     * above, are started.
     */
    private void startProgressAnimation() {
        if (progressImage != null) {
            Drawable loadingDrawable = progressImage.getDrawable();
            if (loadingDrawable instanceof Animatable) {
                ((Animatable) loadingDrawable).start();
            }
        }
    }

    private void stopProgressAnimation() {
        if (progressImage != null) {
            Drawable loadingDrawable = progressImage.getDrawable();
            if (loadingDrawable instanceof Animatable) {
                ((Animatable) loadingDrawable).stop();
            }
        }
    }

}
