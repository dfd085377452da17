/*
 * Wraps the permission item layout: it either inflates the layout or takes an already inflated
 * root, then resolves four child views by id into final fields so callers need no lookups of their
 * own. Both inflate overloads end in bind, which returns a fully populated instance or throws,
 * naming the first view it could not find.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutPermissionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemind1;

  @NonNull
  public final ImageView ivRemind1;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvPermissionPhone;

  /**
   * Stores the given views without checking them; only bind guarantees that each one was actually
   * found under the root.
   */
  public LayoutPermissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemind1, @NonNull ImageView ivRemind1,
      @NonNull TextView tvPermissionDes, @NonNull TextView tvPermissionPhone) {
    this.rootView = rootView;
    this.clRemind1 = clRemind1;
    this.ivRemind1 = ivRemind1;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionPhone = tvPermissionPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params, while the
    // returned view stays the inflated root and not the parent; attaching is done separately below
    // for that reason.
    View root = inflater.inflate(R.layout.layout_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing resource; only a run where all four views are found reaches the return. Lookups
    // go in field order, so if both text views were absent only tv_permission_des would be
    // reported.
    missingId: {
      id = R.id.cl_remind_1;
      ConstraintLayout clRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (clRemind1 == null) {
        break missingId;
      }

      id = R.id.iv_remind_1;
      ImageView ivRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind1 == null) {
        break missingId;
      }

      id = R.id.tv_permission_des;
      TextView tvPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_phone;
      TextView tvPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new LayoutPermissionItemBinding((LinearLayout) rootView, clRemind1, ivRemind1,
          tvPermissionDes, tvPermissionPhone);
    }
    // Reached only through a break, so id is always the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
