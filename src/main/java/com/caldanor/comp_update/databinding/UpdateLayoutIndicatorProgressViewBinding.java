/*
 * Gives typed access to the indicator-progress layout: a LinearLayout root holding a ProgressBar
 * and two TextViews. inflate creates the layout and routes it into bind. bind looks up three ids
 * in order and throws a NullPointerException naming the first one missing, so a returned binding
 * has every field set.
 */
package com.caldanor.comp_update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.comp_update.R;

public final class UpdateLayoutIndicatorProgressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNumText;

  @NonNull
  public final TextView progressTextLabel;

  public UpdateLayoutIndicatorProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressNumText,
      @NonNull TextView progressTextLabel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressNumText = progressNumText;
    this.progressTextLabel = progressTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutIndicatorProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutIndicatorProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a parent only supplies layout params. When attachToParent
    // is true, the root is added to that parent once, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.update_layout_indicator_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutIndicatorProgressViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error reports
      // pb_downloading before the two text views.
      id = R.id.pb_downloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tv_indicator_progress_num;
      TextView tvIndicatorProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_indicator_progress_text;
      TextView tvIndicatorProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorProgressText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new UpdateLayoutIndicatorProgressViewBinding((LinearLayout) rootView, pbDownloading,
          tvIndicatorProgressNum, tvIndicatorProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
