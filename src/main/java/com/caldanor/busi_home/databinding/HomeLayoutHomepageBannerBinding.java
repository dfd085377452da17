/*
 * Holds the views of the home_layout_homepage_banner layout: a FrameLayout root containing a
 * RotationViewpager and a CircleIndicator. The inflate overloads create the tree and pass its root
 * to bind. bind finds both children by id and builds the holder, or throws with the name of the
 * missing id.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.icity.base.view.RotationViewpager;
import com.caldanor.icity.base.view.circleindicator.CircleIndicator;

public final class HomeLayoutHomepageBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field name differs from its id: this view is found with R.id.viewpager_banner.
   */
  @NonNull
  public final RotationViewpager bannerPager;

  /**
   * Found with R.id.viewpager_banner_indicator, so a search for the field name will not find the
   * id in the layout.
   */
  @NonNull
  public final CircleIndicator bannerIndicator;

  public HomeLayoutHomepageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RotationViewpager bannerPager, @NonNull CircleIndicator bannerIndicator) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.bannerIndicator = bannerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, then calls addView only when attachToParent is
   * true. That call needs a non-null parent.
   */
  @NonNull
  public static HomeLayoutHomepageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_homepage_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires viewpager_banner, then viewpager_banner_indicator. A view of the wrong type under
   * either id throws ClassCastException at the assignment.
   */
  @NonNull
  public static HomeLayoutHomepageBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // On a break, id names the child that was not found. If the pager exists but the indicator
    // does not, the message names viewpager_banner_indicator.
    missingId: {
      id = R.id.viewpager_banner;
      RotationViewpager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.viewpager_banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new HomeLayoutHomepageBannerBinding((FrameLayout) rootView, bannerPager,
          bannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
