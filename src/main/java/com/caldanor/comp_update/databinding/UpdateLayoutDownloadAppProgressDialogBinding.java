/*
 * Gives typed access to the download-progress dialog layout: a ConstraintLayout root holding the
 * module's IndicatorProgressView and a TextView. inflate builds the layout and passes it to bind.
 * bind requires both ids to be present below the root and throws a NullPointerException naming the
 * first missing one. The activity binding binds its included progress dialog view the same way.
 */
package com.caldanor.comp_update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.comp_update.IndicatorProgressView;
import com.caldanor.comp_update.R;

public final class UpdateLayoutDownloadAppProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IndicatorProgressView progressView;

  @NonNull
  public final TextView hideProgressText;

  public UpdateLayoutDownloadAppProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorProgressView progressView, @NonNull TextView hideProgressText) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.hideProgressText = hideProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutDownloadAppProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutDownloadAppProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent sets the layout params. addView
    // below attaches only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.update_layout_download_app_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutDownloadAppProgressDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.pb_download_app;
      // If the view with this id has a type other than IndicatorProgressView, this assignment
      // throws ClassCastException.
      IndicatorProgressView pbDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadApp == null) {
        break missingId;
      }

      id = R.id.tv_hide_download_app_progress;
      TextView tvHideDownloadAppProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDownloadAppProgress == null) {
        break missingId;
      }

      return new UpdateLayoutDownloadAppProgressDialogBinding((ConstraintLayout) rootView,
          pbDownloadApp, tvHideDownloadAppProgress);
    }
    // Reached only through a break, with id naming the lookup that failed, for example
    // pb_download_app when the progress view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
