/*
 * Binds a colorful card item: a LinearLayout root wrapping a single card image. inflate creates
 * the view tree from the layout and passes it to bind, which finds the image once and stores it,
 * so later code reads ivCard without searching the tree again.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeItemColorfulCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard;

  /**
   * Stores both references unchecked; only bind verifies that ivCard lies under the root.
   */
  public HomeItemColorfulCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemColorfulCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemColorfulCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params while the addView
    // below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_colorful_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemColorfulCardsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      return new HomeItemColorfulCardsBinding((LinearLayout) rootView, ivCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
