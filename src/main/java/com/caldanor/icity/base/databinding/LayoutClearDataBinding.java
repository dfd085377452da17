/*
 * Wraps the layout_clear_data layout: a RelativeLayout root holding a CheckBox, an inner
 * RelativeLayout, four text views and two plain views. The inflate overloads pass the new tree to
 * bind, which can also be called directly on an existing tree. bind resolves all eight children by
 * id in a fixed order and throws on the first one it cannot find, so every field of a binding it
 * returns is non-null.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutClearDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbWeb;

  @NonNull
  public final RelativeLayout clearPop;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearCancel;

  @NonNull
  public final TextView tvClearOk;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Stores the references exactly as given. Unlike bind, this constructor does no lookups and no
   * checks, so a caller using it directly must supply every view itself.
   */
  public LayoutClearDataBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbWeb,
      @NonNull RelativeLayout clearPop, @NonNull TextView textView19, @NonNull TextView tvClear,
      @NonNull TextView tvClearCancel, @NonNull TextView tvClearOk, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.cbWeb = cbWeb;
    this.clearPop = clearPop;
    this.textView19 = textView19;
    this.tvClear = tvClear;
    this.tvClearCancel = tvClearCancel;
    this.tvClearOk = tvClearOk;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root; attaching is done by addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.layout_clear_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClearDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_web, clear_pop, textView19, tv_clear, tv_clear_cancel, tv_clear_ok, view3,
    // view4. id is set before each one, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.cb_web;
      CheckBox cbWeb = ViewBindings.findChildViewById(rootView, id);
      if (cbWeb == null) {
        break missingId;
      }

      id = R.id.clear_pop;
      RelativeLayout clearPop = ViewBindings.findChildViewById(rootView, id);
      if (clearPop == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear_cancel;
      TextView tvClearCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_ok;
      TextView tvClearOk = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOk == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new LayoutClearDataBinding((RelativeLayout) rootView, cbWeb, clearPop, textView19,
          tvClear, tvClearCancel, tvClearOk, view3, view4);
    }
    // getResourceName gives a readable name for the missing id. For example, with only view4
    // absent, seven lookups pass and the message names view4's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
