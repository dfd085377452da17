/*
 * Lays out the 12 or 13 keypad cells of SafeKeyBoardAdapter on a fixed four-by-four grid with no
 * scrolling. A column is a quarter of the real screen width and a row a quarter of a fixed
 * dimension, which onMeasure forces as the exact height. getRow and getColumn place each position
 * in a cell, and the view type decides how many cells the key spans.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.icity.ib.R;

public class IDCardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The switch in onLayoutChildren compares these numbers with the adapter's getItemViewType
     * results.
     */
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_FUNCTION = 2;
    public static final int TYPE_DELETE = 3;
    public final static String TAG = "IDCardLayoutManager";
    public int columnWidth = 0;
    public int rowHeight = 0;
    public int height = 0;

    public IDCardLayoutManager(Context context, int screenHeight) {
        columnWidth = DeviceUtil.getRealScreenWidth(context) / 4;
        height = context.getResources().getDimensionPixelOffset(R.dimen.dp_436px);
        rowHeight = height / 4;
    }

    /**
     * Positions 3 and 10, and any position not listed, go to column 3, where the two tall keys
     * sit.
     */
    public final int getColumn(int position) {
        if (position == 0 || position == 4 || position == 7 || position == 11) {
            return 0;
        }
        if (position == 1 || position == 5 || position == 8) {
            return 1;
        }
        if (position == 2 || position == 6 || position == 9 || position == 12) {
            return 2;
        }
        return 3;
    }

    /**
     * Rows take positions 0-3, 4-6, 7-10 and then 11 onward. Row 1 has only three entries because
     * the tall key from row 0 covers its column 3.
     */
    public final int getRow(int position) {
        if (position <= 3) {
            return 0;
        }
        if (position <= 6) {
            return 1;
        }
        if (position <= 10) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (getItemCount() <= 0) return;
        int childCount = 0;

        // 跳过preLayout，preLayout主要用于支持动画
        if (state.isPreLayout()) {
            return;
        }

        childCount = getItemCount();


        // 首先detach并scrap掉所有的itemView。
        detachAndScrapAttachedViews(recycler);

        for (int i = 0; i < childCount; i++) {
            View child = recycler.getViewForPosition(i);
            int type = getItemViewType(child);
            int top = 0;
            int left = 0;
            int right = 0;
            int bottom = 0;
            int row = getRow(i);
            int column = getColumn(i);
            addView(child);
            switch (type) {
                case TYPE_NUMBER:
                    // widthUsed and heightUsed leave exactly one column by one row for the child
                    // to measure in.
                    measureChildWithMargins(child, getWidth() - getPaddingLeft() - getPaddingRight() - columnWidth,
                            getHeight() - getPaddingTop() - getPaddingBottom() - rowHeight);
                    left = column * columnWidth;
                    top = row * rowHeight;
                    right = left + columnWidth;
                    bottom = top + rowHeight;
                    break;
                case TYPE_FUNCTION:
                    measureChildWithMargins(child, getWidth() - getPaddingLeft() - getPaddingRight() - columnWidth * 2,
                            getHeight() - getPaddingTop() - getPaddingBottom() - rowHeight);
                    left = column * columnWidth;
                    top = row * rowHeight;
                    // Position 11 spans two columns when 13 keys leave column 2 for position 12,
                    // and three columns when only 12 keys are shown.
                    if (childCount == 13) {
                        right = left + columnWidth * 2;
                    } else if (childCount == 12) {
                        right = left + columnWidth * 3;
                    }
                    bottom = top + rowHeight;
                    break;
                case TYPE_DELETE:
                    measureChildWithMargins(child, getWidth() - getPaddingLeft() - getPaddingRight() - columnWidth,
                            getHeight() - getPaddingTop() - getPaddingBottom() - rowHeight * 2);
                    left = column * columnWidth;
                    // Tall keys cover two rows. Position 3 in row 0 gets top 0 and covers rows
                    // 0-1; position 10 in row 2 gets top 2 * rowHeight and covers rows 2-3.
                    top = row == 0 ? rowHeight * 2 * row : rowHeight * 2 * (row - 1);
                    right = left + columnWidth;
                    bottom = top + rowHeight * 2;
                    break;
                default:
                    break;
            }
            // Offsets from RecyclerDecoration are inset inside this rectangle, which leaves the
            // gaps that show as divider lines.
            layoutDecorated(child, left, top, right, bottom);
        }
    }

    /**
     * Read on the next measure and layout pass.
     */
    public void setHeight(int height) {
        this.height = height;
        this.rowHeight = height / 4;
    }

}
