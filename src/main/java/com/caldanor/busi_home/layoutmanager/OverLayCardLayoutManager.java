package com.caldanor.busi_home.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import card.CardLayoutHelper;

/**
 * Lays the items out as a stack of cards centred horizontally: the last adapter item is the top
 * card, each card under it is scaled down by CardLayoutHelper.SCALE_GAP and moved down by
 * TRANS_Y_GAP. Only the top MAX_SHOW_COUNT + 1 cards are laid out.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    public final Context context;

    public OverLayCardLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }
        int maxShow = CardLayoutHelper.MAX_SHOW_COUNT;
        int bottomPosition = Math.max(0, itemCount - maxShow - 1);
        for (int position = bottomPosition; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int left = Math.max(0, widthSpace / 2);
            layoutDecoratedWithMargins(view, left, 0, left + getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
            // level 0 is the top card
            int level = Math.min(itemCount - position - 1, maxShow);
            if (level > 0) {
                view.setScaleX(1 - CardLayoutHelper.SCALE_GAP * level);
                view.setScaleY(1 - CardLayoutHelper.SCALE_GAP * level);
                view.setTranslationY(CardLayoutHelper.TRANS_Y_GAP * level);
            } else {
                view.setScaleX(1);
                view.setScaleY(1);
                view.setTranslationY(0);
            }
        }
    }
}
