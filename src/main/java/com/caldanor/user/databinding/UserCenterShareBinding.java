/*
 * Builds a typed holder for the views of the user_center_share layout. inflate creates the tree
 * from that layout and passes its root to bind. bind looks up ten required children in a fixed
 * order, then casts the root itself, and wraps them all in one immutable object. The root is
 * exposed twice, as rootView and shareRoot, which are the same ConstraintLayout. The first child
 * that cannot be found stops the lookups and causes a NullPointerException that names its id.
 */
package com.caldanor.user.databinding;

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

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

public final class UserCenterShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as shareRoot, because bind passes the cast root
   * into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final CommonToolbar ctShare;

  @NonNull
  public final ImageView ivShareBottom;

  @NonNull
  public final ImageView ivShareDefault1;

  @NonNull
  public final ImageView ivShareDefault2;

  @NonNull
  public final ImageView ivShareDefault3;

  /**
   * This field is typed TextView, unlike the ImageView fields around it. The view with this id
   * must be a TextView, or the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView ivShareDefault4;

  /**
   * Also typed TextView, with the same requirement on the view found under iv_share_default5.
   */
  @NonNull
  public final TextView ivShareDefault5;

  @NonNull
  public final ImageView ivShareTop1;

  @NonNull
  public final ImageView ivShareTop2;

  @NonNull
  public final ConstraintLayout shareRoot;

  /**
   * Assigns the views as given, with no null or type checks. The non-null guarantee comes only
   * from bind.
   */
  public UserCenterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareContent, @NonNull CommonToolbar ctShare,
      @NonNull ImageView ivShareBottom, @NonNull ImageView ivShareDefault1,
      @NonNull ImageView ivShareDefault2, @NonNull ImageView ivShareDefault3,
      @NonNull TextView ivShareDefault4, @NonNull TextView ivShareDefault5,
      @NonNull ImageView ivShareTop1, @NonNull ImageView ivShareTop2,
      @NonNull ConstraintLayout shareRoot) {
    this.rootView = rootView;
    this.clShareContent = clShareContent;
    this.ctShare = ctShare;
    this.ivShareBottom = ivShareBottom;
    this.ivShareDefault1 = ivShareDefault1;
    this.ivShareDefault2 = ivShareDefault2;
    this.ivShareDefault3 = ivShareDefault3;
    this.ivShareDefault4 = ivShareDefault4;
    this.ivShareDefault5 = ivShareDefault5;
    this.ivShareTop1 = ivShareTop1;
    this.ivShareTop2 = ivShareTop2;
    this.shareRoot = shareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so parent-dependent attributes on the layout root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach, so the root receives layout params suited to
    // that parent. Attaching happens separately below, and with attachToParent true a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.user_center_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id set to the first id that was not
    // found. Ids after that one are not looked up.
    missingId: {
      id = R.id.cl_share_content;
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.ct_share;
      CommonToolbar ctShare = ViewBindings.findChildViewById(rootView, id);
      if (ctShare == null) {
        break missingId;
      }

      id = R.id.iv_share_bottom;
      ImageView ivShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBottom == null) {
        break missingId;
      }

      id = R.id.iv_share_default1;
      ImageView ivShareDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDefault1 == null) {
        break missingId;
      }

      id = R.id.iv_share_default2;
      ImageView ivShareDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDefault2 == null) {
        break missingId;
      }

      id = R.id.iv_share_default3;
      ImageView ivShareDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDefault3 == null) {
        break missingId;
      }

      id = R.id.iv_share_default4;
      // The local type decides the cast applied to the lookup result, so this must match the field
      // type of ivShareDefault4.
      TextView ivShareDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDefault4 == null) {
        break missingId;
      }

      id = R.id.iv_share_default5;
      TextView ivShareDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDefault5 == null) {
        break missingId;
      }

      id = R.id.iv_share_top1;
      ImageView ivShareTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop1 == null) {
        break missingId;
      }

      id = R.id.iv_share_top2;
      ImageView ivShareTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop2 == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A missing child is therefore
      // reported by name before any ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout shareRoot = (ConstraintLayout) rootView;
      // The argument order must follow the constructor's parameter order. Several arguments share
      // the ImageView type, so swapping two of them, for example ivShareTop1 and ivShareTop2,
      // still compiles but binds the wrong views.
      return new UserCenterShareBinding(shareRoot, clShareContent, ctShare,
          ivShareBottom, ivShareDefault1, ivShareDefault2, ivShareDefault3, ivShareDefault4,
          ivShareDefault5, ivShareTop1, ivShareTop2, shareRoot);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
