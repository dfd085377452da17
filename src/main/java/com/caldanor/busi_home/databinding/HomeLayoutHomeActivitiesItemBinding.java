/*
 * Holds typed references to the views of the home_layout_home_activities_item layout, so callers
 * reach the image, the two text views and two plain View children through final fields instead of
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds each required child by id and constructs the holder. bind can also be called
 * on its own for a tree inflated elsewhere. Once built, the holder only stores references and has
 * no state that changes.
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

public final class HomeLayoutHomeActivitiesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityImage;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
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

  public HomeLayoutHomeActivitiesItemBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params used during inflation. attachToParent true needs
   * a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.home_layout_home_activities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is absent. The
   * root must be a LinearLayout, otherwise the cast throws ClassCastException.
   */
  @NonNull
  public static HomeLayoutHomeActivitiesItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // Every break leaves this block with id still set to the view that was not found. For example,
    // if iv_activity_image is found but margin_left_5 is not, the thrown message names
    // margin_left_5.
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

      return new HomeLayoutHomeActivitiesItemBinding((LinearLayout) rootView, ivActivityImage,
          llContainer, marginLeft5, marginRight15, tvActivityNum, tvActivityTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable package:id/name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
