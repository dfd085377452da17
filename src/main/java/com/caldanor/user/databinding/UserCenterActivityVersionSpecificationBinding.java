/*
 * Turns the version-specification screen layout into an object with typed fields. `inflate` builds
 * the view tree from `R.layout.user_center_activity_version_specification`, may add it to a
 * parent, and passes the root to `bind`. `bind` looks up the toolbar and the content `TextView` by
 * id and stores them along with the root. If either child is missing, `bind` throws a
 * `NullPointerException` naming that id, so every instance it returns has all three fields
 * non-null.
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

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

public final class UserCenterActivityVersionSpecificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar ctVersionSpecification;

  @NonNull
  public final TextView tvVersionSpecificationContent;

  public UserCenterActivityVersionSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbar ctVersionSpecification,
      @NonNull TextView tvVersionSpecificationContent) {
    this.rootView = rootView;
    this.ctVersionSpecification = ctVersionSpecification;
    this.tvVersionSpecificationContent = tvVersionSpecificationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterActivityVersionSpecificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the caller must give `getRoot()` a place in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterActivityVersionSpecificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left to the `addView` below, and `attachToParent` true with a null
    // parent fails there with a `NullPointerException`.
    View root = inflater.inflate(R.layout.user_center_activity_version_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterActivityVersionSpecificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves `id` holding
    // the first view not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ct_version_specification;
      CommonToolbar ctVersionSpecification = ViewBindings.findChildViewById(rootView, id);
      if (ctVersionSpecification == null) {
        break missingId;
      }

      id = R.id.tv_version_specification_content;
      TextView tvVersionSpecificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSpecificationContent == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new UserCenterActivityVersionSpecificationBinding((LinearLayout) rootView,
          ctVersionSpecification, tvVersionSpecificationContent);
    }
    // Only a break reaches this line. The resource name turns the numeric id into a readable entry
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
