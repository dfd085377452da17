/*
 * Binds a title strip layout: a LinearLayout root containing an inner LinearLayout and a
 * HorizontalScrollView. bind finds the two children by id and throws with the name of the first
 * one that is absent. It reuses the root itself as titleLayout, so rootView and titleLayout are
 * one object.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.square.R;

public final class SqHorizonTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModulenameRotate;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final HorizontalScrollView naviScrollviewRotate;

  public SqHorizonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModulenameRotate, @NonNull LinearLayout titleLayout,
      @NonNull HorizontalScrollView naviScrollviewRotate) {
    this.rootView = rootView;
    this.llModulenameRotate = llModulenameRotate;
    this.titleLayout = titleLayout;
    this.naviScrollviewRotate = naviScrollviewRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqHorizonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqHorizonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself. addView then applies the
    // flag, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.sq_horizon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqHorizonTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ll_modulename_rotate;
      LinearLayout llModulenameRotate = ViewBindings.findChildViewById(rootView, id);
      if (llModulenameRotate == null) {
        break missingId;
      }

      // Placed between the two lookups, this cast leaves id untouched, so it cannot change which
      // name the exception reports. It throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.navi_scrollview_rotate;
      HorizontalScrollView naviScrollviewRotate = ViewBindings.findChildViewById(rootView, id);
      if (naviScrollviewRotate == null) {
        break missingId;
      }

      return new SqHorizonTitleBinding((LinearLayout) rootView, llModulenameRotate, titleLayout,
          naviScrollviewRotate);
    }
    // If only navi_scrollview_rotate is missing, id holds that id here, because
    // ll_modulename_rotate was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
