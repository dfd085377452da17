/*
 * Base fragment that calls initView and then loadData each time its view is created, and tracks
 * whether the view exists and whether the fragment has resumed. Each show or hide through
 * onHiddenChanged calls the subclass's onPageEnter or onPageLeave and then records an analytics
 * event. Subclasses supply the four abstract hooks; everything else here is bookkeeping around the
 * standard fragment lifecycle.
 */
package com.caldanor.busi_home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.prefs.SharedPrefsHelper;
import app.util.AnalyticsManager;

import com.caldanor.icity.base.BaseFragment;

import java.util.Calendar;

/**
 * 增加懒加载处理
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * True from onViewCreated until onDestroyView, so subclasses can tell whether views are
     * usable.
     */
    public boolean viewCreated;
    /**
     * Set in onResume and cleared on any hidden change; nothing here clears it on pause.
     */
    public boolean resumed;

    public abstract void loadData();

    public abstract void initView(View view);

    public abstract void onPageLeave();

    public abstract void onPageEnter();

    @Override
    public String getTitleName() {
        return "懒加载基础页面";
    }

    @Override
    public String getSubTitleName() {
        return BaseLazyFragment.class.getSimpleName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // initView runs first so loadData can rely on the views it set up.
        initView(view);

        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every show or hide records an analytics event stamped with the current time. userId
        // carries the stored custId, or "-1" when none is stored.
        resumed = false;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("from", "mobile");
        SharedPrefsHelper instance = SharedPrefsHelper.getInstance();
        map.put("userId", String.valueOf(instance.getIntOrDefault("custId", -1)));
        map.put("timestamp", String.valueOf(Calendar.getInstance().getTimeInMillis()));

        // The subclass hook runs before the event is recorded, for both leave and enter.
        if (hidden) {
            // do hidden stuff
            //停留时间
            onPageLeave();
            AnalyticsManager.getInstance().recordEventWithParams("home_leaveTimestamp", map);
        } else {
            // do show stuff
            //停留时间
            onPageEnter();
            AnalyticsManager.getInstance().recordEventWithParams("home_comeTimestamp", map);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
