package card;

import android.content.Context;

/**
 * Geometry of the overlapping card stacks (the colorful city cards and the bonus interaction
 * stack): how many cards show, how much smaller and how far lower each card under the top one is.
 */
public class CardLayoutHelper {

    /** Cards drawn at once; the ones under them are laid out like the last visible one. */
    public static int MAX_SHOW_COUNT = 3;
    /** Each card under the top one is this much smaller. */
    public static float SCALE_GAP = 0.05f;
    /** Each card under the top one is moved down by this many pixels. */
    public static int TRANS_Y_GAP = 0;

    public static void configure(Context context) {
        TRANS_Y_GAP = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
