/*
 * Holds typed references to the nine views of the sq_section_application_item layout: a
 * LinearLayout root with three ImageViews, a divider view, two RelativeLayout children and two
 * TextViews. Callers get an instance from one of the inflate overloads, or from bind on an already
 * inflated view. An instance built by bind exists only when all eight children were found, so its
 * fields are never null afterward.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.square.R;

public final class SqSectionApplicationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView applicationLabel;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each one
   * was actually found in the tree.
   */
  public SqSectionApplicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView iconImage, @NonNull ImageView labelImage,
      @NonNull View divider, @NonNull RelativeLayout emptyLayout,
      @NonNull RelativeLayout itemLayout, @NonNull TextView nameText,
      @NonNull TextView applicationLabel) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.iconImage = iconImage;
    this.labelImage = labelImage;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.applicationLabel = applicationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqSectionApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqSectionApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root even when a
    // parent is given; the optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.sq_section_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqSectionApplicationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-argument order. If several IDs are missing, only the first one
      // in this sequence is reported.
      id = R.id.image_view_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.image_view_label;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.line_section_application_item;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.relative_layout_empty;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_item;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_application_label;
      TextView applicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type would throw
      // ClassCastException here, not the missing-view error below.
      return new SqSectionApplicationItemBinding((LinearLayout) rootView, addImage, iconImage,
          labelImage, divider, emptyLayout, itemLayout, nameText, applicationLabel);
    }
    // id still holds the failing ID. For example, if the two image and layout lookups succeed but
    // text_view_name is absent, the message names that resource, as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
