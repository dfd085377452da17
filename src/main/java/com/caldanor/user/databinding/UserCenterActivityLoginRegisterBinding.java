/*
 * Binds the user_center_activity_login_register layout, whose root is a single FrameLayout with no
 * required children, so bind performs no id lookups. The rootView and frameCopy fields refer to
 * the same FrameLayout.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.user.R;

/**登录*/
public final class UserCenterActivityLoginRegisterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameCopy;

    public UserCenterActivityLoginRegisterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameCopy) {
        this.rootView = rootView;
        this.frameCopy = frameCopy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so passing attachToParent as true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.user_center_activity_login_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterActivityLoginRegisterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException; since there are no
        // children to find, no missing-id error can occur.
        FrameLayout frameCopy = (FrameLayout) rootView;

        return new UserCenterActivityLoginRegisterBinding((FrameLayout) rootView, frameCopy);
    }
}
