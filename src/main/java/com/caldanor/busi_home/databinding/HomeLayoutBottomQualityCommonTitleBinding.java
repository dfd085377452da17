/*
 * Binds home_layout_bottom_quality_common_title, a ConstraintLayout root with an ImageView under
 * img_sub_title and a TextView under tv_quality_bo_title. titleLayout and rootLayout refer to the
 * same object, so changes through either field affect the one root view. bind checks the two
 * children in order and throws naming the first one absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutBottomQualityCommonTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the same instance as rootLayout when created through bind; it is not a separate child
     * view.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView imgSubTitle;

    @NonNull
    public final TextView tvQualityTitle;

    /**
     * The constructor accepts any titleLayout, so only bind guarantees that it equals rootLayout.
     */
    public HomeLayoutBottomQualityCommonTitleBinding(@NonNull ConstraintLayout rootLayout,
                                                     @NonNull ConstraintLayout titleLayout,
                                                     @NonNull ImageView imgSubTitle,
                                                     @NonNull TextView tvQualityTitle) {
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.imgSubTitle = imgSubTitle;
        this.tvQualityTitle = tvQualityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeLayoutBottomQualityCommonTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself serves as the title layout
            ConstraintLayout titleLayout = (ConstraintLayout) rootView;
            // The cast above runs before any lookup, so a root of another type fails with
            // ClassCastException even when both children exist.
            id = R.id.img_sub_title;
            ImageView imgSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgSubTitle != null) {
                // Reached only after img_sub_title was found; if this lookup fails, id names
                // tv_quality_bo_title in the exception.
                id = R.id.tv_quality_bo_title;
                TextView tvQualityTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvQualityTitle != null) {
                    return new HomeLayoutBottomQualityCommonTitleBinding((ConstraintLayout) rootView, titleLayout, imgSubTitle, tvQualityTitle);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutBottomQualityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutBottomQualityCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which bind needs
        // because it casts that view.
        View root = inflater.inflate(R.layout.home_layout_bottom_quality_common_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
