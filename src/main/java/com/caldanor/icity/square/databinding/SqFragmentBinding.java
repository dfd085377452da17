/*
 * Binds the square fragment layout: a ConstraintLayout root holding two LinearLayouts, a
 * HorizontalScrollView, a RecyclerView, a line view, an ICitySwipeRefreshLayout and two included
 * sub-layouts. bind finds each required child by id in a fixed order and stops at the first
 * missing one, throwing with its resource name. The included sub-layouts are not kept as raw
 * views. Their found views are passed to BicityCommonFailBinding.bind and SqTitleBinding.bind, and
 * the resulting binding objects are stored instead, so callers reach the inner views through those
 * fields.
 */
package com.caldanor.icity.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.ib.databinding.BicityCommonFailBinding;
import com.caldanor.icity.square.R;

public final class SqFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llModulenameTopfix;

  @NonNull
  public final LinearLayout modulenameTopfixLayout;

  @NonNull
  public final HorizontalScrollView naviScrollviewFixtop;

  @NonNull
  public final RecyclerView recyclerViewApplicationNewtype;

  @NonNull
  public final BicityCommonFailBinding sqInclude2;

  @NonNull
  public final View sqVLine;

  @NonNull
  public final SqTitleBinding squareTitleNewtype;

  @NonNull
  public final ICitySwipeRefreshLayout swipeRefreshLayoutSquareNewtype;

  public SqFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llModulenameTopfix,
      @NonNull LinearLayout modulenameTopfixLayout, @NonNull HorizontalScrollView naviScrollviewFixtop,
      @NonNull RecyclerView recyclerViewApplicationNewtype,
      @NonNull BicityCommonFailBinding sqInclude2, @NonNull View sqVLine,
      @NonNull SqTitleBinding squareTitleNewtype,
      @NonNull ICitySwipeRefreshLayout swipeRefreshLayoutSquareNewtype) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llModulenameTopfix = llModulenameTopfix;
    this.modulenameTopfixLayout = modulenameTopfixLayout;
    this.naviScrollviewFixtop = naviScrollviewFixtop;
    this.recyclerViewApplicationNewtype = recyclerViewApplicationNewtype;
    this.sqInclude2 = sqInclude2;
    this.sqVLine = sqVLine;
    this.squareTitleNewtype = squareTitleNewtype;
    this.swipeRefreshLayoutSquareNewtype = swipeRefreshLayoutSquareNewtype;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself. addView applies the flag
    // afterwards, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.sq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // rootLayout is the root itself, so it needs no lookup. The cast throws ClassCastException
      // before any child is checked if the top element is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_modulename_topfix;
      LinearLayout llModulenameTopfix = ViewBindings.findChildViewById(rootView, id);
      if (llModulenameTopfix == null) {
        break missingId;
      }

      id = R.id.modulename_topfix_layout;
      LinearLayout modulenameTopfixLayout = ViewBindings.findChildViewById(rootView, id);
      if (modulenameTopfixLayout == null) {
        break missingId;
      }

      id = R.id.navi_scrollview_fixtop;
      HorizontalScrollView naviScrollviewFixtop = ViewBindings.findChildViewById(rootView, id);
      if (naviScrollviewFixtop == null) {
        break missingId;
      }

      id = R.id.recycler_view_application_newtype;
      RecyclerView recyclerViewApplicationNewtype = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApplicationNewtype == null) {
        break missingId;
      }

      id = R.id.sq_include2;
      View sqInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (sqInclude2 == null) {
        break missingId;
      }
      // The included view is checked for null like any other and then handed to its layout's own
      // binding class. Because this happens mid-sequence, any exception from that call is raised
      // before sq_v_line and the later ids are looked up.
      BicityCommonFailBinding binding_sqInclude2 = BicityCommonFailBinding.bind(sqInclude2);

      id = R.id.sq_v_line;
      View sqVLine = ViewBindings.findChildViewById(rootView, id);
      if (sqVLine == null) {
        break missingId;
      }

      id = R.id.square_title_newtype;
      View squareTitleNewtype = ViewBindings.findChildViewById(rootView, id);
      if (squareTitleNewtype == null) {
        break missingId;
      }
      // This follows the same pattern as sq_include2: the field keeps the SqTitleBinding built
      // from the found view, not the view itself.
      SqTitleBinding binding_squareTitleNewtype = SqTitleBinding.bind(squareTitleNewtype);

      id = R.id.swipe_refresh_layout_square_newtype;
      // findChildViewById returns its generic type by assignment. If a view of another class
      // carries this id, the assignment fails with ClassCastException rather than returning null.
      ICitySwipeRefreshLayout swipeRefreshLayoutSquareNewtype =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutSquareNewtype == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same ConstraintLayout. The two binding objects
      // take the places where the included views would otherwise go.
      return new SqFragmentBinding((ConstraintLayout) rootView, rootLayout, llModulenameTopfix,
          modulenameTopfixLayout, naviScrollviewFixtop, recyclerViewApplicationNewtype,
          binding_sqInclude2, sqVLine, binding_squareTitleNewtype, swipeRefreshLayoutSquareNewtype);
    }
    // id still holds the last id assigned before the break. For a missing
    // swipe_refresh_layout_square_newtype, that is its own id, so the message ends in
    // id/swipe_refresh_layout_square_newtype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
