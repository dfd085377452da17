package com.caldanor.busi_home.stacklayoutmanager;

import android.content.Context;

import com.caldanor.busi_home.layoutmanager.OverLayCardLayoutManager;

/**
 * The bonus interaction stack: the same overlapping cards as the colorful city cards, swiped away
 * through SwipeStackCallback.
 */
public class StackLayoutManager extends OverLayCardLayoutManager {

    public StackLayoutManager(Context context) {
        super(context);
    }
}
