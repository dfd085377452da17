/*
 * Gives typed access to a shortcut item layout with a RelativeLayout root, two ImageViews, one
 * plain View and two TextViews. It also exposes the root a second time as itemShortCutId. inflate
 * builds the tree and passes it to bind. bind resolves the five children by id and either builds
 * the binding or throws an exception naming the first missing id. Because itemShortCutId is taken
 * from the root rather than looked up, it can never be the cause of a failure.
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

public final class HomeLayoutShortCutItemNewtypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageShortCutIcon;

  /**
   * In bindings made by bind, this is the same object as rootView, so changes through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout itemShortCutId;

  @NonNull
  public final ImageView imageViewLabel;

  @NonNull
  public final View lineSectionApplicationItem;

  @NonNull
  public final TextView tvApplicationLabel;

  @NonNull
  public final TextView tvShortCutName;

  /**
   * bind passes the same RelativeLayout as both rootView and itemShortCutId. The constructor does
   * not enforce this, so direct callers could pass two different views.
   */
  public HomeLayoutShortCutItemNewtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageShortCutIcon, @NonNull RelativeLayout itemShortCutId,
      @NonNull ImageView imageViewLabel, @NonNull View lineSectionApplicationItem,
      @NonNull TextView tvApplicationLabel, @NonNull TextView tvShortCutName) {
    this.rootView = rootView;
    this.imageShortCutIcon = imageShortCutIcon;
    this.itemShortCutId = itemShortCutId;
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
  public static HomeLayoutShortCutItemNewtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unresolved until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutShortCutItemNewtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below rather than by the inflater. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.home_layout_short_cut_item_newtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutShortCutItemNewtypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_short_cut_icon;
      ImageView imageShortCutIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShortCutIcon == null) {
        break missingId;
      }

      // The root layout itself carries this id.
      RelativeLayout itemShortCutId = (RelativeLayout) rootView;

      // The root assignment just above does not change id, so a miss here still reports
      // image_view_label correctly.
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

      // If every earlier lookup succeeds but this one fails, the message names tv_short_cut_name.
      id = R.id.tv_short_cut_name;
      TextView tvShortCutName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCutName == null) {
        break missingId;
      }

      // rootView has already been cast once above for itemShortCutId, so a non-RelativeLayout root
      // would throw ClassCastException before any later lookup runs.
      return new HomeLayoutShortCutItemNewtypeBinding((RelativeLayout) rootView, imageShortCutIcon,
          itemShortCutId, imageViewLabel, lineSectionApplicationItem, tvApplicationLabel,
          tvShortCutName);
    }
    // Reached only by break, with id left at the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
