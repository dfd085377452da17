/*
 * Maps the `user_center_layout_big_img_popup` layout to its `RelativeLayout` root and the single
 * `PhotoView` `userHeadshotPopupImage`. `inflate` builds the tree, may add it to a parent, and
 * calls `bind`. `bind` finds the `PhotoView` by id and throws a `NullPointerException` naming that
 * id if it is absent.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.photoview.PhotoView;
import com.caldanor.user.R;

public final class UserCenterLayoutBigImgPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhotoView userHeadshotPopupImage;

  public UserCenterLayoutBigImgPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView userHeadshotPopupImage) {
    this.rootView = rootView;
    this.userHeadshotPopupImage = userHeadshotPopupImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutBigImgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutBigImgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, and `addView` below attaches the root when asked.
    // With a null parent, `attachToParent` true fails at that call.
    View root = inflater.inflate(R.layout.user_center_layout_big_img_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutBigImgPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is one lookup, so a break always means `user_headshot_popup_image` was not found, and
    // `id` still holds it for the message.
    missingId: {
      id = R.id.user_headshot_popup_image;
      PhotoView userHeadshotPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadshotPopupImage == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout`. Any other root type throws `ClassCastException` even
      // after the `PhotoView` was found.
      return new UserCenterLayoutBigImgPopupBinding((RelativeLayout) rootView,
          userHeadshotPopupImage);
    }
    // Reached only through a break. The integer id is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
