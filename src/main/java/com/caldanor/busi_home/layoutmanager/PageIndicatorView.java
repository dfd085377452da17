package com.caldanor.busi_home.layoutmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dots under a card stack, one per card, the top card's dot highlighted. The stack starts on card
 * 0 and every swipe (next) moves on by one, wrapping at count. Styles follow CircleIndicator: 0
 * white dots, 1 blue and grey dots, 2 blue and grey bars (the current one wider).
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    private OverLayCardLayoutManager layoutManager;
    private int count;
    private int style;
    private int current;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(RecyclerView recyclerView, OverLayCardLayoutManager layoutManager, int count, int style) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.count = count;
        this.style = style;
        this.current = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /** The top card went to the bottom: the next card is shown. */
    public void next() {
        if (count > 0) {
            current = (current + 1) % count;
            invalidate();
        }
    }

    private int dot() {
        return Math.round(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dot();
        int width = style == 2 ? (count + 1) * dot * 2 : count * dot * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dot = dot();
        float y = getHeight() / 2f;
        float x = (getWidth() - (style == 2 ? (count + 1) * dot * 2 : count * dot * 2)) / 2f + dot / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            if (style == 0) {
                paint.setColor(selected ? Color.WHITE : 0x80FFFFFF);
            } else {
                paint.setColor(selected ? 0xFF3F65D0 : 0xFFD1D4DD);
            }
            if (style == 2) {
                float length = selected ? dot * 3 : dot;
                rect.set(x, y - dot / 4f, x + length, y + dot / 4f);
                canvas.drawRoundRect(rect, dot / 4f, dot / 4f, paint);
                x += length + dot;
            } else {
                canvas.drawCircle(x + dot / 2f, y, dot / 2f, paint);
                x += dot * 2;
            }
        }
    }
}
