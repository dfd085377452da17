/*
 * Binds the medal popup layout to its root, two images and two texts. Both inflate overloads go
 * through bind, which checks the children in order and throws a NullPointerException naming the
 * first id not found. The root is held twice, as root and as llPopupMain, because both come from
 * casting the same passed view.
 */
package com.caldanor.user.databinding;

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

import com.caldanor.user.R;

/**
 * 勋章详情弹框的 ViewBinding，对应 {@code user_center_layout_medal_popup.xml}。
 */
public final class UserCenterLayoutMedalPopupBinding implements ViewBinding {
  /**
   * Same object as llPopupMain; both are the view given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /** 勋章大图。 */
  @NonNull
  public final ImageView imageViewMedalBig;

  /** 关闭按钮。 */
  @NonNull
  public final ImageView imgClose;

  /** 弹框主容器，即根布局本身。 */
  @NonNull
  public final LinearLayout llPopupMain;

  /** 勋章描述。 */
  @NonNull
  public final TextView txtMedalDesc;

  /** 勋章名称。 */
  @NonNull
  public final TextView txtMedalName;

  public UserCenterLayoutMedalPopupBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView imageViewMedalBig,
      @NonNull ImageView imgClose,
      @NonNull LinearLayout llPopupMain,
      @NonNull TextView txtMedalDesc,
      @NonNull TextView txtMedalName) {
    this.root = root;
    this.imageViewMedalBig = imageViewMedalBig;
    this.imgClose = imgClose;
    this.llPopupMain = llPopupMain;
    this.txtMedalDesc = txtMedalDesc;
    this.txtMedalName = txtMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterLayoutMedalPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutMedalPopupBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the new root. bind needs the root itself, so addView attaches it afterwards.
    View root = inflater.inflate(R.layout.user_center_layout_medal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutMedalPopupBinding bind(@NonNull View rootView) {
    // 多阶段 ID 赋值，用于输出更清晰的未找到 View 的错误信息
    View view = rootView;
    int id;
    // A break jumps past the return to the throw, and id still holds whichever of the four ids was
    // being looked up. For example, it holds img_close when the large image was found but the
    // close button was not.
    missingId: {
      id = R.id.image_view_medal_big;
      ImageView imageViewMedalBig = ViewBindings.findChildViewById(view, id);
      if (imageViewMedalBig == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(view, id);
      if (imgClose == null) {
        break missingId;
      }

      // llPopupMain is taken from the root itself rather than looked up, because findChildViewById
      // searches only beneath the root. The cast runs after the first two lookups, so a root that
      // is not a LinearLayout fails with ClassCastException only if those two children exist.
      LinearLayout llPopupMain = (LinearLayout) view;

      id = R.id.txt_medal_desc;
      TextView txtMedalDesc = ViewBindings.findChildViewById(view, id);
      if (txtMedalDesc == null) {
        break missingId;
      }

      id = R.id.txt_medal_name;
      TextView txtMedalName = ViewBindings.findChildViewById(view, id);
      if (txtMedalName == null) {
        break missingId;
      }

      // The same cast root is passed as both the root and the llPopupMain arguments.
      return new UserCenterLayoutMedalPopupBinding((LinearLayout) view, imageViewMedalBig, imgClose,
          llPopupMain, txtMedalDesc, txtMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
