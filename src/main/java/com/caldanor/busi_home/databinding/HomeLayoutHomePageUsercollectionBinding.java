/*
 * Binds the home_layout_home_page_usercollection layout: a LinearLayout root with a
 * HomeTitleLinearLayout, an ImageView and a RecyclerView. Both inflate overloads create the tree
 * and call bind. bind resolves the three children in order and returns a holder of final
 * references. It throws with the resource name of the first child it cannot find.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.view.HomeTitleLinearLayout;

public final class HomeLayoutHomePageUsercollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found with the id home_page_activities_ll, the same id name the page activities binding uses.
   * Each lookup searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final HomeTitleLinearLayout homePageActivitiesLl;

  @NonNull
  public final ImageView imageGoCollection;

  @NonNull
  public final RecyclerView recyclerCollection;

  public HomeLayoutHomePageUsercollectionBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTitleLinearLayout homePageActivitiesLl, @NonNull ImageView imageGoCollection,
      @NonNull RecyclerView recyclerCollection) {
    this.rootView = rootView;
    this.homePageActivitiesLl = homePageActivitiesLl;
    this.imageGoCollection = imageGoCollection;
    this.recyclerCollection = recyclerCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root. The caller is responsible for adding getRoot() to a container.
   */
  @NonNull
  public static HomeLayoutHomePageUsercollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. Attaching is a separate addView, done only
   * when attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static HomeLayoutHomePageUsercollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_page_usercollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks home_page_activities_ll, then image_go_collection, then recycler_collection, and stops
   * at the first null.
   */
  @NonNull
  public static HomeLayoutHomePageUsercollectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure path can name the missing view.
    int id;
    // id records the lookup in progress. For example, a missing image_go_collection leaves id as
    // R.id.image_go_collection, and the message names it even though recycler_collection was never
    // checked.
    missingId: {
      id = R.id.home_page_activities_ll;
      HomeTitleLinearLayout homePageActivitiesLl = ViewBindings.findChildViewById(rootView, id);
      if (homePageActivitiesLl == null) {
        break missingId;
      }

      id = R.id.image_go_collection;
      ImageView imageGoCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageGoCollection == null) {
        break missingId;
      }

      id = R.id.recycler_collection;
      RecyclerView recyclerCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollection == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found.
      return new HomeLayoutHomePageUsercollectionBinding((LinearLayout) rootView,
          homePageActivitiesLl, imageGoCollection, recyclerCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
