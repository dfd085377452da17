/*
 * Binds the app-list popup layout to its FrameLayout root, a close image, a background image and a
 * RecyclerView. bind finds the three children in order and throws a NullPointerException naming
 * the first missing id. Both inflate overloads end in bind.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

/**
 * 应用列表弹窗的 ViewBinding。
 */
public final class UserCenterPopApplistBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  /** 关闭按钮。 */
  @NonNull
  public final ImageView imgApplistClose;

  /** 弹窗背景图。 */
  @NonNull
  public final ImageView imgBg;

  /** 应用列表。 */
  @NonNull
  public final RecyclerView rvApplist;

  /**
   * Stores the views as passed, with no checks.
   */
  public UserCenterPopApplistBinding(
    @NonNull FrameLayout root,
    @NonNull ImageView imgApplistClose,
    @NonNull ImageView imgBg,
    @NonNull RecyclerView rvApplist) {
    this.root = root;
    this.imgApplistClose = imgApplistClose;
    this.imgBg = imgBg;
    this.rvApplist = rvApplist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterPopApplistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPopApplistBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off, so this returns the inflated root rather than the parent. Attaching is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_center_pop_applist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPopApplistBinding bind(@NonNull View rootView) {
    // 任一控件缺失即抛错。
    View view = rootView;
    int id;
    // id is set before each lookup, so a break leaves it naming the failed child; for instance it
    // holds rv_applist when both images were found.
    missingId: {
      id = R.id.img_applist_close;
      ImageView imgApplistClose = ViewBindings.findChildViewById(view, id);
      if (imgApplistClose == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(view, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.rv_applist;
      RecyclerView rvApplist = ViewBindings.findChildViewById(view, id);
      if (rvApplist == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all three children are found.
      return new UserCenterPopApplistBinding((FrameLayout) view, imgApplistClose, imgBg, rvApplist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
