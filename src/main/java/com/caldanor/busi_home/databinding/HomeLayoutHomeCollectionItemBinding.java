/*
 * Gives typed access to the home_layout_home_collection_item layout: an image, a RelativeLayout
 * and a text view under a LinearLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind looks up the three children in order and builds the holder. Any absent child
 * stops construction with an exception that names its resource id.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomeCollectionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollectionApp;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCollectionApp;

  /**
   * Stores the views exactly as given. Validation only happens in bind, so calling this
   * constructor directly skips the missing-view checks.
   */
  public HomeLayoutHomeCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectionApp, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCollectionApp) {
    this.rootView = rootView;
    this.imgCollectionApp = imgCollectionApp;
    this.rlItem = rlItem;
    this.tvCollectionApp = tvCollectionApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomeCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Adding to the parent happens
   * afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static HomeLayoutHomeCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of img_collection_app, rl_item or tv_collection_app that cannot be found
   * under rootView, in that order.
   */
  @NonNull
  public static HomeLayoutHomeCollectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // A break carries the current id to the error path. For example, a missing rl_item leaves id
    // equal to R.id.rl_item, so the message names rl_item.
    missingId: {
      id = R.id.img_collection_app;
      ImageView imgCollectionApp = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectionApp == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_collection_app;
      TextView tvCollectionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionApp == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException only when every child is present.
      return new HomeLayoutHomeCollectionItemBinding((LinearLayout) rootView, imgCollectionApp,
          rlItem, tvCollectionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
