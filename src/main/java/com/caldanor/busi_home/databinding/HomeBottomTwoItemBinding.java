/*
 * Binds the home_bottom_two_item layout, exposing its ConstraintLayout root, one ImageView and
 * seven TextViews. inflate builds the tree and delegates to bind. bind resolves the eight children
 * in declaration order and returns a binding only when every one is present; otherwise it throws
 * with the resource name of the first absent id. Callers read the public final fields directly,
 * and getRoot returns the same root that bind received.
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

public final class HomeBottomTwoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvBtwo1;

  @NonNull
  public final TextView tvBtwo2;

  @NonNull
  public final TextView tvBtwo3;

  @NonNull
  public final TextView tvBtwoContent;

  @NonNull
  public final TextView tvBtwoMore;

  @NonNull
  public final TextView tvBtwoName;

  @NonNull
  public final TextView tvBtwoTime;

  /**
   * No checks happen here; every argument has already been proven non-null by bind, which is the
   * path inflate also goes through.
   */
  public HomeBottomTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefault, @NonNull TextView tvBtwo1, @NonNull TextView tvBtwo2,
      @NonNull TextView tvBtwo3, @NonNull TextView tvBtwoContent, @NonNull TextView tvBtwoMore,
      @NonNull TextView tvBtwoName, @NonNull TextView tvBtwoTime) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.tvBtwo1 = tvBtwo1;
    this.tvBtwo2 = tvBtwo2;
    this.tvBtwo3 = tvBtwo3;
    this.tvBtwoContent = tvBtwoContent;
    this.tvBtwoMore = tvBtwoMore;
    this.tvBtwoName = tvBtwoName;
    this.tvBtwoTime = tvBtwoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the inflater returns the new root rather than
    // parent. This keeps bind working on the item's own tree. The optional attach is done
    // separately below.
    View root = inflater.inflate(R.layout.home_bottom_two_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order matches field order, and the first null ends the search. If tv_btwo1 and
    // tv_btwo2 exist but tv_btwo3 does not, id is left at R.id.tv_btwo3 and the last four ids are
    // never searched.
    missingId: {
      id = R.id.iv_default;
      // The declared local type sets the type findChildViewById returns here, so a view with this
      // id of another class fails with ClassCastException at this assignment.
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_btwo1;
      TextView tvBtwo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo1 == null) {
        break missingId;
      }

      id = R.id.tv_btwo2;
      TextView tvBtwo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo2 == null) {
        break missingId;
      }

      id = R.id.tv_btwo3;
      TextView tvBtwo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo3 == null) {
        break missingId;
      }

      id = R.id.tv_btwo_content;
      TextView tvBtwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoContent == null) {
        break missingId;
      }

      id = R.id.tv_btwo_more;
      TextView tvBtwoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoMore == null) {
        break missingId;
      }

      id = R.id.tv_btwo_name;
      TextView tvBtwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoName == null) {
        break missingId;
      }

      id = R.id.tv_btwo_time;
      TextView tvBtwoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new HomeBottomTwoItemBinding((ConstraintLayout) rootView, ivDefault, tvBtwo1, tvBtwo2,
          tvBtwo3, tvBtwoContent, tvBtwoMore, tvBtwoName, tvBtwoTime);
    }
    // Builds the message from the resource name of the id left by the break, for example one
    // ending in id/tv_btwo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
