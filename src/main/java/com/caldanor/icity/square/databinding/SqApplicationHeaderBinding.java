/*
 * Binds the application header layout. bind casts the root to LinearLayout and finds three
 * required children by id, throwing with the name of the first one it cannot find. The root fills
 * both rootView and headerLayout, so those two fields are the same object, and the finished
 * binding only holds references.
 */
package com.caldanor.icity.square.databinding;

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

import com.caldanor.icity.square.R;

public final class SqApplicationHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewTitleIcon;

  public SqApplicationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView textViewTitle, @NonNull View viewTitleIcon) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.headerLayout = headerLayout;
    this.textViewTitle = textViewTitle;
    this.viewTitleIcon = viewTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqApplicationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqApplicationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself. The manual addView then
    // applies the flag, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.sq_application_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqApplicationHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if both item_layout and view_title_icon are missing, the
      // message names item_layout only.
      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // headerLayout is the root itself rather than a child, so it needs no lookup and no null
      // check. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_title_icon;
      View viewTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleIcon == null) {
        break missingId;
      }

      return new SqApplicationHeaderBinding((LinearLayout) rootView, itemLayout, headerLayout,
          textViewTitle, viewTitleIcon);
    }
    // getResourceName converts the last id assigned into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
