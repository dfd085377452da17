/*
 * Binds the safe-center layout, whose LinearLayout root is exposed as both root and contentLayout.
 * Its only looked-up child is the FrameLayout shellContainer. bind casts the root, then finds that
 * one child, and throws a NullPointerException with the id's resource name if the child is absent.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterLayoutSafeCenterBinding implements ViewBinding {
  /**
   * Same object as contentLayout.
   */
  @NonNull
  public final LinearLayout root;

  /** 内容容器，即根布局本身。 */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * 安全中心内容承载容器。
   */
  @NonNull
  public final FrameLayout shellContainer;

  public UserCenterLayoutSafeCenterBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout shellContainer) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.shellContainer = shellContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterLayoutSafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutSafeCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_layout_safe_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutSafeCenterBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when shell_container is present.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id = R.id.shell_container;
    FrameLayout shellContainer = ViewBindings.findChildViewById(rootView, id);
    if (shellContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The single cast root fills both the root and the contentLayout arguments.
    return new UserCenterLayoutSafeCenterBinding(contentLayout, contentLayout, shellContainer);
  }
}
