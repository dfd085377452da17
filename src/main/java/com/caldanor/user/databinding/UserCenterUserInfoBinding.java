/*
 * Builds a typed holder for the views of the user_center_user_info layout. inflate creates the
 * view tree from that layout and hands the root to bind. bind looks up the children in a fixed
 * order: toolbar, divider views, row containers, text fields, then two more views. It casts the
 * root partway through and passes everything to the constructor. The root is stored as both
 * rootView and userInfoRoot. The first child that cannot be found stops binding and produces a
 * NullPointerException that names its id, so a caller never receives a holder with null fields.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

public final class UserCenterUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as userInfoRoot, because bind passes the cast root
   * into both slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar ctInfo;

  /**
   * The divider-style fields line11 through line18 are typed only as View, so any view with the
   * matching id satisfies the lookup.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line15;

  @NonNull
  public final View line16;

  @NonNull
  public final View line17;

  @NonNull
  public final View line18;

  /**
   * The same ConstraintLayout as rootView, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout userInfoRoot;

  /**
   * The nine row containers rlUinfo1 to rlUinfo9 must each be a ConstraintLayout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlUinfo1;

  @NonNull
  public final ConstraintLayout rlUinfo2;

  @NonNull
  public final ConstraintLayout rlUinfo3;

  @NonNull
  public final ConstraintLayout rlUinfo4;

  @NonNull
  public final ConstraintLayout rlUinfo5;

  @NonNull
  public final ConstraintLayout rlUinfo6;

  @NonNull
  public final ConstraintLayout rlUinfo7;

  @NonNull
  public final ConstraintLayout rlUinfo8;

  @NonNull
  public final ConstraintLayout rlUinfo9;

  /**
   * The eight text fields must resolve to TextView instances. bind looks them up in alphabetical
   * order from tvInfoDept to tvInfoUsername.
   */
  @NonNull
  public final TextView tvInfoDept;

  @NonNull
  public final TextView tvInfoEmail;

  @NonNull
  public final TextView tvInfoEndtime;

  @NonNull
  public final TextView tvInfoNickname;

  @NonNull
  public final TextView tvInfoPhone;

  @NonNull
  public final TextView tvInfoState;

  @NonNull
  public final TextView tvInfoType;

  @NonNull
  public final TextView tvInfoUsername;

  @NonNull
  public final View vEditLine1;

  @NonNull
  public final View vEditLine2;

  /**
   * Takes twenty-nine views and assigns them without checks. Many parameters share a type, so the
   * compiler cannot catch a swapped argument. Passing tvInfoEmail where tvInfoPhone belongs, for
   * example, compiles and silently binds the wrong view. Only bind guarantees that none of the
   * arguments are null.
   */
  public UserCenterUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar ctInfo, @NonNull View line11, @NonNull View line12,
      @NonNull View line13, @NonNull View line15, @NonNull View line16, @NonNull View line17,
      @NonNull View line18, @NonNull ConstraintLayout userInfoRoot,
      @NonNull ConstraintLayout rlUinfo1, @NonNull ConstraintLayout rlUinfo2,
      @NonNull ConstraintLayout rlUinfo3, @NonNull ConstraintLayout rlUinfo4,
      @NonNull ConstraintLayout rlUinfo5, @NonNull ConstraintLayout rlUinfo6,
      @NonNull ConstraintLayout rlUinfo7, @NonNull ConstraintLayout rlUinfo8,
      @NonNull ConstraintLayout rlUinfo9, @NonNull TextView tvInfoDept,
      @NonNull TextView tvInfoEmail, @NonNull TextView tvInfoEndtime,
      @NonNull TextView tvInfoNickname, @NonNull TextView tvInfoPhone,
      @NonNull TextView tvInfoState, @NonNull TextView tvInfoType, @NonNull TextView tvInfoUsername,
      @NonNull View vEditLine1, @NonNull View vEditLine2) {
    this.rootView = rootView;
    this.ctInfo = ctInfo;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line15 = line15;
    this.line16 = line16;
    this.line17 = line17;
    this.line18 = line18;
    this.userInfoRoot = userInfoRoot;
    this.rlUinfo1 = rlUinfo1;
    this.rlUinfo2 = rlUinfo2;
    this.rlUinfo3 = rlUinfo3;
    this.rlUinfo4 = rlUinfo4;
    this.rlUinfo5 = rlUinfo5;
    this.rlUinfo6 = rlUinfo6;
    this.rlUinfo7 = rlUinfo7;
    this.rlUinfo8 = rlUinfo8;
    this.rlUinfo9 = rlUinfo9;
    this.tvInfoDept = tvInfoDept;
    this.tvInfoEmail = tvInfoEmail;
    this.tvInfoEndtime = tvInfoEndtime;
    this.tvInfoNickname = tvInfoNickname;
    this.tvInfoPhone = tvInfoPhone;
    this.tvInfoState = tvInfoState;
    this.tvInfoType = tvInfoType;
    this.tvInfoUsername = tvInfoUsername;
    this.vEditLine1 = vEditLine1;
    this.vEditLine2 = vEditLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. Without a parent, attributes on the layout root that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflated root gets layout params suited to it, but keeps attachToParent
    // false here so that attaching is done by the explicit addView below. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_center_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores its id before the lookup. A break therefore leaves id holding the first id
    // not found, and every later lookup is skipped. For example, if line13 is missing, the
    // exception names line13, and line15 onward is never searched.
    missingId: {
      id = R.id.ct_info;
      CommonToolbar ctInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line16;
      View line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line17;
      View line17 = ViewBindings.findChildViewById(rootView, id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line18;
      View line18 = ViewBindings.findChildViewById(rootView, id);
      if (line18 == null) {
        break missingId;
      }

      // The cast happens after the toolbar and seven divider lookups but before the rows. A root
      // with a missing divider is reported as a missing id. A root that has those eight children
      // but is not a ConstraintLayout fails here with ClassCastException before any row is
      // checked.
      ConstraintLayout userInfoRoot = (ConstraintLayout) rootView;

      // Each row lookup relies on the ConstraintLayout local type for its cast. Changing a row's
      // view type in the layout needs matching changes to this local, the field and the
      // constructor parameter.
      id = R.id.rl_uinfo_1;
      ConstraintLayout rlUinfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo1 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_2;
      ConstraintLayout rlUinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo2 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_3;
      ConstraintLayout rlUinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo3 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_4;
      ConstraintLayout rlUinfo4 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo4 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_5;
      ConstraintLayout rlUinfo5 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo5 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_6;
      ConstraintLayout rlUinfo6 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo6 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_7;
      ConstraintLayout rlUinfo7 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo7 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_8;
      ConstraintLayout rlUinfo8 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo8 == null) {
        break missingId;
      }

      id = R.id.rl_uinfo_9;
      ConstraintLayout rlUinfo9 = ViewBindings.findChildViewById(rootView, id);
      if (rlUinfo9 == null) {
        break missingId;
      }

      // From here on, the result of each lookup is cast to TextView on assignment. A view with one
      // of these ids but a different type fails with ClassCastException rather than the missing-id
      // exception.
      id = R.id.tv_info_dept;
      TextView tvInfoDept = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDept == null) {
        break missingId;
      }

      id = R.id.tv_info_email;
      TextView tvInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmail == null) {
        break missingId;
      }

      id = R.id.tv_info_endtime;
      TextView tvInfoEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEndtime == null) {
        break missingId;
      }

      id = R.id.tv_info_nickname;
      TextView tvInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNickname == null) {
        break missingId;
      }

      id = R.id.tv_info_phone;
      TextView tvInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_info_state;
      TextView tvInfoState = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoState == null) {
        break missingId;
      }

      id = R.id.tv_info_type;
      TextView tvInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoType == null) {
        break missingId;
      }

      id = R.id.tv_info_username;
      TextView tvInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoUsername == null) {
        break missingId;
      }

      // vEditLine1 and vEditLine2 are typed View, so only their presence is checked, not their
      // class.
      id = R.id.v_edit_line1;
      View vEditLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vEditLine1 == null) {
        break missingId;
      }

      id = R.id.v_edit_line2;
      View vEditLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vEditLine2 == null) {
        break missingId;
      }

      // userInfoRoot fills both the first and the tenth argument, so the two root fields always
      // refer to the same object. The remaining arguments must follow the constructor's parameter
      // order exactly.
      return new UserCenterUserInfoBinding(userInfoRoot, ctInfo, line11, line12,
          line13, line15, line16, line17, line18, userInfoRoot, rlUinfo1, rlUinfo2, rlUinfo3,
          rlUinfo4, rlUinfo5, rlUinfo6, rlUinfo7, rlUinfo8, rlUinfo9, tvInfoDept, tvInfoEmail,
          tvInfoEndtime, tvInfoNickname, tvInfoPhone, tvInfoState, tvInfoType, tvInfoUsername,
          vEditLine1, vEditLine2);
    }
    // Converts the failing id to its package:type/entry resource name for the message. Only that
    // first missing id appears, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
