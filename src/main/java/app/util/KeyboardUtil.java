/*
 * Shows or hides the soft keyboard for a given view. Showing first focuses the view, and hiding
 * uses the view's window token.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the system keyboard for a view.
 */
public class KeyboardUtil {

    public static void showKeyboard(View view, Context context) {
        // showSoftInput acts on the focused view, so focus must be requested before the call.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token lets any view in the window close the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
