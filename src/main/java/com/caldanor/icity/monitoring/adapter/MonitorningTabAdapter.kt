/*
 * Supplies the four pages of the monitoring pager. Position 0 is a native fragment, and positions
 * 1 to 3 are the same routed web fragment, each given a bean whose URL comes from AppUrls. The
 * pager calls getItemCount, then createFragment for each position it needs.
 */
package com.caldanor.icity.monitoring.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.caldanor.icity.base.BaseFragment
import com.caldanor.icity.ib.model.IcityBean
import com.caldanor.icity.monitoring.fragment.DynamicFragment
import com.therouter.TheRouter

import config.AppUrls

class MonitorningTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // This must equal the number of tab titles in MonitoringFragment, which indexes its array
        // by position.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            0 -> fragment = DynamicFragment()
            1 -> {
                val icityBean = IcityBean()
                icityBean.level = 2
                icityBean.isShowTopTitle = "0"
                icityBean.gotoUrl = AppUrls.overviewUrl();
                // The router builds the fragment registered at this path and passes the bean as a
                // parcelable argument. The !! throws if no fragment is returned.
                fragment = TheRouter.build("/web/WebFragment").withParcelable("icityBean", icityBean)
                    .createFragment<Fragment?>()!!

            }

            2 -> {
                val icityBean = IcityBean()
                icityBean.level = 2
                icityBean.isShowTopTitle = "0"
                icityBean.gotoUrl = AppUrls.listUrl();
                fragment = TheRouter.build("/web/WebFragment").withParcelable("icityBean", icityBean)
                    .createFragment<BaseFragment?>()!!

            }

            3 -> {
                val icityBean = IcityBean()
                icityBean.level = 2
                icityBean.isShowTopTitle = "0"
                icityBean.gotoUrl = AppUrls.summaryUrl();
                fragment = TheRouter.build("/web/WebFragment").withParcelable("icityBean", icityBean)
                    .createFragment<BaseFragment?>()!!

            }

            else -> fragment = DynamicFragment()
        }
        return fragment
    }
}
