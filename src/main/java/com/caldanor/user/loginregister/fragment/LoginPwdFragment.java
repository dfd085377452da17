/*
 * Runs a phone-and-password login screen: it builds the form, enables the login button by field
 * length, checks the agreement and input on submit, RSA-encrypts the password and passes phone and
 * cipher text to LoginPresenter. Text watchers set the phoneValid and passwordValid flags that
 * updateLoginButton reads; a request disables the button and showServiceState re-runs that check
 * when the presenter answers. One shared click listener routes taps by view id, including web
 * links opened through ClickHelper and a switch to code login. The typed phone number is copied to
 * and from the host LoginRegisterActivity on pause and resume so it carries across screens.
 */
package com.caldanor.user.loginregister.fragment;

import app.account.ClickHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import util.StringUtils;
import app.util.ToastUtils;
import app.util.DeviceUtil;
import app.util.RsaUtil;
import app.util.ResourceUtil;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.user.R;
import com.caldanor.user.loginregister.activity.LoginRegisterActivity;

import app.main.contract.MainContract;

import account.LoginPresenter;

import listener.OnViewClickListener;

import backpress.BackPressAware;


/**
 * Acts as the presenter's view and as BackPressAware, so the host can ask through canGoBack
 * whether a back press should leave this screen.
 */
public class LoginPwdFragment extends LoginBaseFragment implements MainContract.ServiceView, BackPressAware {
    public View contentView;
    public EditText phoneEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public ScrollView scrollView;
    public TextView showPasswordView;
    public LoginPresenter presenter;
    /**
     * Starts empty so initView leaves phoneValid false on a first build; reassigned from the field
     * in checkAndLogin and onPause.
     */
    public String phone = "";
    /**
     * Written by checkAndLogin before any validation and sent by requestLogin.
     */
    public String encryptedPassword;
    /**
     * Flipped after every eye toggle, so it always describes the state the field was just put
     * into.
     */
    public boolean passwordHidden = true;
    public com.caldanor.icity.safekeyboard.SafeKeyboard safeKeyboard;
    public boolean phoneValid = false;
    public ImageView agreeImage;
    public boolean passwordValid = false;
    /**
     * Mirrors the agreement icon's tag; checkAndLogin tests it before anything else.
     */
    public boolean agreed = false;
    /**
     * Single handler for every clickable view here; it branches on the view id, and ids with no
     * branch are ignored.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View paramView) {
            int id = paramView.getId();
            if (id == R.id.iv_common_back) {
                ((LoginRegisterActivity) attachedActivity).hideInputMethod();
                onDestroy();
                attachedActivity.onBackPressed();
            } else if (id == R.id.et_showpwd_pwd) {
                if (passwordHidden) {
                    Drawable drawableById = ResourceUtil.getDrawableById(attachedActivity, R.drawable.icon_eye_open);
                    // setCompoundDrawables draws with the drawable's existing bounds, so they are
                    // set first, here 18 by 13 dp.
                    drawableById.setBounds(0, 0, DeviceUtil.dpToPxInt(attachedActivity, 18), DeviceUtil.dpToPxInt(attachedActivity, 13));
                    showPasswordView.setCompoundDrawables(drawableById, null, null, null);
                    passwordEdit.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    Drawable drawableById = ResourceUtil.getDrawableById(attachedActivity, R.drawable.icon_eye_close);
                    drawableById.setBounds(0, 0, DeviceUtil.dpToPxInt(attachedActivity, 18), DeviceUtil.dpToPxInt(attachedActivity, 13));
                    showPasswordView.setCompoundDrawables(drawableById, null, null, null);
                    passwordEdit.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                // Toggled only after the icon and transformation are applied, so the branch above
                // reads the old state.
                passwordHidden = !passwordHidden;
                passwordEdit.postInvalidate();
                //切换后将EditText光标置于末尾
                Editable text = passwordEdit.getText();
                if (text != null) {
                    Selection.setSelection(text, text.length());
                }
            } else if (id == R.id.et_commit_pwd) {
                checkAndLogin();
            } else if (id == R.id.tv_compact01_pwd) {//《用户协议》
                IcityBean bean = new IcityBean();
                bean.setType("web");
                bean.setGotoUrl("https://cloud.service.example/H5/#/useragreement");
                bean.setName(getString(R.string.user_center_compact03));
                // Each link builds a "web" IcityBean with a target page and a localized title and
                // hands it to ClickHelper.
                ClickHelper.getInstance().openBean(bean, false);
            } else if (id == R.id.tv_compact02_pwd) {//《隐私政策》
                IcityBean bean2 = new IcityBean();
                bean2.setType("web");
                bean2.setGotoUrl("https://cloud.service.example/H5/#/privacypolicy");
                bean2.setName(getString(R.string.user_center_compact04));
                ClickHelper.getInstance().openBean(bean2, false);
            } else if (id == R.id.tv_3) {//跳转验证码登录界面
                jumpToCodeLogin();
            } else if (id == R.id.ll_try) {
                //立即体验
                IcityBean beanTry = new IcityBean();
                beanTry.setType("web");
                beanTry.setGotoUrl("https://www.service.example/pro/pannel/");
                beanTry.setName(getString(R.string.user_center_compact05));
                ClickHelper.getInstance().openBean(beanTry, false);
            }
        }
    };

    /**
     * 软键盘弹出或收起时调整布局，弹出时将登录按钮滚动到可见位置
     */
    @Override
    public void onSoftInputHeightChanged(final int height) {
        // A height of -1 is treated as the keyboard closing; any other value is taken as the
        // visible keyboard height.
        if (height == -1) {
            scrollView.post(() -> onKeyboardHide());
        } else {
            final int[] location = new int[2];
            loginButton.getLocationInWindow(location);
            // Target scroll offset is the button's bottom edge minus the keyboard height minus
            // 100; e.g. a button at y=1200 with height 120 and a 700 px keyboard gives
            // 1200+120-700-100 = 520.
            final int i = location[1] + loginButton.getHeight() - height - 100;
            scrollView.post(() -> onKeyboardShow());
            // Posted 250 ms later so it runs after the onKeyboardShow post queued on the same
            // view.
            scrollView.postDelayed(() -> scrollToOffset(i), 250);
        }
    }

