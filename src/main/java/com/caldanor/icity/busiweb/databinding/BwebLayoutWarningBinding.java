/*
 * Binds the bweb_layout_warning layout. inflate attaches the layout's content straight into a
 * required parent and then treats that parent as the root, so getRoot returns the caller's
 * container.
 */
package com.caldanor.icity.busiweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.caldanor.icity.busiweb.R;

public final class BwebLayoutWarningBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BwebLayoutWarningBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebLayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views to parent, which is
    // why bind receives parent rather than the inflated result.
    inflater.inflate(R.layout.bweb_layout_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static BwebLayoutWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view type is accepted as the root, and no children are looked up.
    return new BwebLayoutWarningBinding(rootView);
  }
}
