/*
 * Exposes the eight views of the sq_title layout: a RelativeLayout root plus two TextViews for
 * search and cancel, an EditText, three LinearLayout children and one more TextView. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the seven children by ID in
 * declaration order, then either builds the binding or throws an exception naming the first ID it
 * could not find.
 */
package com.caldanor.icity.square.databinding;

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

import com.caldanor.icity.square.R;

public final class SqTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView searchRight;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout titleEdit;

  @NonNull
  public final LinearLayout titleSearch;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  /**
   * Assigns the given views without validation; only bind guarantees they belong to one inflated
   * sq_title tree.
   */
  public SqTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchRight,
      @NonNull EditText searchInput, @NonNull LinearLayout backButton,
      @NonNull LinearLayout titleEdit, @NonNull LinearLayout titleSearch,
      @NonNull TextView cancelText, @NonNull TextView okText) {
    this.rootView = rootView;
    this.searchRight = searchRight;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.titleEdit = titleEdit;
    this.titleSearch = titleSearch;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, which suits callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the return value as the layout
    // root even when a parent is given, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.sq_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id at the failing ID. The successful return
    // sits inside the block, so the throw below runs only after a break.
    missingId: {
      id = R.id.comment_search_right;
      TextView searchRight = ViewBindings.findChildViewById(rootView, id);
      if (searchRight == null) {
        break missingId;
      }

      id = R.id.main_search_newtype;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.square_back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.square_title_edit;
      LinearLayout titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.square_title_search;
      LinearLayout titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.text_view_cancel_newtype;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.text_view_ok_newtype;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // All seven children were found at this point; the RelativeLayout cast depends on the
      // layout's root type.
      return new SqTitleBinding((RelativeLayout) rootView, searchRight, searchInput, backButton,
          titleEdit, titleSearch, cancelText, okText);
    }
    // getResourceName converts the integer ID into a package:type/name string, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
