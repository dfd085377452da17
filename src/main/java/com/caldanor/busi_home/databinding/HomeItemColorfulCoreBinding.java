/*
 * Binds the colorful core item layout: a LinearLayout root containing two inner LinearLayouts and
 * two core images. bind searches the four children in a fixed order, images first and then
 * layouts, and stops at the first one absent, throwing with its resource name; otherwise every
 * field of the returned binding holds a found view.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeItemColorfulCoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCore1;

  @NonNull
  public final ImageView ivCore2;

  @NonNull
  public final LinearLayout llCore01;

  @NonNull
  public final LinearLayout llCore02;

  /**
   * Takes the views unchecked; bind is what guarantees that all four children were found under the
   * root.
   */
  public HomeItemColorfulCoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCore1,
      @NonNull ImageView ivCore2, @NonNull LinearLayout llCore01,
      @NonNull LinearLayout llCore02) {
    this.rootView = rootView;
    this.ivCore1 = ivCore1;
    this.ivCore2 = ivCore2;
    this.llCore01 = llCore01;
    this.llCore02 = llCore02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemColorfulCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemColorfulCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_colorful_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemColorfulCoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // For a layout lacking both ll_core01 and ll_core02, the search passes iv_core1 and iv_core2,
    // stops at ll_core01 and reports only that name, since id was last set there.
    missingId: {
      id = R.id.iv_core1;
      ImageView ivCore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCore1 == null) {
        break missingId;
      }

      id = R.id.iv_core2;
      ImageView ivCore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCore2 == null) {
        break missingId;
      }

      id = R.id.ll_core01;
      LinearLayout llCore01 = ViewBindings.findChildViewById(rootView, id);
      if (llCore01 == null) {
        break missingId;
      }

      id = R.id.ll_core02;
      LinearLayout llCore02 = ViewBindings.findChildViewById(rootView, id);
      if (llCore02 == null) {
        break missingId;
      }

      return new HomeItemColorfulCoreBinding((LinearLayout) rootView, ivCore1, ivCore2, llCore01,
          llCore02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
