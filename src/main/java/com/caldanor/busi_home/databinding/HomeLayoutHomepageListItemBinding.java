/*
 * Binds the home_layout_homepage_list_item layout, whose root is a single ImageView, so there are
 * no children to look up: bind casts the root and stores it in both fields.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomepageListItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView itemImage;

  public HomeLayoutHomepageListItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_homepage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepageListItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here and fails
    // with the parameter name rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemImage and rootView are the same object; the cast throws ClassCastException if the layout
    // root is not an ImageView.
    ImageView itemImage = (ImageView) rootView;

    return new HomeLayoutHomepageListItemBinding((ImageView) rootView, itemImage);
  }
}
