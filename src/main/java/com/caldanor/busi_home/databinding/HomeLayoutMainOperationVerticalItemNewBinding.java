/*
 * Gives typed access to a row layout: its LinearLayout root, two TextViews and one ImageView, so
 * callers never look these children up by id. Both inflate overloads end in bind. bind finds each
 * child once and either builds the binding or throws an exception naming the first id it could not
 * find. The fields are final and are set only by the constructor, so each binding stays tied to
 * the one view tree it was bound against.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutMainOperationVerticalItemNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView operationVerticalItemDescription;

  @NonNull
  public final ImageView operationVerticalItemImage;

  @NonNull
  public final TextView operationVerticalItemTitle;

  /**
   * Stores the views as given and checks nothing itself. The null checks happen in bind, which is
   * the normal way to get an instance.
   */
  public HomeLayoutMainOperationVerticalItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operationVerticalItemDescription,
      @NonNull ImageView operationVerticalItemImage, @NonNull TextView operationVerticalItemTitle) {
    this.rootView = rootView;
    this.operationVerticalItemDescription = operationVerticalItemDescription;
    this.operationVerticalItemImage = operationVerticalItemImage;
    this.operationVerticalItemTitle = operationVerticalItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMainOperationVerticalItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMainOperationVerticalItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added by hand below, so the returned root is the
    // inflated layout itself. A given parent only supplies layout params. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_layout_main_operation_vertical_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMainOperationVerticalItemNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so id always holds the view that
      // was not found. For example, if the description exists but the image does not, the message
      // names operation_vertical_item_image and the title is never searched.
      id = R.id.operation_vertical_item_description;
      TextView operationVerticalItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalItemDescription == null) {
        break missingId;
      }

      id = R.id.operation_vertical_item_image;
      ImageView operationVerticalItemImage = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalItemImage == null) {
        break missingId;
      }

      id = R.id.operation_vertical_item_title;
      TextView operationVerticalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new HomeLayoutMainOperationVerticalItemNewBinding((LinearLayout) rootView,
          operationVerticalItemDescription, operationVerticalItemImage,
          operationVerticalItemTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
