/*
 * Binds home_bottom_more_common, whose root is itself the RecyclerView. No child lookup is needed,
 * and both fields hold the same object.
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

public final class HomeBottomMoreCommonBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcylerView;

  public HomeBottomMoreCommonBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcylerView) {
    this.rootView = rootView;
    this.rcylerView = rcylerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomMoreCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomMoreCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_bottom_more_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomMoreCommonBinding bind(@NonNull View rootView) {
    // Since there is no ID lookup that could fail first, a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; the cast result becomes
    // rcylerView.
    RecyclerView rcylerView = (RecyclerView) rootView;

    // rootView and rcylerView are the same instance, so anything set through one is seen through
    // the other.
    return new HomeBottomMoreCommonBinding((RecyclerView) rootView, rcylerView);
  }
}
