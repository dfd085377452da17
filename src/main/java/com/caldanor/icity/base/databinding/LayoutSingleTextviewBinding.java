/*
 * Binds a layout that is a lone TextView root, with nothing else to resolve. The inflate overloads
 * inflate it and hand the view to bind, which rejects null and casts.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.base.R;

public final class LayoutSingleTextviewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutSingleTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching is done below so the inflated
    // TextView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_single_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleTextviewBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check fails early with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LayoutSingleTextviewBinding((TextView) rootView);
  }
}
