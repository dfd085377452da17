/*
 * Fills a downward-pointing arrow that scales with its bounds, using the paint inherited from
 * BasePaintDrawable. The path is rebuilt only when the width or height changes, and is reused
 * otherwise.
 */
package app.ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BasePaintDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (cachedWidth != width || cachedHeight != height) {
            // The shaft is 30/225 of the width, using integer math: a width of 225 gives 30, and a
            // width of 100 gives 13.
            int strokeWidth = 30 * width / 225;
            path.reset();
            // For a stroke of 30, edgeLength is about 21.2 and lineLength about 42.4; these are
            // the 45-degree offsets of the arrowhead arms.
            float edgeLength = strokeWidth * ((float) Math.sqrt(2) / 2);
            float lineLength = strokeWidth / ((float) Math.sqrt(2) / 2);
            float centerX = width / 2f;
            float centerY = height / 2f;
            // The outline runs from the tip at bottom centre, up the left arm, along the shaft to
            // the top, and down the right arm.
            path.moveTo(centerX, height);
            path.lineTo(0, centerY);
            path.lineTo(edgeLength, centerY - edgeLength);
            path.lineTo(centerX - strokeWidth / 2f, height - lineLength - strokeWidth / 2f);
            path.lineTo(centerX - strokeWidth / 2f, 0);
            path.lineTo(centerX + strokeWidth / 2f, 0);
            path.lineTo(centerX + strokeWidth / 2f, height - lineLength - strokeWidth / 2f);
            path.lineTo(width - edgeLength, centerY - edgeLength);
            path.lineTo(width, centerY);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
