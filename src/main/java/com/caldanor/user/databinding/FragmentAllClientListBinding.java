/*
 * Wraps the fragment_all_client_list layout, whose root is itself a RecyclerView, so rootView and
 * rootList hold the same object. Both inflate overloads end in bind, which only checks and casts
 * the root.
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
 * 全部个户列表
 */
public final class FragmentAllClientListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rootList;

    public FragmentAllClientListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView clientList) {
        this.rootView = rootView;
        this.rootList = clientList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllClientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the view is added by hand afterwards, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_all_client_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllClientListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView; no child lookup is made
        // because the list is the root.
        RecyclerView clientList = (RecyclerView) rootView;

        return new FragmentAllClientListBinding((RecyclerView) rootView, clientList);
    }
}
