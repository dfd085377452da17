/*
 * Gives typed access to a header layout: a RelativeLayout root and seven children, namely one
 * LinearLayout, one plain View, two ImageViews and three TextViews. inflate builds the view tree
 * and passes it to bind. bind resolves every child by id and either returns a binding holding all
 * of them or throws an exception naming the first id it could not find. No field is reassigned
 * after construction, so a binding always points at the views of the tree it was bound to.
 */
package com.caldanor.busi_home.databinding;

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

import com.caldanor.busi_home.R;

public final class HomeLayoutModuleHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkMore;

  /**
   * Typed only as View, so callers who need anything beyond the base View methods must cast it
   * themselves.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView operationVerticalIcon;

  @NonNull
  public final TextView operationVerticalSubtitle;

  @NonNull
  public final TextView operationVerticalTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Takes the eight views as given without checking them. bind is where each one is proven present
   * before this constructor runs.
   */
  public HomeLayoutModuleHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkMore, @NonNull View dividerVertical, @NonNull ImageView imgMore,
      @NonNull ImageView operationVerticalIcon, @NonNull TextView operationVerticalSubtitle,
      @NonNull TextView operationVerticalTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.checkMore = checkMore;
    this.dividerVertical = dividerVertical;
    this.imgMore = imgMore;
    this.operationVerticalIcon = operationVerticalIcon;
    this.operationVerticalSubtitle = operationVerticalSubtitle;
    this.operationVerticalTitle = operationVerticalTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutModuleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied until some container
    // adopts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually below keeps the return value the
    // header root rather than the parent. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.home_layout_module_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutModuleHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // There are seven sequential lookups, and the first miss ends them. For example, if
      // check_more and divider_vertical are found but img_more is not, id is left at img_more. The
      // exception names it, and the last four ids are never searched.
      id = R.id.check_more;
      LinearLayout checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.operation_vertical_icon;
      ImageView operationVerticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationVerticalIcon == null) {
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

      // The cast assumes the header's root element is a RelativeLayout, which matches the rootView
      // field type and the return type of getRoot.
      return new HomeLayoutModuleHeaderBinding((RelativeLayout) rootView, checkMore, dividerVertical,
          imgMore, operationVerticalIcon, operationVerticalSubtitle, operationVerticalTitle, tvMore);
    }
    // id still holds the lookup that failed, because every break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
