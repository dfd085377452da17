/*
 * Binds a key app item: a ConstraintLayout root with an app icon image and an app name text. Both
 * inflate overloads finish in bind, which looks up the icon and then the name, returning a binding
 * only when both are found under the root.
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

public final class HomeItemKeyAppsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgApps;

  @NonNull
  public final TextView tvAppName;

  public HomeItemKeyAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgApps,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.imgApps = imgApps;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemKeyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to resolve against
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemKeyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; the addView below attaches instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_key_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemKeyAppsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // When both children are absent the error names img_apps, since the search stops at the first
    // null and never reaches tv_app_name.
    missingId: {
      id = R.id.img_apps;
      ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
      if (imgApps == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new HomeItemKeyAppsBinding((ConstraintLayout) rootView, imgApps, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
