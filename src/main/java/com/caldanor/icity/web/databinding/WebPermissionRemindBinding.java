/*
 * Gives typed access to the views of web_permission_remind. Its root LinearLayout holds the
 * get-permission button, the cl_remind_1 group with its image, and the description, phone, tip and
 * tip-title texts. inflate builds the view tree and passes it to bind, which resolves the ids in a
 * fixed order and stops at the first one that is not found. The root is exposed twice, as root and
 * as containerLayout, and both fields refer to the same object.
 */
package com.caldanor.icity.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.web.R;

public final class WebPermissionRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnGetPermission;

  @NonNull
  public final ConstraintLayout clRemind1;

  @NonNull
  public final ImageView ivRemind1;

  /**
   * This view is not found by id: bind sets it to the root view itself, so it is the same
   * LinearLayout as root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionPhone;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipTitle;

  public WebPermissionRemindBinding(@NonNull LinearLayout root, @NonNull Button btnGetPermission,
      @NonNull ConstraintLayout clRemind1, @NonNull ImageView ivRemind1,
      @NonNull LinearLayout containerLayout, @NonNull TextView permissionDesc,
      @NonNull TextView permissionPhone, @NonNull TextView tip, @NonNull TextView tipTitle) {
    this.root = root;
    this.btnGetPermission = btnGetPermission;
    this.clRemind1 = clRemind1;
    this.ivRemind1 = ivRemind1;
    this.containerLayout = containerLayout;
    this.permissionDesc = permissionDesc;
    this.permissionPhone = permissionPhone;
    this.tip = tip;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPermissionRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPermissionRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout params apply, but does not attach; attaching happens only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_permission_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPermissionRemindBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // Lookups run in declaration order and id keeps the last one tried; for example, if tv_tip is
    // absent, the error names tv_tip and tv_tip_title is never searched.
    missingId: {
      id = R.id.btn_get_permission;
      Button btnGetPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermission == null) {
        break missingId;
      }

      id = R.id.cl_remind_1;
      ConstraintLayout clRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (clRemind1 == null) {
        break missingId;
      }

      id = R.id.iv_remind_1;
      ImageView ivRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind1 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the view reported as missing.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_permission_des;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_phone;
      TextView permissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The first and fifth arguments are both the root cast to LinearLayout; a root of another
      // type throws ClassCastException before either is used.
      return new WebPermissionRemindBinding((LinearLayout) rootView, btnGetPermission, clRemind1,
          ivRemind1, containerLayout, permissionDesc, permissionPhone, tip, tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends in a NullPointerException carrying the full resource name of
    // its id, not in a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
