/*
 * Binds the centered web-failure layout R.layout.layout_web_fail_center. inflate builds it and
 * optionally attaches it to a parent. bind requires the child views web_fail_iv and web_fail_tv.
 * The root LinearLayout is stored twice, as rootLayout and rootAlias, so both fields refer to one
 * view when built through bind.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

public final class LayoutWebFailCenterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView failImage;
    @NonNull
    public final TextView failText;

    /**
     * bind sets this from the same rootView as rootLayout, so changing properties through either
     * field affects the one shared layout.
     */
    @NonNull
    public final LinearLayout rootAlias;

    public LayoutWebFailCenterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView failImage,
                                       @NonNull TextView failText, @NonNull LinearLayout rootAlias) {
        this.rootLayout = rootLayout;
        this.failImage = failImage;
        this.failText = failText;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutWebFailCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are generated for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebFailCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_web_fail_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebFailCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.web_fail_iv;
            ImageView failImage = ViewBindings.findChildViewById(rootView, id);
            if (failImage == null) {
                break missingId;
            }

            id = R.id.web_fail_tv;
            TextView failText = ViewBindings.findChildViewById(rootView, id);
            if (failText == null) {
                break missingId;
            }

            // rootView is cast twice, once for each root field, and both casts fail the same way
            // if the root is not a LinearLayout.
            return new LayoutWebFailCenterBinding((LinearLayout) rootView,
                    failImage,  failText, (LinearLayout) rootView);
        }
        // Example: if web_fail_iv is present but web_fail_tv is not, id holds R.id.web_fail_tv
        // here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
