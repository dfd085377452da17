/*
 * Wraps the layout_hint_dialog_title layout: a RelativeLayout root with a plain View, an inner
 * LinearLayout, an EditText, and four text views for title, content and two buttons. The inflate
 * overloads feed the tree to bind, which looks up seven children by id and throws on the first
 * missing one. The root is exposed twice, as rootView and rootLayout, and both hold the same
 * object.
 */
package com.caldanor.icity.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.R;

public final class LayoutHintDialogTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View btnLine;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final EditText etHintDialogContent;

  @NonNull
  public final TextView hintDialogBtn1;

  @NonNull
  public final TextView hintDialogBtn2;

  @NonNull
  public final TextView hintDialogContent;

  @NonNull
  public final TextView hintDialogTitle;

  /**
   * When the binding is built by bind, this refers to the same RelativeLayout as rootView; it is
   * not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public LayoutHintDialogTitleBinding(@NonNull RelativeLayout rootView, @NonNull View btnLine,
      @NonNull LinearLayout dialogLl, @NonNull EditText etHintDialogContent,
      @NonNull TextView hintDialogBtn1, @NonNull TextView hintDialogBtn2,
      @NonNull TextView hintDialogContent, @NonNull TextView hintDialogTitle,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.dialogLl = dialogLl;
    this.etHintDialogContent = etHintDialogContent;
    this.hintDialogBtn1 = hintDialogBtn1;
    this.hintDialogBtn2 = hintDialogBtn2;
    this.hintDialogContent = hintDialogContent;
    this.hintDialogTitle = hintDialogTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the value handed to bind is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_hint_dialog_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintDialogTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_line, dialog_ll, et_hint_dialog_content, hint_dialog_btn1, hint_dialog_btn2,
    // hint_dialog_content, hint_dialog_title. id is set before each one, so a break reports the
    // first missing view.
    missingId: {
      id = R.id.btn_line;
      View btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.et_hint_dialog_content;
      EditText etHintDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (etHintDialogContent == null) {
        break missingId;
      }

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

      id = R.id.hint_dialog_title;
      TextView hintDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintDialogTitle == null) {
        break missingId;
      }

      // No lookup is made for rootLayout; the root itself is reused. A root that is not a
      // RelativeLayout throws ClassCastException here, before the constructor call.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutHintDialogTitleBinding((RelativeLayout) rootView, btnLine, dialogLl,
          etHintDialogContent, hintDialogBtn1, hintDialogBtn2, hintDialogContent, hintDialogTitle,
          rootLayout);
    }
    // For example, if only hint_dialog_title is absent, six lookups succeed and id holds
    // R.id.hint_dialog_title. Its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
