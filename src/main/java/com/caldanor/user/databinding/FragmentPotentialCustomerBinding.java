/*
 * Binds the fragment_potential_customer layout, a LinearLayout root holding two TextViews found by
 * the ids content and item_number. The inflate overloads load the layout and hand it to bind. bind
 * looks up each child in order and returns a binding only if both are present; otherwise it
 * reports the first missing id.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class FragmentPotentialCustomerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView itemNumber;

    public FragmentPotentialCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView itemNumber) {
        this.rootView = rootView;
        this.content = content;
        this.itemNumber = itemNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPotentialCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPotentialCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_potential_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPotentialCustomerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the id variable names
        // exactly the view that was missing; the return inside the block is the only success path.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.item_number;
            TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemNumber == null) {
                break missingId;
            }

            return new FragmentPotentialCustomerBinding((LinearLayout) rootView, content, itemNumber);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry; for example,
        // a missing item_number child yields a message ending in :id/item_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
