/*
 * Wraps the base_header layout, keeping final references to its LinearLayout root, two image
 * views, two text views and an inner LinearLayout. Both inflate overloads end in bind, which can
 * also be called on a tree inflated elsewhere. bind resolves each child by id and throws if any
 * one is absent, so a binding it returns has every field filled.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class BaseHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconProgress;

  @NonNull
  public final TextView refreshTitle;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final TextView srlClassicsUpdate;

  public BaseHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrow,
      @NonNull ImageView iconProgress, @NonNull TextView refreshTitle,
      @NonNull LinearLayout srlClassicsCenter, @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconProgress = iconProgress;
    this.refreshTitle = refreshTitle;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching here would make inflate return
    // the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.base_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so breaking out of this block leaves id on the first
    // absent view. The check order is icon_arrow, icon_progress, refresh_title,
    // srl_classics_center, srl_classics_update.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_progress;
      ImageView iconProgress = ViewBindings.findChildViewById(rootView, id);
      if (iconProgress == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      TextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      return new BaseHeaderBinding((LinearLayout) rootView, iconArrow, iconProgress, refreshTitle,
          srlClassicsCenter, srlClassicsUpdate);
    }
    // For example, if refresh_title is missing, the two image lookups succeed and the block exits
    // with id equal to R.id.refresh_title. That id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
