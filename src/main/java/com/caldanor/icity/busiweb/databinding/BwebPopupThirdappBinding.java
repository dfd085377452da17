/*
 * Holds typed references to the popup layout's four icons and four text views, all found under a
 * ConstraintLayout root. Callers either inflate the layout with one of the two inflate overloads
 * or bind a view they already have. Both paths end in bind, which looks up each required child by
 * id. If a child is missing, bind throws with that view's resource name rather than returning a
 * partial binding. getRoot returns the root so the caller can place it, for example as popup
 * content.
 */
package com.caldanor.icity.busiweb.databinding;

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

import com.caldanor.icity.busiweb.R;

public final class BwebPopupThirdappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView shortcutText;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none of them is
   * null.
   */
  public BwebPopupThirdappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutIcon, @NonNull ImageView collectIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView shortcutIcon, @NonNull TextView aboutText, @NonNull TextView cancelText,
      @NonNull TextView collectText, @NonNull TextView shortcutText) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.collectIcon = collectIcon;
    this.shareIcon = shareIcon;
    this.shortcutIcon = shortcutIcon;
    this.aboutText = aboutText;
    this.cancelText = cancelText;
    this.collectText = collectText;
    this.shortcutText = shortcutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwebPopupThirdappBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwebPopupThirdappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent still
    // supplies layout parameters and the view is then added by hand. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.bweb_popup_thirdapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwebPopupThirdappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so the first failing lookup leaves id naming that
    // view. When several views are absent, the order of the lookups decides which one is reported.
    missingId: {
      id = R.id.iv_thirdapp_about;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_collect;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_thirdapp_shortcut;
      ImageView shortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_thirdapp_shortcut;
      TextView shortcutText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new BwebPopupThirdappBinding((ConstraintLayout) rootView, aboutIcon, collectIcon,
          shareIcon, shortcutIcon, aboutText, cancelText, collectText, shortcutText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the cancel text is absent, the message ends with a package-qualified name of the
    // form package:id/tv_thirdapp_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
