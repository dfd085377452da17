/*
 * Binds the home ceiling default layout. inflate creates R.layout.home_module_ceiling_default and
 * optionally adds it to a parent. bind then resolves four required children: cl_top,
 * iv_fix_search, tv_home_top_search and v_home_state. The resulting binding holds the root twice,
 * as rootLayout and rootAlias, alongside those children, and a missing child ends in an exception
 * naming its id.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

public final class HomeModuleCeilingDefaultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * When built through bind, this is the same object as rootLayout, since both come from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootAlias;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final View stateView;

    /**
     * The second parameter becomes rootAlias, and bind passes the root itself for it.
     */
    public HomeModuleCeilingDefaultBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clHomeTopDefault, @NonNull ConstraintLayout topLayout,
            @NonNull ImageView searchImage, @NonNull TextView searchText, @NonNull View stateView) {
        this.rootLayout = rootLayout;
        this.rootAlias = clHomeTopDefault;
        this.topLayout = topLayout;
        this.searchImage = searchImage;
        this.searchText = searchText;
        this.stateView = stateView;
    }

    // binding root view;
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeModuleCeilingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeModuleCeilingDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached manually below, never by the inflater; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.home_module_ceiling_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeModuleCeilingDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than with the missing-id message.
            ConstraintLayout alias = (ConstraintLayout) rootView; // root alias;

            id = R.id.cl_top;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.iv_fix_search;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.tv_home_top_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // Checked last: if both cl_top and v_home_state are absent, only cl_top is reported,
            // because the first break ends the search.
            id = R.id.v_home_state;
            View stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            return new HomeModuleCeilingDefaultBinding(
                    (ConstraintLayout) rootView, alias,
                    topLayout, searchImage, searchText, stateView);
        }
        // id holds whichever lookup just failed, and getResourceName turns it into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
