/*
 * Holds direct references to the twelve child views of the bweb_3app_about layout and to its
 * ConstraintLayout root, so callers read fields instead of searching the tree. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by id in a fixed
 * order and either returns a fully populated binding or throws. Every field is final and set once
 * in the constructor, so one binding always refers to one inflated tree.
 */
package com.caldanor.icity.busiweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.icity.busiweb.R;

public final class Bweb3appAboutBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind obtains it by casting the view passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView gotoApp;

  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView thirdappCompany;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView thirdappKind;

  @NonNull
  public final TextView thirdappName;

  /**
   * Stores the views without checking them; bind only reaches this call after every lookup
   * returned non-null, so direct callers must supply real views themselves.
   */
  public Bweb3appAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView line,
      @NonNull ImageView logo, @NonNull LinearLayout topLayout, @NonNull RelativeLayout contentLayout,
      @NonNull CommonToolbar toolbar, @NonNull TextView company, @NonNull TextView gotoApp,
      @NonNull TextView kind, @NonNull TextView thirdappCompany, @NonNull TextView description,
      @NonNull TextView thirdappKind, @NonNull TextView thirdappName) {
    this.rootView = rootView;
    this.line = line;
    this.logo = logo;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.company = company;
    this.gotoApp = gotoApp;
    this.kind = kind;
    this.thirdappCompany = thirdappCompany;
    this.description = description;
    this.thirdappKind = thirdappKind;
    this.thirdappName = thirdappName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Bweb3appAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container builds layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Bweb3appAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bweb_3app_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Bweb3appAboutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the id that
    // failed, so the error names the first missing view in this order; a tree lacking both tv_kind
    // and tv_company reports tv_company.
    missingId: {
      id = R.id.iv_line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_about_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tv_goto_app;
      TextView gotoApp = ViewBindings.findChildViewById(rootView, id);
      if (gotoApp == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_about_company;
      TextView thirdappCompany = ViewBindings.findChildViewById(rootView, id);
      if (thirdappCompany == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_about_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_about_kind;
      TextView thirdappKind = ViewBindings.findChildViewById(rootView, id);
      if (thirdappKind == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_about_name;
      TextView thirdappName = ViewBindings.findChildViewById(rootView, id);
      if (thirdappName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new Bweb3appAboutBinding((ConstraintLayout) rootView, line, logo, topLayout,
          contentLayout, toolbar, company, gotoApp, kind, thirdappCompany, description, thirdappKind,
          thirdappName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in id/iv_line
    // for example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
