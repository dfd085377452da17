/*
 * Holds typed references to the views of one dynamic-list row layout. inflate creates the layout
 * and delegates to bind. bind looks up the six required children by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The root is cast
 * to ConstraintLayout, so the layout's top element must be one.
 */
package com.caldanor.icity.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.monitoring.R;

public final class MonitoringDynamicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rightWarning;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView rightDetail;

  public MonitoringDynamicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultIcon, @NonNull TextView name, @NonNull TextView rightWarning,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView rightDetail) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.name = name;
    this.rightWarning = rightWarning;
    this.tag = tag;
    this.time = time;
    this.rightDetail = rightDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view only on request; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.monitoring_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringDynamicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; lookups run
    // in a fixed order, icon first and right detail last.
    missingId: {
      id = R.id.iv_item_default;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_item_right_warning;
      TextView rightWarning = ViewBindings.findChildViewById(rootView, id);
      if (rightWarning == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_right_detail;
      TextView rightDetail = ViewBindings.findChildViewById(rootView, id);
      if (rightDetail == null) {
        break missingId;
      }

      return new MonitoringDynamicItemBinding((ConstraintLayout) rootView, defaultIcon, name,
          rightWarning, tag, time, rightDetail);
    }
    // Resolves the numeric id to its resource name for the message, so a missing time view reports
    // a name ending in id/tv_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
