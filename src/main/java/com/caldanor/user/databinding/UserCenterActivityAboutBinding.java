/*
 * Binds the user_center_activity_about layout, whose ConstraintLayout root holds a CommonToolbar,
 * two images, three divider views, a version LinearLayout, three ConstraintLayout rows and seven
 * TextViews. Both inflate overloads inflate the layout unattached and then call bind. bind
 * resolves every child by id in a fixed order and stops at the first one that is absent. A
 * successful bind fills all nineteen constructor arguments, and two of them, rootView and
 * rootCopy, refer to the same root object.
 */
package com.caldanor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

/**关于*/
public final class UserCenterActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbar ctAbout;

    @NonNull
    public final ImageView ivAbout1;

    @NonNull
    public final ImageView ivAbout2;

    /**
     * Typed as plain View, so whatever widget class the layout uses for this id is accepted
     * without a cast failure.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    /**
     * Holds the same object as rootView; bind takes it by casting the root rather than by an id
     * lookup, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout rootCopy;

    @NonNull
    public final LinearLayout llAboutVersion;

    @NonNull
    public final ConstraintLayout rlAbout1;

    @NonNull
    public final ConstraintLayout rlAbout2;

    @NonNull
    public final ConstraintLayout rlAbout3;

    @NonNull
    public final TextView tvAbout1;

    @NonNull
    public final TextView tvAbout2;

    @NonNull
    public final TextView tvAbout3;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvBottom1;

    @NonNull
    public final TextView tvVersion1;

    @NonNull
    public final TextView tvVersion2;

    /**
     * Stores each reference as given, with no null checks of its own; bind is the path that
     * guarantees every argument was found.
     */
    public UserCenterActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbar ctAbout, @NonNull ImageView ivAbout1, @NonNull ImageView ivAbout2, @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull ConstraintLayout rootCopy, @NonNull LinearLayout llAboutVersion, @NonNull ConstraintLayout rlAbout1, @NonNull ConstraintLayout rlAbout2, @NonNull ConstraintLayout rlAbout3, @NonNull TextView tvAbout1, @NonNull TextView tvAbout2, @NonNull TextView tvAbout3, @NonNull TextView tvBottom, @NonNull TextView tvBottom1, @NonNull TextView tvVersion1, @NonNull TextView tvVersion2) {
        this.rootView = rootView;
        this.ctAbout = ctAbout;
        this.ivAbout1 = ivAbout1;
        this.ivAbout2 = ivAbout2;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rootCopy = rootCopy;
        this.llAboutVersion = llAboutVersion;
        this.rlAbout1 = rlAbout1;
        this.rlAbout2 = rlAbout2;
        this.rlAbout3 = rlAbout3;
        this.tvAbout1 = tvAbout1;
        this.tvAbout2 = tvAbout2;
        this.tvAbout3 = tvAbout3;
        this.tvBottom = tvBottom;
        this.tvBottom1 = tvBottom1;
        this.tvVersion1 = tvVersion1;
        this.tvVersion2 = tvVersion2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachment off; when attachToParent is true the view
        // is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.user_center_activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterActivityAboutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so it still holds the last looked-up id when a
        // break jumps past the return.
        int id;
        missingId: {
            id = R.id.ct_about;
            // findChildViewById is generic, so if the view under this id is not a CommonToolbar,
            // the assignment throws ClassCastException rather than breaking out.
            CommonToolbar ctAbout = ViewBindings.findChildViewById(rootView, id);
            if (ctAbout == null) {
                break missingId;
            }

            id = R.id.iv_about1;
            ImageView ivAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout1 == null) {
                break missingId;
            }

            id = R.id.iv_about2;
            ImageView ivAbout2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout2 == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            // This step sits between the line3 and ll_about_version lookups but does no search; it
            // reuses the root itself, cast to ConstraintLayout.
            ConstraintLayout rootCopy = (ConstraintLayout) rootView;

            id = R.id.ll_about_version;
            LinearLayout llAboutVersion = ViewBindings.findChildViewById(rootView, id);
            if (llAboutVersion == null) {
                break missingId;
            }

            // The row and about-text ids put an underscore before the digit, as in rl_about_1 and
            // tv_about_1, unlike iv_about1 and line1 above; a rename in the layout must keep each
            // spelling.
            id = R.id.rl_about_1;
            ConstraintLayout rlAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAbout1 == null) {
                break missingId;
            }

            id = R.id.rl_about_2;
            ConstraintLayout rlAbout2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAbout2 == null) {
                break missingId;
            }

            id = R.id.rl_about_3;
            ConstraintLayout rlAbout3 = ViewBindings.findChildViewById(rootView, id);
            if (rlAbout3 == null) {
                break missingId;
            }

            id = R.id.tv_about_1;
            TextView tvAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout1 == null) {
                break missingId;
            }

            id = R.id.tv_about_2;
            TextView tvAbout2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout2 == null) {
                break missingId;
            }

            id = R.id.tv_about_3;
            TextView tvAbout3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout3 == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom1;
            TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom1 == null) {
                break missingId;
            }

            id = R.id.tv_version1;
            TextView tvVersion1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion1 == null) {
                break missingId;
            }

            id = R.id.tv_version2;
            TextView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion2 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; swapping two of the same
            // type, such as tvAbout1 and tvAbout2, would still compile but would bind the wrong
            // views.
            return new UserCenterActivityAboutBinding((ConstraintLayout) rootView, ctAbout, ivAbout1,
                    ivAbout2, line1, line2, line3, rootCopy, llAboutVersion, rlAbout1, rlAbout2, rlAbout3,
                    tvAbout1, tvAbout2, tvAbout3, tvBottom, tvBottom1, tvVersion1, tvVersion2);
        }
        // If, say, tv_version2 is absent, id still holds that value, and the exception message
        // ends with its full resource name, the package followed by :id/tv_version2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
