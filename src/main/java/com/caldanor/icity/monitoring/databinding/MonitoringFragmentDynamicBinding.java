/*
 * Binds the views of the monitoring_fragment_dynamic layout to typed fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind; both routes end in bind. bind looks
 * up fourteen child views by id, builds the binding only when every one of them is found, and
 * otherwise throws a NullPointerException naming the first absent id. After construction, every
 * field holds a non-null view and never changes.
 */
package com.caldanor.icity.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.monitoring.R;

/**
 * Instances come only from bind, which guarantees that every argument passed to the constructor is
 * non-null.
 */
public final class MonitoringFragmentDynamicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout ctSecondTitle;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ICitySwipeRefreshLayout refreshDynamic;

    @NonNull
    public final RecyclerView rlDynamic;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    @NonNull
    public final TextView tvTitle5;

    @NonNull
    public final TextView tvTitle6;

    @NonNull
    public final TextView tvTitle7;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final View vLine1;

    /**
     * Stores each view as it is given, with no checks of its own. Callers that use the constructor
     * directly, rather than bind, must supply non-null views themselves.
     */
    public MonitoringFragmentDynamicBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout ctSecondTitle,
            @NonNull ImageView ivFilter, @NonNull ICitySwipeRefreshLayout refreshDynamic,
            @NonNull RecyclerView rlDynamic, @NonNull TextView tvAll, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
            @NonNull TextView tvTitle6, @NonNull TextView tvTitle7, @NonNull TextView tvToday,
            @NonNull View vLine1) {
        this.root = root;
        this.clTitle = clTitle;
        this.ctSecondTitle = ctSecondTitle;
        this.ivFilter = ivFilter;
        this.refreshDynamic = refreshDynamic;
        this.rlDynamic = rlDynamic;
        this.tvAll = tvAll;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitle6 = tvTitle6;
        this.tvTitle7 = tvTitle7;
        this.tvToday = tvToday;
        this.vLine1 = vLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated view, so the root's
        // type matches the layout's top element.
        return root;
    }

    @NonNull
    public static MonitoringFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is built without parent layout params;
        // the fragment can attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitoringFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent always false and adds the view by hand below. Passing the
        // parent still lets its layout params apply to the root.
        View root = inflater.inflate(R.layout.monitoring_fragment_dynamic, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because this line calls
            // addView on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitoringFragmentDynamicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every null check breaks out of this labeled block, skipping the return. Because id is
        // set before each lookup, it still holds the failing id when control reaches the throw.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ct_second_title;
            ConstraintLayout ctSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctSecondTitle == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.refresh_dynamic;
            ICitySwipeRefreshLayout refreshDynamic = ViewBindings.findChildViewById(rootView, id);
            if (refreshDynamic == null) {
                break missingId;
            }

            id = R.id.rl_dynamic;
            RecyclerView rlDynamic = ViewBindings.findChildViewById(rootView, id);
            if (rlDynamic == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title4;
            TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_title5;
            TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_title6;
            TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle6 == null) {
                break missingId;
            }

            id = R.id.tv_title7;
            TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle7 == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. rootView must really be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new MonitoringFragmentDynamicBinding((ConstraintLayout) rootView, clTitle,
                    ctSecondTitle, ivFilter, refreshDynamic, rlDynamic, tvAll, tvTitle2, tvTitle3,
                    tvTitle4, tvTitle5, tvTitle6, tvTitle7, tvToday, vLine1);
        }
        // getResourceName returns the full "package:type/entry" name. For example, if only
        // tv_today is absent, id still equals R.id.tv_today here, and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
