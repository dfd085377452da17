/*
 * Binds the setting-row layout to typed references for its root and five child views. Both inflate
 * overloads end in bind, and bind can also be called on a view tree the caller already holds. bind
 * looks up each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding it returns never holds a null field.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

/**
 * 设置项列表布局的 ViewBinding，对应 {@code user_center_layout_item_setting.xml}。
 *
 * <p>包含主标题、副标题文本以及底部两个分隔视图。</p>
 */
public final class UserCenterLayoutItemSettingBinding implements ViewBinding {
  /** 整个设置项根布局。 */
  @NonNull
  public final LinearLayout root;

  /** 设置项主容器。 */
  @NonNull
  public final LinearLayout settingItem;

  /** 设置项主标题。 */
  @NonNull
  public final TextView settingTitle;

  /** 设置项副标题文本。 */
  @NonNull
  public final TextView settingVerifyName;

  /** 分隔线。 */
  @NonNull
  public final View lineView;

  /** 设置项之间的间距视图。 */
  @NonNull
  public final View marginView;

  /**
   * Stores the given views as they are, without checking them; only bind guarantees that each one
   * was found.
   */
  public UserCenterLayoutItemSettingBinding(
    @NonNull LinearLayout root,
    @NonNull LinearLayout settingItem,
    @NonNull TextView settingTitle,
    @NonNull TextView settingVerifyName,
    @NonNull View lineView,
    @NonNull View marginView) {
    this.root = root;
    this.settingItem = settingItem;
    this.settingTitle = settingTitle;
    this.settingVerifyName = settingVerifyName;
    this.lineView = lineView;
    this.marginView = marginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static UserCenterLayoutItemSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root;
   * attaching is always done separately with addView. When attachToParent is true the parent must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static UserCenterLayoutItemSettingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_layout_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutItemSettingBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时用于错误信息
    View view = rootView;
    int id;
    // The labeled block sends every failed lookup to the same throw below, with id still holding
    // the id that failed. For example, if tv_setting_title is absent, the settingItem lookup
    // succeeds, id is set to tv_setting_title, the break fires, and the message names that
    // resource.
    missingId: {
      id = R.id.ll_setting_item;
      LinearLayout settingItem = ViewBindings.findChildViewById(view, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(view, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_verify_name;
      TextView settingVerifyName = ViewBindings.findChildViewById(view, id);
      if (settingVerifyName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(view, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_margin_10;
      View marginView = ViewBindings.findChildViewById(view, id);
      if (marginView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of
      // another type raises a ClassCastException rather than the missing-id error.
      return new UserCenterLayoutItemSettingBinding((LinearLayout) view, settingItem, settingTitle,
          settingVerifyName, lineView, marginView);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
