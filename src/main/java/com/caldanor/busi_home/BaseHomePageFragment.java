/*
 * Builds a home page as a vertical LinearLayout of sections, each a layout holding a RecyclerView
 * and cached in viewCache by key. addSection and addStyledSection first ask prepareSection to
 * reuse, drop or inflate the section's view. A view whose RecyclerView has no layout manager yet
 * is treated as new: it gets a layout manager chosen from spanCount and style, an adapter from the
 * subclass, is cached and then added to container. A view that already has one only gets
 * refreshAdapter. bindContainer must run before any section is added, since removing and adding
 * both use container.
 */
package com.caldanor.busi_home;

import app.account.PictureUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.busi_home.stacklayoutmanager.StackLayoutManager;
import com.caldanor.icity.base.app.BaseApplication;

import stack.StackLayoutInitializer;

import java.util.List;

/**
 * T is the item type of each section's data; operation_vertical lists are cast to HomePageItemBean
 * for their span sizes.
 */
public abstract class BaseHomePageFragment<T> extends BaseLazyFragment {
    /**
     * 缓存所有布局
     */
    public ArrayMap<String, View> viewCache = new ArrayMap<>();
    /**
     * Parent of every section; stays null until bindContainer.
     */
    public LinearLayout container;
    /**
     * Parent of the quality_leftSub and quality_rightSub sections; bound when a quality_code
     * section is added.
     */
    public LinearLayout sideContainer;

    public void bindSideContainer(View view, int id) {
        sideContainer = view.findViewById(id);
    }

    public void bindContainer(View view, int id) {
        container = view.findViewById(id);
    }

    /**
     * 准备 section view
     */
    public View prepareSection(String key, List<T> data, int layoutId) {
        // Returns null when the section should not be shown, a cached view to refresh, or a
        // freshly inflated view to bind.
        View view = viewCache.get(key);
        if (view == null) {
            if (data.isEmpty() && !key.equals("collections")) {//我收藏的key为空也要将view放入cacheview界面
                return null;
            }
            return inflateSection(layoutId);
        } else {
            // Cached but now empty: the view is detached and uncached, so a later non-empty call
            // inflates a fresh one.
            if (data.isEmpty() && !key.equals("collections")) {
                container.removeView(view);
                viewCache.remove(key);
                return null;
            } else {
                if (!data.isEmpty() && key.equals("listplus")) {
                    // addSection treats this as new. It binds it, caches it over the old entry and
                    // adds it to container in place of the old view.
                    container.removeView(view);
                    return inflateSection(layoutId);
                } else {
                    // The cached view's RecyclerView already has a layout manager, so addSection
                    // only refreshes its adapter.
                    return view;
                }
            }
        }
    }

    public ArrayMap<String, View> getViewCache() {
        return viewCache;
    }

