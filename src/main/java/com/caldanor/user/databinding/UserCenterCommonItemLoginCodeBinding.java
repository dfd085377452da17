/*
 * Maps the `user_center_common_item_login_code` layout to typed fields: a `TextView`
 * `etObtaincode`, an `EditTextwithClear` `etVerifycode` and an `ImageView` `ivAuth`, all held with
 * the `LinearLayout` root. `inflate` builds and may attach the tree, then `bind` finds the three
 * children by id. `bind` either returns an instance with every field set or throws a
 * `NullPointerException` naming the first missing id.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.EditTextwithClear;
import com.caldanor.user.R;

public final class UserCenterCommonItemLoginCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView etObtaincode;

  @NonNull
  public final EditTextwithClear etVerifycode;

  @NonNull
  public final ImageView ivAuth;

  public UserCenterCommonItemLoginCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etObtaincode, @NonNull EditTextwithClear etVerifycode,
      @NonNull ImageView ivAuth) {
    this.rootView = rootView;
    this.etObtaincode = etObtaincode;
    this.etVerifycode = etVerifycode;
    this.ivAuth = ivAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterCommonItemLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterCommonItemLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout parameters from it, but the attach itself is left
    // to `addView` below. With `attachToParent` true that needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_common_item_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterCommonItemLoginCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order `et_obtaincode`, `et_verifycode`, `iv_auth`. Each writes `id`
    // first, so breaking out leaves the id of the first child not found. For example, if only
    // `iv_auth` is absent, the first two lookups succeed and the message names `iv_auth`.
    missingId: {
      id = R.id.et_obtaincode;
      TextView etObtaincode = ViewBindings.findChildViewById(rootView, id);
      if (etObtaincode == null) {
        break missingId;
      }

      id = R.id.et_verifycode;
      EditTextwithClear etVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`. Another root type throws `ClassCastException` even
      // though all three children were found.
      return new UserCenterCommonItemLoginCodeBinding((LinearLayout) rootView, etObtaincode,
          etVerifycode, ivAuth);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
