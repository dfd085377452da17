/*
 * Wraps the layout_common_dialog layout: a FrameLayout root holding an ImageView and a tips
 * TextView. The inflate overloads create the tree and hand it to bind. bind finds both children by
 * id and either returns a complete binding or throws, naming the absent child.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView tvTips;

  public LayoutCommonDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgProgress,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. The parent, if any, only
    // provides layout parameters until the addView below.
    View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // img_progress is checked first and tv_tips second, and id is updated before each check, so
    // the thrown message names the first missing one.
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutCommonDialogBinding((FrameLayout) rootView, imgProgress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
