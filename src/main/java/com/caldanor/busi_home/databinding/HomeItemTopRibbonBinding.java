/*
 * Binds the home_item_top_ribbon layout to typed fields: a ConstraintLayout root, an ImageView
 * under img_apps and a TextView under tv_app_name. It uses the same child ids and lookup order as
 * the new-type-common binding but inflates its own layout resource.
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

public final class HomeItemTopRibbonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgApps;

    @NonNull
    public final TextView tvAppName;

    public HomeItemTopRibbonBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull ImageView imgApps, @NonNull TextView tvAppName) {
        this.rootLayout = rootLayout;
        this.imgApps = imgApps;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns only when both children exist; otherwise control reaches the throw with id set to
     * the first missing child, img_apps being checked before tv_app_name.
     */
    @NonNull
    public static HomeItemTopRibbonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_apps;
            ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
            if (imgApps != null) {
                id = R.id.tv_app_name;
                TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                if (tvAppName != null) {
                    return new HomeItemTopRibbonBinding((ConstraintLayout) rootView, imgApps, tvAppName);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeItemTopRibbonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTopRibbonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout's own root, which bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.home_item_top_ribbon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
