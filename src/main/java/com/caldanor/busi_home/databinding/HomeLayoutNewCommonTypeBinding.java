/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView, giving callers that list
 * without an id lookup. inflate builds the tree and passes it to bind. bind checks the one child
 * and either returns the binding or throws an exception naming recycler_operation_vertical.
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

public final class HomeLayoutNewCommonTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerOperationVertical;

  /**
   * No validation happens here. bind is the path that guarantees the RecyclerView was actually
   * found.
   */
  public HomeLayoutNewCommonTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerOperationVertical) {
    this.rootView = rootView;
    this.recyclerOperationVertical = recyclerOperationVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutNewCommonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutNewCommonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding the view manually when attachToParent is
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_new_common_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutNewCommonTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, the failure path can only ever report recycler_operation_vertical.
      id = R.id.recycler_operation_vertical;
      RecyclerView recyclerOperationVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperationVertical == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new HomeLayoutNewCommonTypeBinding((ConstraintLayout) rootView,
          recyclerOperationVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
