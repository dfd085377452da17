/*
 * Binds the home_bottom_one_item layout, exposing its ConstraintLayout root, three LinearLayout
 * groups, one ImageView and eight TextViews as final fields. inflate creates the view tree from
 * the layout resource and hands it to bind. bind resolves every child by id in a fixed order. It
 * then either constructs the binding with all of them or throws, naming the first id it could not
 * find. The constructor assigns all fields once, so a binding keeps referring to the views of the
 * single tree it was built from.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomOneItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvBottom3;

  @NonNull
  public final TextView tvBottomCount1;

  @NonNull
  public final TextView tvBottomCount2;

  @NonNull
  public final TextView tvBottomCount3;

  @NonNull
  public final TextView tvBottomName;

  @NonNull
  public final TextView tvBottomTime;

  /**
   * The constructor stores the references without checking them. The non-null guarantee comes from
   * bind, which reaches this constructor only after every lookup has succeeded.
   */
  public HomeBottomOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull ImageView ivDefault, @NonNull TextView tvBottom1, @NonNull TextView tvBottom2,
      @NonNull TextView tvBottom3, @NonNull TextView tvBottomCount1, @NonNull TextView tvBottomCount2,
      @NonNull TextView tvBottomCount3, @NonNull TextView tvBottomName,
      @NonNull TextView tvBottomTime) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.ivDefault = ivDefault;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvBottom3 = tvBottom3;
    this.tvBottomCount1 = tvBottomCount1;
    this.tvBottomCount2 = tvBottomCount2;
    this.tvBottomCount3 = tvBottomCount3;
    this.tvBottomName = tvBottomName;
    this.tvBottomTime = tvBottomTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the new tree, while parent still supplies
    // layout parameters. The addView below attaches it instead, and only when asked.
    View root = inflater.inflate(R.layout.home_bottom_one_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so later ids are never searched once
    // one is missing. For example, if group1, group2 and group3 are found but iv_default is not,
    // id still holds R.id.iv_default when the block is left.
    missingId: {
      id = R.id.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_bottom1;
      TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom2;
      TextView tvBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom3;
      TextView tvBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_count1;
      TextView tvBottomCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCount1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_count2;
      TextView tvBottomCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCount2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_count3;
      TextView tvBottomCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCount3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_name;
      TextView tvBottomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_time;
      TextView tvBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTime == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null. The root is cast to
      // ConstraintLayout, so a layout with another root type throws ClassCastException here.
      return new HomeBottomOneItemBinding((ConstraintLayout) rootView, group1, group2, group3,
          ivDefault, tvBottom1, tvBottom2, tvBottom3, tvBottomCount1, tvBottomCount2, tvBottomCount3,
          tvBottomName, tvBottomTime);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/iv_default for the case above. That way the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. It signals that a
    // required view was absent from the tree passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
