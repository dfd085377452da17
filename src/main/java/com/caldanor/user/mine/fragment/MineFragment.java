/*
 * Shows the signed-in user's profile screen and sends each menu row to its own screen, a web page,
 * the version check or the logout dialog. The fragment inflates its layout, wires the rows to one
 * shared click listener and creates a UserProfilePresenter, which runs the version check and
 * logout. The presenter reports back through showUpdateDialog and onLoginCheckResult, which
 * dismiss the progress dialog that was shown before each request. The fragment registers as a
 * login-state listener in onCreateView and removes itself in onDestroyView. Each onResume either
 * redirects to the login route or fills the name, phone and department fields from stored
 * preferences.
 */
package com.caldanor.user.mine.fragment;

import app.account.ClickHelper;
import app.account.LoginUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dialog.LogoutDialog;
import app.prefs.SharedPrefsHelper;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.base.bean.LoginUserInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.user.R;
import com.caldanor.user.mine.presenter.UserProfilePresenter;
import com.therouter.TheRouter;

import contract.MineContract;

import listener.OnViewClickListener;

public class MineFragment extends BaseFragment implements MineContract.View, View.OnClickListener, LoginUtil.LoginStateListener {

    public TextView nameView;
    public TextView phoneView;
    public TextView companyView;
    public View editInfoRow;
    public View shareRow;
    public View customerRow;
    public View logoutView;
    public UserProfilePresenter presenter;
    public LogoutDialog logoutDialog;

    /**
     * True until the first onResume that finds a login, then false, so onResume reads the stored
     * user info only once; later refreshes come from onLoginStateChanged.
     */
    public boolean firstLoad = true;

    @Override
    public String getTitleName() {
        return "我的";
    }

