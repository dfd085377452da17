/*
 * Binds the views of the user_center_layout_fragment_login_code layout, whose root is a
 * ScrollView, to seventeen typed final fields. inflate builds the tree and passes it to bind. bind
 * looks up fifteen children by ID in a fixed order and stops at the first absent one; otherwise it
 * passes them, with the root, to the constructor. Two fields, rootView and scrollView, both hold
 * the root, so that one view is reachable under either name.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.EditTextwithClear;
import com.caldanor.user.R;

public final class UserCenterLayoutFragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView agreeIvCode;

  @NonNull
  public final Button etCommitCode;

  /**
   * Declared as EditTextwithClear, so the view with ID et_phone_code must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final EditTextwithClear etPhoneCode;

  @NonNull
  public final EditTextwithClear etPwdCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBotom1;

  @NonNull
  public final LinearLayout llInput1;

  @NonNull
  public final LinearLayout llInput2;

  @NonNull
  public final RelativeLayout llScreen;

  @NonNull
  public final LinearLayout llTry;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCompact01Code;

  @NonNull
  public final TextView tvCompact02Code;

  @NonNull
  public final TextView tvGetCode;

  public UserCenterLayoutFragmentLoginCodeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView agreeIvCode, @NonNull Button etCommitCode,
      @NonNull EditTextwithClear etPhoneCode, @NonNull EditTextwithClear etPwdCode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llBotom1, @NonNull LinearLayout llInput1,
      @NonNull LinearLayout llInput2, @NonNull RelativeLayout llScreen,
      @NonNull LinearLayout llTry, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout rlTop1, @NonNull TextView tv3, @NonNull TextView tvCompact01Code,
      @NonNull TextView tvCompact02Code, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.agreeIvCode = agreeIvCode;
    this.etCommitCode = etCommitCode;
    this.etPhoneCode = etPhoneCode;
    this.etPwdCode = etPwdCode;
    this.ivLogo = ivLogo;
    this.llBotom1 = llBotom1;
    this.llInput1 = llInput1;
    this.llInput2 = llInput2;
    this.llScreen = llScreen;
    this.llTry = llTry;
    this.scrollView = scrollView;
    this.rlTop1 = rlTop1;
    this.tv3 = tv3;
    this.tvCompact01Code = tvCompact01Code;
    this.tvCompact02Code = tvCompact02Code;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached, with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching is done by
    // hand below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_center_layout_fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which ID an error names: if both et_pwd_code and tv_get_code were
    // absent, the break at et_pwd_code comes first and only that name is reported.
    missingId: {
      id = R.id.agree_iv_code;
      ImageView agreeIvCode = ViewBindings.findChildViewById(rootView, id);
      if (agreeIvCode == null) {
        break missingId;
      }

      id = R.id.et_commit_code;
      Button etCommitCode = ViewBindings.findChildViewById(rootView, id);
      if (etCommitCode == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      // findChildViewById is generic, so the check against EditTextwithClear happens at this
      // assignment: a view with this ID of another class throws ClassCastException rather than
      // breaking out.
      EditTextwithClear etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_pwd_code;
      EditTextwithClear etPwdCode = ViewBindings.findChildViewById(rootView, id);
      if (etPwdCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_botom1;
      LinearLayout llBotom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBotom1 == null) {
        break missingId;
      }

      id = R.id.ll_input1;
      LinearLayout llInput1 = ViewBindings.findChildViewById(rootView, id);
      if (llInput1 == null) {
        break missingId;
      }

      id = R.id.ll_input2;
      LinearLayout llInput2 = ViewBindings.findChildViewById(rootView, id);
      if (llInput2 == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      RelativeLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_try;
      LinearLayout llTry = ViewBindings.findChildViewById(rootView, id);
      if (llTry == null) {
        break missingId;
      }

      // This is the root itself, not a child, so there is no null check; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.rl_top1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_compact01_code;
      TextView tvCompact01Code = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact01Code == null) {
        break missingId;
      }

      id = R.id.tv_compact02_code;
      TextView tvCompact02Code = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact02Code == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // rootView and scrollView receive the same object, so getRoot() and scrollView are
      // interchangeable.
      return new UserCenterLayoutFragmentLoginCodeBinding((ScrollView) rootView, agreeIvCode,
          etCommitCode, etPhoneCode, etPwdCode, ivLogo, llBotom1, llInput1, llInput2, llScreen,
          llTry, scrollView, rlTop1, tv3, tvCompact01Code, tvCompact02Code, tvGetCode);
    }
    // Reached only through a break, with id holding the failed lookup; the resource name has the
    // form package:id/entry, so a missing tv_3 gives a message ending in id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
