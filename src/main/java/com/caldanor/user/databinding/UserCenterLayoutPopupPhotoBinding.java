/*
 * Binds the photo action popup layout to its RelativeLayout root, four buttons, a content
 * container and three plain views. Both inflate overloads pass their result to bind. bind looks up
 * eight children in order and, on the first missing one, throws a NullPointerException naming that
 * id, so a binding it returns has every field set.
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
 * 照片选择面板布局的 ViewBinding，对应 {@code user_center_layout_popup_photo.xml}。
 *
 * <p>作用：承载拍照、从相册选择、查看照片操作入口。</p>
 */
public final class UserCenterLayoutPopupPhotoBinding implements ViewBinding {
  /** 根布局：相对布局。 */
  @NonNull
  public final RelativeLayout root;

  /** 相册选择按钮。 */
  @NonNull
  public final Button btnPickPhoto;

  /** 拍照按钮。 */
  @NonNull
  public final Button btnTakePhoto;

  /** 查看照片按钮。 */
  @NonNull
  public final Button btnViewPhoto;

  /** 取消按钮。 */
  @NonNull
  public final Button butCancel;

  /** 弹窗内容布局容器。 */
  @NonNull
  public final LinearLayout popLayout;

  /** 分隔视图。 */
  @NonNull
  public final View view;

  /** 分隔视图。 */
  @NonNull
  public final View view0;

  /** 分隔视图。 */
  @NonNull
  public final View view1;

  /**
   * Takes the views as given, with no lookup or null check; only bind enforces that they exist.
   */
  public UserCenterLayoutPopupPhotoBinding(
      @NonNull RelativeLayout root,
      @NonNull Button btnPickPhoto,
      @NonNull Button btnTakePhoto,
      @NonNull Button btnViewPhoto,
      @NonNull Button butCancel,
      @NonNull LinearLayout popLayout,
      @NonNull View view,
      @NonNull View view0,
      @NonNull View view1) {
    this.root = root;
    this.btnPickPhoto = btnPickPhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.btnViewPhoto = btnViewPhoto;
    this.butCancel = butCancel;
    this.popLayout = popLayout;
    this.view = view;
    this.view0 = view0;
    this.view1 = view1;
  }

  /** 返回根布局。 */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * 创建布局实例，不挂载到父容器。
   */
  @NonNull
  public static UserCenterLayoutPopupPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 创建布局实例。
   *
   * <p>支持将视图挂到指定父布局。</p>
   */
  @NonNull
  public static UserCenterLayoutPopupPhotoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent, and bind
    // needs the root. addView attaches afterwards, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_layout_popup_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将现有视图树绑定为本 binding。 */
  @NonNull
  public static UserCenterLayoutPopupPhotoBinding bind(@NonNull View rootView) {
    // 完整性校验：任一控件缺失均快速失败。
    View view = rootView;
    int id;
    // Each lookup stores its id first, so when one returns null the break leaves id naming that
    // child. If btn_view_photo is absent, the first two lookups succeed, id becomes
    // btn_view_photo, and the thrown message names it.
    missingId: {
      id = R.id.btn_pick_photo;
      Button btnPickPhoto = ViewBindings.findChildViewById(view, id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(view, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_view_photo;
      Button btnViewPhoto = ViewBindings.findChildViewById(view, id);
      if (btnViewPhoto == null) {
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

      // Locals are shifted one name from their ids because view already holds the root: view0
      // holds id view, view1 holds id view0, and view2 holds id view1. They fill the fields view,
      // view0 and view1 in that order.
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

      id = R.id.view1;
      View view2 = ViewBindings.findChildViewById(view, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root of another type raises
      // a ClassCastException rather than a missing-id error.
      return new UserCenterLayoutPopupPhotoBinding((RelativeLayout) view, btnPickPhoto, btnTakePhoto,
          btnViewPhoto, butCancel, popLayout, view0, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
