/*
 * Binds the home_item_quality_bottom_code layout: a LinearLayout root holding one
 * RoundRectImageView found under the id img_quality_oode. The inflate overloads create the tree
 * and pass it to bind, which throws if that child is absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.icity.ib.RoundRectImageView;

public final class HomeItemQualityBottomCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundRectImageView qualityCodeImage;

    public HomeItemQualityBottomCodeBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull RoundRectImageView qualityCodeImage) {
        this.rootLayout = rootLayout;
        this.qualityCodeImage = qualityCodeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeItemQualityBottomCodeBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, id is always img_quality_oode when the block is left by
        // the break, so that is the id the exception reports.
        missingId:
        {
            id = R.id.img_quality_oode;
            RoundRectImageView qualityCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qualityCodeImage == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new HomeItemQualityBottomCodeBinding((LinearLayout) rootView, qualityCodeImage);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeItemQualityBottomCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemQualityBottomCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_quality_bottom_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
