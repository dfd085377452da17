/*
 * Binds home_layout_colorful_city, a LinearLayout root with a single RecyclerView found under
 * home_city_core and exposed as cityCoreRecycler. inflate creates the tree and bind resolves the
 * RecyclerView, throwing NullPointerException with its resource name when it is absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutColorfulCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The only child reference kept; any other views in the layout must be found through
     * getRoot().
     */
    @NonNull
    public final RecyclerView cityCoreRecycler;

    public HomeLayoutColorfulCityBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull RecyclerView cityCoreRecycler) {
        this.rootLayout = rootLayout;
        this.cityCoreRecycler = cityCoreRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as rootView.
        return rootLayout;
    }

    @NonNull
    public static HomeLayoutColorfulCityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigned before the lookup so the throw below reports home_city_core if the
            // RecyclerView is missing.
            id = R.id.home_city_core;
            RecyclerView cityCoreRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cityCoreRecycler == null) {
                break missingId;
            }

            return new HomeLayoutColorfulCityBinding((LinearLayout) rootView, cityCoreRecycler);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static HomeLayoutColorfulCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static HomeLayoutColorfulCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_layout_colorful_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
