/*
 * Binds the home_bottom_two_item_default layout with the same child ids as
 * HomeBottomTwoItemBinding. Here only tv_btwo2 and tv_btwo3 are typed TextView, while five of the
 * tv_btwo fields are plain View. inflate builds the tree and hands it to bind, which checks each
 * id in order. bind then returns a binding holding the root, the ImageView and these seven views,
 * or throws naming the first missing id.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomTwoItemDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  /**
   * Typed as View, unlike the TextView of the same name in HomeBottomTwoItemBinding, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View tvBtwo1;

  @NonNull
  public final TextView tvBtwo2;

  @NonNull
  public final TextView tvBtwo3;

  @NonNull
  public final View tvBtwoContent;

  @NonNull
  public final View tvBtwoMore;

  @NonNull
  public final View tvBtwoName;

  @NonNull
  public final View tvBtwoTime;

  /**
   * The constructor takes View for five parameters. Swapping in this binding where
   * HomeBottomTwoItemBinding is used would need code that does not call TextView methods on those
   * fields.
   */
  public HomeBottomTwoItemDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefault, @NonNull View tvBtwo1, @NonNull TextView tvBtwo2,
      @NonNull TextView tvBtwo3, @NonNull View tvBtwoContent, @NonNull View tvBtwoMore,
      @NonNull View tvBtwoName, @NonNull View tvBtwoTime) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.tvBtwo1 = tvBtwo1;
    this.tvBtwo2 = tvBtwo2;
    this.tvBtwo3 = tvBtwo3;
    this.tvBtwoContent = tvBtwoContent;
    this.tvBtwoMore = tvBtwoMore;
    this.tvBtwoName = tvBtwoName;
    this.tvBtwoTime = tvBtwoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomTwoItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomTwoItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree; if attachToParent is true, the addView below does
    // that. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.home_bottom_two_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomTwoItemDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before searching, so the break leaves the failing one in id. If
    // iv_default is found but tv_btwo1 is not, id ends as R.id.tv_btwo1 and the remaining six ids
    // are not searched.
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_btwo1;
      // findChildViewById is generic, so the View local accepts any view class with this id. No
      // TextView type is required at this lookup, unlike tv_btwo2 and tv_btwo3 below.
      View tvBtwo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo1 == null) {
        break missingId;
      }

      id = R.id.tv_btwo2;
      TextView tvBtwo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo2 == null) {
        break missingId;
      }

      id = R.id.tv_btwo3;
      TextView tvBtwo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwo3 == null) {
        break missingId;
      }

      id = R.id.tv_btwo_content;
      View tvBtwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoContent == null) {
        break missingId;
      }

      id = R.id.tv_btwo_more;
      View tvBtwoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoMore == null) {
        break missingId;
      }

      id = R.id.tv_btwo_name;
      View tvBtwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoName == null) {
        break missingId;
      }

      id = R.id.tv_btwo_time;
      View tvBtwoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtwoTime == null) {
        break missingId;
      }

      // This runs only after all eight lookups return non-null. The root cast to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new HomeBottomTwoItemDefaultBinding((ConstraintLayout) rootView, ivDefault, tvBtwo1,
          tvBtwo2, tvBtwo3, tvBtwoContent, tvBtwoMore, tvBtwoName, tvBtwoTime);
    }
    // The resource name replaces the numeric id in the message, for example giving an entry ending
    // in id/tv_btwo1 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
