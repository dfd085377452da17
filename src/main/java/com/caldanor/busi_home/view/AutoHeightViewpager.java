/*
 * Measures a ViewPager whose height is not fixed by its parent. It measures every attached page at
 * the pager's inner width with an unbounded height, then fixes the pager's height to the tallest
 * page plus its vertical padding.
 */
package com.caldanor.busi_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its tallest page (a plain ViewPager inside a scrolling page has no height
 * of its own).
 */
public class AutoHeightViewpager extends ViewPager {

    public AutoHeightViewpager(Context context) {
        super(context);
    }

    public AutoHeightViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height is already settled by the parent and is passed through unchanged. Only
        // wrap-content or unbounded heights are computed here.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Pages get the width minus horizontal padding, exact unless the pager's own width is
            // unspecified. Only the pages currently attached as children are counted.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()),
                    MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // For example, a tallest page of 300px with 8px top and 8px bottom padding gives an
            // exact 316px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
