package com.caldanor.busi_home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments. The page count equals the fragment list size,
 * and titles are only held for callers.
 */
public class HomeFixBottomAdapter extends FragmentStateAdapter {
    public final String[] titles;

    public final List<Fragment> fragments;

    public HomeFixBottomAdapter(@NonNull FragmentActivity fragmentActivity, String[] titles, List<Fragment> fragments) {
        super(fragmentActivity);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Builds a new instance of the fragment class at this position, with a copy of its arguments.
        Fragment template = fragments.get(position);
        Fragment fragment = new FragmentFactory().instantiate(
                template.getClass().getClassLoader(), template.getClass().getName());
        Bundle args = template.getArguments();
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        // The live instance takes its place in the list, so callers reach the page shown.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
