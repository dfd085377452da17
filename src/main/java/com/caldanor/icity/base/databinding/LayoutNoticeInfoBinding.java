/*
 * Wraps the layout_notice_info layout: a LinearLayout root with a text view named as a permission
 * button and five tip text views. The inflate overloads create the tree and call bind, which also
 * works on a tree inflated elsewhere. bind finds all six children by id and only then builds the
 * binding, so no field of a binding it returns is null.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutNoticeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGetPermission;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  public LayoutNoticeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetPermission, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTip4) {
    this.rootView = rootView;
    this.btnGetPermission = btnGetPermission;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's top view; attachToParent is honoured by
    // the addView below.
    View root = inflater.inflate(R.layout.layout_notice_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The check order is btn_get_permission, tv_tip, then tv_tip1 to tv_tip4. id is assigned
    // before each lookup, so the break leaves it on the first absent view.
    missingId: {
      id = R.id.btn_get_permission;
      TextView btnGetPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermission == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other view type.
      return new LayoutNoticeInfoBinding((LinearLayout) rootView, btnGetPermission, tvTip, tvTip1,
          tvTip2, tvTip3, tvTip4);
    }
    // For example, with tv_tip3 missing, four lookups pass before the break, and the message names
    // tv_tip3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
