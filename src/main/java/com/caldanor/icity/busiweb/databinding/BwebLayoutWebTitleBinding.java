/*
 * Exposes the twelve views of the bweb_layout_web_title layout, which is inflated into a
 * caller-supplied parent rather than into a root of its own. inflate adds the layout's views to
 * that parent and binds the parent, so every lookup in bind searches under the container the
 * caller passed. bind walks the ids in a fixed order and throws on the first one not found, so a
 * returned binding has every field populated.
 */
package com.caldanor.icity.busiweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.busiweb.R;

public final class BwebLayoutWebTitleBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, not a view from the layout itself; its type is
   * known only as View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View spreadLine;

  public BwebLayoutWebTitleBinding(@NonNull View rootView, @NonNull TextView leftTitle,
      @NonNull TextView rightTitle, @NonNull RelativeLayout backLayout,
      @NonNull ImageView shareIcon, @NonNull ImageView menuIcon, @NonNull ImageView shortcutIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView moreIcon, @NonNull LinearLayout appLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull View spreadLine) {
    this.rootView = rootView;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.backLayout = backLayout;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.shortcutIcon = shortcutIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.appLayout = appLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.spreadLine = spreadLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebLayoutWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout has no root of its own and must be attached somewhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent as a side effect; calling inflate twice on one parent
    // adds the views again.
    inflater.inflate(R.layout.bweb_layout_web_title, parent);
    return bind(parent);
  }

  @NonNull
  public static BwebLayoutWebTitleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both iv_menu and tv_common_title missing, the block
    // breaks at iv_menu and reports that id.
    missingId: {
      id = R.id.comment_header_left;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.comment_header_righttitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.iv_common_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.iv_isShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.iv_shortcut;
      ImageView shortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rl_thirdapp;
      // rl_thirdapp is read as a LinearLayout; the generic lookup casts at this assignment, so a
      // view of another class under that id throws ClassCastException instead of the missing-id
      // exception.
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_spread_line;
      View spreadLine = ViewBindings.findChildViewById(rootView, id);
      if (spreadLine == null) {
        break missingId;
      }

      // rootView is passed through uncast, so unlike the standalone bindings no ClassCastException
      // can come from the root.
      return new BwebLayoutWebTitleBinding(rootView, leftTitle, rightTitle, backLayout, shareIcon,
          menuIcon, shortcutIcon, closeIcon, moreIcon, appLayout, titleLayout, titleText,
          spreadLine);
    }
    // id still holds the lookup that returned null, so the name reported is the first missing view
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
