/*
 * Binds the home_layout_home_page_operation_vertical layout, a ConstraintLayout root with one
 * RecyclerView. inflate builds the tree and passes its root to bind. bind checks that the
 * RecyclerView exists and wraps both views in a holder. This holder has the fewest views of the
 * bindings here: one lookup and one root.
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

public final class HomeLayoutHomePageOperationVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerOperationVertical;

  public HomeLayoutHomePageOperationVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerOperationVertical) {
    this.rootView = rootView;
    this.recyclerOperationVertical = recyclerOperationVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false give a root that is unattached and has no parent-derived layout params.
   */
  @NonNull
  public static HomeLayoutHomePageOperationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static HomeLayoutHomePageOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_page_operation_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if recycler_operation_vertical exists under rootView as a RecyclerView and the
   * root is a ConstraintLayout.
   */
  @NonNull
  public static HomeLayoutHomePageOperationVerticalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // With a single lookup, the only way to reach the throw is a missing
    // recycler_operation_vertical.
    missingId: {
      id = R.id.recycler_operation_vertical;
      RecyclerView recyclerOperationVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperationVertical == null) {
        break missingId;
      }

      return new HomeLayoutHomePageOperationVerticalBinding((ConstraintLayout) rootView,
          recyclerOperationVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
