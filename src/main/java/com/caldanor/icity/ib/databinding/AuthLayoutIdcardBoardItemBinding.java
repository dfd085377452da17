/*
 * Gives typed access to the views of the auth_layout_idcard_board_item layout, a LinearLayout
 * holding an image and a text view. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first ID it
 * cannot find, so a binding is built only when every view is present.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

/**
 * View binding for layout {@code auth_layout_idcard_board_item}.
 */
public final class AuthLayoutIdcardBoardItemBinding implements ViewBinding {
  /** The root view for this binding, as bound from {@code auth_layout_idcard_board_item}. */
  @NonNull
  public final LinearLayout rootView;

  /** Binds {@code R.id.idcard_board_image}. */
  @NonNull
  public final ImageView idcardBoardImage;

  /** Binds {@code R.id.idcard_board_text}. */
  @NonNull
  public final TextView idcardBoardText;

  /**
   * Stores the views as given with no checks; bind is the path that verifies them.
   */
  public AuthLayoutIdcardBoardItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView idcardBoardImage,
      @NonNull TextView idcardBoardText) {
    this.rootView = rootView;
    this.idcardBoardImage = idcardBoardImage;
    this.idcardBoardText = idcardBoardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLayoutIdcardBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLayoutIdcardBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_layout_idcard_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLayoutIdcardBoardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.idcard_board_image;
      ImageView idcardBoardImage = ViewBindings.findChildViewById(rootView, id);
      if (idcardBoardImage == null) {
        break missingId;
      }

      id = R.id.idcard_board_text;
      TextView idcardBoardText = ViewBindings.findChildViewById(rootView, id);
      if (idcardBoardText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AuthLayoutIdcardBoardItemBinding((LinearLayout) rootView, idcardBoardImage,
          idcardBoardText);
    }
    // id still holds the lookup that failed, e.g. idcard_board_text when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
