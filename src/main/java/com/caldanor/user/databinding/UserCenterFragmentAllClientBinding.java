/*
 * Maps the `user_center_fragment_all_client` layout to its `LinearLayout` root and two `TextView`
 * children, `content` and `itemNumber`. `inflate` builds the tree, may add it to a parent, and
 * calls `bind`. `bind` finds both children by id, checking `content` first, and throws a
 * `NullPointerException` naming the first missing id.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterFragmentAllClientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  public UserCenterFragmentAllClientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterFragmentAllClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterFragmentAllClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the attach is left to `addView` below. That
    // call needs a non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.user_center_fragment_all_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterFragmentAllClientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // `id` is updated before each search, so a break carries the id of the first child not found.
    // If `content` is missing, `item_number` is never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root and throws `ClassCastException` for any other root
      // type.
      return new UserCenterFragmentAllClientBinding((LinearLayout) rootView, content, itemNumber);
    }
    // Reached only through a break. The name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
