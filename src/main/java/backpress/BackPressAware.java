package backpress;

/**
 * A screen part that may use Back itself (e.g. to close a keyboard) before its screen goes back.
 */
public interface BackPressAware {

    /** False when Back was used here and the screen must stay. */
    boolean canGoBack();
}
