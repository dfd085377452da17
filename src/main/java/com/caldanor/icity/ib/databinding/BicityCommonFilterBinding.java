/*
 * Binds the bicity_common_filter layout: a ConstraintLayout root with a text view and a plain
 * view. inflate builds the view tree, and bind resolves both children by ID, throwing a
 * NullPointerException that names the first ID not found.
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

/**
 * View binding for layout {@code bicity_common_filter}.
 */
public final class BicityCommonFilterBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code bicity_common_filter}. */
  @NonNull
  public final ConstraintLayout rootView;

  /** Binds {@code R.id.tv_filter1}. */
  @NonNull
  public final TextView filterText;

  /** Binds {@code R.id.v_point}. */
  @NonNull
  public final View pointView;

  /**
   * No lookups happen here; use bind or inflate to get a checked instance.
   */
  public BicityCommonFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterText, @NonNull View pointView) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so root is this layout and not parent;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.bicity_common_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityCommonFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_filter1;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.v_point;
      // Typed as plain View, so any widget with this ID satisfies the lookup.
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new BicityCommonFilterBinding((ConstraintLayout) rootView, filterText, pointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
