package com.caldanor.busi_home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
        // Hands out the same fragment instance from the list for each position.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
