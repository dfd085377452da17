/*
 * Holds direct references to the bottom-two home layout: its constraint root, a nested binding for
 * an included empty-state block, a recycler list and a footer text. The inflate overloads funnel
 * into bind, which looks up each child in order and throws naming the first one not found, so an
 * instance built by bind holds no null view.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeFragmentBottomTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included empty-state view in its own binding rather than keeping the raw view, so
   * that block's children are reached through this nested object.
   */
  @NonNull
  public final HomeBottomEmptyBinding ilEmpty;

  @NonNull
  public final RecyclerView rlBottomTwo;

  @NonNull
  public final TextView tvFooter;

  public HomeFragmentBottomTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBottomEmptyBinding ilEmpty, @NonNull RecyclerView rlBottomTwo,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.ilEmpty = ilEmpty;
    this.rlBottomTwo = rlBottomTwo;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBottomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBottomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_bottom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBottomTwoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.il_empty;
      View ilEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ilEmpty == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the list and footer are searched, so the
      // nested binding is built even if a later lookup then fails.
      HomeBottomEmptyBinding binding_ilEmpty = HomeBottomEmptyBinding.bind(ilEmpty);

      id = R.id.rl_bottom_two;
      RecyclerView rlBottomTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTwo == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new HomeFragmentBottomTwoBinding((ConstraintLayout) rootView, binding_ilEmpty,
          rlBottomTwo, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
