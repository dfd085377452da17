/*
 * Binds the two-list layout R.layout.home_more. inflate creates it and optionally attaches it to a
 * parent. bind finds the two RecyclerViews, rl_left_more and rl_right_more, under a LinearLayout
 * root. The binding only exposes these views and sets no adapter or layout manager on them.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

public final class HomeMoreBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;

    /**
     * Takes the views as given with no checks; bind is the route that verifies both lists exist.
     */
    public HomeMoreBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView leftList,
                            @NonNull RecyclerView rightList) {
        this.rootLayout = rootLayout;
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching while still letting parent supply layout
        // params. addView then attaches once, so a non-null parent is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.home_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rl_left_more;
            RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
            if (leftList == null) {
                break missingId;
            }

            id = R.id.rl_right_more;
            RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
            if (rightList == null) {
                break missingId;
            }

            // Reached only if both lists were found; the LinearLayout cast fails with
            // ClassCastException on any other root type.
            return new HomeMoreBinding((LinearLayout) rootView, leftList, rightList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
