/*
 * Binds the home_privacy_logout layout, a ConstraintLayout root, to typed fields for a View and
 * four TextViews. Both inflate overloads inflate the layout and hand the root to bind, which can
 * also wrap a root inflated elsewhere. bind looks the children up in field order. It returns a
 * binding only if all five are found; otherwise it throws, naming the first id that is missing.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomePrivacyLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView privacyTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree2;

  @NonNull
  public final TextView tvLogout;

  public HomePrivacyLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
      @NonNull TextView privacyTip, @NonNull TextView title, @NonNull TextView tvAgree2,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.privacyTip = privacyTip;
    this.title = title;
    this.tvAgree2 = tvAgree2;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePrivacyLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePrivacyLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater choose layout params for
    // the root. The addView below does the attaching, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.home_privacy_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePrivacyLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so the error path always knows which view was
    // not found. If center_view exists but privacy_tip does not, the message names privacy_tip and
    // the later ids are never checked.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.privacy_tip;
      TextView privacyTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree2;
      TextView tvAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree2 == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; with any other root the cast
      // throws ClassCastException even though all the children were found.
      return new HomePrivacyLogoutBinding((ConstraintLayout) rootView, centerView, privacyTip,
          title, tvAgree2, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
