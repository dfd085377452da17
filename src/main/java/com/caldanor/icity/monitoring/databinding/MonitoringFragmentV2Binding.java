/*
 * Binds the monitoring_fragment_v2 layout, whose root LinearLayout holds a TabLayout and a
 * ViewPager2, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the two children by id and returns a binding only when both exist; otherwise
 * it throws a NullPointerException naming the missing id. The root is exposed twice, as root and
 * as container.
 */
package com.caldanor.icity.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.icity.monitoring.R;

public final class MonitoringFragmentV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabMonitoring;

    @NonNull
    public final ViewPager2 vpMonitoring;

    /**
     * The constructor receives root and container as the same LinearLayout object when it is
     * called from bind.
     */
    public MonitoringFragmentV2Binding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull TabLayout tabMonitoring,
            @NonNull ViewPager2 vpMonitoring) {
        this.root = root;
        this.container = container;
        this.tabMonitoring = tabMonitoring;
        this.vpMonitoring = vpMonitoring;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonitoringFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a root with no parent layout params,
        // which the caller can attach later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitoringFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching happens
        // below, and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.monitoring_fragment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitoringFragmentV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The container field is the root view itself, not a separate child, so no id lookup
            // is done for it. The cast requires the layout's top element to be a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tl_monitoring;
            TabLayout tabMonitoring = ViewBindings.findChildViewById(rootView, id);
            if (tabMonitoring == null) {
                break missingId;
            }

            id = R.id.vp_monitoring;
            ViewPager2 vpMonitoring = ViewBindings.findChildViewById(rootView, id);
            if (vpMonitoring == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the first and second arguments are the same
            // object.
            return new MonitoringFragmentV2Binding((LinearLayout) rootView, container, tabMonitoring,
                    vpMonitoring);
        }
        // id still holds whichever of tl_monitoring or vp_monitoring failed, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
