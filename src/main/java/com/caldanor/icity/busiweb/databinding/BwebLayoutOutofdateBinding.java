/*
 * Wraps the bweb_layout_outofdate layout, whose LinearLayout root is the only view it exposes.
 * Binding therefore needs no id lookups and cannot fail because a child is missing.
 * BwebLayoutWebviewBinding reuses bind on its webview_outofdate subview.
 */
package com.caldanor.icity.busiweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.busiweb.R;

public final class BwebLayoutOutofdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BwebLayoutOutofdateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebLayoutOutofdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwebLayoutOutofdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bweb_layout_outofdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwebLayoutOutofdateBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names the argument, since no child
    // lookup runs that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout.
    return new BwebLayoutOutofdateBinding((LinearLayout) rootView);
  }
}
