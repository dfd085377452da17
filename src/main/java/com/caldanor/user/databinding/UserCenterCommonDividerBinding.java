/*
 * Wraps the `user_center_common_divider` layout, which has no child views bound. `inflate` builds
 * the view and may add it to a parent. `bind` rejects a null root and stores it, with no child
 * lookups and no cast, so a root of any `View` type is accepted.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.user.R;

public final class UserCenterCommonDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UserCenterCommonDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterCommonDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterCommonDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The add happens below and needs a non-null
    // parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.user_center_common_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterCommonDividerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check fails at once
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserCenterCommonDividerBinding(rootView);
  }
}
