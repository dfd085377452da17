/*
 * Wraps a layout whose root is a single TextView. inflate loads the layout and passes the view to
 * bind, which rejects null and casts it, so rootView and getRoot both return that one TextView.
 */
package com.caldanor.icity.safekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.safekeyboard.R;

public final class KeyboardPreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public KeyboardPreviewLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes inflate return the new view itself while still
    // using parent to build its layout params. Attaching is done afterwards by hand, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPreviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new KeyboardPreviewLayoutBinding((TextView) rootView);
  }
}
