/*
 * Binds the home_item_quality_left_sub layout, exposing its ConstraintLayout root and a
 * RecyclerView found under recycler_operation_vertical. Callers inflate through either overload or
 * bind an existing tree; in both cases the RecyclerView must be present or bind throws
 * NullPointerException carrying the resource name.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeItemQualityLeftSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView operationRecycler;

    public HomeItemQualityLeftSubBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull RecyclerView operationRecycler) {
        this.rootLayout = rootLayout;
        this.operationRecycler = operationRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeItemQualityLeftSubBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Other bindings look up the same id; each lookup searches only below its own
            // rootView, so sharing the id across layouts does not mix their views.
            id = R.id.recycler_operation_vertical;
            RecyclerView operationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (operationRecycler == null) {
                break missingId;
            }

            return new HomeItemQualityLeftSubBinding((ConstraintLayout) rootView, operationRecycler);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeItemQualityLeftSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemQualityLeftSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so parent.addView below is
        // the only attaching step and the returned binding wraps the inflated root.
        View root = inflater.inflate(R.layout.home_item_quality_left_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
