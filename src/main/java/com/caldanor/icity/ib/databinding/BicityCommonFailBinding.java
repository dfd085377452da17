/*
 * Wraps the bicity_common_fail layout: a LinearLayout root holding an image and a button, bound to
 * typed fields. inflate creates the views and hands the root to bind. bind finds each required
 * child by ID and throws a NullPointerException naming the first missing one.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code bicity_common_fail}.
 */
public final class BicityCommonFailBinding implements ViewBinding {
  /** The root view, as bound from {@code bicity_common_fail}. */
  @NonNull
  public final LinearLayout rootView;

  /** Binds {@code R.id.web_fail_iv}. */
  @NonNull
  public final ImageView failImage;

  /** Binds {@code R.id.web_fail_loadingTv}. */
  @NonNull
  public final Button loadingButton;

  /** The root view again. */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the arguments unchecked; bind passes the same root as both rootView and contentLayout.
   */
  public BicityCommonFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView failImage,
      @NonNull Button loadingButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.failImage = failImage;
    this.loadingButton = loadingButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityCommonFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityCommonFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately makes root the inflated layout itself
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bicity_common_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityCommonFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names web_fail_iv.
      id = R.id.web_fail_iv;
      ImageView failImage = ViewBindings.findChildViewById(rootView, id);
      if (failImage == null) {
        break missingId;
      }

      id = R.id.web_fail_loadingTv;
      Button loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // Not a lookup: contentLayout is the root cast again, so it and rootView are one object and
      // cannot be missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new BicityCommonFailBinding((LinearLayout) rootView, failImage, loadingButton,
          contentLayout);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