    private void onKeyboardHide() {
        // 0 is the value of View.VISIBLE, the counterpart of the GONE passed in onKeyboardShow.
        onSoftInputReset(0);
    }

    private void onKeyboardShow() {
        onSoftInputReset(View.GONE);
    }

    private void scrollToOffset(int x) {
        scrollView.scrollTo(0, x);
    }

    @Override
    public String getTitleName() {
        return "密码登陆";
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(attachedActivity).inflate(R.layout.user_center_layout_fragment_login_pwd, null);
        initView(view);
        return view;
    }

    @Override
    public void setupToolbar(CommonToolbar toolbar) {
        toolbar.titleView.setText(this.getResources().getString(R.string.user_center_title_loginpwd));
        toolbar.backLayout.setOnClickListener(clickListener);
    }

    @Override
    public String getSubTitleName() {
        return LoginPwdFragment.class.getSimpleName();
    }

    /**
     * 跳转至验证码登录页面
     */
    public final void jumpToCodeLogin() {
        ((LoginRegisterActivity) attachedActivity).jumpTo("login_code");
    }

    /**
     * 接口登录
     */
    public final void requestLogin() {
        ((LoginRegisterActivity) attachedActivity).showProgressDialog();
        // The button stays disabled until showServiceState runs updateLoginButton again.
        loginButton.setClickable(false);
        loginButton.setEnabled(false);
        // Third argument is passed as an empty string for the password login request.
        presenter.requestService(phone, encryptedPassword, "");
    }

