/*
 * The indicator reads the pager's current item on every draw; it keeps no page index of its own.
 * Page changes and the data-set observer only trigger a redraw. count and style come from
 * setViewPager or bind, and setCount can change the count later.
 */
package com.caldanor.icity.base.view.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot highlighted. A pager with
 * more items than pages (a looping banner) shows item % count. Style 0 draws white dots for
 * pictures, style 1 blue and grey dots for light backgrounds.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int count;
    private int style;
    /**
     * Does nothing until a caller registers it with an adapter. On a change it only redraws, so a
     * new page count must also be given through setCount.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A page listener is added on every call, and each selection then redraws the view.
     */
    public void setViewPager(ViewPager viewPager, int count, int style) {
        this.viewPager = viewPager;
        this.count = count;
        this.style = style;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    /** The home page's name for setViewPager. */
    public void bind(ViewPager viewPager, int count, int style) {
        setViewPager(viewPager, count, style);
    }

    public boolean isBound() {
        return viewPager != null;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public int getSelectedIndex() {
        // Returns -1, so no dot is highlighted, when unbound or when count is 0. The modulo maps a
        // looping banner's item 7 with 5 pages to dot 2.
        return viewPager == null || count == 0 ? -1 : viewPager.getCurrentItem() % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dot();
        // Each dot gets a cell 2 × dot wide. With dot 12 px, 5 dots ask for 120 by 24 px.
        setMeasuredDimension(resolveSize(count * dot * 2, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    private int dot() {
        // A dot unit is 6 dp rounded, for example 12 px at density 2.
        return Math.round(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dot = dot();
        // Centres the row. With width 200, 5 dots and dot 12 this gives (200 − 120) / 2 + 12 = 52,
        // so the centres are at 52, 76, …, 148.
        float startX = (getWidth() - count * dot * 2) / 2f + dot;
        int selected = getSelectedIndex();
        for (int i = 0; i < count; i++) {
            // Any style other than 0 gets the blue and grey colours.
            if (style == 0) {
                paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            } else {
                paint.setColor(i == selected ? 0xFF3F65D0 : 0xFFD1D4DD);
            }
            // The radius is dot / 2, so each circle is one dot unit across inside its 2-unit cell.
            canvas.drawCircle(startX + i * dot * 2, getHeight() / 2f, dot / 2f, paint);
        }
    }
}
