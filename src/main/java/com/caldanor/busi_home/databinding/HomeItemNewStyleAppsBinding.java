/*
 * Binds a newer-style app item laid out in a ConstraintLayout root, exposed again as clRoot, with
 * an icon image, a label image, a label text, an app name text and a plain View. bind takes clRoot
 * from the root by cast and then looks up the five children in order, stopping at the first one
 * not found and throwing an exception with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeItemNewStyleAppsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by cast, so no ID lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imageViewLabel;

  @NonNull
  public final ImageView imgApps;

  /**
   * Typed as plain View, so the layout may use any widget kind for it without bind needing a
   * narrower type.
   */
  @NonNull
  public final View lineSectionApplicationItem;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvApplicationLabel;

  public HomeItemNewStyleAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imageViewLabel,
      @NonNull ImageView imgApps, @NonNull View lineSectionApplicationItem,
      @NonNull TextView tvAppName, @NonNull TextView tvApplicationLabel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageViewLabel = imageViewLabel;
    this.imgApps = imgApps;
    this.lineSectionApplicationItem = lineSectionApplicationItem;
    this.tvAppName = tvAppName;
    this.tvApplicationLabel = tvApplicationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNewStyleAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNewStyleAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the addView below attaches it
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_new_style_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNewStyleAppsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookup order is image_view_label, img_apps, line_section_application_item, tv_app_name,
    // tv_application_label; for example, if only the last two are absent the error names
    // tv_app_name, because id was last set there.
    missingId: {
      // A ClassCastException here, not the missing-view error, results if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.image_view_label;
      ImageView imageViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLabel == null) {
        break missingId;
      }

      id = R.id.img_apps;
      ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
      if (imgApps == null) {
        break missingId;
      }

      id = R.id.line_section_application_item;
      View lineSectionApplicationItem = ViewBindings.findChildViewById(rootView, id);
      if (lineSectionApplicationItem == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_application_label;
      TextView tvApplicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationLabel == null) {
        break missingId;
      }

      return new HomeItemNewStyleAppsBinding((ConstraintLayout) rootView, clRoot, imageViewLabel,
          imgApps, lineSectionApplicationItem, tvAppName, tvApplicationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
