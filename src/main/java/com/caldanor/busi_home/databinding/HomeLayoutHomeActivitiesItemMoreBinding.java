/*
 * Binds the home_layout_home_activities_item_more layout to a holder with final fields for one
 * image, two text views, two plain View children and the root LinearLayout. Inflation goes through
 * the two-argument-free overload or the parent-aware overload, and both end in bind. bind resolves
 * each child by id and builds the object. The child ids and lookup order match the plain
 * activities item binding, so code that fills one can use the same field names on the other.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomeActivitiesItemMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityImage;

  /**
   * Refers to the root itself. It is filled by casting rootView, not by an id lookup, so it always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View marginLeft5;

  @NonNull
  public final View marginRight15;

  @NonNull
  public final TextView tvActivityNum;

  @NonNull
  public final TextView tvActivityTitle;

  public HomeLayoutHomeActivitiesItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityImage, @NonNull LinearLayout llContainer,
      @NonNull View marginLeft5, @NonNull View marginRight15, @NonNull TextView tvActivityNum,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivActivityImage = ivActivityImage;
    this.llContainer = llContainer;
    this.marginLeft5 = marginLeft5;
    this.marginRight15 = marginRight15;
    this.tvActivityNum = tvActivityNum;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, which gives a detached root with no parent-derived layout
   * params.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here through addView, not by the inflater. Passing true with a null
   * parent fails at that call.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_activities_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a LinearLayout
   * throws ClassCastException at the llContainer cast, once the image lookup has passed.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // id is assigned right before each lookup, so after any break it identifies the child that
    // returned null. If only tv_activity_title is absent, all four earlier lookups succeed and the
    // message names tv_activity_title.
    missingId: {
      id = R.id.iv_activity_image;
      ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImage == null) {
        break missingId;
      }

      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.margin_left_5;
      View marginLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (marginLeft5 == null) {
        break missingId;
      }

      id = R.id.margin_right_15;
      View marginRight15 = ViewBindings.findChildViewById(rootView, id);
      if (marginRight15 == null) {
        break missingId;
      }

      id = R.id.tv_activity_num;
      TextView tvActivityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNum == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field carry
      // the NonNull annotation.
      return new HomeLayoutHomeActivitiesItemMoreBinding((LinearLayout) rootView, ivActivityImage,
          llContainer, marginLeft5, marginRight15, tvActivityNum, tvActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
