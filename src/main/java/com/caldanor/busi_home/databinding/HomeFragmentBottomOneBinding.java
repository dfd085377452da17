/*
 * Holds direct references to the views of the bottom-one home layout: the constraint root, an
 * empty-state container with its text, a recycler list and a footer text. Both inflate overloads
 * end in bind, which resolves each child once before building the object, so an instance built by
 * bind never carries a null view.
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

public final class HomeFragmentBottomOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView rlBottom;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFooter;

  /**
   * Stores the views as given, with no lookup or null check; bind is the path that ensures each
   * one really lies under rootView.
   */
  public HomeFragmentBottomOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rlBottom,
      @NonNull TextView tvEmpty, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBottomOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBottomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // addView below does the attaching; passing attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.home_fragment_bottom_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBottomOneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id keeps the last ID tried, so the exception names the first child not found; for example,
    // with rl_bottom absent it reports rl_bottom and never searches for tv_empty.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RecyclerView rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new HomeFragmentBottomOneBinding((ConstraintLayout) rootView, clEmpty, rlBottom,
          tvEmpty, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
