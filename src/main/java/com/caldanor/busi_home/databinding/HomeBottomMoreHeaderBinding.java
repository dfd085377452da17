/*
 * Binds home_bottom_more_header, a ConstraintLayout root with one TextView. inflate passes the new
 * tree to bind, which requires tv_more_header under the root and throws, naming that ID, when it
 * is absent.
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

public final class HomeBottomMoreHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreHeader;

  public HomeBottomMoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreHeader) {
    this.rootView = rootView;
    this.tvMoreHeader = tvMoreHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only shapes layout params. The root is added
    // afterwards only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomMoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more_header;
      // A null result means the layout has no tv_more_header descendant, and control breaks to the
      // throw.
      TextView tvMoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHeader == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new HomeBottomMoreHeaderBinding((ConstraintLayout) rootView, tvMoreHeader);
    }
    // id can only be R.id.tv_more_header here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
