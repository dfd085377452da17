/*
 * Replaces the system keyboard with the app's own keyboard for every password field found under
 * root at construction. The constructor hides the keyboard container inside keyboardPlace, finds
 * the fields, and attaches focus and click listeners to them. Those listeners call showKeyboard
 * only after setKeyboardEnabled(true), which also stops the system keyboard from opening on these
 * fields and sets FLAG_SECURE on the window. The key listener edits the field in target. release
 * detaches the listeners and removes the container.
 */
package com.caldanor.icity.safekeyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own keyboard for the password fields under root: while enabled, focusing one shows
 * this keyboard in keyboardPlace in place of the system keyboard (whose input a third party could
 * read), and keeps the window out of screenshots.
 */
public class SafeKeyboard {

    private final Activity activity;
    private final LinearLayout keyboardPlace;
    private final View container;
    private final SafeKeyboardView keyboardView;
    private final View scrollLayout;
    /**
     * Filled once by collectPasswordFields in the constructor; password fields added under root
     * later are not included.
     */
    private final List<EditText> fields = new ArrayList<>();
    /**
     * The field that receives keys. It is null before the first show and after release, and onKey
     * ignores keys while it is null.
     */
    private EditText target;
    private boolean enabled;
    /**
     * One shift state shared by all fields; it survives hiding and showing the keyboard.
     */
    private boolean upperCase;

    public SafeKeyboard(Activity activity, LinearLayout keyboardPlace, int containerLayoutId, int keyboardViewId,
                        View root, View scrollLayout) {
        this.activity = activity;
        this.keyboardPlace = keyboardPlace;
        this.scrollLayout = scrollLayout;
        // The container is inflated without attaching and then added by hand, so the same view can
        // be removed from keyboardPlace in release.
        container = LayoutInflater.from(activity).inflate(containerLayoutId, keyboardPlace, false);
        container.setVisibility(View.GONE);
        keyboardPlace.addView(container);
        keyboardView = container.findViewById(keyboardViewId);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.safe_keyboard_letter));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        collectPasswordFields(root);
        for (EditText field : fields) {
            // Losing focus hides the keyboard only when the field is the current target, so a
            // field that never had the keyboard cannot hide it from another field.
            field.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && enabled) {
                    showKeyboard((EditText) v);
                } else if (!hasFocus && v == target) {
                    hideKeyboard();
                }
            });
            // A tap shows the keyboard again on a field that already has focus, for example after
            // Done hid it, because its focus does not change then.
            field.setOnClickListener(v -> {
                if (enabled) {
                    showKeyboard((EditText) v);
                }
            });
        }
    }

    private void collectPasswordFields(View view) {
        if (view instanceof EditText) {
            // Masking leaves only the variation bits, so a text field whose type includes
            // TYPE_TEXT_VARIATION_PASSWORD matches. The visible-password variation is a different
            // value and is not collected.
            int variation = ((EditText) view).getInputType() & InputType.TYPE_MASK_VARIATION;
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                fields.add((EditText) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPasswordFields(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void setKeyboardEnabled(boolean enabled) {
        this.enabled = enabled;
        for (EditText field : fields) {
            // While enabled, focusing a collected field no longer opens the system keyboard.
            field.setShowSoftInputOnFocus(!enabled);
        }
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // Disabling also closes this keyboard if it is shown.
            hideKeyboard();
        }
    }

    private void showKeyboard(EditText field) {
        target = field;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Closes the system keyboard in case it was already open for this window.
        imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        container.setVisibility(View.VISIBLE);
        if (scrollLayout instanceof ScrollView) {
            // The scroll is posted so that it runs after the layout pass that follows showing the
            // container.
            scrollLayout.post(() -> ((ScrollView) scrollLayout).smoothScrollTo(0, field.getTop()));
        }
    }

    /**
     * Whether the keyboard shows now; with animating, a keyboard on its way out counts too (this
     * keyboard shows and hides at once, so both answers agree).
     */
    public boolean isKeyboardShowing(boolean animating) {
        return container.getVisibility() == View.VISIBLE;
    }

    public void hideKeyboard() {
        container.setVisibility(View.GONE);
    }

    public void release() {
        for (EditText field : fields) {
            field.setOnFocusChangeListener(null);
            field.setOnClickListener(null);
        }
        fields.clear();
        keyboardPlace.removeView(container);
        target = null;
    }

    private class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (target == null) {
                return;
            }
            Editable text = target.getText();
            // A field without a selection reports -1, and clamping it to 0 keeps the offsets
            // valid.
            int start = Math.max(target.getSelectionStart(), 0);
            int end = Math.max(target.getSelectionEnd(), 0);
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // The selection can be reversed, so min and max give the range. For example, start
                // 5 and end 2 delete characters 2 to 5.
                if (start != end) {
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    // With no selection, backspace removes the character before the cursor; at
                    // position 0 it does nothing.
                    text.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                upperCase = !upperCase;
                keyboardView.setShifted(upperCase);
            } else {
                // Any other code is taken as a character and replaces the selection. For example,
                // code 97 ('a') with shift on inserts "A".
                char c = (char) primaryCode;
                String typed = String.valueOf(upperCase ? Character.toUpperCase(c) : c);
                text.replace(Math.min(start, end), Math.max(start, end), typed);
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
