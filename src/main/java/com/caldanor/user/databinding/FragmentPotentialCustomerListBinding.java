/*
 * Wraps the fragment_potential_customer_list layout, a bare RecyclerView root that doubles as the
 * list field, so rootView and list are one object. Callers either inflate a fresh view or bind an
 * existing one, and both routes finish in bind.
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
 * 潜在个户列表
 */
public final class FragmentPotentialCustomerListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    public FragmentPotentialCustomerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPotentialCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPotentialCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflation from attaching; the conditional addView below does
        // the attaching instead, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_potential_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPotentialCustomerListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // bind does no id lookup: the root is cast directly, throwing ClassCastException for any
        // other view type.
        RecyclerView list = (RecyclerView) rootView;

        return new FragmentPotentialCustomerListBinding((RecyclerView) rootView, list);
    }
}
