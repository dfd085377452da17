/*
 * Binds the single-text filter layout. inflate creates the view tree from
 * R.layout.bicity_text_filter, optionally attaches it, and passes the root to bind. bind requires
 * one child, tv_name, and wraps it together with the ConstraintLayout root.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

public final class BicityTextFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;

    public BicityTextFilterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BicityTextFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BicityTextFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and the explicit
        // addView below does the attaching, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.bicity_text_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BicityTextFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new BicityTextFilterBinding((ConstraintLayout) rootView, nameText);
        }
        // Reached only when tv_name is absent, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
