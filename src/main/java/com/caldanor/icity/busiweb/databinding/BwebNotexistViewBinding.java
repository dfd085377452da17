/*
 * Binds the bweb_notexist_view layout, exposing its ConstraintLayout root, one ImageView and three
 * TextViews. inflate creates the tree detached and attaches it only on request. bind then resolves
 * the four children in order and fails with the resource name of the first absent one.
 */
package com.caldanor.icity.busiweb.databinding;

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

import com.caldanor.icity.busiweb.R;

public final class BwebNotexistViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView nameText;

  public BwebNotexistViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView description, @NonNull TextView backText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.logo = logo;
    this.description = description;
    this.backText = backText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebNotexistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container builds layout params for the root and nothing is attached;
    // the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwebNotexistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bweb_notexist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwebNotexistViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a tree with iv_thirdapp_logo and tv_description but no tv_thirdapp_back stops at
      // the third lookup, skips tv_thirdapp_name, and the exception names tv_thirdapp_back.
      id = R.id.iv_thirdapp_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even when all
      // four children exist.
      return new BwebNotexistViewBinding((ConstraintLayout) rootView, logo, description, backText,
          nameText);
    }
    // Converts the failed numeric id back to its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
