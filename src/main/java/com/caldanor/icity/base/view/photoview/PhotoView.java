/*
 * Three matrices share the work. baseMatrix fits the drawable into the view, zoomMatrix holds the
 * user's zoom and pan in view coordinates, and drawMatrix is base followed by zoom, as set on the
 * image. Every change ends in apply, which pulls the image back into place by adding a translation
 * to zoomMatrix and then sets drawMatrix. Touches reach both detectors only while a drawable is
 * set.
 */
package com.caldanor.icity.base.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for looking at a picture: the image is fitted into the view, pinch zooms it
 * (1x to 4x), a double tap toggles between fitted and 2x at the tapped point, and a zoomed image
 * is dragged with one finger without leaving gaps at the edges.
 */
public class PhotoView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Reset by fit and refilled from the drawable and view sizes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Identity means the fitted picture; setImageDrawable and a double tap while zoomed reset it.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Rebuilt in apply from the other two matrices.
     */
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Without MATRIX scale type the view would ignore setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector go on to report scrolls and
                // double taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance the finger has moved back since the last event, so
                // the image moves by their negatives; apply then clamps the result.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The small margin above 1 absorbs float error after zooming back to the fitted
                // size.
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                    apply();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** The current zoom over the fitted image (1 = fitted). */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only the x scale is read; zoomMatrix receives only equal x and y scales plus
        // translations, so the two scales stay the same.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the total zoom to 1–4 and applies only the ratio needed to reach it. For example,
        // at scale 3 with factor 2 the target is capped at 4, so a factor of 4 / 3 is applied
        // around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        float applied = target / getScale();
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The non-short-circuit |= makes sure the gesture detector also sees every event, whatever
        // the scale detector returned.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this method before this class's field initialisers
        // run, and at that point zoomMatrix is still null.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture but keeps the user's zoom.
        fit();
    }

    /** Fits the drawable into the view, centred, keeping its aspect ratio. */
    private void fit() {
        Drawable d = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without an intrinsic size, or before layout, baseMatrix stays identity and the drawable
        // is drawn at its own size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller) and shows it. */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            // A narrower image is centred. A wider one has its gap closed: with width 1000, an
            // 800-wide rect at left 50 gets dx 50, and a 2000-wide rect at left 100 gets dx −100.
            float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < width ? width - rect.right : 0;
            float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < height ? height - rect.bottom : 0;
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
