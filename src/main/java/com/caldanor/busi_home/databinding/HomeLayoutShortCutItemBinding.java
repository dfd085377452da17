/*
 * Gives typed access to a shortcut item layout: a RelativeLayout root holding two ImageViews, one
 * plain View and two TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * five children in order and either returns a binding holding them or throws an exception naming
 * the first id that is missing. The final fields keep each binding tied to the single view tree it
 * was bound against.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutShortCutItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageShortCutIcon;

  @NonNull
  public final ImageView imageViewLabel;

  /**
   * Declared as plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View lineSectionApplicationItem;

  @NonNull
  public final TextView tvApplicationLabel;

  @NonNull
  public final TextView tvShortCutName;

  /**
   * No checks are made here. bind confirms that all five children exist before it calls this
   * constructor.
   */
  public HomeLayoutShortCutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageShortCutIcon, @NonNull ImageView imageViewLabel,
      @NonNull View lineSectionApplicationItem, @NonNull TextView tvApplicationLabel,
      @NonNull TextView tvShortCutName) {
    this.rootView = rootView;
    this.imageShortCutIcon = imageShortCutIcon;
    this.imageViewLabel = imageViewLabel;
    this.lineSectionApplicationItem = lineSectionApplicationItem;
    this.tvApplicationLabel = tvApplicationLabel;
    this.tvShortCutName = tvShortCutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutShortCutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutShortCutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the manual addView
    // below requires it to be non-null.
    View root = inflater.inflate(R.layout.home_layout_short_cut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutShortCutItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The five lookups stop at the first null. For example, if image_view_label is absent, the
      // message names it and the line, label and name lookups are skipped.
      id = R.id.image_short_cut_icon;
      ImageView imageShortCutIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShortCutIcon == null) {
        break missingId;
      }

      id = R.id.image_view_label;
      ImageView imageViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLabel == null) {
        break missingId;
      }

      id = R.id.line_section_application_item;
      View lineSectionApplicationItem = ViewBindings.findChildViewById(rootView, id);
      if (lineSectionApplicationItem == null) {
        break missingId;
      }

      id = R.id.tv_application_label;
      TextView tvApplicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationLabel == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_name;
      TextView tvShortCutName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCutName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match the rootView field, or the cast throws
      // ClassCastException.
      return new HomeLayoutShortCutItemBinding((RelativeLayout) rootView, imageShortCutIcon,
          imageViewLabel, lineSectionApplicationItem, tvApplicationLabel, tvShortCutName);
    }
    // id still names the failed lookup, because each break comes right after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
