/*
 * Binds the shimmer layout, whose root is itself a ShimmerLayout with no child views tracked, so
 * the binding holds only the root. Both inflate overloads go through bind, which just checks the
 * root and casts it.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.base.R;
import com.caldanor.icity.base.view.skeleton.ShimmerLayout;

public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  public LayoutShimmerBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so bind receives the
    // inflated view and not the parent.
    View root = inflater.inflate(R.layout.layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but the annotation is not enforced at runtime, so a
    // null from a Java caller is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerLayout.
    return new LayoutShimmerBinding((ShimmerLayout) rootView);
  }
}
