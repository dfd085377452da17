/*
 * Binds home_layout_bonnus_interaction, whose ConstraintLayout root holds one RecyclerView under
 * recycler_operation_vertical, exposed as operationRecycler. Construction runs inflate, then bind,
 * then the constructor; bind alone is used when the tree already exists.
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

public final class HomeLayoutBonnusInteractionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Non-null when built through bind, which throws before it would pass a null here.
     */
    @NonNull
    public final RecyclerView operationRecycler;

    public HomeLayoutBonnusInteractionBinding(@NonNull ConstraintLayout rootLayout,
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
    public static HomeLayoutBonnusInteractionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the single failure path one shared throw; reaching its end means
        // the RecyclerView was not found.
        missingId:
        {
            id = R.id.recycler_operation_vertical;
            RecyclerView operationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (operationRecycler == null) {
                break missingId;
            }

            return new HomeLayoutBonnusInteractionBinding((ConstraintLayout) rootView, operationRecycler);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutBonnusInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the result is a detached root without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the new root is appended as the last child of parent through
     * addView.
     */
    @NonNull
    public static HomeLayoutBonnusInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_layout_bonnus_interaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
