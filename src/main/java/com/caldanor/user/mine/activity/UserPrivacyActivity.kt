/*
 * Privacy screen with three rows, each opening a web page inside the app. onCreate pads the root
 * by the system-bar insets, wires the back button and toolbar title, and binds each row to a
 * helper. Each helper builds an IcityBean and hands it to ClickHelper.
 */
package com.caldanor.user.mine.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.account.ClickHelper
import app.util.ResourceUtil
import com.caldanor.icity.base.BaseActivity
import com.caldanor.icity.ib.model.IcityBean
import com.caldanor.user.R
import com.caldanor.user.databinding.UserCenterPrivacyBinding

class UserPrivacyActivity : BaseActivity() {

    lateinit var binding: UserCenterPrivacyBinding

    override fun getTitleName(): String {
        return "隐私"
    }


    private fun onBackClick() {
        finish()
    }

    /**
     * The three open helpers differ only in gotoUrl and in the string resource used for name. Each
     * sets type "web" and isShowTopTitle "1" the same way before the bean reaches
     * ClickHelper.openBean.
     */
    private fun openUserAgreement() {
        val bean = IcityBean()
        bean.type = "web"
        bean.gotoUrl = "https://portal.example/H5/#/useragreement"
        bean.isShowTopTitle = "1"
        bean.name = ResourceUtil.getStringById(this, R.string.user_center_compact03)
        ClickHelper.getInstance().openBean(bean, false)
    }


    private fun openPrivacyPolicy() {
        val bean = IcityBean()
        bean.type = "web"
        bean.gotoUrl = "https://portal.example/H5/#/privacypolicy"
        bean.isShowTopTitle = "1"
        bean.name = ResourceUtil.getStringById(this, R.string.user_center_compact04)
        ClickHelper.getInstance().openBean(bean, false)
    }

    private fun openPermissionSetting() {
        val bean = IcityBean()
        bean.type = "web"
        bean.gotoUrl = "https://portal.example/H5/#/setting/permission"
        bean.isShowTopTitle = "1"
        bean.name = ResourceUtil.getStringById(this, R.string.user_center_info_text21)
        ClickHelper.getInstance().openBean(bean, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCenterPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies the status and navigation bar insets as padding on cl_privacy_main and returns
        // the insets unchanged so child views still receive them. The !! throws if the layout has
        // no view with that id.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_privacy_main)!!) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            windowInsets
        }

        binding.ctPrivacy.backLayout.setOnClickListener { onBackClick() }
        binding.ctPrivacy.titleView.setText(R.string.user_center_info_text11)
        // rlUser1, rlUser2 and rlUser3 map in order to the agreement, policy and permission pages.
        binding.rlUser1.setOnClickListener { openUserAgreement() }
        binding.rlUser2.setOnClickListener { openPrivacyPolicy() }
        binding.rlUser3.setOnClickListener { openPermissionSetting()  }
    }
}
