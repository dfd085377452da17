/*
 * Binds the home_layout_homepage_paged_iconbox layout, a LinearLayout root holding a
 * CircleIndicator and an AutoHeightViewpager, to final fields. Inflation goes through inflate to
 * bind, which fetches the indicator first and then the pager. A layout lacking both therefore
 * reports only the indicator's ID.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.view.AutoHeightViewpager;
import com.caldanor.icity.base.view.circleindicator.CircleIndicator;

public final class HomeLayoutHomepagePagedIconboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AutoHeightViewpager viewpager;

  public HomeLayoutHomepagePagedIconboxBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull AutoHeightViewpager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepagePagedIconboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepagePagedIconboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the call returns the inflated root itself.
    // Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_homepage_paged_iconbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepagePagedIconboxBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Example: if the indicator is found and iconbox_viewpager is absent, id is
    // R.id.iconbox_viewpager when the break fires, and that name goes into the exception.
    missingId: {
      id = R.id.iconbox_indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iconbox_viewpager;
      AutoHeightViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Both children have been found by this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new HomeLayoutHomepagePagedIconboxBinding((LinearLayout) rootView, indicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
