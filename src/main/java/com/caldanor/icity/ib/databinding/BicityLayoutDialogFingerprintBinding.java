/*
 * Binds the bicity_layout_dialog_fingerprint layout: a LinearLayout root with a cancel text view,
 * a RelativeLayout container, an image and a status text view. inflate builds the tree and hands
 * it to bind. bind looks up all four children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a binding from bind always carries
 * four non-null children.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code bicity_layout_dialog_fingerprint}.
 */
public final class BicityLayoutDialogFingerprintBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code bicity_layout_dialog_fingerprint}. */
  @NonNull
  public final LinearLayout rootView;

  /** Binds {@code R.id.cancel_button}. */
  @NonNull
  public final TextView cancelButton;

  /** Binds {@code R.id.fingerprint_container}. */
  @NonNull
  public final RelativeLayout fingerprintContainer;

  /** Binds {@code R.id.fingerprint_icon}. */
  @NonNull
  public final ImageView fingerprintIcon;

  /** Binds {@code R.id.fingerprint_status}. */
  @NonNull
  public final TextView fingerprintStatus;

  /**
   * No checks here; an instance from bind has every field non-null.
   */
  public BicityLayoutDialogFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RelativeLayout fingerprintContainer,
      @NonNull ImageView fingerprintIcon, @NonNull TextView fingerprintStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityLayoutDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityLayoutDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout itself; it is
    // added to parent separately, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.bicity_layout_dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityLayoutDialogFingerprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order cancel_button, fingerprint_container, fingerprint_icon,
      // fingerprint_status; the first that fails ends the block, so a layout missing both the icon
      // and the status reports fingerprint_icon.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_container;
      RelativeLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_status;
      // Typed as TextView, so a view with this ID of an unrelated class fails with
      // ClassCastException at the assignment rather than at the null check.
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new BicityLayoutDialogFingerprintBinding((LinearLayout) rootView, cancelButton,
          fingerprintContainer, fingerprintIcon, fingerprintStatus);
    }
    // Resolves id to its resource name for the message, e.g. fingerprint_status if only the status
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
