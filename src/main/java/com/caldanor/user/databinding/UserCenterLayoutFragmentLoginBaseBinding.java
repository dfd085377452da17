/*
 * Binds the views of the user_center_layout_fragment_login_base layout to typed final fields. Both
 * inflate overloads build the view tree and end in bind. bind finds five required children under
 * the LinearLayout root and hands them, with the root, to the constructor. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterLayoutFragmentLoginBaseBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; the other five fields are descendants of
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoq;

  @NonNull
  public final FrameLayout loginFragment;

  @NonNull
  public final ImageView loginFrgmClose;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTel;

  public UserCenterLayoutFragmentLoginBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoq, @NonNull FrameLayout loginFragment,
      @NonNull ImageView loginFrgmClose, @NonNull TextView tv2, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.llInfoq = llInfoq;
    this.loginFragment = loginFragment;
    this.loginFrgmClose = loginFrgmClose;
    this.tv2 = tv2;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout parameters from it,
    // while the add is done by hand below; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.user_center_layout_fragment_login_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginBaseBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the failed view: if only
    // tv_tel is absent, four lookups pass and the message ends in id/tv_tel.
    missingId: {
      id = R.id.ll_infoq;
      LinearLayout llInfoq = ViewBindings.findChildViewById(rootView, id);
      if (llInfoq == null) {
        break missingId;
      }

      id = R.id.login_fragment;
      FrameLayout loginFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginFragment == null) {
        break missingId;
      }

      id = R.id.login_frgm_close;
      ImageView loginFrgmClose = ViewBindings.findChildViewById(rootView, id);
      if (loginFrgmClose == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      return new UserCenterLayoutFragmentLoginBaseBinding((LinearLayout) rootView, llInfoq,
          loginFragment, loginFrgmClose, tv2, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
