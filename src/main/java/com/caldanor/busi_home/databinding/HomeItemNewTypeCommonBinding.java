/*
 * Wraps a view tree inflated from home_item_new_type_common and keeps direct references to its
 * ImageView and TextView so callers avoid repeated lookups. Both inflate overloads build the tree
 * and hand it to bind, which finds each required child by id and either returns a binding or
 * throws naming the absent view.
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

public final class HomeItemNewTypeCommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgApps;

    @NonNull
    public final TextView tvAppName;

    public HomeItemNewTypeCommonBinding(@NonNull ConstraintLayout rootLayout,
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

    @NonNull
    public static HomeItemNewTypeCommonBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block falls through to the throw, and id still holds the last id
        // tried; if img_apps is found but tv_app_name is not, the message names tv_app_name.
        missingId:
        {
            id = R.id.img_apps;
            ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
            if (imgApps != null) {
                id = R.id.tv_app_name;
                TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                if (tvAppName != null) {
                    // The root is cast without a check, so a root that is not a ConstraintLayout
                    // fails here with ClassCastException.
                    return new HomeItemNewTypeCommonBinding((ConstraintLayout) rootView, imgApps, tvAppName);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeItemNewTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemNewTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new view itself rather than parent, while parent
        // still supplies layout params; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.home_item_new_type_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
