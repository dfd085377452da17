/*
 * Binds the bicity_filter layout: a LinearLayout root holding three RecyclerViews. inflate creates
 * the views, and bind resolves all three by ID in order, throwing a NullPointerException that
 * names the first one missing.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code bicity_filter}.
 */
public final class BicityFilterBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code bicity_filter}. */
  @NonNull
  public final LinearLayout rootView;

  /** Binds {@code R.id.rv_filter1}. */
  @NonNull
  public final RecyclerView filterList1;

  /** Binds {@code R.id.rv_filter2}. */
  @NonNull
  public final RecyclerView filterList2;

  /** Binds {@code R.id.rv_filter3}. */
  @NonNull
  public final RecyclerView filterList3;

  /**
   * Takes already-found views and does no checking of its own.
   */
  public BicityFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView filterList1,
      @NonNull RecyclerView filterList2, @NonNull RecyclerView filterList3) {
    this.rootView = rootView;
    this.filterList1 = filterList1;
    this.filterList2 = filterList2;
    this.filterList3 = filterList3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the root is added to parent by hand below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bicity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order 1, 2, 3 and stop at the first gap: with rv_filter2 and rv_filter3
      // both absent, the message names only rv_filter2.
      id = R.id.rv_filter1;
      RecyclerView filterList1 = ViewBindings.findChildViewById(rootView, id);
      if (filterList1 == null) {
        break missingId;
      }

      id = R.id.rv_filter2;
      RecyclerView filterList2 = ViewBindings.findChildViewById(rootView, id);
      if (filterList2 == null) {
        break missingId;
      }

      id = R.id.rv_filter3;
      RecyclerView filterList3 = ViewBindings.findChildViewById(rootView, id);
      if (filterList3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new BicityFilterBinding((LinearLayout) rootView, filterList1, filterList2, filterList3);
    }
    // getResourceName yields the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
