package stack;

import android.content.Context;

import card.CardLayoutHelper;

/**
 * Prepares the stack layout of the bonus interaction section. The stack uses the same card
 * geometry as the colorful city cards.
 */
public class StackLayoutInitializer {

    public static void init(Context context) {
        CardLayoutHelper.configure(context);
    }
}
