/*
 * Hosts the login screens in a single fragment container and tracks them on a stack that
 * pushFragment never lets grow past three. onCreate reads the intent extras, removes any fragment
 * restored into the container and shows the password fragment, then registers for login state
 * changes. Back presses either pop the stack or, at the bottom or when leaving the code fragment,
 * go to jumpBack2ComeFrom. When logged out, that method needs two presses within two seconds and
 * then kills all activities. When logged in, it either opens the main route (coming from splash)
 * or sets result 207, and then finishes.
 */
package com.caldanor.user.loginregister.activity;

import app.account.ClickHelper;
import app.account.LoginUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import backpress.BackPressAware;

import com.caldanor.user.R;
import com.caldanor.user.loginregister.fragment.LoginCodeFragment;
import com.caldanor.user.loginregister.fragment.LoginPwdFragment;

import java.util.Stack;

import app.lifecycle.ActivityLifecycleTracker;

import app.util.ToastUtils;

import app.prefs.SharedPrefsHelper;

public class LoginRegisterActivity extends LoginBaseActivity implements LoginUtil.LoginStateListener {

    public static final String LOGIN = "login";
    public static final String REGISTER = "register";
    public static final String REGISTER_NEXT = "register_next";
    public static final String QUICK_LOGIN = "quick_login";
    public static final String LOGIN_PWD = "login_pwd";
    public static final String LOGIN_CODE = "login_code";
    public static final int DELAY_DURATION = 250;
    public static final int REQ_LOG_IN = 1103;
    public String strPhone;
    public LoginPwdFragment loginPwdFragment;
    public LoginCodeFragment loginCodeFragment;
    public Fragment previousFragment;
    public Stack<Fragment> fragmentStack = new Stack<>();


    /**
     * 创建需要加入栈的fragment
     */
    public final Fragment createFragment(String fragmentName) {
        // Each fragment is created once and cached, and its arguments carry hasH5Callback, so
        // initIntent must run before the first call. Any name other than LOGIN_CODE falls through
        // to the password fragment, and the token is reported on every such call, even when the
        // cached instance is returned.
        switch (fragmentName) {
            case LOGIN_CODE:
                if (loginCodeFragment == null) {
                    loginCodeFragment = new LoginCodeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("h5_with_callback", hasH5Callback);
                    loginCodeFragment.setArguments(bundle);
                }
                return loginCodeFragment;
            case LOGIN_PWD:
            default:
                LoginUtil.reportToken("quanguo_signin_dxlogin_codeloginclick");
                if (loginPwdFragment == null) {
                    loginPwdFragment = new LoginPwdFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("h5_with_callback", hasH5Callback);
                    loginPwdFragment.setArguments(bundle);
                }
                return loginPwdFragment;
        }
    }

