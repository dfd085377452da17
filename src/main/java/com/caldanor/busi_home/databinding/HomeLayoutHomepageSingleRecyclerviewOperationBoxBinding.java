/*
 * Binds the home_layout_homepage_single_recyclerview_operation_box layout, whose root is itself
 * the RecyclerView, so bind performs no child lookup and both fields hold that same view.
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

public final class HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  public HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding(@NonNull RecyclerView rootView,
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
  public static HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the RecyclerView root, which bind casts.
    // With attachToParent true, the root is added to parent afterwards, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.home_layout_homepage_single_recyclerview_operation_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull does not stop a null at run time; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView recycler = (RecyclerView) rootView;

    return new HomeLayoutHomepageSingleRecyclerviewOperationBoxBinding((RecyclerView) rootView, recycler);
  }
}
