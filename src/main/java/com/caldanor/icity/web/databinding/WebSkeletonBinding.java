/*
 * Wraps the web_skeleton layout: a ScrollView root containing four text views with ids view_1 to
 * view_4. inflate creates the tree and passes it to bind. bind finds the four views in order and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.caldanor.icity.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.web.R;

public final class WebSkeletonBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * Mapped from R.id.view_1; the field names add a skeleton prefix that the ids lack, and the same
   * holds for the other three fields.
   */
  @NonNull
  public final TextView skeletonView1;

  @NonNull
  public final TextView skeletonView2;

  @NonNull
  public final TextView skeletonView3;

  @NonNull
  public final TextView skeletonView4;

  public WebSkeletonBinding(@NonNull ScrollView root, @NonNull TextView skeletonView1,
      @NonNull TextView skeletonView2, @NonNull TextView skeletonView3,
      @NonNull TextView skeletonView4) {
    this.root = root;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WebSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout params apply, but does not attach; attaching happens only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSkeletonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // For example, if view_3 is missing, id holds R.id.view_3 when the block is left, and view_4
    // is never looked up.
    missingId: {
      id = R.id.view_1;
      TextView skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextView skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ScrollView; any other root type throws
      // ClassCastException here.
      return new WebSkeletonBinding((ScrollView) rootView, skeletonView1, skeletonView2,
          skeletonView3, skeletonView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id's full resource name, so a layout mismatch fails here
    // instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
