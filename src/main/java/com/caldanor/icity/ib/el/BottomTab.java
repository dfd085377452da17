package com.caldanor.icity.ib.el;

/**
 * Tabs of the main screen's bottom bar, by position.
 */
public enum BottomTab {
    HOME_TAB(0),
    CIRCUM_TAB(1),
    MESSAGE_TAB(2);

    private final int mPosition;

    BottomTab(int position) {
        mPosition = position;
    }

    public int getmPosition() {
        return mPosition;
    }
}
