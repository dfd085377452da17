package com.caldanor.busi_home.stacklayoutmanager;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import card.CardLayoutHelper;

/**
 * Swiping the top card of a stack (the last item) puts it at the bottom of the stack (index 0),
 * so the cards go round. While the top card is dragged, the cards under it grow towards their next
 * place.
 */
public class SwipeStackCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    public final RecyclerView.Adapter<?> adapter;
    public final List items;

    public SwipeStackCallback(int dragDirs, int swipeDirs, RecyclerView.Adapter<?> adapter, List items) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the top card can be swiped.
        if (viewHolder.getLayoutPosition() != items.size() - 1) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
        Object card = items.remove(position);
        items.add(0, card);
        adapter.notifyDataSetChanged();
        onCardMoved();
    }

    /** Called after the swiped card went to the bottom of the stack. */
    public void onCardMoved() {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold <= 0 ? 0 : Math.min(1f, (float) Math.sqrt(dX * dX + dY * dY) / threshold);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // children are added bottom card first, so the top card is the last child
            int level = childCount - i - 1;
            if (level <= 0 || level > CardLayoutHelper.MAX_SHOW_COUNT) {
                continue;
            }
            android.view.View child = recyclerView.getChildAt(i);
            float scale = 1 - CardLayoutHelper.SCALE_GAP * level + fraction * CardLayoutHelper.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(CardLayoutHelper.TRANS_Y_GAP * (level - fraction));
        }
    }
}
