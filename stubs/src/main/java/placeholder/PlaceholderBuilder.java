/*
 * Stand-in for the skeleton-screen library's list skeleton (not served by any registry here), with
 * the members the app calls: placeholder rows take the list's place while its data loads.
 */
package placeholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the skeleton shown in a list while its data loads:
 * bind(list).load(item layout).setAnimated(..).setDuration(..).setColor(..).show().
 */
public class PlaceholderBuilder {

    private final RecyclerView recyclerView;
    private int layoutRes;
    private boolean animated = true;
    private long duration = 1000;
    private int colorRes;

    private PlaceholderBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static PlaceholderBuilder bind(RecyclerView recyclerView) {
        return new PlaceholderBuilder(recyclerView);
    }

    /** The layout of one placeholder row. */
    public PlaceholderBuilder load(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Whether the rows pulse while shown. */
    public PlaceholderBuilder setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /** Length of one pulse, in milliseconds. */
    public PlaceholderBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Background colour resource of the rows. */
    public PlaceholderBuilder setColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public PlaceholderDialog show() {
        PlaceholderDialog dialog = new PlaceholderDialog(recyclerView, layoutRes, animated, duration, colorRes);
        dialog.show();
        return dialog;
    }
}
