/*
 * Wraps the layout_hint_dialog layout: a LinearLayout root with two text views named as buttons
 * and a content text view. The inflate overloads build the tree and delegate to bind, which
 * resolves the three children by id so that a binding it returns has every field set.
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

public final class LayoutHintDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintDialogBtn1;

  @NonNull
  public final TextView hintDialogBtn2;

  @NonNull
  public final TextView hintDialogContent;

  public LayoutHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintDialogBtn1, @NonNull TextView hintDialogBtn2,
      @NonNull TextView hintDialogContent) {
    this.rootView = rootView;
    this.hintDialogBtn1 = hintDialogBtn1;
    this.hintDialogBtn2 = hintDialogBtn2;
    this.hintDialogContent = hintDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching now would make inflate return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.layout_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the first missing child. The order
    // is hint_dialog_btn1, hint_dialog_btn2, hint_dialog_content.
    missingId: {
      id = R.id.hint_dialog_btn1;
      TextView hintDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (hintDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.hint_dialog_btn2;
      TextView hintDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (hintDialogBtn2 == null) {
        break missingId;
      }

      id = R.id.hint_dialog_content;
      TextView hintDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (hintDialogContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutHintDialogBinding((LinearLayout) rootView, hintDialogBtn1, hintDialogBtn2,
          hintDialogContent);
    }
    // The exception message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
