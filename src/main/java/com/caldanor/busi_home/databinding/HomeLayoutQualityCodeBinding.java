/*
 * Binds a layout with a ConstraintLayout root, one LinearLayout and one RecyclerView. inflate
 * produces the tree and passes it to bind. bind resolves both children in order and either builds
 * the binding or throws an exception naming the first id that is absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutQualityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final RecyclerView recyclerOperationVertical;

  /**
   * Accepts the views unchecked. Only bind verifies that they exist.
   */
  public HomeLayoutQualityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContent, @NonNull RecyclerView recyclerOperationVertical) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.recyclerOperationVertical = recyclerOperationVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutQualityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the view joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutQualityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent manually rather than by the inflater. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_layout_quality_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutQualityCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If both children are missing, the message names linear_content, because it is checked
      // first and the recycler is then never searched.
      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      // The same id is used by the common-type layout's recycler. Each bind searches only below
      // its own root, so the two bindings never pick up each other's list.
      id = R.id.recycler_operation_vertical;
      RecyclerView recyclerOperationVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperationVertical == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new HomeLayoutQualityCodeBinding((ConstraintLayout) rootView, linearContent,
          recyclerOperationVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