    /**
     * inflate一个新的section
     */
    public View inflateSection(int layoutId) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // container is passed only to resolve layout params; attachToRoot is false because
        // addViewToContainer adds the view later with its own params.
        View view = factory.inflate(layoutId, container,false);
        return view;
    }

    public View addSection(final String key, int layoutId, int recyclerId, final List<T> data, int spanCount
            , int linearLayoutStyle, int index, boolean isSecond) {
        View view = prepareSection(key, data, layoutId);
        if (view == null) {
            return view;
        }
        // If the layout has no such id, the view is returned without binding, caching or adding.
        RecyclerView recyclerView = view.findViewById(recyclerId);
        //去除背景
        if (TextUtils.equals(key, "key_apps") || TextUtils.equals(key, "new_style_apps")) {
            recyclerView.setBackground(null);
        }
        //quality_code 内含左右子项的容器
        if (TextUtils.equals(key, "quality_code")){
            // Must happen before the quality_leftSub and quality_rightSub sections are added, or
            // those are not placed anywhere.
            bindSideContainer(view, R.id.linear_content);
        }
        if (null != recyclerView) {
            // No layout manager means this view has not been bound yet.
            if (recyclerView.getLayoutManager() == null) {
                if (spanCount <= 1) {
                    // operation_vertical always gets a two-column grid with per-item spans,
                    // whatever linearLayoutStyle is.
                    if (TextUtils.equals(key, "operation_vertical")) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                        gridLayoutManager.setSpanSizeLookup(verticalSpanSizeLookup(data));
                        recyclerView.setLayoutManager(gridLayoutManager);
                    } else {
                        if (linearLayoutStyle == 0) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        } else if (linearLayoutStyle == 1) {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            //设置滑动的方向
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(manager);
                        }else if (linearLayoutStyle ==2){
                            StackLayoutInitializer.init(getContext());
                            recyclerView.setLayoutManager(new StackLayoutManager(getContext()));
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    }
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                }
                // Keeps the RecyclerView's scrolling from being dispatched as nested scroll to an
                // enclosing scrolling parent.
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);
                // The adapter is bound first, then the view is cached and attached, so a cached
                // key always has a bound adapter.
                bindAdapter(key, recyclerView, data);
                cacheView(key, view);
                addViewToContainer(view, index, isSecond, key);
            } else {
                // The old span lookup holds the previous list, so it is replaced with one over the
                // new data. The cast relies on the grid set up for this key when it was first
                // bound.
                if (TextUtils.equals(key, "operation_vertical") && spanCount <= 1) {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(verticalSpanSizeLookup(data));
                }
                refreshAdapter(key, recyclerView, data);
            }
        }
        return view;
    }

    /**
     * 带背景图或背景色的 section
     */
    public View addStyledSection(final String key, int layoutId, int recyclerId, final List<T> data, int spanCount
            , int linearLayoutStyle, int index, boolean isSecond, String stuff, String stuff_w_h, String background_view) {
        // Same flow as addSection but without per-key special cases: any non-zero
        // linearLayoutStyle gives a horizontal list. A background image in stuff wins over the
        // colour in background_view. stuff_w_h is only passed on to the subclass.
        View view = prepareSection(key, data, layoutId);
        if (view == null) {
            return view;
        }
        RecyclerView recyclerView = view.findViewById(recyclerId);
        if (null != recyclerView) {
            if (recyclerView.getLayoutManager() == null) {
                if (spanCount <= 1) {
                    if (linearLayoutStyle == 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    } else {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    }
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                }
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);
                bindStyledAdapter(key, recyclerView, data, stuff, stuff_w_h, background_view);
                if (!TextUtils.isEmpty(stuff)) {
                    // The RecyclerView background is cleared so the section's image or colour
                    // shows through.
                    PictureUtils.loadBackground(getActivity(), stuff, view, 0);
                    recyclerView.setBackgroundResource(0);//设置背景为空
                } else {
                    if (!TextUtils.isEmpty(background_view)) {
                        // Color.parseColor throws IllegalArgumentException if background_view is
                        // not a valid colour string.
                        view.setBackgroundColor(Color.parseColor(background_view));
                        recyclerView.setBackgroundResource(0);
                    }
                }
                cacheView(key, view);
                addViewToContainer(view, index, isSecond, key);
            } else {
                refreshAdapter(key, recyclerView, data);
            }
        }
        return view;
    }

    public void cacheView(String key, View view) {
        viewCache.put(key, view);
    }

    /**
     * On a two-column grid, "small" items take one column, while "big" and every other style take
     * the full row; e.g. styles big, small, small give one full row and then a row of two.
     */
    private GridLayoutManager.SpanSizeLookup verticalSpanSizeLookup(final List<T> data) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (((HomePageItemBean) data.get(position)).style) {
                    case "small":
                        return 1;
                    case "big":
                    default:
                        return 2;
                }
            }
        };
    }


    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
    }

    /**
     * 增加全宽度布局
     */
    public void addFullWidthView(View view, int index) {
        // Height keeps a 750:140 ratio to the real screen width; e.g. 1080 px gives 1080*140/750 =
        // 201 px after integer division.
        int screenWidth = DeviceUtil.getRealScreenWidth(BaseApplication.getInstance());
        int reductionHeight = 140;
        int topMargin = 10;
        int height = screenWidth * reductionHeight / 750;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Only positions after index 1 get a 10 dp gap above them.
        if(index > 1 && getActivity() != null) {
            lp.topMargin = DeviceUtil.dpToPxInt(getActivity(),topMargin);
        }
        container.addView(view, lp);
    }

    /**
     * 设置item 的view
     */
    public void addViewToContainer(View view, int index, boolean isSecond, String key) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top gap needs all three conditions: index past 1, an attached activity and isSecond.
        if (index > 1 && getActivity() != null && isSecond) {
            lp.topMargin = DeviceUtil.dpToPxInt(getActivity(), 10);
        }
        //设置带有边距的宽度
        if (TextUtils.equals(key, "operation_vertical")
                || TextUtils.equals(key, "city_video")
                || TextUtils.equals(key, "service_recommendation")
                || TextUtils.equals(key, "bonus_interaction")
                || TextUtils.equals(key, "quality_code")) {
            lp.leftMargin = DeviceUtil.dpToPxInt(getActivity(), 10);
            lp.rightMargin = DeviceUtil.dpToPxInt(getActivity(), 10);
        }
        //将流程码和号码letf和right分开布局,用父布局分开来间隔布局
        if (TextUtils.equals(key, "quality_leftSub") || TextUtils.equals(key, "quality_rightSub")) {
            // Zero width with weight 1 splits sideContainer equally between the left and right
            // parts. If sideContainer is null, the view is not added, though addSection has
            // already cached it.
            lp.weight = 1;
            lp.width = 0;
            if (sideContainer != null) {
                sideContainer.addView(view, lp);
            }
        }else{
            container.addView(view, lp);
        }
    }

    /**
     * Called once when a section view is first bound; refreshAdapter handles later updates of the
     * same view.
     */
    public abstract void bindAdapter(String key, RecyclerView recyclerView, List<T> data);

    /**
     * Called by addStyledSection instead of bindAdapter, with the styling values passed through.
     */
    public abstract void bindStyledAdapter(String key, RecyclerView recyclerView, List<T> data, String stuff, String stuff_w_h, String background_view);

    public abstract void refreshAdapter(String key, RecyclerView recyclerView, List<T> data);
}
