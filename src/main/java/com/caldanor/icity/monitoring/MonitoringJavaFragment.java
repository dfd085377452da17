/*
 * Hosts four monitoring tabs over a ViewPager: a native dynamic list first, then three web pages
 * built through the router. onCreateView only inflates the layout. onViewCreated pads the root for
 * the system bars, creates one fragment per tab, and hands the titles array and the fragment list
 * to MonitorningAdapter. The adapter maps both by position, so their orders have to stay in step.
 * The tab strip is then bound to the pager, so the tab labels come from the adapter's page titles.
 */
package com.caldanor.icity.monitoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.busiweb.WebviewFragment;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.monitoring.adapter.MonitorningAdapter;
import com.caldanor.icity.monitoring.fragment.DynamicFragment;
import com.therouter.TheRouter;

import java.util.LinkedList;
import java.util.List;

public class MonitoringJavaFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab labels indexed alongside the fragment list built in onViewCreated; there must be at
     * least as many entries as fragments.
     */
    public String[] titles = {"动态", "概览", "列表", "汇总"};

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public String getSubTitleName() {
        return MonitoringJavaFragment.class.getName();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        return LayoutInflater.from(hostActivity()).inflate(R.layout.monitoring_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the system bar insets as padding on the main container, and returns the insets
        // unconsumed so that child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.ll_monitoring_main), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                Insets inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(inset.left, inset.top, inset.right, inset.bottom);

                return windowInsets;
            }
        });
        tabLayout = view.findViewById(R.id.tl_monitoring);
        tabLayout.setTabIndicatorFullWidth(false);
        viewPager = view.findViewById(R.id.vp_monitoring);

        DynamicFragment dynamicFragment = new DynamicFragment();

        // Each web tab gets its own IcityBean with level 2, isShowTopTitle "0" and a page URL,
        // passed under the "icityBean" key to the "/web/WebFragment" route; the cast assumes that
        // route creates a WebviewFragment.
        IcityBean icityBean = new IcityBean();
        icityBean.setLevel(2);
        icityBean.isShowTopTitle = "0";
        icityBean.setGotoUrl("https://portal.example/H5/#/monitor/overview");
        WebviewFragment overviewFragment = (WebviewFragment) TheRouter
                .build("/web/WebFragment")
                .withParcelable("icityBean",icityBean)
                .createFragment();

        IcityBean icityBean1 = new IcityBean();
        icityBean1.setLevel(2);
        icityBean1.isShowTopTitle = "0";
        icityBean1.gotoUrl = "https://portal.example/H5/#/monitor/listview";
        WebviewFragment listFragment = (WebviewFragment) TheRouter
                .build("/web/WebFragment")
                .withParcelable("icityBean",icityBean1)
                .createFragment();

        IcityBean icityBean2 = new IcityBean();
        icityBean2.setLevel(2);
        icityBean2.isShowTopTitle = "0";
        icityBean2.gotoUrl = "https://portal.example/H5/#/monitor/summary";
        WebviewFragment summaryFragment = (WebviewFragment) TheRouter
                .build("/web/WebFragment")
                .withParcelable("icityBean",icityBean2)
                .createFragment();

        // Insertion order sets the tab order and must match titles: index 0 is dynamic, 1
        // overview, 2 list, 3 summary.
        List<BaseFragment> fragmentList = new LinkedList<>();
        fragmentList.add(dynamicFragment);
        fragmentList.add(overviewFragment);
        fragmentList.add(listFragment);
        fragmentList.add(summaryFragment);

        // The child fragment manager is used because the pages live inside this fragment;
        // setupWithViewPager then builds the four tabs from the adapter's page titles.
        MonitorningAdapter adapter = new MonitorningAdapter(getChildFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
