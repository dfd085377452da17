/*
 * Binds the user_center_activity_verify_code layout: a LinearLayout root holding a CommonToolbar,
 * four TextViews and a PhoneVerifyCodeView. The inflate overloads load the layout unattached,
 * optionally add it to a parent, and pass it to bind. bind searches the six children in field
 * order and returns a filled binding only when each one is found. The first absent child ends the
 * search with a NullPointerException naming its id.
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
import com.caldanor.user.view.PhoneVerifyCodeView;

/**
 * 验证码输入界面
 */
public final class UserCenterActivityVerifyCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar ctTitle;

    @NonNull
    public final TextView sendAgain;

    @NonNull
    public final TextView sendTo;

    /**
     * The one custom widget here; its lookup relies on the generic return of findChildViewById, so
     * a different view class under verify_code fails with ClassCastException, not with the
     * missing-id message.
     */
    @NonNull
    public final PhoneVerifyCodeView verifyCode;

    @NonNull
    public final TextView withdrawDesc;

    @NonNull
    public final TextView withdrawTitle;

    public UserCenterActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar ctTitle, @NonNull TextView sendAgain, @NonNull TextView sendTo, @NonNull PhoneVerifyCodeView verifyCode, @NonNull TextView withdrawDesc, @NonNull TextView withdrawTitle) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.sendAgain = sendAgain;
        this.sendTo = sendTo;
        this.verifyCode = verifyCode;
        this.withdrawDesc = withdrawDesc;
        this.withdrawTitle = withdrawTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true requires a non-null parent, because inflation itself
        // never attaches and the view is added by hand afterwards.
        View root = inflater.inflate(R.layout.user_center_activity_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterActivityVerifyCodeBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its search, so after a break id names exactly the child
        // that was not found.
        int id;
        missingId: {
            id = R.id.ct_title;
            CommonToolbar ctTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctTitle == null) {
                break missingId;
            }

            id = R.id.send_again;
            TextView sendAgain = ViewBindings.findChildViewById(rootView, id);
            if (sendAgain == null) {
                break missingId;
            }

            id = R.id.send_to;
            TextView sendTo = ViewBindings.findChildViewById(rootView, id);
            if (sendTo == null) {
                break missingId;
            }

            id = R.id.verify_code;
            PhoneVerifyCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            id = R.id.withdraw_desc;
            TextView withdrawDesc = ViewBindings.findChildViewById(rootView, id);
            if (withdrawDesc == null) {
                break missingId;
            }

            id = R.id.withdraw_title;
            TextView withdrawTitle = ViewBindings.findChildViewById(rootView, id);
            if (withdrawTitle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the given root is some other
            // ViewGroup type; it is reached only after all six lookups succeed.
            return new UserCenterActivityVerifyCodeBinding((LinearLayout) rootView, ctTitle, sendAgain,
                    sendTo, verifyCode, withdrawDesc, withdrawTitle);
        }
        // getResourceName converts the numeric id back to text; for instance, a missing send_to
        // child gives a message ending in :id/send_to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
