/*
 * Binds home_bottom_bfour_level, a LinearLayout root wrapping one RecyclerView. inflate passes the
 * new tree to bind, which requires that RecyclerView under the root and throws, naming its ID, if
 * it is absent.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomBfourLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlLevel;

  public HomeBottomBfourLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlLevel) {
    this.rootView = rootView;
    this.rlLevel = rlLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomBfourLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomBfourLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params while inflating. Attaching happens
    // afterwards and only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_bfour_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomBfourLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_level;
      // A null result means no descendant has the rl_level ID, and control jumps past the block to
      // the throw.
      RecyclerView rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeBottomBfourLevelBinding((LinearLayout) rootView, rlLevel);
    }
    // With a single lookup, id here can only be R.id.rl_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
