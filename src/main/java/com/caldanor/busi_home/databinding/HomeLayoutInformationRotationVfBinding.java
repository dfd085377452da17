/*
 * Binds the home_layout_information_rotation_vf layout, a LinearLayout root with two TextViews, to
 * the final fields newTitle and recommendTitle. inflate produces the root and bind resolves both
 * TextViews by ID, new title first. If either is absent, bind throws a NullPointerException with
 * the missing ID's resource name.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutInformationRotationVfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView recommendTitle;

  public HomeLayoutInformationRotationVfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newTitle, @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.newTitle = newTitle;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutInformationRotationVfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutInformationRotationVfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The root is returned unattached and added by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_information_rotation_vf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutInformationRotationVfBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Example: if information_rotation_new_title is missing, the first break leaves id at that ID
    // and recommend_title is never searched, so at most one missing ID is reported per call.
    missingId: {
      id = R.id.information_rotation_new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.information_rotation_recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or ClassCastException is thrown.
      return new HomeLayoutInformationRotationVfBinding((LinearLayout) rootView, newTitle,
          recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
