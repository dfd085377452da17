/*
 * Binds the bweb_item_add layout, a RelativeLayout root holding two LinearLayout rows and a plain
 * View. It is used on its own and also nested inside BwebLayoutWebviewBinding, which passes a
 * subview straight to bind. bind checks the three ids in order and fails on the first one that is
 * absent.
 */
package com.caldanor.icity.busiweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.busiweb.R;

public final class BwebItemAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final View triangle;

  public BwebItemAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout shortcutLayout, @NonNull View triangle) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.shortcutLayout = shortcutLayout;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwebItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bweb_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwebItemAddBinding bind(@NonNull View rootView) {
    int id;
    // If webview_add_shortcut is absent, the lookup stops there with id equal to
    // R.id.webview_add_shortcut, and webview_triangle is never looked up.
    missingId: {
      id = R.id.webview_add_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.webview_add_shortcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.webview_triangle;
      // Typed as View, so any view class with this id satisfies the lookup.
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // When called from BwebLayoutWebviewBinding.bind, rootView is the webview_shadow_rl subview,
      // which must itself be a RelativeLayout for this cast to succeed.
      return new BwebItemAddBinding((RelativeLayout) rootView, shareLayout, shortcutLayout,
          triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
