/*
 * Binds the client page layout to its ConstraintLayout root, a toolbar, a TabLayout and a
 * ViewPager2, with the root exposed as both root and contentLayout. bind casts the root first,
 * then finds the three children in order and throws a NullPointerException naming the first
 * missing id. Both inflate overloads finish by calling bind.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

/**
 * “我的客户端”页面的 ViewBinding。
 *
 * <p>布局由 {@code user_center_my_client.xml} 驱动，包含顶部工具栏、
 * 标签栏（{@link TabLayout}）以及下方通过 {@link ViewPager2} 切换的页面。
 */
public final class UserCenterMyClientBinding implements ViewBinding {
  /**
   * Same object as contentLayout: the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 根布局内容容器，与 root 一致。
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * 页面工具栏。
   */
  @NonNull
  public final CommonToolbar toolbar;

  /**
   * 标签栏。
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * 标签对应页面的 ViewPager2。
   */
  @NonNull
  public final ViewPager2 viewPager;

  public UserCenterMyClientBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CommonToolbar toolbar,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterMyClientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the new root itself, which is what bind expects.
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_my_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterMyClientBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时用于错误信息
    View view = rootView;
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before the toolbar is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.ct_client_toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tl_client;
      TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If tl_client was found but vp_client is not, id now holds vp_client and the message after
      // the block names it.
      id = R.id.vp_client;
      ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here, so contentLayout and root refer to the same view.
      return new UserCenterMyClientBinding((ConstraintLayout) view, contentLayout, toolbar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
