/*
 * Shows a full-screen promotional popup for one item handed over in the launching intent, then
 * either opens that item or closes. onCreate sets the layout, reads the intent, then builds the
 * views; the views must come after the intent read because the click handlers and the image load
 * both use icityBean. The dialog stays invisible while Glide fetches and rescales the image. It
 * becomes visible only when the image is ready, and a failed load finishes the activity without
 * the user seeing anything. A tap on the image logs an analytics event and opens the item, and the
 * close button simply finishes.
 */
package com.caldanor.icity.icityapp.modules.main.view;

import app.account.ClickHelper;
import app.account.UrlEncoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.util.AnalyticsManager;
import app.util.DeviceUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.model.ActivityPopupBean;

import java.security.MessageDigest;

public class PopupActivity extends Activity {
    public IcityBean icityBean;
    public ActivityPopupBean popupBean;
    public View dialogView;
    public ImageView adImageView, closeButton;

    /**
     * The transformation rescales every decoded bitmap to the screen width minus a scaled 12-unit
     * margin on each side, keeping its aspect ratio and ignoring Glide's outWidth/outHeight.
     */
    public final void loadAdImage() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                int screenWidth = DeviceUtil.getRealScreenWidth(PopupActivity.this);
                // A zero width would make the ratio below divide by zero, so the bitmap is
                // returned untouched.
                if (toTransform.getWidth() == 0) {
                    return toTransform;
                }
                double bitmapSide = toTransform.getHeight() / (double) toTransform.getWidth();
                // Example: on a 1080 px screen, if the margin came to 36 px, width is 1080 - 72 =
                // 1008, and a 600x900 image (ratio 1.5) becomes 1008x1512.
                int width = (int) (screenWidth - DeviceUtil.scaleByScreenWidth(PopupActivity.this, 12.0f) * 2);
                int height = (int) (width * bitmapSide);
                // Covers a zero-height bitmap and a screen width that could not be read;
                // createScaledBitmap would reject a size of zero.
                if (height == 0 || screenWidth == 0) {
                    return toTransform;
                }
                return Bitmap.createScaledBitmap(toTransform, width, height, false);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            }
        });
        // The URL is encoded before loading; the listener decides whether the popup is ever shown.
        Glide.with(this).load(UrlEncoder.encode(icityBean.getImgUrl())).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Without an image there is nothing to show, so the activity closes rather than
                // leave an invisible window.
                finish();
                // Returning false in either callback lets Glide carry on with its normal handling,
                // so on success it still sets the drawable into adImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The dialog was hidden in initViews and is revealed only once the image is in
                // place.
                dialogView.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(adImageView);
    }


    public final void bindClickListeners() {
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the popup type from popupBean and the item id from the wrapped
                // bean.
                ArrayMap<String, String> extra = new ArrayMap<>(5);
                extra.put("type", popupBean.type);
                extra.put("id", String.valueOf(icityBean.getId()));
                AnalyticsManager.getInstance().recordEventWithParams("popUpClicked", extra);
                // The event is recorded before navigation, and finish closes the popup once the
                // item is opened.
                ClickHelper.getInstance().openBean(icityBean, false);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public final void readIntentData() {
        // Expects the extra under "icityBean" to hold an ActivityPopupBean wrapping the item;
        // without it popupBean is null and the next line throws.
        popupBean = getIntent().getParcelableExtra("icityBean");
        icityBean = popupBean.mIcityBean;
        // The source-page label is set here, before any click hands the bean to ClickHelper.
        icityBean.setFromPage("弹窗");
    }

    public final void initViews() {
        adImageView = findViewById(R.id.iv_home_activity_img);
        closeButton = findViewById(R.id.iv_home_dialog_close);
        dialogView = findViewById(R.id.ll_home_dialog);
        // INVISIBLE rather than GONE keeps the dialog in the layout while the image loads, until
        // onResourceReady shows it.
        dialogView.setVisibility(View.INVISIBLE);
        bindClickListeners();
        loadAdImage();
    }

    /**
     * Slides the image and the close button in from above the screen.
     */
    public final void startEntryAnimation(Drawable drawable) {
        adImageView.measure(0, 0);
        int adImageHeight = drawable.getIntrinsicHeight();
        // Centres the image vertically by the drawable's intrinsic height; e.g. a 1000 px drawable
        // on a 1920 px screen ends at y = 460.
        int adImageY = (DeviceUtil.getScreenHeight(this) - adImageHeight) / 2;

        closeButton.measure(0, 0);
        int closeButtonHeight = closeButton.getMeasuredHeight();
        // The close button sits above the image: half its height plus a scaled 34 units higher, so
        // an 80 px button with that 460 px image ends at 420 minus the scaled gap.
        int closeButtonY = (int) (adImageY - closeButtonHeight / 2 -
                DeviceUtil.scaleByScreenWidth(this, 34.0f));

        AnimatorSet animatorSet = new AnimatorSet();
        // Each view starts exactly its own height above the top edge, so it enters from fully off
        // screen.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(adImageView, "y", -adImageHeight,
                adImageY);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(closeButton, "y", -closeButtonHeight
                , closeButtonY);
        // Both slides run together over the same 800 ms.
        animatorSet.play(objectAnimator1).with(objectAnimator2);
        animatorSet.setDuration(800);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shell_activity_popup);

        readIntentData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
