/*
 * Binds the bweb_layout_webview layout, whose LinearLayout root holds the web view, a container
 * view, a content RelativeLayout and three included sub-layouts. bind finds each included subview
 * by id and hands it to the matching binding class's bind, so those nested bindings refer to views
 * in this tree rather than inflating their own. A missing direct child is reported here, while a
 * missing view inside the item-add sub-layout raises that class's own exception.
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
import com.caldanor.icity.web.NewBridgeWebview;

public final class BwebLayoutWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewBridgeWebview webview;

  @NonNull
  public final View containerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BwebLayoutWarningBinding llWarning;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final BwebLayoutOutofdateBinding webviewOutofdate;

  @NonNull
  public final BwebItemAddBinding webviewShadowRl;

  public BwebLayoutWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull NewBridgeWebview webview, @NonNull View containerView,
      @NonNull LinearLayout rootLayout, @NonNull BwebLayoutWarningBinding llWarning,
      @NonNull RelativeLayout rlContent,
      @NonNull BwebLayoutOutofdateBinding webviewOutofdate,
      @NonNull BwebItemAddBinding webviewShadowRl) {
    this.rootView = rootView;
    this.webview = webview;
    this.containerView = containerView;
    this.rootLayout = rootLayout;
    this.llWarning = llWarning;
    this.rlContent = rlContent;
    this.webviewOutofdate = webviewOutofdate;
    this.webviewShadowRl = webviewShadowRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwebLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bweb_layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwebLayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bridge_web;
      NewBridgeWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.container_view;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups, so a non-LinearLayout root that has
      // those children throws ClassCastException at this point; the same object later fills both
      // rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_warning;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Wraps the ll_warning view as the warning binding's root; that bind only null-checks, so no
      // ids inside it are verified.
      BwebLayoutWarningBinding bindingLlWarning = BwebLayoutWarningBinding.bind(contentView);

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.webview_outofdate;
      View contentView_ = ViewBindings.findChildViewById(rootView, id);
      if (contentView_ == null) {
        break missingId;
      }
      // The out-of-date bind casts its argument, so the webview_outofdate view must be a
      // LinearLayout.
      BwebLayoutOutofdateBinding bindingWebviewOutofdate = BwebLayoutOutofdateBinding.bind(contentView_);

      id = R.id.webview_shadow_rl;
      View contentView__ = ViewBindings.findChildViewById(rootView, id);
      if (contentView__ == null) {
        break missingId;
      }
      // Unlike the other two, this nested bind looks up three ids inside webview_shadow_rl and may
      // throw with one of those ids in its message.
      BwebItemAddBinding bindingWebviewShadowRl = BwebItemAddBinding.bind(contentView__);

      return new BwebLayoutWebviewBinding(rootLayout, webview, containerView, rootLayout,
          bindingLlWarning, rlContent, bindingWebviewOutofdate, bindingWebviewShadowRl);
    }
    // id still holds the direct child id that failed; failures inside nested bindings are thrown
    // from their own bind and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
