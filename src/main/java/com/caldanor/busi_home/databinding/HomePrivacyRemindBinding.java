/*
 * Gives typed, non-null access to the eleven children of the home_privacy_remind layout, whose
 * root is a ConstraintLayout. The children are one ImageView, one LinearLayout, a plain View and
 * eight TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child by id, stops at the first one that is absent and throws with that id's
 * resource name. A binding is returned only when all eleven were found.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomePrivacyRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView privacyDesc1;

  @NonNull
  public final TextView privacyRead;

  @NonNull
  public final LinearLayout privacyReadLayout;

  @NonNull
  public final TextView privacyTip;

  @NonNull
  public final TextView privacyTip01;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgree2;

  @NonNull
  public final TextView tvLogout;

  public HomePrivacyRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agreeIv,
      @NonNull View centerView, @NonNull TextView privacyDesc1, @NonNull TextView privacyRead,
      @NonNull LinearLayout privacyReadLayout, @NonNull TextView privacyTip,
      @NonNull TextView privacyTip01, @NonNull TextView title, @NonNull TextView tvAgree,
      @NonNull TextView tvAgree2, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.centerView = centerView;
    this.privacyDesc1 = privacyDesc1;
    this.privacyRead = privacyRead;
    this.privacyReadLayout = privacyReadLayout;
    this.privacyTip = privacyTip;
    this.privacyTip01 = privacyTip01;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvAgree2 = tvAgree2;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePrivacyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePrivacyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root at this point. The root is attached
    // below when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.home_privacy_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePrivacyRemindBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, from agree_iv through privacy_tip01 to tv_logout. A layout
    // missing both privacy_read and tv_agree reports only privacy_read, because the break happens
    // at the first failure and id still holds that id.
    missingId: {
      id = R.id.agree_iv;
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.privacy_desc_1;
      TextView privacyDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDesc1 == null) {
        break missingId;
      }

      id = R.id.privacy_read;
      TextView privacyRead = ViewBindings.findChildViewById(rootView, id);
      if (privacyRead == null) {
        break missingId;
      }

      id = R.id.privacy_read_layout;
      LinearLayout privacyReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyReadLayout == null) {
        break missingId;
      }

      id = R.id.privacy_tip;
      TextView privacyTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip == null) {
        break missingId;
      }

      id = R.id.privacy_tip01;
      TextView privacyTip01 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip01 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      // The cast requires a ConstraintLayout root. The children are passed to the constructor in
      // the same order as the fields.
      return new HomePrivacyRemindBinding((ConstraintLayout) rootView, agreeIv, centerView,
          privacyDesc1, privacyRead, privacyReadLayout, privacyTip, privacyTip01, title, tvAgree,
          tvAgree2, tvLogout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
