/*
 * Gives typed access to a layout whose ConstraintLayout root holds three ImageViews. inflate
 * creates the tree and passes it to bind. bind resolves the left, right-bottom and right-top
 * images in that order and either builds the binding or throws an exception naming the first id
 * that is missing.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeMiddleCoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMiddleLeft;

  @NonNull
  public final ImageView ivMiddleRightBottom;

  @NonNull
  public final ImageView ivMiddleRightTop;

  /**
   * No checks happen here. bind confirms that all three images exist before it constructs the
   * binding.
   */
  public HomeMiddleCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMiddleLeft, @NonNull ImageView ivMiddleRightBottom,
      @NonNull ImageView ivMiddleRightTop) {
    this.rootView = rootView;
    this.ivMiddleLeft = ivMiddleLeft;
    this.ivMiddleRightBottom = ivMiddleRightBottom;
    this.ivMiddleRightTop = ivMiddleRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMiddleCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved until the view joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMiddleCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value rooted at this layout. A true attachToParent with a
    // null parent throws at the manual addView.
    View root = inflater.inflate(R.layout.home_middle_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMiddleCoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both right-side images are
      // missing, the message names iv_middle_right_bottom, because it is checked before
      // iv_middle_right_top.
      id = R.id.iv_middle_left;
      ImageView ivMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLeft == null) {
        break missingId;
      }

      id = R.id.iv_middle_right_bottom;
      ImageView ivMiddleRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_middle_right_top;
      ImageView ivMiddleRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleRightTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new HomeMiddleCoreBinding((ConstraintLayout) rootView, ivMiddleLeft,
          ivMiddleRightBottom, ivMiddleRightTop);
    }
    // Reached only through a break. getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