    /**
     * 将fragment入栈并显示
     *
     * @param fragment
     */
    public final void pushFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        // With 0 entries there is no previous fragment. With 1 or 2, the current top stays on the
        // stack and becomes previousFragment. With 3, the top is popped and replaced, so the size
        // stays at 3. For example, pushing y onto [pwd, code, x] pops x, giving [pwd, code, y],
        // and x is removed from the container.
        if (fragmentStack.size() == 0) {
            previousFragment = null;
            fragmentStack.push(fragment);
        } else if (fragmentStack.size() == 1 || fragmentStack.size() == 2) {
            previousFragment = fragmentStack.peek();
            fragmentStack.push(fragment);
        } else if (fragmentStack.size() == 3) {
            previousFragment = fragmentStack.pop();
            fragmentStack.push(fragment);
        }
        showFragment(fragment);
    }

    /**
     * The previous fragment is removed rather than hidden, so the container holds one fragment at
     * a time. commitAllowingStateLoss lets this run even after state has been saved.
     */
    public final void showFragment(final Fragment fragment) {
        if (null == previousFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.activity_login_fl, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().remove(previousFragment)
                    .add(R.id.activity_login_fl, fragment).show(fragment).commitAllowingStateLoss();
        }

    }


    /**
     * 返回前一个
     */
    public void goBack() {
        try {
            // Whenever comeFrom names a loadable class, a result intent aimed at it is set. The
            // finally block always runs jumpBack2ComeFrom, including when the class is not found
            // or comeFrom is empty.
            if (!TextUtils.isEmpty(comeFrom)) {
                Class<?> returnClass = null;
                returnClass = Class.forName(comeFrom);
                returnToActivity(this, returnClass);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            jumpBack2ComeFrom();
        }

    }

    /**
     * 返回到创建本界面的Activity
     *
     * @param activity
     * @param cls
     */
    public final void returnToActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent();
        // The intent is never started; it is only handed back as result data with code 207, plus
        // the H5 flag when it is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, cls);
        if (hasH5Callback) {
            intent.putExtra("h5_with_callback", true);
        }
        activity.setResult(207, intent);
    }


    /**
     * 取出携带的页面标识
     */
    public String comeFrom;
    public boolean hasH5Callback;

    /**
     * 获取页面中的参数
     */
    public final void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            comeFrom = intent.getStringExtra("comefrom");
            hasH5Callback = intent.getBooleanExtra("h5_with_callback", false);
        }
    }

    /**
     * 根据登录状态返回来源页面
     */
    public void jumpBack2ComeFrom() {
        Intent intent = new Intent();
        // When logged out, lastBackTime starts at 0, so the first press always shows the toast and
        // records the time. A second press within 2000ms exits and kills all activities. For
        // example, presses at t=0 and t=1500ms exit, while presses at t=0 and t=2500ms just show
        // the toast again.
        if (!SharedPrefsHelper.getInstance().getUserInfo().isLogin()) {
            // 非登录状态
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                ToastUtils.getInstance().showTextMessage(this, getString(R.string.user_center_exit_msg));
                lastBackTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
                clearLoginState();
                finish();
            }
        } else {
            // A login that started from splash opens the main route. Any other source gets result
            // 207 with the H5 flag. In both cases the activity finishes.
            if (TextUtils.equals("splash", comeFrom)) {
                // 登录成功跳转到首页
                ClickHelper.getInstance().openRoute("/app/MainActivity");
            } else {
                intent.putExtra("h5_with_callback", hasH5Callback);
                setResult(207, intent);
            }
            finish();
        }
    }

    public long lastBackTime;

    public final void clearLoginState() {
        //清所有activity
        ActivityLifecycleTracker.getInstance().finishAllAndKill();
    }

    /**
     * 切换到指定的fragment
     */
    public void jumpTo(String fragmentName) {
        Fragment fragment = createFragment(fragmentName);
        pushFragment(fragment);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The password-reset screen reports RESULT_OK under request code 101, and this login
            // page then closes. Other codes and results are ignored.
            case REQ_FIND_PWD:
                //密码重置完成，finish注册登录页面
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // With 2 or 3 entries, the top fragment can veto the press through
        // BackPressAware.canGoBack. Otherwise it is popped. If the popped fragment was the code
        // fragment, the screen is left entirely; if not, the new top is shown and the popped one
        // is removed. With 1 entry, the same veto applies before leaving. With 0 entries, the
        // press does nothing.
        if (fragmentStack.size() == 3 || fragmentStack.size() == 2) {
            Fragment fragment = fragmentStack.peek();
            // 当前fragment拦截返回时不处理
            if (fragment instanceof BackPressAware && !((BackPressAware) fragment).canGoBack()) {
                return;
            }
            previousFragment = fragmentStack.pop();
            if (previousFragment instanceof LoginCodeFragment) {
                jumpBack2ComeFrom();
            } else {
                showFragment(fragmentStack.peek());
            }
        } else if (fragmentStack.size() == 1) {
            Fragment fragment = fragmentStack.peek();
            if (fragment instanceof BackPressAware && !((BackPressAware) fragment).canGoBack()) {
                return;
            }
            jumpBack2ComeFrom();
        }
    }


    @Override
    public void onLoginStateChanged(boolean isLogin) {
        //登录成功  结束注册登录页面
        if (isLogin) {
            // On successful login, jumpBack2ComeFrom takes its logged-in branch and finishes this
            // page; logout notifications are ignored.
            jumpBack2ComeFrom();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_activity_login_register);
        initIntent();
        // After recreation the fragment manager can restore a fragment into the container while
        // fragmentStack starts empty. Removing it synchronously with commitNow keeps it from
        // sitting under the new password fragment.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.activity_login_fl);
        if (restored != null) {
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        jumpTo(LoginRegisterActivity.LOGIN_PWD);
        // Paired with removeLoginListener in onDestroy.
        LoginUtil.getInstance().addLoginListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.getInstance().removeLoginListener(this);
    }

    public static final int REQ_FIND_PWD = 101;
}
