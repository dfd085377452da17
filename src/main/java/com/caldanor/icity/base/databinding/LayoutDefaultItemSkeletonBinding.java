/*
 * Wraps the layout_default_item_skeleton layout. Its binding keeps only the LinearLayout root and
 * no child references, so bind has no ids to look up.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.base.R;

public final class LayoutDefaultItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDefaultItemSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its root. It is then added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_default_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding bind(@NonNull View rootView) {
    // This non-null check is the only check bind makes. Any LinearLayout is accepted whatever
    // children it has; any other view type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDefaultItemSkeletonBinding((LinearLayout) rootView);
  }
}
