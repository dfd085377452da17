/*
 * Binds the home page layout, whose FrameLayout root doubles as the container field and holds a
 * tab strip plus an included ceiling block bound through a binding class from another package.
 * inflate builds the view tree and hands it to bind, which checks the two children in order and
 * throws with the name of the first one absent.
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

import com.google.android.material.tabs.TabLayout;
import com.caldanor.busi_home.R;
import com.caldanor.icity.ib.databinding.HomeModuleCeilingDefaultBinding;

public final class HomeFragmentHomePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root by cast and not by lookup, so it
   * cannot be reported as absent.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HomeModuleCeilingDefaultBinding homeBottomCeiling;

  @NonNull
  public final TabLayout tlCeiling;

  public HomeFragmentHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HomeModuleCeilingDefaultBinding homeBottomCeiling,
      @NonNull TabLayout tlCeiling) {
    this.rootView = rootView;
    this.container = container;
    this.homeBottomCeiling = homeBottomCeiling;
    this.tlCeiling = tlCeiling;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomePageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // A cast, not a search: if the inflated root is not a FrameLayout this throws
      // ClassCastException instead of the missing-view error below.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.home_bottom_ceiling;
      View homeBottomCeiling = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomCeiling == null) {
        break missingId;
      }
      // The ceiling include is exposed as its own binding, so callers reach the included block's
      // inner views through homeBottomCeiling rather than through this class.
      HomeModuleCeilingDefaultBinding binding_homeBottomCeiling = HomeModuleCeilingDefaultBinding.bind(homeBottomCeiling);

      id = R.id.tl_ceiling;
      TabLayout tlCeiling = ViewBindings.findChildViewById(rootView, id);
      if (tlCeiling == null) {
        break missingId;
      }

      return new HomeFragmentHomePageBinding((FrameLayout) rootView, container,
          binding_homeBottomCeiling, tlCeiling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
