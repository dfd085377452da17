/*
 * Binds the home_fragment_bottom_four layout, exposing its ConstraintLayout root, a RecyclerView,
 * a TextView and a nested HomeBottomEmptyBinding for the ll_empty subtree. inflate builds the tree
 * and hands it to bind. bind finds ll_empty, wraps it by calling HomeBottomEmptyBinding.bind on
 * it, then finds the other two children. It either returns the full binding or throws naming the
 * first id with no view.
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

public final class HomeFragmentBottomFourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the ll_empty view, not the view itself. Access to that subtree
   * goes through this nested binding.
   */
  @NonNull
  public final HomeBottomEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView rlBfour;

  @NonNull
  public final TextView tvFooter;

  public HomeFragmentBottomFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBottomEmptyBinding llEmpty, @NonNull RecyclerView rlBfour,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rlBfour = rlBfour;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBottomFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBottomFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_bottom_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBottomFourBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // Looked up as a plain View because only its presence is checked at this level. Its children
      // are left to the nested bind call.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested bind runs before rl_bfour and tv_footer are searched. Any exception it throws
      // therefore surfaces ahead of a missing rl_bfour or tv_footer.
      HomeBottomEmptyBinding binding_llEmpty = HomeBottomEmptyBinding.bind(llEmpty);

      // If ll_empty exists but rl_bfour does not, id is left at R.id.rl_bfour, and tv_footer is
      // never searched.
      id = R.id.rl_bfour;
      RecyclerView rlBfour = ViewBindings.findChildViewById(rootView, id);
      if (rlBfour == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw ll_empty view. The root cast requires a
      // ConstraintLayout.
      return new HomeFragmentBottomFourBinding((ConstraintLayout) rootView, binding_llEmpty,
          rlBfour, tvFooter);
    }
    // The message carries the resource name of the id left by the break, such as one ending in
    // id/rl_bfour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
