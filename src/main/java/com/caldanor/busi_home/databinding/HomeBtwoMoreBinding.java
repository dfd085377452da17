/*
 * Binds the home_btwo_more layout to an object holding its ConstraintLayout root and a single
 * MoreView child. inflate creates the tree and passes it to bind. bind returns the binding when
 * fl_bt_more is found and otherwise throws with that id's resource name.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.view.MoreView;

public final class HomeBtwoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoreView flBtMore;

  public HomeBtwoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull MoreView flBtMore) {
    this.rootView = rootView;
    this.flBtMore = flBtMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBtwoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBtwoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so parent only supplies layout parameters. Attaching is
    // left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_btwo_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBtwoMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_bt_more;
      // The assignment to a MoreView local casts the found view. A view with id fl_bt_more of
      // another class therefore fails here with ClassCastException rather than in the null check.
      MoreView flBtMore = ViewBindings.findChildViewById(rootView, id);
      if (flBtMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeBtwoMoreBinding((ConstraintLayout) rootView, flBtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
