/*
 * Gives typed access to a recommendation row layout: a LinearLayout root with one ImageView and
 * two TextViews. Both inflate overloads feed the new tree into bind. bind finds each child once,
 * in field order, and either constructs the binding or throws an exception naming the first id it
 * could not find.
 */
package com.caldanor.busi_home.databinding;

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

import com.caldanor.busi_home.R;

public final class HomeLayoutRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRecommendIcon;

  @NonNull
  public final TextView tvRecommendDescription;

  @NonNull
  public final TextView tvRecommendName;

  /**
   * Stores the views without checks. Instances built through bind have already had every view
   * confirmed.
   */
  public HomeLayoutRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRecommendIcon, @NonNull TextView tvRecommendDescription,
      @NonNull TextView tvRecommendName) {
    this.rootView = rootView;
    this.imageRecommendIcon = imageRecommendIcon;
    this.tvRecommendDescription = tvRecommendDescription;
    this.tvRecommendName = tvRecommendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to be resolved against
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned binding rooted at the row itself. Attaching
    // is then done explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutRecommendItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The icon is checked first. For example, if only the name is missing, the icon and
      // description lookups succeed and the message names tv_recommend_name.
      id = R.id.image_recommend_icon;
      ImageView imageRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRecommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_recommend_description;
      TextView tvRecommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDescription == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for anything else.
      return new HomeLayoutRecommendItemBinding((LinearLayout) rootView, imageRecommendIcon,
          tvRecommendDescription, tvRecommendName);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
