/*
 * Binds home_layout_fragment_home_page_content, whose root is an ICitySwipeRefreshLayout
 * containing a LinearLayout under line_content_root and a NestedScrollView under
 * nest_scroll_home_page. rootLayout and refreshLayout are one and the same root object, so refresh
 * calls can go through either field. bind checks the LinearLayout before the scroll view and
 * throws naming whichever is missing first.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;

public final class HomeLayoutFragmentHomePageContentBinding implements ViewBinding {
    @NonNull
    public final ICitySwipeRefreshLayout rootLayout;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final NestedScrollView homePageScroll;

    /**
     * Set from the root view itself in bind, not from a child lookup, so it duplicates rootLayout.
     */
    @NonNull
    public final ICitySwipeRefreshLayout refreshLayout;

    public HomeLayoutFragmentHomePageContentBinding(@NonNull ICitySwipeRefreshLayout rootLayout,
                                                    @NonNull LinearLayout contentRoot,
                                                    @NonNull NestedScrollView homePageScroll,
                                                    @NonNull ICitySwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.contentRoot = contentRoot;
        this.homePageScroll = homePageScroll;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ICitySwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeLayoutFragmentHomePageContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // contentRoot is looked up before homePageScroll; if both are missing, the exception
            // names line_content_root because the search stops at the first failure.
            id = R.id.line_content_root;
            LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot != null) {
                id = R.id.nest_scroll_home_page;
                NestedScrollView homePageScroll = ViewBindings.findChildViewById(rootView, id);
                if (homePageScroll != null) {
                    // The cast happens only after both lookups succeed, so a missing child is
                    // reported before a wrong root type would be.
                    ICitySwipeRefreshLayout refreshLayout = (ICitySwipeRefreshLayout) rootView;

                    return new HomeLayoutFragmentHomePageContentBinding(
                            (ICitySwipeRefreshLayout) rootView, contentRoot, homePageScroll, refreshLayout);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutFragmentHomePageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutFragmentHomePageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the swipe-refresh root itself, which bind requires
        // for its casts.
        View root = inflater.inflate(R.layout.home_layout_fragment_home_page_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
