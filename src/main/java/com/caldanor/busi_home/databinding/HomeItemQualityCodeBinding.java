/*
 * Holds the views of the home_item_quality_code layout: its LinearLayout root and the single
 * RoundRectImageView child with id img_quality_oode. Its bind logic matches the bottom-code
 * binding but inflates a different layout resource.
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

public final class HomeItemQualityCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundRectImageView qualityCodeImage;

    public HomeItemQualityCodeBinding(@NonNull LinearLayout rootLayout,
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
    public static HomeItemQualityCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Set before the lookup so that, when the lookup returns null, getResourceName below
            // can turn it into the readable resource name shown in the exception message.
            id = R.id.img_quality_oode;
            RoundRectImageView qualityCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qualityCodeImage == null) {
                break missingId;
            }

            // The cast is unchecked, so the layout root must be a LinearLayout or this throws
            // ClassCastException.
            return new HomeItemQualityCodeBinding((LinearLayout) rootView, qualityCodeImage);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeItemQualityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemQualityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here when attachToParent is false; it is used only to compute layout
        // params for the new root.
        View root = inflater.inflate(R.layout.home_item_quality_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
