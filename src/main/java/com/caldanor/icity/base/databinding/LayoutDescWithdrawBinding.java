/*
 * Wraps the layout_desc_withdraw layout: a RelativeLayout root containing an inner LinearLayout, a
 * title, a hint text, and two text views named cancel and ok. Both inflate overloads finish in
 * bind, which looks up the five children by id. It returns a binding only when all five are
 * present; otherwise it throws with the missing id's resource name.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutDescWithdrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView locationHint;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvTitle;

  public LayoutDescWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView locationHint, @NonNull TextView ok, @NonNull LinearLayout popLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.locationHint = locationHint;
    this.ok = ok;
    this.popLayout = popLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root equal to the layout's own top view, which is what
    // bind casts and stores.
    View root = inflater.inflate(R.layout.layout_desc_withdraw, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but if attachToParent is true and parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The check order is cancel, location_hint, ok, pop_layout, tv_title. Because id is written
    // before each lookup, a break leaves it on the first view not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.location_hint;
      TextView locationHint = ViewBindings.findChildViewById(rootView, id);
      if (locationHint == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDescWithdrawBinding((RelativeLayout) rootView, cancel, locationHint, ok,
          popLayout, tvTitle);
    }
    // For instance, if pop_layout is absent, three lookups pass, id stays R.id.pop_layout, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
