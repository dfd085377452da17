/*
 * Loads images into views with Glide, each entry point first dropping the request when its context
 * is a finishing or destroyed activity (or null), so a screen that is going away starts no load.
 * The loaders differ only in the options they add: placeholder and error drawables, a circle crop,
 * a blur, or a custom target that sets a view's background. BlurTransformation is the blur
 * loadBlurred applies; its equals, hashCode and disk-cache key all include the radius, so Glide
 * keeps blurs of different radii apart.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading into views.
 */
public class PictureUtils {

    /** Loads the image (a path or URL) unless the screen is already going away. */
    public static void loadImageIfActive(Activity activity, String path, ImageView view, int animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // animation is given to GenericTransitionOptions.with as a view animation resource, run
        // when the image appears.
        Glide.with(activity).load(path).transition(com.bumptech.glide.GenericTransitionOptions.with(animation)).into(view);
    }

    /** Glide refuses a destroyed activity; such a context loads nothing. */
    private static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Any context that is not an activity, such as the application, counts as usable; only
        // null is refused.
        return context == null;
    }

    /** Loads the image as it is, with no placeholder. */
    public static void loadImageDefault(Context context, String url, ImageView view) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** Loads the image; errorRes is shown when it fails (or the URL is empty). */
    public static void loadImageWithError(Context context, String url, ImageView view, int errorRes) {
        if (isGone(context)) {
            return;
        }
        // error covers a failed load and fallback a null URL, so errorRes shows in both cases.
        Glide.with(context).load(url).error(errorRes).fallback(errorRes).into(view);
    }

    /** Loads the image with placeholderRes shown while it loads and errorRes when it fails. */
    public static void loadImageWithSize(Context context, String url, ImageView view, int placeholderRes, int errorRes) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).fallback(errorRes).into(view);
    }

    /** Loads the image cropped to a circle, with placeholderRes while loading or on failure. */
    public static void loadCircle(Context context, String url, ImageView view, int placeholderRes) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).circleCrop()
                .placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes).into(view);
    }

    /** Loads the image blurred over radius pixels, with placeholderRes while loading or on failure. */
    public static void loadBlurred(Context context, String url, ImageView view, int radius, int placeholderRes) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).transform(new BlurTransformation(radius))
                .placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes).into(view);
    }

    /** Loads the image as the view's background; placeholderRes (0 for none) is set until it arrives. */
    public static void loadBackground(Context context, String url, View view, int placeholderRes) {
        if (isGone(context)) {
            return;
        }
        // 0 leaves the view's current background as it is until the image arrives.
        if (placeholderRes != 0) {
            view.setBackgroundResource(placeholderRes);
        }
        // A plain into(ImageView) sets the image and not the background, so a custom target
        // receives the drawable instead.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // A failed load leaves the placeholder background set above.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            // A cleared request leaves the last background in place.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * A box blur over the bitmap, run three times (close to a Gaussian blur), horizontally then
     * vertically.
     */
    public static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "app.account.PictureUtils.BlurTransformation";
        private final int radius;

        public BlurTransformation(int radius) {
            // A radius below 1 becomes 1, so even 0 averages a window three pixels wide.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int[] pixels = new int[width * height];
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            // Each pass blurs rows from pixels into buffer, then columns from buffer back into
            // pixels, so the result always ends up in pixels; three box passes come close to a
            // Gaussian.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
            // The result keeps the source bitmap's size.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /** One pass of a running-sum box blur along rows (horizontal) or columns. */
        private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
            // For a vertical pass, each line is a column and runs down its height.
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // Fills the window for position 0 with indices -r..r, clipped to the line, so edge
                // pixels average fewer neighbours; count holds how many. With r = 2 and length 10,
                // the window is 0..2 and count is 3.
                for (int i = -r; i <= r; i++) {
                    if (i >= 0 && i < length) {
                        int c = in[index(line, i, width, horizontal)];
                        // Channels are summed separately; >>> keeps alpha unsigned, and the sums
                        // are long so they cannot overflow.
                        a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                        count++;
                    }
                }
                for (int i = 0; i < length; i++) {
                    // Each channel's average stays in 0..255, so the four fit back into one ARGB
                    // int.
                    out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                    // Slides the window one step: drop i-r and add i+r+1. With r = 2 at i = 0,
                    // nothing leaves and 3 enters, so position 1 averages 0..3 with count 4.
                    int leaving = i - r;
                    if (leaving >= 0) {
                        int c = in[index(line, leaving, width, horizontal)];
                        a -= c >>> 24; red -= (c >> 16) & 0xff; green -= (c >> 8) & 0xff; blue -= c & 0xff;
                        count--;
                    }
                    int entering = i + r + 1;
                    if (entering < length) {
                        int c = in[index(line, entering, width, horizontal)];
                        a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                        count++;
                    }
                }
            }
        }

        private static int index(int line, int i, int width, boolean horizontal) {
            // Horizontal: line is the row and i the column; vertical: line is the column and i the
            // row.
            return horizontal ? line * width + i : i * width + line;
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations to reuse cached results, so only the radius decides
            // equality.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the disk-cache key, so a blur of another radius is not read
            // from the cache.
            messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
