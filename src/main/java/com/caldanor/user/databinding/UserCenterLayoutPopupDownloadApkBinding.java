/*
 * Binds the download-option popup layout to its RelativeLayout root, three buttons, a content
 * container and two plain views. Both inflate overloads end in bind, which finds six children in a
 * fixed order and throws a NullPointerException naming the first missing id. The fields view and
 * view0 take the children with ids view and view0, but inside bind the locals holding them are
 * named view0 and view1, because the name view already holds the root.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

/**
 * 下载方式选择弹窗布局的 ViewBinding。
 *
 * <p>对应 {@code user_center_layout_popup_download_apk.xml}。</p>
 *
 * <p>该 binding 仅持有视图引用，不产生业务副作用。</p>
 */
public final class UserCenterLayoutPopupDownloadApkBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * “从不”按钮。
   */
  @NonNull
  public final Button btnNever;

  /**
   * “仅 WiFi”按钮。
   */
  @NonNull
  public final Button btnOnlyWifi;

  /**
   * “取消”按钮。
   */
  @NonNull
  public final Button butCancel;

  /**
   * 弹窗主内容区域。
   */
  @NonNull
  public final LinearLayout popLayout;

  /**
   * 分隔视图。
   */
  @NonNull
  public final View view;

  /**
   * 分隔视图。
   */
  @NonNull
  public final View view0;

  /**
   * Argument order must match bind's call: the child with id view goes to the view parameter and
   * the child with id view0 goes to view0.
   */
  public UserCenterLayoutPopupDownloadApkBinding(
    @NonNull RelativeLayout root,
    @NonNull Button btnNever,
    @NonNull Button btnOnlyWifi,
    @NonNull Button butCancel,
    @NonNull LinearLayout popLayout,
    @NonNull View view,
    @NonNull View view0) {
    this.root = root;
    this.btnNever = btnNever;
    this.btnOnlyWifi = btnOnlyWifi;
    this.butCancel = butCancel;
    this.popLayout = popLayout;
    this.view = view;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static UserCenterLayoutPopupDownloadApkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutPopupDownloadApkBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_layout_popup_download_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutPopupDownloadApkBinding bind(@NonNull View rootView) {
    // 多阶段 ID 校验，防止缺失视图时返回半初始化对象。
    View view = rootView;
    int id;
    missingId: {
      id = R.id.btn_never;
      Button btnNever = ViewBindings.findChildViewById(view, id);
      if (btnNever == null) {
        break missingId;
      }

      id = R.id.btn_only_wifi;
      Button btnOnlyWifi = ViewBindings.findChildViewById(view, id);
      if (btnOnlyWifi == null) {
        break missingId;
      }

      id = R.id.but_cancel;
      Button butCancel = ViewBindings.findChildViewById(view, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(view, id);
      if (popLayout == null) {
        break missingId;
      }

      // The local view0 holds the child with id view, and view1 holds the child with id view0.
      // They are passed in that order, so field view gets id view and field view0 gets id view0.
      id = R.id.view;
      View view0 = ViewBindings.findChildViewById(view, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view0;
      View view1 = ViewBindings.findChildViewById(view, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed; a root of another
      // type raises a ClassCastException here instead of the missing-id error.
      return new UserCenterLayoutPopupDownloadApkBinding((RelativeLayout) view, btnNever,
          btnOnlyWifi, butCancel, popLayout, view0, view1);
    }
    // id is the one whose lookup broke out of the block, so the message names the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
