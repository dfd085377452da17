/*
 * Gives typed, non-null access to the views of the home_new_home_common_title layout: a
 * ConstraintLayout root holding a LinearLayout, a Guideline, an ImageView and three TextViews.
 * Both inflate overloads inflate that layout and pass its root to bind. bind is the only place the
 * fields are resolved, and it also accepts a root inflated elsewhere. The lookups run one after
 * another, and the first one that fails ends bind with an exception naming that id, so a binding
 * is only ever built with every view present.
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

public final class HomeNewHomeCommonTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkMore;

  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView: bind fills this field with the root itself, not with a child found by
   * id.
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

  public HomeNewHomeCommonTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeNewHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params; attaching waits for the next
    // step. A caller that passes attachToParent as true with a null parent gets an exception from
    // addView.
    View root = inflater.inflate(R.layout.home_new_home_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewHomeCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. After any break, the code below turns it
    // into the message, so the error names the first missing view in field order.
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

      // The root is reused as it is, with no lookup and no null check, because findChildViewById
      // searches only rootView's descendants. The cast throws ClassCastException if the root is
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

      return new HomeNewHomeCommonTitleBinding((ConstraintLayout) rootView, checkMore, guideline,
          titleLayout, imgMore, operationVerticalSubtitle, operationVerticalTitle, tvMore);
    }
    // For example, if check_more and guideline are found but img_more is not, id still equals
    // R.id.img_more. The message then ends with that id's full resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
