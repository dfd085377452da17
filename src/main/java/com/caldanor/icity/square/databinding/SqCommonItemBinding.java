/*
 * Binds a LinearLayout holding a divider view and a RecyclerView. bind finds both by id, divider
 * first, and throws with the missing id's name if either is absent. The resulting object is a
 * plain holder for the root and the two children.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.square.R;

public final class SqCommonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View grayDivider;

  @NonNull
  public final RecyclerView recyclerViewAppHistory;

  public SqCommonItemBinding(@NonNull LinearLayout rootView, @NonNull View grayDivider,
      @NonNull RecyclerView recyclerViewAppHistory) {
    this.rootView = rootView;
    this.grayDivider = grayDivider;
    this.recyclerViewAppHistory = recyclerViewAppHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view, not parent. The flag is then
    // applied by addView, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.sq_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqCommonItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.gray_divider;
      View grayDivider = ViewBindings.findChildViewById(rootView, id);
      if (grayDivider == null) {
        break missingId;
      }

      // The field takes its value from the id recycler_view_app_hiatory as spelled here.
      // SqLastUseBinding reads the same id.
      id = R.id.recycler_view_app_hiatory;
      RecyclerView recyclerViewAppHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppHistory == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SqCommonItemBinding((LinearLayout) rootView, grayDivider, recyclerViewAppHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
