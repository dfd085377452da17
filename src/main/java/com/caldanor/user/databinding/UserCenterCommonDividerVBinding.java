/*
 * Wraps the `user_center_common_divider_v` layout, which has no child views bound. `inflate`
 * builds the view and may add it to a parent. `bind` rejects a null root and stores it as a plain
 * `View`, with no child lookups and no cast on the root.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.user.R;

public final class UserCenterCommonDividerVBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UserCenterCommonDividerVBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterCommonDividerVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterCommonDividerVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by `addView` below, which
    // needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.user_center_common_divider_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterCommonDividerVBinding bind(@NonNull View rootView) {
    // Annotations do not enforce non-null at runtime, so this explicit check gives an immediate,
    // named failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserCenterCommonDividerVBinding(rootView);
  }
}
