/*
 * Binds the home_layout_main_operation_item layout, a ConstraintLayout root with a Guideline, an
 * ImageView and two TextViews, to final fields. bind checks the four children in the order
 * guideline, icon, description, title. It stops at the first missing one and throws a
 * NullPointerException with its resource name. The IDs differ from the field names, for example
 * guideline5 for guideline and tv_operation_discription for description.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutMainOperationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public HomeLayoutMainOperationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icon = icon;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMainOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMainOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than parent. When attachToParent
    // is true it is then added by addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.home_layout_main_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMainOperationItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Example: if guideline and icon are found but tv_operation_discription is absent, id holds
    // that ID at the break, title is not searched, and the message names tv_operation_discription.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_core_operation_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_operation_discription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_operation_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new HomeLayoutMainOperationItemBinding((ConstraintLayout) rootView, guideline, icon,
          description, title);
    }
    // Only reached through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