    @Override
    public String getSubTitleName() {
        return MineFragment.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 个人中心点击事件list
     */
    public OnViewClickListener itemClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // Dispatches on the clicked view's id; an id with no branch here does nothing.
            if (view.getId() == R.id.rl_user_1) {
                //个人信息
                ClickHelper.getInstance().openRoute("/user/UserInfoEditActivity");
            } else if (view.getId() == R.id.rl_user_2) {
                //我的分享
                ClickHelper.getInstance().openRoute("/user/UserShareActivity");
            } else if (view.getId() == R.id.rl_user_3) {
                //客户列表
                IcityBean iCityBean = new IcityBean();
                // The customer list opens as a web bean rather than a route: level 2, a title from
                // a string resource, the top title shown, and false passed to openBean.
                iCityBean.setGotoUrl("https://portal.example/H5/#/customer/list");
                iCityBean.setLevel(2);
                iCityBean.setName(ResourceUtil.getStringById(hostActivity(), R.string.user_center_info_text8));
                iCityBean.isShowTopTitle = "1";
                iCityBean.type = "web";
                ClickHelper.getInstance().openBean(iCityBean, false);
            } else if (view.getId() == R.id.rl_user_4) {
                //隐私政策
                ClickHelper.getInstance().openRoute("/user/UserPrivacyActivity");
            } else if (view.getId() == R.id.rl_user_5) {
                //检查更新
                clearCache();
            } else if (view.getId() == R.id.rl_user_6) {
                //关于
                ClickHelper.getInstance().openRoute("/upgrade/AboutActivity");
            } else if (view.getId() == R.id.login_out) {
                // Dismisses any dialog still showing before the field is replaced, because once
                // the reference is overwritten the older popup could no longer be closed.
                if (logoutDialog != null && logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
                logoutDialog = new LogoutDialog(hostActivity(), clearDialogListener, getString(R.string.user_center_msg_exit));
                logoutDialog.applyDarkMode(logoutDialog.getContentView(), SharedPrefsHelper.getInstance().isDarkMode());
                logoutDialog.showAtLocation(hostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                // Darkens the status bar to match the popup's overlay; both branches of
                // clearDialogListener set it back to the normal color.
                StatusBarHelper.setStatusBarColor(hostActivity(), ContextCompat.getColor(hostActivity(), R.color.color_B3000000));
            }
        }
    };

    /**
     * 检查版本更新
     */
    public final void clearCache() {
        // Shows a progress dialog that showUpdateDialog dismisses once the presenter reports the
        // version-check result.
        showProgressDialog();
        presenter.checkVersion();
    }

    /**
     * Reads a persisted flag and returns false if the key was never stored.
     */
    public final boolean hasNewVersion() {
        return SharedPrefsHelper.getInstance().getBoolean("exist_new_version_app_online", false);
    }

    //退出登录弹窗的点击事件
    public View.OnClickListener clearDialogListener = v -> {
        // Only the confirm and cancel ids are handled; clicks on any other view in the dialog
        // leave it open.
        int id = v.getId();
        if (id == R.id.tv_clear_ok) {  // 点击确认按钮
            // Shows progress and starts the presenter's logout; the result arrives in
            // onLoginCheckResult, which dismisses the progress dialog.
            showProgressDialog();
            presenter.logout();
            logoutDialog.dismiss();
            StatusBarHelper.setStatusBarColor(hostActivity(), ContextCompat.getColor(hostActivity(), R.color.color_3F65D0));
        } else if (id == R.id.tv_clear_cancel) {  // 点击取消按钮
            logoutDialog.dismiss();
            StatusBarHelper.setStatusBarColor(hostActivity(), ContextCompat.getColor(hostActivity(), R.color.color_3F65D0));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with removal in onDestroyView, so login callbacks stop
        // before the TextViews they write to are released.
        LoginUtil.getInstance().addLoginListener(this);
        return inflater.inflate(R.layout.user_center_fragment_mine, container, false);
    }

    @Override
    public void onDestroyView() {
        LoginUtil.getInstance().removeLoginListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the spacer view to the device's status bar height so the content below it starts
        // under the status bar.
        View stateView = view.findViewById(R.id.state);
        ViewGroup.LayoutParams layoutParams = stateView.getLayoutParams();
        layoutParams.height = DeviceUtil.getStatusBarHeight(hostActivity());
        stateView.setLayoutParams(layoutParams);
        nameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_phone);
        companyView = view.findViewById(R.id.tv_company);
        editInfoRow = view.findViewById(R.id.rl_user_1);
        editInfoRow.setOnClickListener(itemClickListener);
        shareRow = view.findViewById(R.id.rl_user_2);
        shareRow.setOnClickListener(itemClickListener);
        customerRow = view.findViewById(R.id.rl_user_3);
        customerRow.setOnClickListener(itemClickListener);
        logoutView = view.findViewById(R.id.login_out);
        logoutView.setOnClickListener(itemClickListener);

        view.findViewById(R.id.rl_user_4).setOnClickListener(itemClickListener);
        view.findViewById(R.id.rl_user_5).setOnClickListener(itemClickListener);
        view.findViewById(R.id.rl_user_6).setOnClickListener(itemClickListener);
        // Created after the views are bound; clearCache and the logout confirmation both call into
        // this presenter.
        presenter = new UserProfilePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When there is no login, the profile is not filled and firstLoad stays true, so the first
        // resume after a login still fills it.
        if (!LoginUtil.getInstance().isLogin()) {
            // 如果未登录，则跳转登录界面
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
        } else {
            fillUserInfo(firstLoad);
            firstLoad = false;
        }
    }

    /**
     * The flag only gates the update. The cast requires the stored user info to be a
     * LoginUserInfoBean; the bean is logged, then its nickname, phone and department are shown.
     */
    public final void fillUserInfo(boolean isLogin) {
        if (isLogin) {
            LoginUserInfoBean loginUserInfoBean = (LoginUserInfoBean) SharedPrefsHelper.getInstance().getUserInfo();
            Logger.log("ICITY", loginUserInfoBean.toString());
            nameView.setText(loginUserInfoBean.getNickName());
            phoneView.setText(loginUserInfoBean.getPhoneNum());
            companyView.setText(loginUserInfoBean.getDeptName());
        }
    }

    @Override
    public void showUpdateDialog(boolean newFlag, boolean canInstall, AppVersionBean
            appVersionBean) {
        // Can be called off the main thread. It then re-posts itself to the main looper and
        // returns, so the dialog and view work run only once, on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showUpdateDialog(newFlag, canInstall, appVersionBean));
            return;
        }
        dismissProgressDialog();
        // A new version that can be installed opens the update screen with "install_new_apk"; a
        // new version that cannot opens it with "discovery_new_version"; no new version shows a
        // toast instead.
        if (newFlag) {
            if (canInstall) {
                openUpdateActivity("install_new_apk", appVersionBean);
            } else {
                openUpdateActivity("discovery_new_version", appVersionBean);
            }
        } else {
            ToastUtils.getInstance().showToast(getContext(), ResourceUtil.getStringById(hostActivity(), R.string.user_center_already_new_version));
        }
    }

    public final void openUpdateActivity(String status, AppVersionBean appVersionBean) {
        // Day numbers are epoch milliseconds divided by 86,400,000 and truncated. For example, a
        // missing stored time gives day 0, so the difference equals today's number, which is
        // non-negative, and navigation goes ahead. The early return happens only when the stored
        // day is later than today and the update is not forced.
        int today = (int) (System.currentTimeMillis() / 1000 / 60 / 60 / 24);
        int lastShowUpdateDay = (int) (SharedPrefsHelper.getInstance().getLong("last_show_update_time", 0) / 1000 / 60 / 60 / 24);
        if (today - lastShowUpdateDay < 0 && !appVersionBean.isForceUpdate()) {
            return;
        }
        //更新
        TheRouter.build("/update/UpdateAppActivity")
                .withString("update_status", status)
                .withParcelable("update_content", appVersionBean)
                .navigation();
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // A change to logged out leaves the shown fields as they are; only a login refills them.
        if (isLogin) {
            fillUserInfo(true);
        }
    }

    @Override
    public void onLoginCheckResult(boolean pass, String msg) {
        dismissProgressDialog();
        // When the check passes, the login route is opened and then LoginUtil logs out; otherwise
        // the message from the check is shown as a toast.
        if (pass) {
            ClickHelper.getInstance().openRoute("/login/LoginActivity");
            LoginUtil.getInstance().logout("");
        } else {
            ToastUtils.getInstance().showTextMessage(hostActivity(), msg);
        }
    }
}
