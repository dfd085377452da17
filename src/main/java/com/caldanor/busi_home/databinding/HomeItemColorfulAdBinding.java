/*
 * Binds a colorful ad item whose LinearLayout root holds one ad image. The root is exposed twice,
 * as rootView and as rlAd, and only the image is searched for, so bind can fail in just two ways:
 * the image ID is not found under the root, or the root is not a LinearLayout.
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

public final class HomeItemColorfulAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  /**
   * Not a separate child: bind assigns the root itself here, so rlAd and rootView are the same
   * object for every instance bind returns.
   */
  @NonNull
  public final LinearLayout rlAd;

  public HomeItemColorfulAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull LinearLayout rlAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemColorfulAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemColorfulAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_colorful_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemColorfulAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The cast runs only after the image is found, so a layout lacking iv_ad reports that ID
      // before any type mismatch of the root can surface.
      LinearLayout rlAd = (LinearLayout) rootView;

      return new HomeItemColorfulAdBinding((LinearLayout) rootView, ivAd, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
