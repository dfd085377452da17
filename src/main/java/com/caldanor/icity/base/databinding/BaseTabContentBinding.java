/*
 * Wraps the base_tab_content layout: a FrameLayout root with a tab TextView and an indicator View.
 * The inflate overloads produce the tree and pass it to bind, which resolves both children by id
 * and returns a binding only when both exist.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class BaseTabContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View viewIndicator;

  public BaseTabContentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTab,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the returned view is this layout's root, not the parent; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.base_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTabContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing child. tv_tab
    // is checked before view_indicator, so if both are absent the error reports tv_tab.
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new BaseTabContentBinding((FrameLayout) rootView, tvTab, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
