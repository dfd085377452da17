/*
 * Binds the home_layout_home_page_activities layout, a ConstraintLayout root holding a
 * HomeTitleLinearLayout and a RecyclerView. inflate creates the tree and hands its root to bind.
 * bind finds both children by id and returns a holder of final references. When a child is
 * missing, no holder is returned and the exception names the absent id.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.view.HomeTitleLinearLayout;

public final class HomeLayoutHomePageActivitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeTitleLinearLayout homePageActivitiesLl;

  @NonNull
  public final RecyclerView recyclerActivities;

  public HomeLayoutHomePageActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeTitleLinearLayout homePageActivitiesLl,
      @NonNull RecyclerView recyclerActivities) {
    this.rootView = rootView;
    this.homePageActivitiesLl = homePageActivitiesLl;
    this.recyclerActivities = recyclerActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent layout params. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static HomeLayoutHomePageActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params and attaches manually only when asked.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static HomeLayoutHomePageActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_page_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks home_page_activities_ll first, then recycler_activities. If a found view is not of the
   * declared type, the assignment throws ClassCastException.
   */
  @NonNull
  public static HomeLayoutHomePageActivitiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // On a break, id holds the lookup that failed. If only recycler_activities is missing, id is
    // R.id.recycler_activities when control reaches the throw.
    missingId: {
      id = R.id.home_page_activities_ll;
      HomeTitleLinearLayout homePageActivitiesLl = ViewBindings.findChildViewById(rootView, id);
      if (homePageActivitiesLl == null) {
        break missingId;
      }

      id = R.id.recycler_activities;
      RecyclerView recyclerActivities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActivities == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups. A root of another type fails here
      // rather than at the start.
      return new HomeLayoutHomePageActivitiesBinding((ConstraintLayout) rootView,
          homePageActivitiesLl, recyclerActivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
