/*
 * Binds the fingerprint first-time dialog layout to typed fields. inflate builds the view tree
 * from R.layout.bicity_layout_dialog_fingerprint_first_time, optionally adds it to a parent, and
 * passes the root to bind. bind looks up six required children by id. It either returns a binding
 * holding the root plus those views, or throws an exception naming the first id it could not find.
 * Callers read the public final fields, and no view is looked up again after construction.
 */
package com.caldanor.icity.ib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.ib.R;

public final class BicityLayoutDialogFingerprintFirstTimeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView sureText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View lineView;

    /**
     * Stores the given views as they are, with no lookup or null check of its own, so bind is the
     * path that checks each view exists.
     */
    public BicityLayoutDialogFingerprintFirstTimeBinding(@NonNull RelativeLayout rootLayout,
                                                          @NonNull ImageView iconImage, @NonNull TextView cancelText,
                                                          @NonNull TextView contentText, @NonNull TextView sureText,
                                                          @NonNull TextView titleText, @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.sureText = sureText;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BicityLayoutDialogFingerprintFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater generates no layout params for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BicityLayoutDialogFingerprintFirstTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // the root's layout params; attaching happens next, by hand.
        View root = inflater.inflate(R.layout.bicity_layout_dialog_fingerprint_first_time, parent, false);
        // Precondition: when attachToParent is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BicityLayoutDialogFingerprintFirstTimeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the exception can name exactly the
        // view that was absent.
        int id;
        missingId:
        {
            id = R.id.iv_icon_fpdialog;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_content_fpdialog;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView sureText = ViewBindings.findChildViewById(rootView, id);
            if (sureText == null) {
                break missingId;
            }

            id = R.id.tv_title_fpdialog;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Reached only once all six lookups succeeded; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new BicityLayoutDialogFingerprintFirstTimeBinding((RelativeLayout) rootView, iconImage,
                    cancelText, contentText, sureText, titleText, lineView);
        }
        // Example: if tv_sure is missing, id still holds R.id.tv_sure, so the message ends with
        // that id's full resource name, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
