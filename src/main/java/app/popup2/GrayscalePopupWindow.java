/*
 * Shows a popup window that can draw a chosen view in grayscale. It does this by giving the view a
 * hardware layer whose paint carries a saturation color filter. setGrayscale switches between
 * saturation 0 and 1 and records the current state in grayed, so color is only restored after a
 * grayscale call has succeeded.
 */
package app.popup2;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class GrayscalePopupWindow extends PopupWindow {
    /**
     * Set only after a grayscale filter was applied without an exception, and cleared only after
     * full color was restored.
     */
    public boolean grayed = false;

    public final void applySaturation(@NonNull View view, int multiplier) {
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color and 1 leaves colors unchanged; setGrayscale passes
        // exactly these two values.
        matrix.setSaturation(multiplier);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The color filter only affects drawing because the view is rendered into its own hardware
        // layer with this paint. Restoring saturation 1 keeps the hardware layer and replaces only
        // the filter.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public GrayscalePopupWindow() {
        super();
    }

    public GrayscalePopupWindow(Context context) {
        super(context);
    }

    public GrayscalePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public GrayscalePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setGrayscale(@NonNull View gray, boolean b) {
        if (b) {
            if (gray != null) {
                try {
                    applySaturation(gray, 0);
                    grayed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Color is restored only when grayed is set, so turning grayscale off without an
            // earlier successful on-call leaves the view's layer untouched.
            if (gray != null && grayed) {
                try {
                    applySaturation(gray, 1);
                    grayed = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
