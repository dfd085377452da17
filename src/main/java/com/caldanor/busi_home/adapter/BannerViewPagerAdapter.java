/*
 * Feeds a ViewPager with banner images and adds two extra pages so the carousel can wrap: page 0
 * shows the last item and the final page shows the first. Each page's view is built once and
 * cached in views by page position. destroyItem never removes a page, so instantiateItem re-adds
 * the cached view and binds it again. updateItems diffs the old and new lists. On the first diff
 * callback, applyDataChange resizes the cache, notifies the pager, resets the current page and
 * rebinds every attached view. A click is mapped back to an item by finding the tapped view's page
 * position in the cache.
 */
package com.caldanor.busi_home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.account.PictureUtils;
import app.config.ItemEventListener;
import app.util.DeviceUtil;
import app.util.Logger;
import util.StringUtils;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.icity.ib.ICityDiffCallBack;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public static final String TAG = "BannerViewPagerAdapter";
    /**
     * Number of real items. pageCount is always count + 2, and toItemIndex uses it even when no
     * mirror pages are shown.
     */
    public int count;
    public int pageCount;
    public ArrayList<HomePageItemBean> items;
    public Context context;
    public View[] views;
    public ViewPager viewPager;
    public ItemEventListener listener;
    public String sourceName;
    public static final int TYPE_NORMAL = 0;
    public int layoutMode = TYPE_NORMAL;
    /**
     * Set when applyDataChange runs and cleared only by updateItems, so each update is applied at
     * most once.
     */
    public boolean updating = false;

    @Override
    public int getCount() {
        // With one item or none there is nothing to wrap, so no mirror pages are added. For
        // example, 3 items give 5 pages and 1 item gives 1 page.
        return count > 1 ? count + 2 : count;
    }

    public BannerViewPagerAdapter(String sourceName, ArrayList<HomePageItemBean> items, Context context, ViewPager viewPager, int layoutMode) {
        this.items = items;
        this.context = context;
        this.viewPager = viewPager;
        this.count = items.size();
        this.views = new View[count + 2];
        this.pageCount = this.count + 2;
        this.layoutMode = layoutMode;
        this.sourceName = sourceName;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Normal mode wraps the image in a FrameLayout so an ad mark can sit over it. Other modes
        // use the bare ImageView.
        if (layoutMode == TYPE_NORMAL) {
            FrameLayout layout;
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(this);
            // A fresh ImageView is kept only when the slot is empty. Otherwise the cached layout's
            // first child is bound instead.
            if (views[position] == null) {
                layout = new FrameLayout(context);
                layout.addView(iv);
                views[position] = layout;
                container.addView(layout);
            } else {
                layout = (FrameLayout) views[position];
                // The cached view is still attached because destroyItem removes nothing. Adding it
                // again without removing it first would throw, since it already has a parent.
                container.removeView(layout);
                iv = (ImageView) layout.getChildAt(0);
                container.addView(layout);
            }
            bindPageView(position, iv, layout);
            return layout;
        } else {
            ImageView iv;
            if (views[position] == null) {
                iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                views[position] = iv;
                container.addView(iv);
                iv.setOnClickListener(this);
            } else {
                iv = (ImageView) views[position];
                container.removeView(iv);
                container.addView(iv);
            }
            bindPageView(position, iv, null);
            return iv;
        }
    }

    /**
     * Removes every child after the image so rebinding never stacks ad marks. It adds a mark when
     * the item is an advert, then loads the image with a default drawable on error.
     */
    public final void bindPageView(int position, ImageView iv, FrameLayout layout) {
        HomePageItemBean item;
        TextView markTextView = null;
        if (layout != null) {
            while (layout.getChildCount() > 1) {
                layout.removeViewAt(1);
            }
            item = items.get(toItemIndex(position));
            // The mark appears only when advertState equals "1".
            if (!StringUtils.isEmpty(item.advertState) && item.advertState.equals("1")) {
                markTextView = new TextView(context);
                markTextView.setText("广告");
                markTextView.setTextSize(8);
                markTextView.setGravity(Gravity.CENTER);
                markTextView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                markTextView.setBackground(context.getResources().getDrawable(R.drawable.home_shape_banner_ad_tv_bg));
                // A 25 x 13 dp badge placed 10 dp from the left and bottom edges.
                FrameLayout.LayoutParams paramsTv = new FrameLayout.LayoutParams(DeviceUtil.dpToPxInt(context, 25), DeviceUtil.dpToPxInt(context, 13));
                paramsTv.leftMargin = DeviceUtil.dpToPxInt(context, 10);
                paramsTv.gravity = Gravity.BOTTOM;
                paramsTv.bottomMargin = DeviceUtil.dpToPxInt(context, 10);
                markTextView.setLayoutParams(paramsTv);
            }
            if (markTextView != null) {
                layout.addView(markTextView);
            }
        } else {
            item = items.get(toItemIndex(position));
        }
        PictureUtils.loadImageWithError(viewPager.getContext(), item.getImageUrl(), iv, R.drawable.banner_default);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }


    /**
     * Maps a page position to an item index. With 3 items and 5 pages, page 0 maps to item 2, page
     * 4 to item 0 and page 2 to item 1.
     */
    public final int toItemIndex(int position) {
        if (position == 0) {
            position = count - 1;
        } else if (position == pageCount - 1) {
            // 此页实际也是第一条数据
            position = 0;
        } else {
            position = position - 1;
        }
        return position;
    }

    public final void applyDataChange() {
        if (!updating) {
            updating = true;
            Logger.d(TAG, "notifyDataChange: " + items.size() + "====" + count);
            // The cache only grows. New slots are null and get filled by instantiateItem.
            if (items.size() > count) {
                views = Arrays.copyOf(views, items.size() + 2);
            }
            count = items.size();
            pageCount = count + 2;
            this.notifyDataSetChanged();
            // Page 1 holds the first real item when wrapping. Without wrapping, page 0 holds it.
            if (count > 1) {
                viewPager.setCurrentItem(1, false);
            } else {
                viewPager.setCurrentItem(0, false);
            }
            int index = 0;
            // PagerAdapter's default getItemPosition keeps existing pages, so notifyDataSetChanged
            // alone would leave old images showing. Attached views are rebound by hand instead.
            // The loop stops at getCount so stale slots past the current page range are not bound.
            for (View view : views) {
                if (layoutMode == TYPE_NORMAL) {
                    if (view != null && view.getParent() != null && ((FrameLayout) view).getChildAt(0) != null) {
                        bindPageView(index, ((ImageView) ((FrameLayout) view).getChildAt(0)), (FrameLayout) view);
                    }
                } else {
                    if (view != null && view.getParent() != null) {
                        bindPageView(index, ((ImageView) view), null);
                    }
                }
                index++;
                if (index >= getCount()) {
                    break;
                }
            }
        }
    }

    public void updateItems(ArrayList<HomePageItemBean> items) {
        updating = false;
        // Every kind of diff callback does the same thing, and the updating flag lets only the
        // first one act. If the lists compare equal, no callback fires and the old list stays in
        // place.
        DiffUtil.calculateDiff(new ICityDiffCallBack(this.items, items), true).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                setItems(items);
                applyDataChange();
            }

            @Override
            public void onRemoved(int position, int count) {
                setItems(items);
                applyDataChange();
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                setItems(items);
                applyDataChange();
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                setItems(items);
                applyDataChange();
            }
        });
    }

    private void setItems(ArrayList<HomePageItemBean> items) {
        this.items = items;
    }


    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // In normal mode the tapped view is the ImageView, and its parent is the cached
        // FrameLayout, so the search looks for the parent's slot. realIndex is then a page
        // position, which toItemIndex converts to an item index.
        int realIndex = 0;
        if (layoutMode == TYPE_NORMAL) {
            for (int i = 0; i < views.length; i++) {
                if (v.getParent() == views[i]) {
                    break;
                }
                realIndex++;
            }
        } else {
            for (View view : views) {
                if (view == v) {
                    break;
                }
                realIndex++;
            }
        }
        // listener is used without a null check, so setListener must be called before any page is
        // tapped.
        listener.onItemRangeUpdated(items.get(toItemIndex(realIndex)), layoutMode, realIndex, sourceName);
    }
}
