/*
 * Declares a generic callback contract for list item events such as selection, removal, moves,
 * toggles and focus. Most methods pass the item of type T with an int position or type code, while
 * two pass a RightTabMenusBean instead. None has a default body, so an implementer must supply all
 * twenty methods.
 */
package app.config;

import com.caldanor.icity.ib.model.RightTabMenusBean;

/**
 * description :(列表项事件回调接口)
 */
public interface ItemEventListener<T> {

    void onItemSelected(T data, int position);

    void onItemRemoved(T data);

    /**
     * Only the origin index is passed, and the destination is not part of the signature.
     */
    void onItemMoved(T data, int fromPosition);

    void onItemToggled(boolean isOn, T data, int position);

    void onItemLongPressed(T data, int position);

    void onItemExpanded(T data, int actionType);

    void onItemCollapsed(T data, int actionType);

    void onItemStateChanged(boolean isActive, T data, int stateType, String reason);

    void onItemTapped(T data, int clickType);

    void onItemViewed(T data, int viewType);

    void onItemDismissed(T data);

    void onItemNamed(T data, int position, String newName);

    void onItemRangeUpdated(T data, int oldRange, int newRange, String updateType);

    void onTabMenuSelected(RightTabMenusBean selectedMenu);

    void onItemLabelChanged(T data, int type, String newLabel);

    void onItemEnabledChanged(boolean isEnabled, T data, int position);

    void onTabMenuChanged(RightTabMenusBean selectedMenu);

    void onItemVisibilityChanged(boolean isVisible, T data, int actionType);

    void onItemFocused(T data, int position);

    void onItemHighlighted(T data, int highlightLevel);
}
