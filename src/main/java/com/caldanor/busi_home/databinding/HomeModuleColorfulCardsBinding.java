/*
 * Wraps the home_module_colorful_cards layout, whose root is a LinearLayout, in one object with
 * typed, non-null references to its RecyclerView, PageIndicatorView and spacer View. Both inflate
 * overloads inflate the layout and pass its root to bind. bind can also be called on a root that
 * was inflated elsewhere. bind resolves each child by id and returns a complete binding, or throws
 * an exception naming the first id it could not find.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.layoutmanager.PageIndicatorView;

public final class HomeModuleColorfulCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeCityCards;

  @NonNull
  public final PageIndicatorView llDots;

  @NonNull
  public final View vPadding;

  public HomeModuleColorfulCardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeCityCards, @NonNull PageIndicatorView llDots,
      @NonNull View vPadding) {
    this.rootView = rootView;
    this.homeCityCards = homeCityCards;
    this.llDots = llDots;
    this.vPadding = vPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModuleColorfulCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModuleColorfulCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params that suit that parent;
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.home_module_colorful_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModuleColorfulCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that failed.
    // Lookups run in the order home_city_cards, ll_dots, v_padding, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.home_city_cards;
      RecyclerView homeCityCards = ViewBindings.findChildViewById(rootView, id);
      if (homeCityCards == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      PageIndicatorView llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new HomeModuleColorfulCardsBinding((LinearLayout) rootView, homeCityCards, llDots,
          vPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
