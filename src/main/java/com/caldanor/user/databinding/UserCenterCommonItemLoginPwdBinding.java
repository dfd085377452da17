/*
 * Maps the `user_center_common_item_login_pwd` layout to typed fields: the `EditTextwithClear`
 * `etPwd`, the `TextView` `etShowpwd` and the `ImageView` `ivAuth`, held with the `LinearLayout`
 * root. `inflate` builds and may attach the tree before `bind` finds the three children by id. If
 * any child is missing, `bind` throws a `NullPointerException` naming the first absent id, so no
 * instance is built with a null field.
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

public final class UserCenterCommonItemLoginPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextwithClear etPwd;

  @NonNull
  public final TextView etShowpwd;

  @NonNull
  public final ImageView ivAuth;

  public UserCenterCommonItemLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextwithClear etPwd, @NonNull TextView etShowpwd,
      @NonNull ImageView ivAuth) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etShowpwd = etShowpwd;
    this.ivAuth = ivAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterCommonItemLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterCommonItemLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens through `addView`
    // below. A null parent with `attachToParent` true fails there.
    View root = inflater.inflate(R.layout.user_center_common_item_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterCommonItemLoginPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go `et_pwd`, `et_showpwd`, `iv_auth`, and `id` is set before each one. If both
    // `et_showpwd` and `iv_auth` are missing, the search stops at `et_showpwd` and only that id
    // appears in the message.
    missingId: {
      id = R.id.et_pwd;
      EditTextwithClear etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_showpwd;
      TextView etShowpwd = ViewBindings.findChildViewById(rootView, id);
      if (etShowpwd == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` throws `ClassCastException` here.
      return new UserCenterCommonItemLoginPwdBinding((LinearLayout) rootView, etPwd, etShowpwd,
          ivAuth);
    }
    // Reached only on a break. It converts the id still held in `id` into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
