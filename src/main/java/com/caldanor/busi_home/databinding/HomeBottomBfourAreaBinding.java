/*
 * Binds the home_bottom_bfour_area layout, a LinearLayout root holding five TextViews that must
 * all be present. inflate creates the tree and passes it to bind. bind looks up the five IDs in
 * order and either returns a fully populated instance or throws, naming the first missing ID.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomBfourAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBf1;

  @NonNull
  public final TextView tvBf2;

  @NonNull
  public final TextView tvBf3;

  @NonNull
  public final TextView tvBf4;

  @NonNull
  public final TextView tvBf5;

  public HomeBottomBfourAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBf1,
      @NonNull TextView tvBf2, @NonNull TextView tvBf3, @NonNull TextView tvBf4,
      @NonNull TextView tvBf5) {
    // Assigns without checking; only bind guarantees that the five views were found.
    this.rootView = rootView;
    this.tvBf1 = tvBf1;
    this.tvBf2 = tvBf2;
    this.tvBf3 = tvBf3;
    this.tvBf4 = tvBf4;
    this.tvBf5 = tvBf5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomBfourAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomBfourAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. The root is
    // added to it afterwards only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_bottom_bfour_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomBfourAreaBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so the throw below always reports the ID that failed.
    int id;
    // The break from any failed lookup lands after this block, where the error is raised.
    missingId: {
      id = R.id.tv_bf1;
      TextView tvBf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBf1 == null) {
        break missingId;
      }

      id = R.id.tv_bf2;
      TextView tvBf2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBf2 == null) {
        break missingId;
      }

      id = R.id.tv_bf3;
      TextView tvBf3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBf3 == null) {
        break missingId;
      }

      id = R.id.tv_bf4;
      TextView tvBf4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBf4 == null) {
        break missingId;
      }

      id = R.id.tv_bf5;
      TextView tvBf5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBf5 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new HomeBottomBfourAreaBinding((LinearLayout) rootView, tvBf1, tvBf2, tvBf3, tvBf4,
          tvBf5);
    }
    // For example, if tv_bf1 to tv_bf3 exist but tv_bf4 does not, id still holds R.id.tv_bf4 and
    // the message names it, and tv_bf5 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
