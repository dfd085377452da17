/*
 * Wraps the update activity's RelativeLayout root and the three dialog layouts included in it, so
 * callers reach each dialog's views through typed fields instead of id lookups. Both inflate
 * overloads build the view tree from update_activity_update_app and hand it to bind. bind finds
 * each included dialog by id and binds it with that dialog's own binding class. It throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the constructor.
 */
package com.caldanor.comp_update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.comp_update.R;

public final class UpdateActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UpdateLayoutDiscoveryVersionDialogBinding discoveryVersionDialog;

  @NonNull
  public final UpdateLayoutDownloadAppProgressDialogBinding downloadProgressDialog;

  @NonNull
  public final UpdateLayoutPrepareToInstallDialogBinding prepareToInstallDialog;

  /**
   * Holds the same RelativeLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  public UpdateActivityUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull UpdateLayoutDiscoveryVersionDialogBinding discoveryVersionDialog,
      @NonNull UpdateLayoutDownloadAppProgressDialogBinding downloadProgressDialog,
      @NonNull UpdateLayoutPrepareToInstallDialogBinding prepareToInstallDialog,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.discoveryVersionDialog = discoveryVersionDialog;
    this.downloadProgressDialog = downloadProgressDialog;
    this.prepareToInstallDialog = prepareToInstallDialog;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned root is the inflated layout
    // itself. A non-null parent only supplies layout params, and attaching is done by addView
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.update_activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.dialog_discovery_new_version;
      View dialogDiscoveryNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscoveryNewVersion == null) {
        break missingId;
      }
      // Binding the included dialog also checks that dialog's own views, so a missing view inside
      // it throws from the nested bind.
      UpdateLayoutDiscoveryVersionDialogBinding binding_discoveryVersionDialog = UpdateLayoutDiscoveryVersionDialogBinding.bind(dialogDiscoveryNewVersion);

      id = R.id.dialog_download_progress;
      View dialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadProgress == null) {
        break missingId;
      }
      UpdateLayoutDownloadAppProgressDialogBinding binding_downloadProgressDialog = UpdateLayoutDownloadAppProgressDialogBinding.bind(dialogDownloadProgress);

      id = R.id.dialog_install_app;
      View dialogInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstallApp == null) {
        break missingId;
      }
      UpdateLayoutPrepareToInstallDialogBinding binding_prepareToInstallDialog = UpdateLayoutPrepareToInstallDialogBinding.bind(dialogInstallApp);

      RelativeLayout container = (RelativeLayout) rootView;

      // The cast requires the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new UpdateActivityUpdateAppBinding((RelativeLayout) rootView,
          binding_discoveryVersionDialog, binding_downloadProgressDialog,
          binding_prepareToInstallDialog, container);
    }
    // id still holds the last lookup tried, so the message names the first missing view. For
    // example, a tree lacking dialog_download_progress yields a name of the form
    // package:id/dialog_download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
