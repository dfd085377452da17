/*
 * Pages through a fixed list of RecyclerViews, one per page. Each view is added to the pager
 * container when a page is created and removed when it is destroyed. setPageItems gives each
 * page's ShortCutAdapter its own item list.
 */
package com.caldanor.busi_home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.busi_home.model.HomePageItemBean;

import java.util.List;

public class IconBoxPagerAdapter extends PagerAdapter {
    public List<RecyclerView> recyclerViews;

    public IconBoxPagerAdapter(List<RecyclerView> recyclerViews) {
        this.recyclerViews = recyclerViews;
    }

    /**
     * Every page's adapter must be a ShortCutAdapter, and `items` needs at least one list per
     * page. Extra lists are ignored.
     */
    public void setPageItems(List<? extends List<HomePageItemBean>> items) {
        for (int i = 0; i < recyclerViews.size(); i++) {
            RecyclerView recyclerView = recyclerViews.get(i);
            ShortCutAdapter shortCutAdapter = (ShortCutAdapter) recyclerView.getAdapter();
            shortCutAdapter.setItemsWithDiff(items.get(i));
        }
    }

    @Override
    public int getCount() {
        return recyclerViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its RecyclerView, as returned by instantiateItem, so the check
        // is identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(recyclerViews.get(position));
        return recyclerViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(recyclerViews.get(position));
    }
}
