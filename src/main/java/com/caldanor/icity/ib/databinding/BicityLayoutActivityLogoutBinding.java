/*
 * Holds typed view references for the bicity_layout_activity_logout layout: a LinearLayout root
 * with two text views, one named as a button and one as content. inflate creates the tree, and
 * bind looks up both text views by ID, throwing a NullPointerException with the name of the first
 * missing ID.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code bicity_layout_activity_logout}.
 */
public final class BicityLayoutActivityLogoutBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code bicity_layout_activity_logout}. */
  @NonNull
  public final LinearLayout rootView;

  /** Binds {@code R.id.hint_dialog_btn1}. */
  @NonNull
  public final TextView dialogButton1;

  /** Binds {@code R.id.hint_dialog_content}. */
  @NonNull
  public final TextView dialogContent;

  /** The root view again. */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Assigns fields directly; only bind verifies that the views exist.
   */
  public BicityLayoutActivityLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButton1, @NonNull TextView dialogContent,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.dialogButton1 = dialogButton1;
    this.dialogContent = dialogContent;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityLayoutActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityLayoutActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout; it is attached to parent afterwards only
    // when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bicity_layout_activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityLayoutActivityLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // hint_dialog_btn1 is looked up before hint_dialog_content, so it is the one reported when
      // both are missing.
      id = R.id.hint_dialog_btn1;
      TextView dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.hint_dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // contentLayout needs no lookup: it is the root under a second name.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new BicityLayoutActivityLogoutBinding((LinearLayout) rootView, dialogButton1,
          dialogContent, contentLayout);
    }
    // Builds the message from the resource name of id, the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
