/*
 * Wraps the sq_ofen_use layout, a LinearLayout root with a divider view and a RecyclerView, so
 * callers get both without repeating lookups. The inflate overloads create the view tree and
 * delegate to bind. bind resolves the two children by ID, divider first, and fails fast when
 * either is absent.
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

public final class SqOfenUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  public SqOfenUseBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqOfenUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqOfenUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching happens through addView when
    // attachToParent is true, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.sq_ofen_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqOfenUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gray_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view_usually_newtype;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SqOfenUseBinding((LinearLayout) rootView, divider, recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message; for example, if the divider was found but the list was not, it names
    // recycler_view_usually_newtype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
