/*
 * Binds the views of the user_center_layout_fragment_login_register_next layout to four typed
 * children and the RelativeLayout root. inflate builds the tree and passes it to bind. bind finds
 * et_commit, keyboardPlace, scroll_layout and scroll_layout_top in that order and throws on the
 * first absent one.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterLayoutFragmentLoginRegisterNextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so a Button or other TextView subclass with ID et_commit also binds.
   */
  @NonNull
  public final TextView etCommit;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ScrollView scrollLayoutTop;

  public UserCenterLayoutFragmentLoginRegisterNextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etCommit, @NonNull LinearLayout keyboardPlace,
      @NonNull LinearLayout scrollLayout, @NonNull ScrollView scrollLayoutTop) {
    this.rootView = rootView;
    this.etCommit = etCommit;
    this.keyboardPlace = keyboardPlace;
    this.scrollLayout = scrollLayout;
    this.scrollLayoutTop = scrollLayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginRegisterNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginRegisterNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call and done by addView below when requested; a null
    // parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.user_center_layout_fragment_login_register_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutFragmentLoginRegisterNextBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so if scroll_layout_top alone is missing, the first three
    // lookups pass and the error names scroll_layout_top.
    missingId: {
      id = R.id.et_commit;
      TextView etCommit = ViewBindings.findChildViewById(rootView, id);
      if (etCommit == null) {
        break missingId;
      }

      id = R.id.keyboardPlace;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout_top;
      ScrollView scrollLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new UserCenterLayoutFragmentLoginRegisterNextBinding((RelativeLayout) rootView, etCommit,
          keyboardPlace, scrollLayout, scrollLayoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
