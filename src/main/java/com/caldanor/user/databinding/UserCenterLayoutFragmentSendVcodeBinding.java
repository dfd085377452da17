/*
 * Binds the views of the user_center_layout_fragment_send_vcode layout: its LinearLayout root plus
 * the TextViews et_no_code and tv_send_code. Both inflate overloads finish in bind, which looks
 * the two up in that order and throws NullPointerException naming the first that is missing.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterLayoutFragmentSendVcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView etNoCode;

  @NonNull
  public final TextView tvSendCode;

  public UserCenterLayoutFragmentSendVcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etNoCode, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etNoCode = etNoCode;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutFragmentSendVcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutFragmentSendVcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; adding happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_layout_fragment_send_vcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutFragmentSendVcodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // If both children are absent, et_no_code is checked first, so the error names et_no_code and
    // not tv_send_code.
    missingId: {
      id = R.id.et_no_code;
      TextView etNoCode = ViewBindings.findChildViewById(rootView, id);
      if (etNoCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserCenterLayoutFragmentSendVcodeBinding((LinearLayout) rootView, etNoCode,
          tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
