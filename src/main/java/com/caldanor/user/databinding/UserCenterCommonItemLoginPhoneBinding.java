/*
 * Maps the `user_center_common_item_login_phone` layout to its `LinearLayout` root and the single
 * `EditTextwithClear` `etPhone`. `inflate` builds the tree, may add it to a parent, and passes the
 * root to `bind`. `bind` finds `etPhone` by id and throws a `NullPointerException` naming that id
 * if it is absent.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.EditTextwithClear;
import com.caldanor.user.R;

public final class UserCenterCommonItemLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextwithClear etPhone;

  public UserCenterCommonItemLoginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextwithClear etPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterCommonItemLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterCommonItemLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, and `addView` below does the attaching. A null
    // parent with `attachToParent` true fails at that call.
    View root = inflater.inflate(R.layout.user_center_common_item_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterCommonItemLoginPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, a break here can only mean `et_phone` was not found, and `id` still
    // holds that id for the message.
    missingId: {
      id = R.id.et_phone;
      EditTextwithClear etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root and throws `ClassCastException` otherwise.
      return new UserCenterCommonItemLoginPhoneBinding((LinearLayout) rootView, etPhone);
    }
    // The resource name replaces the bare integer id so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
