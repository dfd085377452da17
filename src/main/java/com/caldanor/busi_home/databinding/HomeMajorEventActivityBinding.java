/*
 * Gives typed access to a screen layout whose ConstraintLayout root holds four TextViews. inflate
 * builds the tree and passes it to bind. bind looks up each TextView in order and either returns a
 * binding holding all four or throws an exception naming the first id it could not find. The
 * fields are final, so the binding keeps the views of exactly one tree.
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

public final class HomeMajorEventActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyRead;

  @NonNull
  public final TextView privacyTip01;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  /**
   * The views are stored unchecked. bind is the route that ensures all four are present.
   */
  public HomeMajorEventActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyRead, @NonNull TextView privacyTip01, @NonNull TextView title,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.privacyRead = privacyRead;
    this.privacyTip01 = privacyTip01;
    this.title = title;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMajorEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMajorEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The manual addView when attachToParent is true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_major_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMajorEventActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups stop at the first null. For example, if privacy_read and privacy_tip01
      // exist but title does not, the message names title and tv_agree is never searched.
      id = R.id.privacy_read;
      TextView privacyRead = ViewBindings.findChildViewById(rootView, id);
      if (privacyRead == null) {
        break missingId;
      }

      id = R.id.privacy_tip01;
      TextView privacyTip01 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip01 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a view with this id elsewhere in the
      // hierarchy is not picked up.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new HomeMajorEventActivityBinding((ConstraintLayout) rootView, privacyRead,
          privacyTip01, title, tvAgree);
    }
    // id holds the failed lookup, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
