package analytics;

/**
 * An item whose taps are counted in the analytics under its key.
 */
public interface CountlyItem {

    /** The analytics key of this item (null when the item is not counted). */
    String getCountlyKey();
}
