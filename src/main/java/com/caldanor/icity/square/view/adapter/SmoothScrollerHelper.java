/*
 * Smooth scroller that, when scrolling to a position, aligns the target view with the list's start
 * edge on both axes.
 */
package com.caldanor.icity.square.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SmoothScrollerHelper extends LinearSmoothScroller {

    public SmoothScrollerHelper(Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
