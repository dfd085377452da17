/*
 * Binds the home_bottom_subscribe layout, whose root is a LinearLayout, to five TextView fields.
 * inflate produces the view tree and passes it to bind. bind finds each TextView by id in
 * declaration order and builds the binding, or throws naming the first id that has no matching
 * view.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeBottomSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBiaoxun;

  @NonNull
  public final TextView tvBuxian;

  @NonNull
  public final TextView tvFengxian;

  @NonNull
  public final TextView tvKehu;

  @NonNull
  public final TextView tvQuyu;

  /**
   * The arguments are stored as given; bind only calls this constructor after confirming that none
   * of the five lookups returned null.
   */
  public HomeBottomSubscribeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBiaoxun,
      @NonNull TextView tvBuxian, @NonNull TextView tvFengxian, @NonNull TextView tvKehu,
      @NonNull TextView tvQuyu) {
    this.rootView = rootView;
    this.tvBiaoxun = tvBiaoxun;
    this.tvBuxian = tvBuxian;
    this.tvFengxian = tvFengxian;
    this.tvKehu = tvKehu;
    this.tvQuyu = tvQuyu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so parent affects only layout parameters.
    // Attachment happens through the addView below.
    View root = inflater.inflate(R.layout.home_bottom_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_biaoxun and tv_buxian are found but tv_fengxian is not, the break leaves
    // id at R.id.tv_fengxian, and tv_kehu and tv_quyu are never looked up.
    missingId: {
      id = R.id.tv_biaoxun;
      TextView tvBiaoxun = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoxun == null) {
        break missingId;
      }

      id = R.id.tv_buxian;
      TextView tvBuxian = ViewBindings.findChildViewById(rootView, id);
      if (tvBuxian == null) {
        break missingId;
      }

      id = R.id.tv_fengxian;
      TextView tvFengxian = ViewBindings.findChildViewById(rootView, id);
      if (tvFengxian == null) {
        break missingId;
      }

      id = R.id.tv_kehu;
      TextView tvKehu = ViewBindings.findChildViewById(rootView, id);
      if (tvKehu == null) {
        break missingId;
      }

      id = R.id.tv_quyu;
      TextView tvQuyu = ViewBindings.findChildViewById(rootView, id);
      if (tvQuyu == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots of the sibling bindings, this root is cast to
      // LinearLayout, so the layout root must be a LinearLayout or ClassCastException is thrown.
      return new HomeBottomSubscribeBinding((LinearLayout) rootView, tvBiaoxun, tvBuxian, tvFengxian,
          tvKehu, tvQuyu);
    }
    // Converts the id that caused the break into its resource name, so the message shows an entry
    // such as id/tv_fengxian rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
