/*
 * Base for plain FragmentActivity screens that sets a white status bar, reports start and stop to
 * AnalyticsManager, and offers keyboard helpers. Unlike BaseActivity, its loading indicator is a
 * DialogFragment from CommonDialog, added under the tag "loading", and it does not register with
 * the application.
 */
package com.caldanor.icity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.util.AnalyticsManager;
import app.util.StatusBarHelper;

import com.caldanor.icity.base.view.CommonDialog;
import com.therouter.TheRouter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Application and activity contexts, both set in onCreate.
     */
    public Context appContext;
    public Context activityContext;
    public Disposable disposable;
    public DialogFragment progressDialog;
    /**
     * True from onCreate until the first onResume.
     */
    public boolean creating = false;


    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        TheRouter.inject(this);
        appContext = this.getApplicationContext();
        this.activityContext = this;
        creating = true;
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FFFFFF));
    }

    public void onResume() {
        super.onResume();
        creating = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().onActivityStart(this);
    }


    @Override
    public void onStop() {
        AnalyticsManager.getInstance().onActivityStop();
        super.onStop();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        // peekDecorView returns null before a decor exists, and then nothing is hidden.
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
        // The keyboard appears 200 ms later on the main thread. The subscription is disposed in
        // onDestroy; a newer call disposes the earlier one.
        if (disposable != null)
            disposable.dispose();
        // Example: calls at t=0 and t=50 ms open the keyboard once, at about t=250 ms.
        this.disposable=Observable.just(editText).subscribeOn(Schedulers.io()).delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(input -> showKeyboard(input));
    }

    public final void showKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.showSoftInput(input, 0);
        }
    }

    public void showProgressDialog() {
        // Built once by CommonDialog.createForType and reused across show and hide.
        if (progressDialog == null)
            progressDialog = CommonDialog.createForType(this, 2);
        // Adding only when no fragment holds the "loading" tag and this one is not added prevents
        // a second copy; commitAllowingStateLoss lets it run after the state is saved.
        if (getSupportFragmentManager().findFragmentByTag("loading") == null && !progressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(progressDialog, "loading").commitAllowingStateLoss();
        }
    }

    public void hideProgressDialog() {
        // dismissAllowingStateLoss works even after onSaveInstanceState; the next show can add the
        // same instance again once it is no longer added.
        if (null != progressDialog)
            progressDialog.dismissAllowingStateLoss();
    }

    @TargetApi(19)
    public final void setTranslucentStatusBar() {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a keyboard show still pending, so it does not run after destruction.
        if (disposable != null)
            disposable.dispose();
    }

}
