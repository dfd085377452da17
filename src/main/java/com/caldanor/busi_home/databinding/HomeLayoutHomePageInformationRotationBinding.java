/*
 * Wraps the home_layout_home_page_information_rotation layout, whose LinearLayout root contains a
 * ViewFlipper. The inflate overloads produce the tree and call bind. bind needs only the
 * ViewFlipper lookup to succeed and then builds the holder. The root is exposed twice, as rootView
 * and as llContainer, which refer to the same object.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeLayoutHomePageInformationRotationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from rootView by a cast in bind, so it always refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ViewFlipper informationRotationViewflipper;

  public HomeLayoutHomePageInformationRotationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ViewFlipper informationRotationViewflipper) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.informationRotationViewflipper = informationRotationViewflipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomePageInformationRotationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent's layout params without attaching, then adds to the parent only if
   * attachToParent is true.
   */
  @NonNull
  public static HomeLayoutHomePageInformationRotationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_page_information_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has a single required child lookup. A missing ViewFlipper yields NullPointerException naming
   * information_rotation_viewflipper.
   */
  @NonNull
  public static HomeLayoutHomePageInformationRotationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even if the ViewFlipper exists.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.information_rotation_viewflipper;
      ViewFlipper informationRotationViewflipper = ViewBindings.findChildViewById(rootView, id);
      if (informationRotationViewflipper == null) {
        break missingId;
      }

      // rootView is cast again here for the constructor, giving rootView and llContainer the same
      // object.
      return new HomeLayoutHomePageInformationRotationBinding((LinearLayout) rootView, llContainer,
          informationRotationViewflipper);
    }
    // id is always assigned before the only break, so it is defined on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
