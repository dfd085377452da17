/*
 * Supplies Glide's ListPreloader with a fixed preload size taken from a measured View. A
 * ViewSizeTarget is attached to the view and asked for its size, with this object as the callback.
 * When the size is reported, onSizeReady stores it and drops the target. Until then getPreloadSize
 * returns null; afterwards it returns the stored width and height, ignoring the model and
 * requested dimensions.
 */
package app.imageload;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * description :(根据 View 的尺寸提供预加载大小)
 */
public class ViewSizeResolver<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    /**
     * Target that observes the view until its size is known.
     */
    public ViewSizeTarget viewTarget;

    /**
     * Stores the current size.
     */
    public int[] size;

    public ViewSizeResolver() {
    }

    /**
     * @param view The View to observe.
     */
    public ViewSizeResolver(@NonNull View view) {
        viewTarget = new ViewSizeTarget(view);
        viewTarget.getSize(this);
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T model, int fixedWidth, int fixedHeight) {
        int[] currentSize = size;
        // Returning a copy keeps callers from altering the stored array.
        return currentSize != null ? Arrays.copyOf(currentSize, currentSize.length) : null;
    }

    /**
     * @param view The view to observe.
     */
    public void attachView(@NonNull View view) {
        // Measurement happens at most once, because a known size or a pending target makes later
        // calls no-ops.
        if (size != null || viewTarget != null) {
            return;
        }

        viewTarget = new ViewSizeTarget(view);
        viewTarget.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] { width, height };

        // Dropping the target releases the view reference, and the stored size still blocks
        // re-attaching.
        viewTarget = null;
    }

    /**
     * Target used only to measure the view; resources are ignored.
     */
    public static final class ViewSizeTarget extends CustomViewTarget<View, Object> {
        public ViewSizeTarget(@NonNull View view) {
            super(view);
        }

        @Override public void onResourceReady(@NonNull Object resource,
                                 @Nullable Transition<? super Object> transition) { }

        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) { }

        @Override public void onResourceCleared(@Nullable Drawable placeholder) { }
    }
}
