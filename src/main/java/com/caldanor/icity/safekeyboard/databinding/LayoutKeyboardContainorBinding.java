/*
 * Binds the keyboard container layout, whose root is a LinearLayout with five required children.
 * bind looks the children up by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Once built, the object only holds the root and those
 * children in final fields for callers to read, and nothing is looked up again.
 */
package com.caldanor.icity.safekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.safekeyboard.R;
import com.caldanor.icity.safekeyboard.SafeKeyboardView;

public final class LayoutKeyboardContainorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout keyboardDone;

  @NonNull
  public final RelativeLayout keyboardHeader;

  @NonNull
  public final FrameLayout keyboardLayer;

  @NonNull
  public final TextView keyboardTip;

  @NonNull
  public final SafeKeyboardView safeKeyboardLetter;

  public LayoutKeyboardContainorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout keyboardDone, @NonNull RelativeLayout keyboardHeader,
      @NonNull FrameLayout keyboardLayer, @NonNull TextView keyboardTip,
      @NonNull SafeKeyboardView safeKeyboardLetter) {
    this.rootView = rootView;
    this.keyboardDone = keyboardDone;
    this.keyboardHeader = keyboardHeader;
    this.keyboardLayer = keyboardLayer;
    this.keyboardTip = keyboardTip;
    this.safeKeyboardLetter = safeKeyboardLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardContainorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardContainorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes inflate return the new view, not parent, while
    // still using parent for layout params. The addView step then honours the flag, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.layout_keyboard_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardContainorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if keyboardTip is absent, the first three lookups succeed, id holds
    // R.id.keyboardTip, and that name appears in the message.
    missingId: {
      id = R.id.keyboardDone;
      FrameLayout keyboardDone = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDone == null) {
        break missingId;
      }

      id = R.id.keyboardHeader;
      RelativeLayout keyboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeader == null) {
        break missingId;
      }

      id = R.id.keyboardLayer;
      FrameLayout keyboardLayer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayer == null) {
        break missingId;
      }

      id = R.id.keyboardTip;
      TextView keyboardTip = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTip == null) {
        break missingId;
      }

      id = R.id.safeKeyboardLetter;
      SafeKeyboardView safeKeyboardLetter = ViewBindings.findChildViewById(rootView, id);
      if (safeKeyboardLetter == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned views. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutKeyboardContainorBinding((LinearLayout) rootView, keyboardDone,
          keyboardHeader, keyboardLayer, keyboardTip, safeKeyboardLetter);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
