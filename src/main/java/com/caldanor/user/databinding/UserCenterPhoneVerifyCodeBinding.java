/*
 * Binds the verification-code layout: a RelativeLayout root, an EditText, a LinearLayout
 * container, four TextViews and four plain views. bind looks up ten children under the root in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Only if all
 * ten exist does it cast the root and build the binding. Both inflate overloads end in bind.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.user.R;

public final class UserCenterPhoneVerifyCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Found by id et_code.
   */
  @NonNull
  public final EditText etCode;

  /**
   * Found by id ll_code.
   */
  @NonNull
  public final LinearLayout llCode;

  /**
   * tvCode1 through tvCode4 come from ids tv_code1 through tv_code4, matched by number.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  /**
   * v1 through v4 come from ids v1 through v4 and are held as plain View with no narrower type.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Parameter order decides which view becomes which field; bind passes etCode, llCode, the four
   * texts, then v1 to v4.
   */
  public UserCenterPhoneVerifyCodeBinding(@NonNull RelativeLayout root, @NonNull EditText etCode,
      @NonNull LinearLayout llCode, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4) {
    this.root = root;
    this.etCode = etCode;
    this.llCode = llCode;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, the
    // root is attached afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_phone_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPhoneVerifyCodeBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时用于错误信息
    int id;
    // Lookups use rootView directly, and id is reassigned before each of the ten lookups so that
    // the break carries the failing one. For example, id holds tv_code3 when the first two texts
    // were found but the third was not.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // The root is cast last, after all ten lookups, so a root of the wrong type shows up as a
      // ClassCastException.
      return new UserCenterPhoneVerifyCodeBinding((RelativeLayout) rootView, etCode, llCode,
          tvCode1, tvCode2, tvCode3, tvCode4, v1, v2, v3, v4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
