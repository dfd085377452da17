/*
 * Binds the home_fix_bottom layout to an object holding its ConstraintLayout root, a TabLayout and
 * a ViewPager2. inflate creates the tree and delegates to bind, which finds both children by id or
 * throws naming the first one missing. Nothing here connects the tabs to the pager, so any linking
 * between them is left to code that uses these fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.busi_home.R;

public final class HomeFixBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlFix;

  @NonNull
  public final ViewPager2 vpFix;

  public HomeFixBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlFix,
      @NonNull ViewPager2 vpFix) {
    this.rootView = rootView;
    this.tlFix = tlFix;
    this.vpFix = vpFix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFixBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFixBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the new root, and bind works on
    // it directly. Attaching to parent happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fix_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFixBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // tl_fix is searched before vp_fix, so if both are absent the exception names tl_fix, and
      // vp_fix is never looked up.
      id = R.id.tl_fix;
      TabLayout tlFix = ViewBindings.findChildViewById(rootView, id);
      if (tlFix == null) {
        break missingId;
      }

      id = R.id.vp_fix;
      // The ViewPager2 local casts the found view, so a view with id vp_fix of another class
      // throws ClassCastException at this line.
      ViewPager2 vpFix = ViewBindings.findChildViewById(rootView, id);
      if (vpFix == null) {
        break missingId;
      }

      // Requires both children found and a ConstraintLayout root; otherwise the cast throws.
      return new HomeFixBottomBinding((ConstraintLayout) rootView, tlFix, vpFix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
