package itemtouch;

/**
 * An adapter whose items can be dragged to another position (see
 * com.caldanor.icity.square.view.CollectionItemTouchHelperCallback).
 */
public interface ItemMoveAdapter {

    /**
     * @param fromPosition adapter position of the dragged item
     * @param toPosition   adapter position it was dragged over
     */
    void onItemMove(int fromPosition, int toPosition);
}