    /**
     * 查找View
     */
    public final void initView(View p) {

        scrollView = (ScrollView) p.findViewById(R.id.scroll_layout_top_pwd);

        phoneEdit = p.findViewById(R.id.et_phone_pwd);
        phoneEdit.setText(phone);
        // The text watcher is attached only later, so this setText does not update phoneValid; a
        // prefilled number must be flagged valid here by hand.
        if (!"".equals(phone)) {
            phoneValid = true;
        }

        //用户协议按钮
        agreeImage = p.findViewById(R.id.agree_iv_pwd);
        agreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means the icon was never tapped, so the first tap always agrees;
                // later taps flip the stored Boolean.
                Object tag = v.getTag();
                if (tag == null) {
                    agreed = true;
                    agreeImage.setImageResource(R.drawable.iv_agree);
                    v.setTag(true);
                } else {
                    if ((boolean) tag) {
                        agreed = false;
                        agreeImage.setImageResource(R.drawable.iv_unagree);
                        v.setTag(false);
                    } else {
                        agreed = true;
                        agreeImage.setImageResource(R.drawable.iv_agree);
                        v.setTag(true);
                    }
                }
            }
        });
        passwordEdit = p.findViewById(R.id.et_pwd_pwd);
        // Keeps the password on one scrolling line.
        passwordEdit.setHorizontallyScrolling(true);
        passwordEdit.setMaxLines(1);

        phoneEdit.addTextChangedListener(new LoginTextWatcher(phoneEdit));
        passwordEdit.addTextChangedListener(new LoginTextWatcher(passwordEdit));

        // 登录按钮
        loginButton = (Button) p.findViewById(R.id.et_commit_pwd);
        loginButton.setOnClickListener(clickListener);

        //查看密码按钮
        showPasswordView = (TextView) p.findViewById(R.id.et_showpwd_pwd);
        showPasswordView.setOnClickListener(clickListener);

        //《用户协议》、《隐私政策》按钮
        p.findViewById(R.id.tv_compact01_pwd).setOnClickListener(clickListener);
        p.findViewById(R.id.tv_compact02_pwd).setOnClickListener(clickListener);
        //快速登陆
        p.findViewById(R.id.tv_3).setOnClickListener(clickListener);

        p.findViewById(R.id.ll_try).setOnClickListener(clickListener);

        // Sets the starting button state from the flags, so a prefilled phone alone still leaves
        // it disabled.
        updateLoginButton();

        // Attaches the custom SafeKeyboard to this view tree; onDestroyView releases it and
        // canGoBack queries it.
        safeKeyboard = new com.caldanor.icity.safekeyboard.SafeKeyboard(getActivity(), (LinearLayout) p.findViewById(R.id.keyboardPlace),
                R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, p, p.findViewById(R.id.scroll_layout));
        safeKeyboard.setKeyboardEnabled(true);
    }

    @Override
    public void showServiceState(boolean success, String message) {
        ((LoginRegisterActivity) attachedActivity).hideProgressDialog();
        // A success toast is shown with the application instance, a failure toast with the
        // activity.
        if (success) {
            ToastUtils.getInstance().showToast(BaseApplication.getInstance(), message);
        } else {
            ToastUtils.getInstance().showToast(attachedActivity, message);
        }
        // Re-enables the button that requestLogin disabled, provided both fields still pass the
        // length checks.
        updateLoginButton();
    }


    /**
     * 密码登录逻辑
     */
    public final void checkAndLogin() {
        // Length is taken after trimming, so surrounding spaces do not count toward the
        // six-character minimum.
        String trim = passwordEdit.getText().toString().trim();
        int length = trim.length();
        encryptedPassword = RsaUtil.encryptRsa(trim);

        phone = phoneEdit.getText().toString().trim();
        // Runs once; each failed check shows its own message and returns early, and only input
        // passing all four reaches requestLogin.
        do {
            if (!agreed) {
                ToastUtils.getInstance().showTextMessage(attachedActivity, getResources().getString(R.string.user_center_agree_first));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.getInstance().showToast(attachedActivity, getResources().getString(R.string.user_center_login_error13));
                return;
            }
            // Checks run in order: agreement, empty phone, empty password, then a password shorter
            // than six characters.
            if (length <= 0) {
                ToastUtils.getInstance().showToast(attachedActivity, getResources().getString(R.string.user_center_login_error41));
                return;
            }
            if (length < 6) {
                ToastUtils.getInstance().showToast(attachedActivity, getResources().getString(R.string.user_center_login_error51));
                return;
            }
            ((LoginRegisterActivity) attachedActivity).hideInputMethod();
            requestLogin();
        } while (false);
    }

    /**
     * The button is enabled only when both flags are true; every other combination disables it.
     */
    public final void updateLoginButton() {
        if (phoneValid) {
            if (passwordValid) {
                loginButton.setClickable(true);
                loginButton.setEnabled(true);
                return;
            }
            loginButton.setClickable(false);
            loginButton.setEnabled(false);
            return;
        }
        loginButton.setClickable(false);
        loginButton.setEnabled(false);
    }

    @Override
    public boolean canGoBack() {
        // While the secure keyboard is showing, the first back press only hides it and returns
        // false so the screen stays.
        if (safeKeyboard.isKeyboardShowing(false)) {
            safeKeyboard.hideKeyboard();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the "h5_with_callback" argument into the inherited isLoaded flag, which stays
            // unchanged when there are no arguments.
            isLoaded = getArguments().getBoolean("h5_with_callback");
        }
        presenter = new LoginPresenter(this, attachedActivity);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restoring the shared number fires the text watcher, which recomputes phoneValid and the
        // button state.
        if (!StringUtils.isEmpty(((LoginRegisterActivity) attachedActivity).strPhone)) {
            phoneEdit.setText(((LoginRegisterActivity) attachedActivity).strPhone);
        }
        ((LoginRegisterActivity) attachedActivity).hideProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        phone = phoneEdit.getText().toString();
        // Only a non-empty, non-blank number overwrites the activity's copy, so leaving with an
        // empty field keeps the last saved number.
        if (!StringUtils.isEmpty(phone) && !StringUtils.isBlank(phone)) {
            ((LoginRegisterActivity) attachedActivity).strPhone = phone;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released and nulled here so canGoBack and other callers never reach a keyboard bound to
        // a destroyed view.
        if (safeKeyboard != null) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showServiceResult(String requestSign, String result) {
        ((LoginRegisterActivity) attachedActivity).hideProgressDialog();
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed; a RESULT_OK result finishes the host activity if it is still attached.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    });

    /**
     * Validates one field per instance and refreshes the button after every edit.
     */
    public class LoginTextWatcher implements TextWatcher {
        public EditText editText;
        public CharSequence text;

        public LoginTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the new text for afterTextChanged, which runs next for the same edit.
            this.text = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText.getId() == R.id.et_pwd_pwd) {
                // Counts raw characters, spaces included, so the button can enable for input that
                // checkAndLogin's trimmed length check still rejects.
                passwordValid = text.length() >= 6;
                updateLoginButton();
            } else if (editText.getId() == R.id.et_phone_pwd) {
                // A phone number of 4 to 18 characters inclusive is accepted; e.g. 3 or 19
                // characters disables the button.
                phoneValid = text.length() >= 4 && text.length() <= 18;
                updateLoginButton();
            }
        }
    }
}
