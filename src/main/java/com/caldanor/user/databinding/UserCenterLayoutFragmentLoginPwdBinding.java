/*
 * Binds the views of the user_center_layout_fragment_login_pwd layout, whose root is a
 * RelativeLayout, to sixteen typed final fields. inflate creates the tree and forwards it to bind.
 * bind searches for fourteen children by ID in a fixed order and throws on the first that is
 * absent; otherwise it builds the binding through the constructor. The rootView and container
 * fields both hold the root view.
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

public final class UserCenterLayoutFragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeIvPwd;

  @NonNull
  public final Button etCommitPwd;

  @NonNull
  public final EditTextwithClear etPhonePwd;

  @NonNull
  public final EditTextwithClear etPwdPwd;

  /**
   * Typed as TextView, so any TextView subclass with ID et_showpwd_pwd satisfies bind.
   */
  @NonNull
  public final TextView etShowpwdPwd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final LinearLayout llBotom1;

  @NonNull
  public final LinearLayout llTry;

  /**
   * Same object as rootView; bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout scrollLayout;

  /**
   * The ScrollView found at scroll_layout_top_pwd is a child of the root, distinct from container.
   */
  @NonNull
  public final ScrollView scrollLayoutTopPwd;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCompact01Pwd;

  @NonNull
  public final TextView tvCompact02Pwd;

  /**
   * Stores the arguments with no validation; only bind ensures that all of them are non-null.
   */
  public UserCenterLayoutFragmentLoginPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView agreeIvPwd, @NonNull Button etCommitPwd,
      @NonNull EditTextwithClear etPhonePwd, @NonNull EditTextwithClear etPwdPwd,
      @NonNull TextView etShowpwdPwd, @NonNull ImageView ivLogo,
      @NonNull LinearLayout keyboardPlace, @NonNull LinearLayout llBotom1,
      @NonNull LinearLayout llTry, @NonNull RelativeLayout container,
      @NonNull LinearLayout scrollLayout, @NonNull ScrollView scrollLayoutTopPwd,
      @NonNull TextView tv3, @NonNull TextView tvCompact01Pwd, @NonNull TextView tvCompact02Pwd) {
    this.rootView = rootView;
    this.agreeIvPwd = agreeIvPwd;
    this.etCommitPwd = etCommitPwd;
    this.etPhonePwd = etPhonePwd;
    this.etPwdPwd = etPwdPwd;
    this.etShowpwdPwd = etShowpwdPwd;
    this.ivLogo = ivLogo;
    this.keyboardPlace = keyboardPlace;
    this.llBotom1 = llBotom1;
    this.llTry = llTry;
    this.container = container;
    this.scrollLayout = scrollLayout;
    this.scrollLayoutTopPwd = scrollLayoutTopPwd;
    this.tv3 = tv3;
    this.tvCompact01Pwd = tvCompact01Pwd;
    this.tvCompact02Pwd = tvCompact02Pwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding to the parent happens only in the branch below; the
    // parent still supplies layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_layout_fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each id assignment precedes its lookup, so after a break id is the ID that failed; with
    // keyboardPlace absent, the six earlier lookups succeed and the error names keyboardPlace.
    missingId: {
      id = R.id.agree_iv_pwd;
      ImageView agreeIvPwd = ViewBindings.findChildViewById(rootView, id);
      if (agreeIvPwd == null) {
        break missingId;
      }

      id = R.id.et_commit_pwd;
      Button etCommitPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCommitPwd == null) {
        break missingId;
      }

      id = R.id.et_phone_pwd;
      // The ID must resolve to an EditTextwithClear; another view class there fails this
      // assignment with ClassCastException, not with the missing-view error.
      EditTextwithClear etPhonePwd = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_pwd;
      EditTextwithClear etPwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwdPwd == null) {
        break missingId;
      }

      id = R.id.et_showpwd_pwd;
      TextView etShowpwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (etShowpwdPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.keyboardPlace;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.ll_botom1;
      LinearLayout llBotom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBotom1 == null) {
        break missingId;
      }

      id = R.id.ll_try;
      LinearLayout llTry = ViewBindings.findChildViewById(rootView, id);
      if (llTry == null) {
        break missingId;
      }

      // No lookup or null check: the root is used directly and must be a RelativeLayout, or this
      // cast throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout_top_pwd;
      ScrollView scrollLayoutTopPwd = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutTopPwd == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_compact01_pwd;
      TextView tvCompact01Pwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact01Pwd == null) {
        break missingId;
      }

      id = R.id.tv_compact02_pwd;
      TextView tvCompact02Pwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact02Pwd == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new UserCenterLayoutFragmentLoginPwdBinding((RelativeLayout) rootView, agreeIvPwd,
          etCommitPwd, etPhonePwd, etPwdPwd, etShowpwdPwd, ivLogo, keyboardPlace, llBotom1, llTry,
          container, scrollLayout, scrollLayoutTopPwd, tv3, tvCompact01Pwd, tvCompact02Pwd);
    }
    // The message carries the full resource name, such as one ending in id/tv_compact02_pwd when
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
