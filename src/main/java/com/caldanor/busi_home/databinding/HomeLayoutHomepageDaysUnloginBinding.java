/*
 * Binds the home_layout_homepage_days_unlogin layout, a LinearLayout root with one required
 * TextView, to final fields. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the TextView by ID or throws a NullPointerException naming the missing ID.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomepageDaysUnloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView daysUnlogin;

  public HomeLayoutHomepageDaysUnloginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysUnlogin) {
    this.rootView = rootView;
    this.daysUnlogin = daysUnlogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepageDaysUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container LayoutParams; the caller
    // must add getRoot() to a view tree to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepageDaysUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_homepage_days_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepageDaysUnloginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // With only one child to check, a break here can only mean tv_days_unlogin was not found under
    // rootView, so that is the ID reported.
    missingId: {
      id = R.id.tv_days_unlogin;
      TextView daysUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (daysUnlogin == null) {
        break missingId;
      }

      return new HomeLayoutHomepageDaysUnloginBinding((LinearLayout) rootView, daysUnlogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
