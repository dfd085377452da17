/*
 * Binds home_bottom_four_item, a ConstraintLayout root with one ImageView and seven TextViews.
 * inflate creates the view tree and passes it to bind, which resolves the eight IDs in a fixed
 * order. bind either returns an instance with every field set or throws a NullPointerException
 * naming the first ID it could not find. The fields are public and final, so views are read from
 * them directly and never replaced.
 */
package com.caldanor.busi_home.databinding;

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

import com.caldanor.busi_home.R;

public final class HomeBottomFourItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBfitemDefault;

  @NonNull
  public final TextView tvBfitem2;

  @NonNull
  public final TextView tvBfitemDetail;

  @NonNull
  public final TextView tvBfitemKehu;

  @NonNull
  public final TextView tvBfitemName;

  @NonNull
  public final TextView tvBfitemRightWarning;

  @NonNull
  public final TextView tvBfitemTag;

  @NonNull
  public final TextView tvBfitemTime;

  /**
   * Stores the eight views exactly as given, with no presence checks; bind does those checks
   * before calling here.
   */
  public HomeBottomFourItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBfitemDefault, @NonNull TextView tvBfitem2,
      @NonNull TextView tvBfitemDetail, @NonNull TextView tvBfitemKehu,
      @NonNull TextView tvBfitemName, @NonNull TextView tvBfitemRightWarning,
      @NonNull TextView tvBfitemTag, @NonNull TextView tvBfitemTime) {
    this.rootView = rootView;
    this.ivBfitemDefault = ivBfitemDefault;
    this.tvBfitem2 = tvBfitem2;
    this.tvBfitemDetail = tvBfitemDetail;
    this.tvBfitemKehu = tvBfitemKehu;
    this.tvBfitemName = tvBfitemName;
    this.tvBfitemRightWarning = tvBfitemRightWarning;
    this.tvBfitemTag = tvBfitemTag;
    this.tvBfitemTime = tvBfitemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root is neither attached
    // nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the root is added by hand afterwards only when
    // attachToParent is true, which requires a non-null parent. A given parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.home_bottom_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomFourItemBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so that the throw after the block can name it.
    int id;
    // A labelled block: any failed lookup breaks out of it to the throw, and only a full success
    // returns from inside it.
    missingId: {
      id = R.id.iv_bfitem_default;
      // findChildViewById returns null when no descendant of rootView carries the ID; each null
      // stops the sequence at once.
      ImageView ivBfitemDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBfitemDefault == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_2;
      TextView tvBfitem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitem2 == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_detail;
      TextView tvBfitemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemDetail == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_kehu;
      TextView tvBfitemKehu = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemKehu == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_name;
      TextView tvBfitemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemName == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_right_warning;
      TextView tvBfitemRightWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemRightWarning == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_tag;
      TextView tvBfitemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemTag == null) {
        break missingId;
      }

      id = R.id.tv_bfitem_time;
      TextView tvBfitemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBfitemTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new HomeBottomFourItemBinding((ConstraintLayout) rootView, ivBfitemDefault, tvBfitem2,
          tvBfitemDetail, tvBfitemKehu, tvBfitemName, tvBfitemRightWarning, tvBfitemTag,
          tvBfitemTime);
    }
    // For example, if tv_bfitem_kehu is the first ID absent, id still holds it, the four later
    // lookups never run, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
