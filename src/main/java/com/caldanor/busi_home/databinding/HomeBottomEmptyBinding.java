/*
 * Binds home_bottom_empty, a ConstraintLayout root with one ImageView and one TextView. inflate
 * feeds the new tree to bind, which checks both IDs in order and throws, naming whichever one is
 * absent first.
 */
package com.caldanor.busi_home.databinding;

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

import com.caldanor.busi_home.R;

public final class HomeBottomEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCempty;

  @NonNull
  public final TextView tvCempty;

  public HomeBottomEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCempty,
      @NonNull TextView tvCempty) {
    this.rootView = rootView;
    this.ivCempty = ivCempty;
    this.tvCempty = tvCempty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView by hand keeps layout params from parent but attaches only
    // on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the throw reports that exact ID. If iv_cempty is
    // missing, tv_cempty is never searched.
    missingId: {
      id = R.id.iv_cempty;
      ImageView ivCempty = ViewBindings.findChildViewById(rootView, id);
      if (ivCempty == null) {
        break missingId;
      }

      id = R.id.tv_cempty;
      TextView tvCempty = ViewBindings.findChildViewById(rootView, id);
      if (tvCempty == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new HomeBottomEmptyBinding((ConstraintLayout) rootView, ivCempty, tvCempty);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
