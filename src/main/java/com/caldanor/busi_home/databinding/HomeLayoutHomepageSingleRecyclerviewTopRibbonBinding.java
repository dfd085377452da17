/*
 * Binds the home_layout_homepage_single_recyclerview_top_ribbon layout, which is a lone
 * RecyclerView. Its rootView and recycler fields are the same object, so callers may use either.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  public HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_homepage_single_recyclerview_top_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding bind(@NonNull View rootView) {
    // A null root throws here, naming the parameter, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the RecyclerView, so the root is cast rather than searched; a different
    // root type throws ClassCastException.
    RecyclerView recycler = (RecyclerView) rootView;

    return new HomeLayoutHomepageSingleRecyclerviewTopRibbonBinding((RecyclerView) rootView, recycler);
  }
}
