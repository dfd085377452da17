/*
 * Binds a city video item whose root is a CardView holding one image view. The item is inflated
 * through either inflate overload or passed in to bind, which finds the image under the card and
 * throws an exception naming img_apps when it is absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeItemCityVideoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgApps;

  /**
   * Accepts any pair of views unchecked; only bind ensures the image lies under the card.
   */
  public HomeItemCityVideoBinding(@NonNull CardView rootView, @NonNull ImageView imgApps) {
    this.rootView = rootView;
    this.imgApps = imgApps;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the card is added to the parent only by the addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.home_item_city_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCityVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_apps;
      ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
      if (imgApps == null) {
        break missingId;
      }

      return new HomeItemCityVideoBinding((CardView) rootView, imgApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
