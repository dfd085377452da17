/*
 * Wraps the fragment_ungrouped_list layout, whose only view is the RecyclerView root, exposed
 * twice as rootView and list. bind checks that the root is non-null and casts it; the inflate
 * overloads just produce a view and pass it to bind.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.user.R;

/**
 * 未分组
 */
public final class FragmentUngroupedListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    public FragmentUngroupedListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUngroupedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUngroupedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView below rather than during inflation, so passing
        // attachToParent as true demands a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ungrouped_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUngroupedListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException; this binding has
        // no missing-id path.
        RecyclerView list = (RecyclerView) rootView;

        return new FragmentUngroupedListBinding((RecyclerView) rootView, list);
    }
}
