/*
 * Binds the home_bottom_more_item layout to an object holding its root and one required TextView.
 * inflate builds the view tree and passes it to bind, which either finds tv_more_item and returns
 * the binding or throws an exception that names the missing id.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomMoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreItem;

  public HomeBottomMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreItem) {
    this.rootView = rootView;
    this.tvMoreItem = tvMoreItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens through the explicit addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_more_item;
      TextView tvMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new HomeBottomMoreItemBinding((ConstraintLayout) rootView, tvMoreItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
