/*
 * Hosts three client lists as swipeable tabs. Fragments are created by TheRouter from paths and
 * given to ClentFragmentAdapter on the ViewPager, and TabLayoutMediator labels each tab from
 * titles by position. fragmentList and titles must keep the same order, because both are indexed
 * by the same position. The root is padded for the system bars, and the toolbar's back action
 * closes the screen.
 */
package com.caldanor.user.mine.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.caldanor.icity.base.BaseActivity
import com.caldanor.user.R
import com.caldanor.user.databinding.UserCenterMyClientBinding
import com.caldanor.user.mine.adapter.ClentFragmentAdapter
import com.therouter.TheRouter

class MyClientActivity : BaseActivity() {

    private lateinit var binding: UserCenterMyClientBinding

    /**
     * Entry i labels page i, so there must be one title for each page the adapter reports; a
     * fourth page would index past this array.
     */
    private val titles = arrayOf("全部","未分组", "潜在客户")

    override fun getTitleName(): String {
        return "我的客户"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCenterMyClientBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //避免覆盖状态栏
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_client_main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root is padded by the system bar insets, and the insets are passed on unchanged.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The nullable element type accepts whatever createFragment returns, and the adapter
        // receives the list unchanged.
        var fragmentList = arrayListOf<Fragment?>(
            TheRouter.build("/user/AllClientFragment").createFragment(),
            TheRouter.build("/user/UngroupedFragment").createFragment(),
            TheRouter.build("/user/PotentialCustomerFragment")
                .createFragment()
        )
        //设置标题
        binding.toolbar.titleView.text = getText(R.string.user_center_info_text8)

        binding.toolbar.backLayout.setOnClickListener {
            finish()
        }

        // The indicator spans the tab's content instead of the full tab width.
        binding.tabLayout.setTabIndicatorFullWidth(false)
        binding.tabLayout.setTabIndicatorFullWidth(false)

        binding.viewPager.adapter = ClentFragmentAdapter(this,fragmentList)

        //联动
        TabLayoutMediator(binding.tabLayout, binding.viewPager){
                // Runs for each tab when attach is called; position 2, for example, gets the third
                // title.
                tab, position->tab.text = titles[position]
        }.attach()

    }
}
