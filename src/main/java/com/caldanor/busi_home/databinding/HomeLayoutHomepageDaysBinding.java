/*
 * Binds the view tree of the home_layout_homepage_days layout to typed final fields: a
 * LinearLayout root holding four FlipLayout views, a RelativeLayout and two TextViews. Both
 * inflate overloads end in bind. bind looks the children up by ID in a fixed order and throws on
 * the first one missing, so it returns an instance only when all seven were found.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.icity.ib.FlipLayout;

public final class HomeLayoutHomepageDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlipLayout bitFlip1;

  @NonNull
  public final FlipLayout bitFlip2;

  @NonNull
  public final FlipLayout bitFlip3;

  @NonNull
  public final FlipLayout bitFlip4;

  @NonNull
  public final RelativeLayout daysNum;

  @NonNull
  public final TextView days1;

  @NonNull
  public final TextView days2;

  public HomeLayoutHomepageDaysBinding(@NonNull LinearLayout rootView,
      @NonNull FlipLayout bitFlip1, @NonNull FlipLayout bitFlip2, @NonNull FlipLayout bitFlip3,
      @NonNull FlipLayout bitFlip4, @NonNull RelativeLayout daysNum, @NonNull TextView days1,
      @NonNull TextView days2) {
    this.rootView = rootView;
    this.bitFlip1 = bitFlip1;
    this.bitFlip2 = bitFlip2;
    this.bitFlip3 = bitFlip3;
    this.bitFlip4 = bitFlip4;
    this.daysNum = daysNum;
    this.days1 = days1;
    this.days2 = days2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomepageDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomepageDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams for that container, while
    // attaching stays false so the call returns the layout's own root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_homepage_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomepageDaysBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Example: if bit_flip_1 and bit_flip_2 are found but bit_flip_3 is not, id stays
    // R.id.bit_flip_3, the break skips the constructor and the exception names bit_flip_3. The
    // later IDs are not looked up.
    missingId: {
      id = R.id.bit_flip_1;
      FlipLayout bitFlip1 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip1 == null) {
        break missingId;
      }

      id = R.id.bit_flip_2;
      FlipLayout bitFlip2 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip2 == null) {
        break missingId;
      }

      id = R.id.bit_flip_3;
      FlipLayout bitFlip3 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip3 == null) {
        break missingId;
      }

      id = R.id.bit_flip_4;
      FlipLayout bitFlip4 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip4 == null) {
        break missingId;
      }

      id = R.id.ll_days_num;
      RelativeLayout daysNum = ViewBindings.findChildViewById(rootView, id);
      if (daysNum == null) {
        break missingId;
      }

      id = R.id.tv_days_1;
      TextView days1 = ViewBindings.findChildViewById(rootView, id);
      if (days1 == null) {
        break missingId;
      }

      id = R.id.tv_days_2;
      TextView days2 = ViewBindings.findChildViewById(rootView, id);
      if (days2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HomeLayoutHomepageDaysBinding((LinearLayout) rootView, bitFlip1, bitFlip2,
          bitFlip3, bitFlip4, daysNum, days1, days2);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
