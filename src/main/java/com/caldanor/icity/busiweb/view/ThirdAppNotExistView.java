/*
 * Placeholder view shown for a third-party app. It inflates a fixed layout holding a logo, a name,
 * an explanation and a back button, and adds it as its only child. After construction the caller
 * fills it with setAppName and setAppLogo. The back button finishes the hosting activity.
 */
package com.caldanor.icity.busiweb.view;

import app.account.PictureUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.icity.busiweb.R;

public class ThirdAppNotExistView extends LinearLayout {
    public Context context;
    public ImageView logoView;
    public TextView nameText;
    public TextView descriptionText;
    public TextView backButton;

    public ThirdAppNotExistView(Context context) {
        super(context);
        init(context);
    }

    public ThirdAppNotExistView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThirdAppNotExistView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout is inflated with attach set to false and then
     * added, so its own layout parameters are resolved against this LinearLayout.
     */
    public final void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.bweb_notexist_view, this, false);
        descriptionText = view.findViewById(R.id.tv_description);
        nameText = view.findViewById(R.id.tv_thirdapp_name);
        logoView = view.findViewById(R.id.iv_thirdapp_logo);
        backButton = view.findViewById(R.id.tv_thirdapp_back);
        // The listener uses the context given at construction, which must be an Activity, because
        // finishActivity casts it and the cast fails otherwise.
        backButton.setOnClickListener(v -> finishActivity(context, v));
        addView(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setAppName(String appName) {
        // The resource is used as a format pattern with appName as its argument. If it were "%s is
        // offline", then "Maps" would give "Maps is offline"; the name is also shown on its own.
        String description = getResources().getString(R.string.bweb_3app_not_exist);
        descriptionText.setText(String.format(description, appName));
        nameText.setText(appName);
    }

    public void setAppLogo(String imgUrl) {
        // Depends on init having stored context and found logoView.
        PictureUtils.loadImageDefault(context, imgUrl, logoView);
    }

    /**
     * Static, so the activity is passed in explicitly; the view argument is not used.
     */
    public static void finishActivity(Context context, View view) {
        Activity activity = (Activity) context;
        activity.finish();
    }
}
