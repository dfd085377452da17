/*
 * Binds the `user_center_fragment_mine` layout, whose `ConstraintLayout` root holds twenty
 * children looked up by id. The children are six `ImageView`s, plain `View`s `line1`, `line2` and
 * `state`, the `ConstraintLayout`s `llMineTop` and `rlUser1` to `rlUser6`, a `Button` and three
 * `TextView`s. `inflate` builds the tree, may attach it to a parent, and passes the root to
 * `bind`. `bind` searches the children in field order and stops at the first missing one with a
 * `NullPointerException` naming its id. Only when every search succeeds does it build an instance,
 * with `contentLayout` taken from the root itself rather than a lookup.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterFragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same object as `rootView`, because `bind` sets both from the root view, so
   * changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivKehu;

  @NonNull
  public final ImageView ivPri;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUinfo;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * Typed as a plain `View`, so only `View` methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout llMineTop;

  @NonNull
  public final Button loginOut;

  @NonNull
  public final ConstraintLayout rlUser1;

  @NonNull
  public final ConstraintLayout rlUser2;

  @NonNull
  public final ConstraintLayout rlUser3;

  @NonNull
  public final ConstraintLayout rlUser4;

  @NonNull
  public final ConstraintLayout rlUser5;

  @NonNull
  public final ConstraintLayout rlUser6;

  /**
   * Typed as a plain `View`. `bind` only requires a view with this id to exist, whatever its
   * class.
   */
  @NonNull
  public final View state;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Takes its twenty-two references by position. Many share a type, such as the six `ImageView`s
   * and eight `ConstraintLayout`s, so arguments in the wrong order still compile and bind the
   * wrong views.
   */
  public UserCenterFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAbout,
      @NonNull ImageView ivKehu, @NonNull ImageView ivPri, @NonNull ImageView ivShare,
      @NonNull ImageView ivUinfo, @NonNull ImageView ivUpdate, @NonNull View line1,
      @NonNull View line2, @NonNull ConstraintLayout llMineTop, @NonNull Button loginOut,
      @NonNull ConstraintLayout rlUser1, @NonNull ConstraintLayout rlUser2,
      @NonNull ConstraintLayout rlUser3, @NonNull ConstraintLayout rlUser4,
      @NonNull ConstraintLayout rlUser5, @NonNull ConstraintLayout rlUser6, @NonNull View state,
      @NonNull TextView tvCompany, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAbout = ivAbout;
    this.ivKehu = ivKehu;
    this.ivPri = ivPri;
    this.ivShare = ivShare;
    this.ivUinfo = ivUinfo;
    this.ivUpdate = ivUpdate;
    this.line1 = line1;
    this.line2 = line2;
    this.llMineTop = llMineTop;
    this.loginOut = loginOut;
    this.rlUser1 = rlUser1;
    this.rlUser2 = rlUser2;
    this.rlUser3 = rlUser3;
    this.rlUser4 = rlUser4;
    this.rlUser5 = rlUser5;
    this.rlUser6 = rlUser6;
    this.state = state;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and `addView` below does any attaching.
    // `attachToParent` true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_center_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterFragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // `contentLayout` is the root itself, so it needs no id and cannot be missing. This cast
      // runs before any lookup and throws `ClassCastException` if the root is not a
      // `ConstraintLayout`.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each of the twenty lookups writes `id` before searching, so a break leaves `id`
      // naming the first child not found. Later lookups are skipped.
      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_kehu;
      ImageView ivKehu = ViewBindings.findChildViewById(rootView, id);
      if (ivKehu == null) {
        break missingId;
      }

      id = R.id.iv_pri;
      ImageView ivPri = ViewBindings.findChildViewById(rootView, id);
      if (ivPri == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_uinfo;
      ImageView ivUinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivUinfo == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Declared as `ConstraintLayout`, so the view found under `ll_mine_top` must be a
      // `ConstraintLayout` or the assignment fails with `ClassCastException`.
      id = R.id.ll_mine_top;
      ConstraintLayout llMineTop = ViewBindings.findChildViewById(rootView, id);
      if (llMineTop == null) {
        break missingId;
      }

      id = R.id.login_out;
      Button loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      // Each of the six `rl_user_n` rows is searched separately, so an error message names exactly
      // which row id is absent.
      id = R.id.rl_user_1;
      ConstraintLayout rlUser1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser1 == null) {
        break missingId;
      }

      id = R.id.rl_user_2;
      ConstraintLayout rlUser2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser2 == null) {
        break missingId;
      }

      id = R.id.rl_user_3;
      ConstraintLayout rlUser3 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser3 == null) {
        break missingId;
      }

      id = R.id.rl_user_4;
      ConstraintLayout rlUser4 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser4 == null) {
        break missingId;
      }

      id = R.id.rl_user_5;
      ConstraintLayout rlUser5 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser5 == null) {
        break missingId;
      }

      id = R.id.rl_user_6;
      ConstraintLayout rlUser6 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser6 == null) {
        break missingId;
      }

      // `state` is found by id like the other children, but it is stored as a plain `View`.
      id = R.id.state;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast again here, so `rootView` and `contentLayout` end up as the same
      // `ConstraintLayout`. The argument order must match the constructor's parameter list
      // exactly.
      return new UserCenterFragmentMineBinding((ConstraintLayout) rootView, contentLayout, ivAbout,
          ivKehu, ivPri, ivShare, ivUinfo, ivUpdate, line1, line2, llMineTop, loginOut, rlUser1,
          rlUser2, rlUser3, rlUser4, rlUser5, rlUser6, state, tvCompany, tvName, tvPhone);
    }
    // Reached only through a break. The resource name of the first missing id becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
