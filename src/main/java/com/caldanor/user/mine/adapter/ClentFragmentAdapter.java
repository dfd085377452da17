package com.caldanor.user.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of the my-clients screen, one fragment a page in list order. A null entry (a route
 * whose fragment could not be made) shows an empty page.
 */
public class ClentFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public ClentFragmentAdapter(@NonNull FragmentActivity activity, @NonNull List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
