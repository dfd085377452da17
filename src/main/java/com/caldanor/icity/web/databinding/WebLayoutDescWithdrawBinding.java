/*
 * Gives typed access to the views of web_layout_desc_withdraw: a RelativeLayout root holding the
 * cancel, location_hint and ok text views and the pop_layout container. Callers either inflate the
 * layout, which ends in bind, or bind a view that is already inflated. bind looks up each id under
 * the root and throws as soon as one is absent.
 */
package com.caldanor.icity.web.databinding;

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

import com.caldanor.icity.web.R;

public final class WebLayoutDescWithdrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView locationHint;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout popLayout;

  public WebLayoutDescWithdrawBinding(@NonNull RelativeLayout root, @NonNull TextView cancel,
      @NonNull TextView locationHint, @NonNull TextView ok, @NonNull LinearLayout popLayout) {
    this.root = root;
    this.cancel = cancel;
    this.locationHint = locationHint;
    this.ok = ok;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebLayoutDescWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutDescWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout params apply, but does not attach; attaching happens only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_layout_desc_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutDescWithdrawBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to that view; for example, a missing ok reports
    // R.id.ok even though cancel and location_hint were found.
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

      // The cast assumes the top element of the layout is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new WebLayoutDescWithdrawBinding((RelativeLayout) rootView, cancel, locationHint, ok,
          popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id throws a NullPointerException naming the resource, instead of
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
