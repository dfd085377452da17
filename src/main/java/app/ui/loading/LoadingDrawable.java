/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps. A looping ValueAnimator
 * feeds onAnimationUpdate, which snaps the angle and redraws. The spoke path is cached and rebuilt
 * only when the size changes. start registers this drawable as the listener, and stop removes the
 * listeners and cancels the animator.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public Path spinnerPath = new Path();

    public LoadingDrawable() {
        // The animator counts linearly from 30 to 3600 every ten seconds and restarts forever,
        // which is ten turns, or about twelve 30-degree steps per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Each spoke is a capsule at the right edge: for a width of 220 the radius is 10, and the
        // spoke spans x 170 to 210.
        float radius = Math.max(1f, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            spinnerPath.reset();
            spinnerPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spinnerPath.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            spinnerPath.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke, starting at 85, so the spokes fade in one direction
            // around the ring.
            paint.setAlpha(((i + 5) * 17));
            // Each spoke turns 30 more degrees before it is drawn, so the twelve spokes cover a
            // full circle.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spinnerPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Snap the rotation to 30-degree steps
        rotation = ((Integer) animator.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps the listener from being added twice while the animation is running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Dropping the update listener stops the redraws; start adds it back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
