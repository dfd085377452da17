/*
 * Binds the user_center_activity_icity_user_agreement layout, a LinearLayout root with a
 * CommonToolbar and two RelativeLayout rows. Callers inflate through either inflate overload,
 * which always delegates to bind, or call bind directly on an existing view. bind looks up the
 * toolbar and then each row. It either returns the complete binding or throws, naming the first id
 * it could not find.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

/**协议和条款*/
public final class UserCenterActivityIcityUserAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar ctCompact;

    @NonNull
    public final RelativeLayout rlUserCompact01;

    @NonNull
    public final RelativeLayout rlUserCompact02;

    public UserCenterActivityIcityUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar ctCompact, @NonNull RelativeLayout rlUserCompact01, @NonNull RelativeLayout rlUserCompact02) {
        this.rootView = rootView;
        this.ctCompact = ctCompact;
        this.rlUserCompact01 = rlUserCompact01;
        this.rlUserCompact02 = rlUserCompact02;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterActivityIcityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterActivityIcityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; because of the optional addView afterwards, passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.user_center_activity_icity_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterActivityIcityUserAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run toolbar first, then rl_user_compact01, then rl_user_compact02, so if
            // both rows are missing the error names rl_user_compact01.
            id = R.id.ct_compact;
            CommonToolbar ctCompact = ViewBindings.findChildViewById(rootView, id);
            if (ctCompact == null) {
                break missingId;
            }

            id = R.id.rl_user_compact01;
            RelativeLayout rlUserCompact01 = ViewBindings.findChildViewById(rootView, id);
            if (rlUserCompact01 == null) {
                break missingId;
            }

            id = R.id.rl_user_compact02;
            RelativeLayout rlUserCompact02 = ViewBindings.findChildViewById(rootView, id);
            if (rlUserCompact02 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all three children have been
            // found.
            return new UserCenterActivityIcityUserAgreementBinding((LinearLayout) rootView, ctCompact,
                    rlUserCompact01, rlUserCompact02);
        }
        // id holds whichever lookup broke out of the block, and getResourceName turns it into text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
