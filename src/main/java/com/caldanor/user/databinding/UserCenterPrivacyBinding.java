/*
 * Builds a typed holder for the views of the user_center_privacy layout. inflate creates the view
 * tree from that layout and passes its root to bind, which finds each required child by id and
 * stores the root and the children in one immutable object. The root is exposed twice, as rootView
 * and privacyRoot, and both hold the same ConstraintLayout. If any required child is absent, bind
 * throws rather than returning a partly filled holder.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

public final class UserCenterPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same instance here and as privacyRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout privacyRoot;

  @NonNull
  public final CommonToolbar ctPrivacy;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ConstraintLayout rlUser1;

  @NonNull
  public final ConstraintLayout rlUser2;

  @NonNull
  public final ConstraintLayout rlUser3;

  /**
   * Stores the views exactly as given and checks none of them. Only bind confirms that each view
   * was found, so direct callers must pass real views.
   */
  public UserCenterPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout privacyRoot,
      @NonNull CommonToolbar ctPrivacy, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull ConstraintLayout rlUser1, @NonNull ConstraintLayout rlUser2,
      @NonNull ConstraintLayout rlUser3) {
    this.rootView = rootView;
    this.privacyRoot = privacyRoot;
    this.ctPrivacy = ctPrivacy;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rlUser1 = rlUser1;
    this.rlUser2 = rlUser2;
    this.rlUser3 = rlUser3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to take layout params from, so attributes on
    // the layout's root that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params that fit
    // that parent; attaching happens in the next step. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_center_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPrivacyBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup. A root that is not a ConstraintLayout therefore fails
    // with ClassCastException even if children are also missing.
    ConstraintLayout privacyRoot = (ConstraintLayout) rootView;
    int id;
    // Each step sets id just before its lookup. Breaking out leaves id holding the first id that
    // was not found, and the later ids are never checked.
    missingId: {
      id = R.id.ct_privacy;
      CommonToolbar ctPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ctPrivacy == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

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

      return new UserCenterPrivacyBinding(privacyRoot, privacyRoot, ctPrivacy, line1, line2,
          line3, rlUser1, rlUser2, rlUser3);
    }
    // Turns the failing id into its resource name in package:type/entry form, so the message names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
