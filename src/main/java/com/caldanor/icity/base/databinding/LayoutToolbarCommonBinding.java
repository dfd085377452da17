/*
 * Binds the common toolbar layout: it inflates the layout or accepts an inflated root, resolves
 * fourteen child views by id, and exposes them alongside the root as final fields. Control always
 * passes through bind, which looks the views up one at a time in a fixed order and either builds
 * the binding or throws with the resource name of the first view it could not find. One field,
 * rlCommonTitle, is not looked up at all but is the root itself, so the root and that field name
 * the same object.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutToolbarCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAppLinear;

  @NonNull
  public final Button btnRightLh;

  @NonNull
  public final TextView commentHeaderLeft;

  @NonNull
  public final TextView commentHeaderRighttitle;

  @NonNull
  public final ImageView commonTitleAdd;

  @NonNull
  public final ImageView imgCommonBack;

  @NonNull
  public final ImageView imgCommonClose;

  /**
   * Declared as RelativeLayout, so the view carrying iv_common_back must be one; any other type
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout ivCommonBack;

  @NonNull
  public final ImageView ivIsShare;

  /**
   * Always the same object as rootView, because bind casts the root into this slot instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout rlCommonTitle;

  @NonNull
  public final LinearLayout titleBackLl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvCommonTitle;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View vToolbarLine;

  /**
   * Assigns every argument without checks; only bind ensures none of them is null and that
   * rlCommonTitle is the root.
   */
  public LayoutToolbarCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAppLinear, @NonNull Button btnRightLh,
      @NonNull TextView commentHeaderLeft, @NonNull TextView commentHeaderRighttitle,
      @NonNull ImageView commonTitleAdd, @NonNull ImageView imgCommonBack,
      @NonNull ImageView imgCommonClose, @NonNull RelativeLayout ivCommonBack,
      @NonNull ImageView ivIsShare, @NonNull LinearLayout rlCommonTitle,
      @NonNull LinearLayout titleBackLl, @NonNull RelativeLayout titleRl,
      @NonNull TextView tvCommonTitle, @NonNull View vToolbarLine) {
    this.rootView = rootView;
    this.addAppLinear = addAppLinear;
    this.btnRightLh = btnRightLh;
    this.commentHeaderLeft = commentHeaderLeft;
    this.commentHeaderRighttitle = commentHeaderRighttitle;
    this.commonTitleAdd = commonTitleAdd;
    this.imgCommonBack = imgCommonBack;
    this.imgCommonClose = imgCommonClose;
    this.ivCommonBack = ivCommonBack;
    this.ivIsShare = ivIsShare;
    this.rlCommonTitle = rlCommonTitle;
    this.titleBackLl = titleBackLl;
    this.titleRl = titleRl;
    this.tvCommonTitle = tvCommonTitle;
    this.vToolbarLine = vToolbarLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the toolbar root rather than
    // the parent, while a non-null parent still provides layout params; attaching happens
    // afterwards.
    View root = inflater.inflate(R.layout.layout_toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, leaving id set to
    // the resource that was missing. Lookups stop at the first failure, so if both title_rl and
    // tv_common_title were missing only title_rl would be named.
    missingId: {
      id = R.id.add_app_linear;
      LinearLayout addAppLinear = ViewBindings.findChildViewById(rootView, id);
      if (addAppLinear == null) {
        break missingId;
      }

      id = R.id.btn_right_lh;
      Button btnRightLh = ViewBindings.findChildViewById(rootView, id);
      if (btnRightLh == null) {
        break missingId;
      }

      id = R.id.comment_header_left;
      TextView commentHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (commentHeaderLeft == null) {
        break missingId;
      }

      id = R.id.comment_header_righttitle;
      TextView commentHeaderRighttitle = ViewBindings.findChildViewById(rootView, id);
      if (commentHeaderRighttitle == null) {
        break missingId;
      }

      id = R.id.common_title_add;
      ImageView commonTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleAdd == null) {
        break missingId;
      }

      id = R.id.img_common_back;
      ImageView imgCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonBack == null) {
        break missingId;
      }

      id = R.id.img_common_close;
      ImageView imgCommonClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonClose == null) {
        break missingId;
      }

      id = R.id.iv_common_back;
      RelativeLayout ivCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.iv_isShare;
      ImageView ivIsShare = ViewBindings.findChildViewById(rootView, id);
      if (ivIsShare == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this cast throws ClassCastException if the
      // root is not a LinearLayout; because it sits between lookups, earlier missing views are
      // reported before any cast failure.
      LinearLayout rlCommonTitle = (LinearLayout) rootView;

      id = R.id.title_back_ll;
      LinearLayout titleBackLl = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbar_line;
      View vToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarLine == null) {
        break missingId;
      }

      // rootView and rlCommonTitle are passed as the same instance here.
      return new LayoutToolbarCommonBinding((LinearLayout) rootView, addAppLinear, btnRightLh,
          commentHeaderLeft, commentHeaderRighttitle, commonTitleAdd, imgCommonBack, imgCommonClose,
          ivCommonBack, ivIsShare, rlCommonTitle, titleBackLl, titleRl, tvCommonTitle,
          vToolbarLine);
    }
    // Reached only by a break, so id always holds the resource whose lookup returned null, and the
    // message names it instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
