package com.caldanor.busi_home.stacklayoutmanager;

/**
 * The touch helper that drives a swipe stack with its SwipeStackCallback.
 */
public class ItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper {

    public ItemTouchHelper(SwipeStackCallback callback) {
        super(callback);
    }
}
