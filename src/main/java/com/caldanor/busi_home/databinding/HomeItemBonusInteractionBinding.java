/*
 * Binds a bonus interaction item made of a ConstraintLayout root, exposed a second time as
 * container, and one icon image. Both inflate paths end in bind, which casts the root, looks up
 * the icon and throws naming img_icon if it is not found.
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

public final class HomeItemBonusInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it from the root by cast, not by
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgIcon;

  public HomeItemBonusInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.container = container;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBonusInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBonusInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the optional attach is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_bonus_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBonusInteractionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // With a single lookup, img_icon is the only ID the error below can report.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      return new HomeItemBonusInteractionBinding((ConstraintLayout) rootView, container, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
