/*
 * Serves a fixed, caller-built list of fragments and titles to a ViewPager by position, and keeps
 * every page alive by never destroying items.
 */
package com.caldanor.icity.monitoring.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caldanor.icity.base.BaseFragment;

import java.util.List;

public class MonitorningAdapter extends FragmentStatePagerAdapter {

    public String[] titles;

    public List<BaseFragment> fragments;

    public MonitorningAdapter(@NonNull FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same preassembled instance on every call rather than creating a new one.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * Because super is not called, pages swiped out of range stay attached instead of being
     * removed with their state saved.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }
}
