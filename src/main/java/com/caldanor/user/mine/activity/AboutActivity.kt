/*
 * Shows the About screen. It inflates the view binding, pads the root for the system bars and sets
 * the toolbar title and back action. It links three rows to the version notes, the user agreement
 * and the privacy screen. The first two rows start activities by class, while the privacy row is
 * resolved by TheRouter from a path.
 */
package com.caldanor.user.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.caldanor.icity.base.BaseActivity
import com.caldanor.user.R
import com.caldanor.user.databinding.UserCenterActivityAboutBinding
import com.caldanor.user.settings.activity.ICityUserAgreementActivity
import com.caldanor.user.settings.activity.VersionSpecificationActivity
import com.therouter.TheRouter

class AboutActivity: BaseActivity() {

    private lateinit var binding: UserCenterActivityAboutBinding

    /**
     * This BaseActivity hook returns a different text from the visible toolbar title, which comes
     * from a string resource in onCreate.
     */
    override fun getTitleName(): String {
        return "我的"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCenterActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //避免覆盖状态栏
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.ll_about_main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each side is padded by the matching system bar inset. The insets are returned
            // unchanged, so child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.ctAbout.titleView.setText(R.string.user_center_info_text13)

        binding.ctAbout.backLayout.setOnClickListener {
            finish()
        }
        binding.rlAbout1.setOnClickListener { startActivity(Intent(this, VersionSpecificationActivity::class.java)) }
        binding.rlAbout2.setOnClickListener { startActivity(Intent(this, ICityUserAgreementActivity::class.java)) }
        // The route is looked up by path string at runtime, so a wrong path is not caught at
        // compile time.
        binding.rlAbout3.setOnClickListener { TheRouter.build("/user/UserPrivacyActivity").navigation() }

        // The version text is a fixed literal rather than read from package info, so it changes
        // only when this line is edited.
        binding.tvVersion2.text = "1.1.6.14"
    }
}
