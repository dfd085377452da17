/*
 * Binds a layout made of a single FrameLayout. bind rejects a null view and casts it, and the same
 * object fills both rootView and rootFrame, so the two fields always refer to one view.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.square.R;

public final class SqActivityNewSquareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  public SqActivityNewSquareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqActivityNewSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqActivityNewSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view rather than parent. The flag is
    // applied afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sq_activity_new_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqActivityNewSquareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as this view, so no child lookup is made and no view can be reported
    // missing.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new SqActivityNewSquareBinding((FrameLayout) rootView, rootFrame);
  }
}
