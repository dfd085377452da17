/*
 * Binds the newtype header layout, whose LinearLayout root holds four required children: two
 * TextViews for editing, a title TextView and an icon view. bind finds them by id in order and
 * throws naming the first one that is absent. Otherwise it builds an object that keeps the root
 * and all four children in final fields.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.square.R;

public final class SqApplicationHeaderNewtypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView squareEdit;

  @NonNull
  public final TextView squareEditTip;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewTitleIcon;

  public SqApplicationHeaderNewtypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView squareEdit, @NonNull TextView squareEditTip,
      @NonNull TextView textViewTitle, @NonNull View viewTitleIcon) {
    this.rootView = rootView;
    this.squareEdit = squareEdit;
    this.squareEditTip = squareEditTip;
    this.textViewTitle = textViewTitle;
    this.viewTitleIcon = viewTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqApplicationHeaderNewtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqApplicationHeaderNewtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the new view itself. addView then applies the
    // flag, which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.sq_application_header_newtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqApplicationHeaderNewtypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // If square_edit_tip is absent, square_edit is found first, then id becomes
    // R.id.square_edit_tip and the lookup returns null. The break leaves id at that value for the
    // message below.
    missingId: {
      id = R.id.square_edit;
      TextView squareEdit = ViewBindings.findChildViewById(rootView, id);
      if (squareEdit == null) {
        break missingId;
      }

      id = R.id.square_edit_tip;
      TextView squareEditTip = ViewBindings.findChildViewById(rootView, id);
      if (squareEditTip == null) {
        break missingId;
      }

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

      // All four children were found by this point. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new SqApplicationHeaderNewtypeBinding((LinearLayout) rootView, squareEdit,
          squareEditTip, textViewTitle, viewTitleIcon);
    }
    // The reported name is the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
