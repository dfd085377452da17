/*
 * Shows the signed-in user's profile and tenant details. onCreate inflates the binding, pads the
 * root by the system-bar insets and fills the account fields from the stored login info. It then
 * creates a presenter and asks it to load the tenant. The presenter reports back through
 * showTenant, which fills the department, end-time, account-type and status rows or passes the
 * error message to MessageUtils.
 */
package com.caldanor.user.mine.activity

import android.os.Bundle
import android.view.View
import android.text.TextUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.prefs.SharedPrefsHelper
import com.caldanor.icity.base.BaseActivity
import com.caldanor.icity.base.bean.LoginUserInfoBean
import com.caldanor.user.R
import com.caldanor.user.databinding.UserCenterUserInfoBinding
import com.caldanor.user.mine.model.TenantBean
import com.caldanor.user.mine.presenter.UserInfoPresenterImpl
import contract.MineContract
import message.MessageUtils

class UserInfoActivity : BaseActivity(), MineContract.UseInfoView {

    /**
     * Assigned in onCreate before anything reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserCenterUserInfoBinding

    override fun getTitleName(): String {
        return "用户信息"
    }

    fun initView(){
        // The cast requires the stored user info to be a LoginUserInfoBean, and a null or any
        // other object makes it throw. Only email falls back to "---" when empty; the other three
        // fields are shown as stored.
        val userInfo = SharedPrefsHelper.getInstance().getUserInfo() as LoginUserInfoBean
        binding.tvInfoUsername.text = userInfo.userName
        binding.tvInfoNickname.text = userInfo.nickName
        binding.tvInfoPhone.text = userInfo.phoneNum
        binding.tvInfoEmail.text = if (!TextUtils.isEmpty(userInfo.email)) userInfo.email else  "---"
        binding.ctInfo.backLayout.setOnClickListener { finish() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCenterUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            windowInsets
        }

        // initView reads binding, so it must run after inflation. The tenant request comes last so
        // that showTenant finds the views ready.
        initView()
        val presenter = UserInfoPresenterImpl(this)
        presenter.loadTenant()
    }

    override fun showTenant(
        isSuccess: Boolean,
        message: String?,
        userInfo: TenantBean?
    ) {
        // A success with a null bean leaves the tenant rows unchanged. Type and status are
        // compared against "0" with TextUtils.equals, so a null or any other code picks the second
        // label: status "1", for example, shows the second status text.
        if (isSuccess) {
            if(userInfo != null) {
                binding.tvInfoDept.text =
                    if (!TextUtils.isEmpty(userInfo.getTenantName())) userInfo.getTenantName() else "---"
                binding.tvInfoEndtime.text =
                    if (!TextUtils.isEmpty(userInfo.getTenantTime())) userInfo.getTenantTime() else "---"

                binding.tvInfoType.text =
                    if (TextUtils.equals(userInfo.getAccountType(), "0")) "正式账号" else "试用账户"

                binding.tvInfoState.text =
                    if (TextUtils.equals(userInfo.getStatus(), "0")) "正式" else "停用"
            }
        } else {
            MessageUtils.getInstance().setText(message)
        }

    }
}
