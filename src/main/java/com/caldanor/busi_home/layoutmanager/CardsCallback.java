package com.caldanor.busi_home.layoutmanager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.busi_home.adapter.ColorfulCardsAdapter;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.busi_home.stacklayoutmanager.SwipeStackCallback;

import java.util.List;

/**
 * Swiping the colorful city cards in any direction: the top card goes to the bottom of the stack
 * and the page dots move on to the next card.
 */
public class CardsCallback extends SwipeStackCallback {

    public final RecyclerView recyclerView;
    public PageIndicatorView indicator;

    public CardsCallback(RecyclerView recyclerView, ColorfulCardsAdapter adapter, List<HomePageItemBean> cards) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, adapter, cards);
        this.recyclerView = recyclerView;
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onCardMoved() {
        if (indicator != null) {
            indicator.next();
        }
    }
}
