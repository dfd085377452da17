/*
 * Wraps the sq_modulename_item_layout tree, a RelativeLayout root holding a divider view and a
 * name TextView, so callers can reach both through final fields. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by ID and either returns a fully
 * populated binding or throws.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.square.R;

public final class SqModulenameItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  public SqModulenameItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqModulenameItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqModulenameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout parameters and the
    // returned view is the layout root itself, which bind needs for its cast; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.sq_modulename_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqModulenameItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still holds the ID of the view that was not found.
    missingId: {
      id = R.id.module_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new SqModulenameItemLayoutBinding((RelativeLayout) rootView, divider, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
