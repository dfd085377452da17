/*
 * Hosts four monitoring pages in a pager driven by tabs. onCreateView inflates the binding, and
 * onViewCreated, which runs after it, pads the container by the system bar insets, sets the tab
 * adapter on the pager and links tab labels to pages through a mediator. Swiping is turned off, so
 * pages change only through tab clicks.
 */
package com.caldanor.icity.monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.caldanor.icity.base.BaseFragment
import com.caldanor.icity.monitoring.adapter.MonitorningTabAdapter
import com.caldanor.icity.monitoring.databinding.MonitoringFragmentV2Binding

class MonitoringFragment : BaseFragment() {

    private lateinit var binding: MonitoringFragmentV2Binding

    /**
     * Tab labels are read by index in the mediator, so their count and order must match the
     * adapter's four positions.
     */
    private val titles = arrayOf("动态", "概览", "列表", "汇总")

    override fun getTitleName(): String {
        return "监控"
    }

    override fun getSubTitleName(): String {
        return "MonitoringFragment";
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MonitoringFragmentV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.tabMonitoring.setTabIndicatorFullWidth(false)
        val adapter = MonitorningTabAdapter(this@MonitoringFragment)
        binding.vpMonitoring.isUserInputEnabled = false
        // With four pages, a limit of 4 keeps every other page in range, so pages stay created
        // instead of being rebuilt as the user moves between tabs.
        binding.vpMonitoring.offscreenPageLimit = 4
        binding.vpMonitoring.adapter = adapter
        TabLayoutMediator(
            binding.tabMonitoring, binding.vpMonitoring, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
    }
}
