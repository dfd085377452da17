/*
 * Holds direct references to the views of the home_activity_subscribe layout: a CommonToolbar,
 * three ConstraintLayouts, three ImageViews, six TextViews and two plain Views. inflate builds the
 * view tree and hands it to bind. bind looks up every child by ID in a fixed order and stops at
 * the first one that is absent, so an instance made through bind always has every field set.
 * getRoot exposes the outer ConstraintLayout, which is also what the container field holds.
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
import com.caldanor.icity.base.view.CommonToolbar;

public final class HomeActivitySubscribeBinding implements ViewBinding {
  /**
   * The outer view of the layout; bind passes this same object as container too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, not a separate child. bind casts the root itself rather
   * than looking up an ID for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonToolbar ctSubscribeTitle;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout rlUser1;

  @NonNull
  public final ConstraintLayout rlUser2;

  @NonNull
  public final ConstraintLayout rlUser3;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  /**
   * Stores the views exactly as given, without checks; bind is the path that verifies each one
   * exists before calling here.
   */
  public HomeActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommonToolbar ctSubscribeTitle,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull ImageView ivRight3,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout rlUser1,
      @NonNull ConstraintLayout rlUser2, @NonNull ConstraintLayout rlUser3,
      @NonNull TextView tvLeft1, @NonNull TextView tvLeft2, @NonNull TextView tvLeft3,
      @NonNull TextView tvRight1, @NonNull TextView tvRight2, @NonNull TextView tvRight3) {
    this.rootView = rootView;
    this.container = container;
    this.ctSubscribeTitle = ctSubscribeTitle;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.line1 = line1;
    this.line2 = line2;
    this.rlUser1 = rlUser1;
    this.rlUser2 = rlUser2;
    this.rlUser3 = rlUser3;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the root is added by hand afterwards, while a given
    // parent still lets the inflater build layout params suited to it. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.home_activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySubscribeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block. The success path returns inside the
    // block, so the code after it runs only after a break.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ct_subscribe_title;
      // findChildViewById returns null when no descendant of rootView carries the ID. Lookups run
      // in this order and stop at the first null, so later IDs are never checked.
      CommonToolbar ctSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_3;
      ImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_user_1;
      ConstraintLayout rlUser1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser1 == null) {
        break missingId;
      }

      id = R.id.rl_user_2;
      ConstraintLayout rlUser2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser2 == null) {
        break missingId;
      }

      id = R.id.rl_user_3;
      ConstraintLayout rlUser3 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser3 == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new HomeActivitySubscribeBinding((ConstraintLayout) rootView, container,
          ctSubscribeTitle, ivRight1, ivRight2, ivRight3, line1, line2, rlUser1, rlUser2, rlUser3,
          tvLeft1, tvLeft2, tvLeft3, tvRight1, tvRight2, tvRight3);
    }
    // Turns the failing ID into its full resource name, in the package:id/entry form, for example
    // ending in id/iv_right_2 when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view is reported as a NullPointerException that carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
