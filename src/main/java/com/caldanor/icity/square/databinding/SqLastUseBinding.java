/*
 * Binds a LinearLayout holding a divider and a RecyclerView, using the same ids and lookup order
 * as SqCommonItemBinding but inflating sq_last_use. bind checks the divider first and throws
 * naming the first id it cannot find. On success the object simply keeps the root and the two
 * children.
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

public final class SqLastUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View grayDivider;

  @NonNull
  public final RecyclerView recyclerViewAppHistory;

  public SqLastUseBinding(@NonNull LinearLayout rootView, @NonNull View grayDivider,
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
  public static SqLastUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqLastUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the new view itself. addView applies the flag, so
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.sq_last_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqLastUseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.gray_divider;
      View grayDivider = ViewBindings.findChildViewById(rootView, id);
      if (grayDivider == null) {
        break missingId;
      }

      // This lookup runs only after gray_divider is found, so a layout lacking both views reports
      // gray_divider.
      id = R.id.recycler_view_app_hiatory;
      RecyclerView recyclerViewAppHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppHistory == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SqLastUseBinding((LinearLayout) rootView, grayDivider, recyclerViewAppHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
