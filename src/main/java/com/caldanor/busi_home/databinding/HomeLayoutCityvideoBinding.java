/*
 * Binds home_layout_cityvideo: a ConstraintLayout root holding a RelativeLayout under
 * layout_more_video, a RecyclerView under recycler_operation_vertical and a TextView under
 * tv_more_city_video. bind checks these three in that order inside nested ifs, and the first
 * missing one ends the search and is named in the thrown exception. The inflate overloads only
 * create the tree and defer to bind.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutCityvideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout moreVideoLayout;

    /**
     * Looked up by recycler_operation_vertical, the same id the operation-list bindings use, but
     * only within this layout's root.
     */
    @NonNull
    public final RecyclerView videoRecycler;

    @NonNull
    public final TextView moreCityVideoText;

    public HomeLayoutCityvideoBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull RelativeLayout moreVideoLayout,
                                      @NonNull RecyclerView videoRecycler,
                                      @NonNull TextView moreCityVideoText) {
        this.rootLayout = rootLayout;
        this.moreVideoLayout = moreVideoLayout;
        this.videoRecycler = videoRecycler;
        this.moreCityVideoText = moreCityVideoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeLayoutCityvideoBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup so that, after a break, it identifies the failing child;
        // with the RelativeLayout and RecyclerView present but the TextView absent, it equals
        // R.id.tv_more_city_video.
        int id;
        missingId:
        {
            id = R.id.layout_more_video;
            RelativeLayout moreVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreVideoLayout != null) {
                id = R.id.recycler_operation_vertical;
                RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
                if (videoRecycler != null) {
                    id = R.id.tv_more_city_video;
                    TextView moreCityVideoText = ViewBindings.findChildViewById(rootView, id);
                    if (moreCityVideoText != null) {
                        // Constructed only when all three children were found, so no field of a
                        // bound instance is null.
                        return new HomeLayoutCityvideoBinding((ConstraintLayout) rootView, moreVideoLayout, videoRecycler, moreCityVideoText);
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutCityvideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutCityvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is read for layout params only; attaching waits until after inflation.
        View root = inflater.inflate(R.layout.home_layout_cityvideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
