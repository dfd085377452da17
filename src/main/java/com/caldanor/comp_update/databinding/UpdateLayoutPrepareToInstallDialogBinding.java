/*
 * Gives typed access to the prepare-to-install dialog layout: a ConstraintLayout root holding a
 * LinearLayout, two FrameLayouts and three TextViews. inflate builds the layout and routes it
 * through bind. bind checks six ids in a fixed order and throws a NullPointerException naming the
 * first one absent. The activity binding calls bind on its included install dialog.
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

public final class UpdateLayoutPrepareToInstallDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to id dialog_ll, the same id name the new-version dialog binding uses for its own
   * dialogLayout.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Bound to id fl_discovery_new_version_close1, the id name the new-version dialog uses for
   * closeButtonAlt. It resolves separately here because each lookup searches only below this
   * binding's root.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout cancelButton;

  @NonNull
  public final TextView appText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public UpdateLayoutPrepareToInstallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull FrameLayout closeButton,
      @NonNull FrameLayout cancelButton, @NonNull TextView appText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.appText = appText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutPrepareToInstallDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutPrepareToInstallDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated layout itself. Attaching
    // happens once via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.update_layout_prepare_to_install_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutPrepareToInstallDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which lets the shared error path below name
      // whichever view was missing.
      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.fl_discovery_new_version_close1;
      FrameLayout flDiscoveryNewVersionClose1 = ViewBindings.findChildViewById(rootView, id);
      if (flDiscoveryNewVersionClose1 == null) {
        break missingId;
      }

      id = R.id.fl_prepare_to_install_app_cancel;
      FrameLayout flPrepareToInstallAppCancel = ViewBindings.findChildViewById(rootView, id);
      if (flPrepareToInstallAppCancel == null) {
        break missingId;
      }

      id = R.id.tv_prepare_to_install_app;
      TextView tvPrepareToInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareToInstallApp == null) {
        break missingId;
      }

      id = R.id.tv_prepare_to_install_content;
      TextView tvPrepareToInstallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareToInstallContent == null) {
        break missingId;
      }

      id = R.id.tv_prepare_to_install_title;
      TextView tvPrepareToInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareToInstallTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. Arguments
      // follow constructor order, so closeButton gets the close1 view and cancelButton gets the
      // cancel view.
      return new UpdateLayoutPrepareToInstallDialogBinding((ConstraintLayout) rootView, dialogLl,
          flDiscoveryNewVersionClose1, flPrepareToInstallAppCancel, tvPrepareToInstallApp,
          tvPrepareToInstallContent, tvPrepareToInstallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
