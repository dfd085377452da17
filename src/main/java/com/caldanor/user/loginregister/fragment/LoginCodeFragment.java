/*
 * Drives a phone-number and SMS-code login screen: the user types a phone number, requests a code,
 * ticks the agreement box, then submits. bindViews wires every view once, and its text watcher and
 * click handlers update shared flags that refreshCommitButton and submitLogin read. Requests go
 * through a LoginPresenter2 built in onCreate, which answers through HomeView callbacks.
 * showHomeNotice handles the code request and starts a 60-second CodeCountDownTimer on success,
 * and showHomeUpdate handles the login. onDestroyView releases the timer and presenter, and
 * onPause hands the typed number to the host activity's strPhone so it can be refilled later.
 */
package com.caldanor.user.loginregister.fragment;

import account.LoginPresenter2;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.util.ToastUtils;
import listener.OnViewClickListener;
import app.main.contract.HomeContract;
import app.prefs.SharedPrefsHelper;
import app.util.ResourceUtil;
import util.StringUtils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.user.R;
import com.caldanor.user.loginregister.activity.LoginRegisterActivity;
import com.therouter.TheRouter;

public class LoginCodeFragment extends LoginBaseFragment implements HomeContract.HomeView {
    public static final String TAG6 = "LoginCodeFragment";

    /**
     * Total countdown length; with INTERVAL_MS the get-code label is redrawn about once a second.
     */
    public static final int COUNTDOWN_MS = 60000; //60秒
    public static final int INTERVAL_MS = 1000; //间隔

    public EditText phoneEdit;
    public EditText pwdEdit;
    public TextView commitButton;
    public TextView getCodeView;
    public ImageView agreeIv;
    public ScrollView scrollView;
    /**
     * Recomputed by PhoneTextWatcher from the text length alone, and set true in bindViews when a
     * number is prefilled; refreshCommitButton reads it to enable the commit button.
     */
    public boolean phoneValid = false;  //电话号码合法性
    /**
     * Toggled only by the agreeIv click handler; submitLogin sends nothing while it is false.
     */
    public boolean agreed = false;  //是否同意
    public boolean phonePrefilled = false;  //电话号码用的是预读的
    /**
     * Read by PhoneTextWatcher together with phonePrefilled before that flag is cleared.
     */
    public boolean canSend = true;  //是否可以发送验证码
    /**
     * Replaced by a fresh timer on each successful code request; cancelled and nulled in
     * onDestroyView.
     */
    public CodeCountDownTimer countDownTimer;  //倒计时对象

    public String cachedPhone;
    /**
     * Holds the number last sent for a code; onPause overwrites it with whatever the field
     * contains.
     */
    public String phone;
    public LoginPresenter2 presenter;

