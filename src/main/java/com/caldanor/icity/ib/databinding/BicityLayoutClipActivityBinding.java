/*
 * Binds the bicity_layout_clip_activity layout: a FrameLayout root with a CommonToolbar and a
 * ClipImageLayout, both types from the base view package. inflate builds the tree, and bind finds
 * both children by ID, throwing a NullPointerException that names the first one missing.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.Clip.ClipImageLayout;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code bicity_layout_clip_activity}.
 */
public final class BicityLayoutClipActivityBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code bicity_layout_clip_activity}. */
  @NonNull
  public final FrameLayout rootView;

  /** The root view again. */
  @NonNull
  public final FrameLayout contentLayout;

  /** Binds {@code R.id.ct_clip_title}. */
  @NonNull
  public final CommonToolbar toolbar;

  /** Binds {@code R.id.id_clipImageLayout}. */
  @NonNull
  public final ClipImageLayout clipImageLayout;

  /**
   * Stores the given views as they are; contentLayout and rootView are the same object when built
   * by bind.
   */
  public BicityLayoutClipActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull CommonToolbar toolbar,
      @NonNull ClipImageLayout clipImageLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.clipImageLayout = clipImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BicityLayoutClipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BicityLayoutClipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout itself; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bicity_layout_clip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BicityLayoutClipActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing view can be reported.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.ct_clip_title;
      // findChildViewById returns the type the variable asks for, so a view with this ID of
      // another class fails here with ClassCastException.
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout clipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageLayout == null) {
        break missingId;
      }

      return new BicityLayoutClipActivityBinding((FrameLayout) rootView, contentLayout, toolbar,
          clipImageLayout);
    }
    // id holds ct_clip_title or id_clipImageLayout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
