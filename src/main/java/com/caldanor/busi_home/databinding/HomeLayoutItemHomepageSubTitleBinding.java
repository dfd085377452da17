/*
 * Binds the home_layout_item_homepage_sub_title layout, a LinearLayout root holding one TextView,
 * to final fields. The TextView is exposed as activitiesTitle and found by the ID
 * home_page_activities_title. bind throws a NullPointerException naming that ID when it is not
 * under the root.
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

public final class HomeLayoutItemHomepageSubTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activitiesTitle;

  public HomeLayoutItemHomepageSubTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitiesTitle) {
    this.rootView = rootView;
    this.activitiesTitle = activitiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutItemHomepageSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so no container
    // LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutItemHomepageSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_item_homepage_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutItemHomepageSubTitleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Only one lookup guards this block, so a break means home_page_activities_title is absent,
    // and that is the name reported below.
    missingId: {
      id = R.id.home_page_activities_title;
      TextView activitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeLayoutItemHomepageSubTitleBinding((LinearLayout) rootView, activitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
