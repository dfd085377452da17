/*
 * Gives typed access to the views of the new-version dialog layout, whose ConstraintLayout root
 * holds a LinearLayout, two FrameLayouts and two TextViews. inflate builds the layout and routes
 * it through bind. bind looks up five ids below the root in a fixed order and throws a
 * NullPointerException naming the first one not found, so a returned binding has all five fields
 * set. The activity binding calls bind on the included dialog view.
 */
package com.caldanor.comp_update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.comp_update.R;

public final class UpdateLayoutDiscoveryVersionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Bound to id fl_discovery_new_version_close, while closeButtonAlt below is bound to
   * fl_discovery_new_version_close1.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout closeButtonAlt;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView downloadAtOnceText;

  public UpdateLayoutDiscoveryVersionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull FrameLayout closeButton,
      @NonNull FrameLayout closeButtonAlt, @NonNull TextView contentText,
      @NonNull TextView downloadAtOnceText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeButton = closeButton;
    this.closeButtonAlt = closeButtonAlt;
    this.contentText = contentText;
    this.downloadAtOnceText = downloadAtOnceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutDiscoveryVersionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutDiscoveryVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only provides layout params. Attaching, when
    // asked for, happens once through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.update_layout_discovery_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutDiscoveryVersionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.dialog_ll;
      // findChildViewById searches below the root, so each of these ids must belong to a view
      // inside the root rather than to the root itself.
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.fl_discovery_new_version_close;
      FrameLayout flDiscoveryNewVersionClose = ViewBindings.findChildViewById(rootView, id);
      if (flDiscoveryNewVersionClose == null) {
        break missingId;
      }

      id = R.id.fl_discovery_new_version_close1;
      FrameLayout flDiscoveryNewVersionClose1 = ViewBindings.findChildViewById(rootView, id);
      if (flDiscoveryNewVersionClose1 == null) {
        break missingId;
      }

      id = R.id.tv_discovery_new_version_content;
      TextView tvDiscoveryNewVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveryNewVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_discovery_new_version_download_at_once;
      TextView tvDiscoveryNewVersionDownloadAtOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveryNewVersionDownloadAtOnce == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpdateLayoutDiscoveryVersionDialogBinding((ConstraintLayout) rootView, dialogLl,
          flDiscoveryNewVersionClose, flDiscoveryNewVersionClose1, tvDiscoveryNewVersionContent,
          tvDiscoveryNewVersionDownloadAtOnce);
    }
    // id holds the lookup that failed, so with no tv_discovery_new_version_content the message
    // ends in id/tv_discovery_new_version_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
