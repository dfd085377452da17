/*
 * Binds the swipe-back layout, whose root is a SwipeBackLayout and the only view it exposes. Both
 * inflate overloads end in bind, which checks for null, casts, and stores the same instance in
 * both fields, so rootView and swipeBackLayout always refer to one view.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.base.R;
import com.caldanor.icity.base.view.swipeback.SwipeBackLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  public final SwipeBackLayout rootView;

  /**
   * Always identical to rootView; bind supplies the same object for both.
   */
  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  public SwipebackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipeBackLayout) {
    this.rootView = rootView;
    this.swipeBackLayout = swipeBackLayout;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind receives the
    // inflated SwipeBackLayout itself.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipebackLayoutBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so a null argument is turned into a
    // named exception here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SwipeBackLayout.
    SwipeBackLayout swipeBackLayout = (SwipeBackLayout) rootView;

    return new SwipebackLayoutBinding(swipeBackLayout, swipeBackLayout);
  }
}
