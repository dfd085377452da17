/*
 * Binds home_layout_hj_rotation_vf, a LinearLayout root exposing two TextViews, newTitle under
 * hj_rotation_new_title and recommendTitle under hj_rotation_recommend_title. bind looks them up
 * in that order and returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the first missing id. The inflate overloads create the tree and then
 * call bind.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutHjRotationVfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView newTitle;

    @NonNull
    public final TextView recommendTitle;

    public HomeLayoutHjRotationVfBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull TextView newTitle,
                                         @NonNull TextView recommendTitle) {
        this.rootLayout = rootLayout;
        this.newTitle = newTitle;
        this.recommendTitle = recommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeLayoutHjRotationVfBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a failed lookup getResourceName turns it into
        // the name used in the message; if only hj_rotation_recommend_title is missing, that is
        // the name reported.
        int id;
        missingId:
        {
            id = R.id.hj_rotation_new_title;
            TextView newTitle = ViewBindings.findChildViewById(rootView, id);
            if (newTitle != null) {
                id = R.id.hj_rotation_recommend_title;
                TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
                if (recommendTitle != null) {
                    return new HomeLayoutHjRotationVfBinding((LinearLayout) rootView, newTitle, recommendTitle);
                }
            }
            break missingId;
        }
        // getResourceName resolves the numeric id against rootView's resources to a full
        // package:type/entry string.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutHjRotationVfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the returned root is detached and the caller adds it where
     * needed.
     */
    @NonNull
    public static HomeLayoutHjRotationVfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_layout_hj_rotation_vf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
