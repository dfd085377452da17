/*
 * Wraps the home_title_cityvideo layout in typed, non-null fields for its ConstraintLayout root, a
 * LinearLayout, a Guideline, an ImageView and three TextViews. Either inflate overload inflates
 * the layout and passes its root to bind. bind can also be used directly on a root inflated
 * elsewhere. bind checks each child by id in field order. It returns a binding only when all are
 * present; otherwise it throws with the resource name of the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeTitleCityvideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkMore;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the root view, cast to ConstraintLayout, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView operationVerticalSubtitle;

  @NonNull
  public final TextView operationVerticalTitle;

  @NonNull
  public final TextView tvMore;

  public HomeTitleCityvideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkMore, @NonNull Guideline guideline,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView imgMore,
      @NonNull TextView operationVerticalSubtitle, @NonNull TextView operationVerticalTitle,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.checkMore = checkMore;
    this.guideline = guideline;
    this.titleLayout = titleLayout;
    this.imgMore = imgMore;
    this.operationVerticalSubtitle = operationVerticalSubtitle;
    this.operationVerticalTitle = operationVerticalTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleCityvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleCityvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Whether the root is attached
    // depends on the flag below, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.home_title_cityvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleCityvideoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id unchanged. For example, if operation_vertical_title is
    // missing, id equals R.id.operation_vertical_title and tv_more is never searched for.
    missingId: {
      id = R.id.check_more;
      LinearLayout checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This field takes the root directly instead of a child lookup, since findChildViewById only
      // searches descendants of rootView. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.operation_vertical_subtitle;
      TextView operationVerticalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalSubtitle == null) {
        break missingId;
      }

      id = R.id.operation_vertical_title;
      TextView operationVerticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new HomeTitleCityvideoBinding((ConstraintLayout) rootView, checkMore, guideline,
          titleLayout, imgMore, operationVerticalSubtitle, operationVerticalTitle, tvMore);
    }
    // The id of the failed lookup is resolved to its resource name here. That name is appended to
    // the message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