    /**
     * One handler for the toolbar back button, commit button, both agreement links, tv_3, ll_try
     * and the get-code view, dispatched by view id.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            // The back path hides the keyboard before leaving; the cast requires the host to be a
            // LoginRegisterActivity.
            if (id == R.id.iv_common_back) {
                ((LoginRegisterActivity) attachedActivity).hideInputMethod();
                onDestroy();
                attachedActivity.onBackPressed();
            } else if (id == R.id.et_commit_code) {
                submitLogin();
            } else if (id == R.id.tv_compact01_code) {
                // Both agreement pages are opened through the web route, with the page passed as a
                // Parcelable under the key icityBean.
                IcityBean bean = new IcityBean();
                bean.setType("web");
                bean.setGotoUrl("https://cloud.service.example/H5/#/useragreement");
                bean.setName(getString(R.string.user_center_compact03));
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", bean).navigation();
            } else if (id == R.id.tv_compact02_code) {
                IcityBean bean1 = new IcityBean();
                bean1.setType("web");
                bean1.setGotoUrl("https://cloud.service.example/H5/#/privacypolicy");
                bean1.setName(getString(R.string.user_center_compact04));
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", bean1).navigation();
            } else if (id == R.id.tv_3) {
                jumpToPasswordLogin();
            } else if (id == R.id.ll_try) {
                // Unlike the two links above, this page is opened through ClickHelper.openBean
                // instead of the router.
                IcityBean bean2 = new IcityBean();
                bean2.setType("web");
                bean2.setGotoUrl("https://www.service.example/pro/pannel/");
                bean2.setName(getString(R.string.user_center_compact05));
                ClickHelper.getInstance().openBean(bean2, false);
            } else if (id == R.id.tv_get_code) {
                sendVerifyCode();
            }
        }
    };

    @Override
    public String getTitleName() {
        return "验证码登陆";
    }

    @Override
    public String getSubTitleName() {
        return LoginCodeFragment.class.getSimpleName();
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; bindViews casts the root to ScrollView, so the layout's root
        // must be a ScrollView.
        View contentView = LayoutInflater.from(attachedActivity)
                .inflate(R.layout.user_center_layout_fragment_login_code, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void setupToolbar(CommonToolbar toolbar) {
        toolbar.titleView.setText(getResources().getString(R.string.user_center_title_login));
        toolbar.backLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLoaded takes the h5_with_callback argument, which reads as false when the key is
        // absent; with no arguments at all the field keeps its existing value.
        if (getArguments() != null) {
            isLoaded = getArguments().getBoolean("h5_with_callback");
        }
        // Created before any view exists, so every click handler and lifecycle method can use it.
        presenter = new LoginPresenter2(this);
    }

    private void hideTitleBar() {
        // 8 = View.GONE
        setTitleBarVisibility(8);
    }

    private void showTitleBar() {
        // 0 = View.VISIBLE
        setTitleBarVisibility(0);
    }

    private void scrollToOffset(int offset) {
        scrollView.scrollTo(0, offset);
    }

    @Override
    public void onSoftInputHeightChanged(int height) {
        // A height of -1 is treated as the keyboard closing; any other value is taken as the
        // keyboard height.
        if (height == -1) {
            scrollView.post(() -> {
                showTitleBar();
            });
        } else {
            // 滚动页面，使登录按钮露出在软键盘上方
            int[] buttonLocation = new int[2];
            commitButton.getLocationInWindow(buttonLocation);
            int buttonBottom = buttonLocation[1] + commitButton.getHeight();
            // Example: with the button bottom at 1800 px and a 700 px keyboard, the page scrolls
            // to 1000, leaving 100 px of clearance above the keyboard.
            int value = buttonBottom - height - 100;
            scrollView.post(() -> {
                hideTitleBar();
            });
            // Delayed 250 ms so the scroll runs after the title-bar hide queued just above.
            scrollView.postDelayed(() -> {
                scrollToOffset(value);
            }, 250);
        }
    }

    public final void sendVerifyCode() {
        String phone = phoneEdit.getText().toString();
        // The number must be exactly 11 characters and also pass StringUtils.isPhoneNumber; the
        // watcher checks only the length.
        if (phone.length() == 11 && StringUtils.isPhoneNumber(phone)) {
            this.phone = phoneEdit.getText().toString();
            ((LoginRegisterActivity) attachedActivity).hideInputMethod();
            // The reply arrives in showHomeNotice, which dismisses the progress dialog shown next.
            presenter.loadHomeList(this.phone, "login");  //发送验证码
            showProgressDialog();
        } else {
            //电话不符合规范
            ToastUtils.getInstance().showTextMessage(BaseApplication.getInstance(), getResources().getString(R.string.user_center_login_error1));
            // The button state still follows phoneValid, so a number of 11 characters that fails
            // the pattern check leaves the button enabled.
            refreshCommitButton();
        }
    }

    public final void jumpToPasswordLogin() {
        ((LoginRegisterActivity) attachedActivity).jumpTo("login_pwd");
    }

    public final void submitLogin() {
        hideKeyboard();

        // Agreement is the only check here; the phone and code fields are sent as typed.
        if (!agreed) {
            ToastUtils.getInstance().showTextMessage(attachedActivity, getResources().getString(R.string.user_center_agree_first));
            return;
        }

        String pwd = pwdEdit.getText().toString();
        String phone = phoneEdit.getText().toString();

        hideKeyboard();

        showProgressDialog();
        // The device id comes from shared preferences under DEVICE_ID; the result arrives in
        // showHomeUpdate.
        presenter.submitHomeForm(phone, pwd, SharedPrefsHelper.getInstance().getString("DEVICE_ID"), "");
    }


    public final void bindViews(View view) {
        scrollView = (ScrollView) view;

        phoneEdit = view.findViewById(R.id.et_phone_code);
        phoneEdit.requestFocus();

        commitButton = view.findViewById(R.id.et_commit_code);
        commitButton.setOnClickListener(clickListener);
        // The watcher is added only to the phone field, so edits to the code field never change
        // the button state.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(phoneEdit));

        agreeIv = view.findViewById(R.id.agree_iv_code);
        agreeIv.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The tag has three states: null before the first tap counts as unchecked, so taps
                // go null to true, true to false, then false to true.
                Object tag = view.getTag();
                if (tag == null) {
                    agreed = true;
                    agreeIv.setImageResource(R.drawable.iv_agree);
                    view.setTag(true);
                } else {
                    boolean flag = (boolean) tag;
                    if (flag) {
                        agreed = false;
                        agreeIv.setImageResource(R.drawable.iv_unagree);
                        view.setTag(false);
                    } else {
                        agreed = true;
                        agreeIv.setImageResource(R.drawable.iv_agree);
                        view.setTag(true);
                    }
                }
            }
        });

        TextView agreementLink = view.findViewById(R.id.tv_compact01_code);
        agreementLink.setOnClickListener(clickListener);

        TextView privacyLink = view.findViewById(R.id.tv_compact02_code);
        privacyLink.setOnClickListener(clickListener);

        view.findViewById(R.id.ll_try).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_3).setOnClickListener(clickListener);

        getCodeView = view.findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(clickListener);

        pwdEdit = view.findViewById(R.id.et_pwd_code);

        // phoneValid and phonePrefilled are set before setText, because setText fires
        // PhoneTextWatcher; the watcher then recomputes phoneValid from the real length and may
        // clear phonePrefilled.
        String strPhone = ((LoginRegisterActivity) attachedActivity).strPhone;
        if (!StringUtils.isEmpty(strPhone)) {
            phoneValid = true;
            phonePrefilled = true;
            phoneEdit.setText(strPhone);
        }
        refreshCommitButton();
        // Reports the page-view token each time the views are bound.
        LoginUtil.reportToken("quanguo_signin_dxlogin_pv");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rewrites the phone field from strPhone, replacing any text the field held,
        // and hides the activity's progress dialog.
        if (!StringUtils.isEmpty(((LoginRegisterActivity) attachedActivity).strPhone)) {
            phoneEdit.setText(((LoginRegisterActivity) attachedActivity).strPhone);
        }
        ((LoginRegisterActivity) attachedActivity).hideProgressDialog();
    }

    @Override
    public void showHomeBanners(String banners, ArrayMap<String, String> countMap) {

    }

    @Override
    public void showHomeCount(boolean success, String info) {

    }

    @Override
    public void showHomeNotice(boolean hasUpdate, String info) {
        // The dialog is dismissed first, whether the code request succeeded or failed.
        dismissProgressDialog();
        if (hasUpdate) {
            // 验证码发送成功，开始倒计时
            countDownTimer = new CodeCountDownTimer(COUNTDOWN_MS, INTERVAL_MS);
            //开始计时
            countDownTimer.start();
        } else {
            // On failure the server message is shown and the get-code view stays clickable, since
            // no timer starts.
            ToastUtils.getInstance().showTextMessage(attachedActivity, info);
        }
    }

    @Override
    public void showHomeList(boolean hasUpdate, String info) {
    }

    @Override
    public void showHomeState(boolean hasUpdate, String info) {

    }

    @Override
    public void showHomeDetail(boolean hasUpdate, String accessToken, String uid) {

    }

    @Override
    public void showHomeUpdate(boolean hasUpdate, String accessToken, String uid) {
        // Only success gives feedback; a failed login just dismisses the dialog.
        dismissProgressDialog();
        if (hasUpdate) {
            ToastUtils.getInstance().showTextMessage(BaseApplication.getInstance(), "登录成功");
        }
    }

    @Override
    public void showHomeError(boolean hasUpdate, String info) {

    }

    @Override
    public void showHomeMessage(boolean hasUpdate, String info) {

    }

    @Override
    public void showHomeEmpty() {

    }

    @Override
    public void hideHomeLoading() {

    }

    /**
     * The disabled branch leaves the background as it was, so after being enabled once the
     * selector background stays set.
     */
    public final void refreshCommitButton() {
        if (phoneValid) {
            commitButton.setClickable(true);
            commitButton.setEnabled(true);
            commitButton.setBackgroundResource(R.drawable.background_selector_setting_btn);
        } else {
            commitButton.setClickable(false);
            commitButton.setEnabled(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        phone = phoneEdit.getText().toString();
        // 保存输入的手机号，供下次预填
        if (!StringUtils.isEmpty(phone) || StringUtils.isPhoneNumber(phone)) {
            ((LoginRegisterActivity) attachedActivity).strPhone = phone;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick calls from touching views that are being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Detaches the presenter before the view is torn down so late replies are not sent to this
        // fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * 用于管理验证码按钮文本变化
     */
    public class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick so the code cannot be requested again
            // during the countdown.
            getCodeView.setClickable(false);
            getCodeView.setTextColor(ResourceUtil.getColorById(attachedActivity, R.color.color_5D88ED));
            //显示倒计时
            getCodeView.setText((millisUntilFinished / 1000) + ResourceUtil.getStringById(attachedActivity, R.string.unit_second));
        }

        @Override
        public void onFinish() {
            // Makes the view clickable again and switches the label to the resend text.
            getCodeView.setClickable(true);
            getCodeView.setTextColor(ResourceUtil.getColorById(attachedActivity, R.color.color_5D88ED));
            getCodeView.setText(ResourceUtil.getStringById(attachedActivity, R.string.user_center_tv_verify_again));
        }
    }

    /**
     * Tracks edits to one EditText and, for the phone field, recomputes phoneValid and the commit
     * button state.
     */
    public class PhoneTextWatcher implements TextWatcher {

        public EditText editText;
        public CharSequence lastText;

        public PhoneTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the latest full text so afterTextChanged can read its length.
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The id check limits the logic to the phone field, although the watcher could be
            // attached to any EditText.
            if (editText.getId() == R.id.et_phone_code) {
                // Length only: 11 characters count as valid, 10 or 12 do not, whatever the
                // characters are.
                phoneValid = lastText.length() == 11;

                if (phonePrefilled && canSend && phoneValid) {
                    //预填的手机号已完整时，清除预填标记
                    phonePrefilled = false;
                }
                refreshCommitButton();
            }
        }
    }
}
