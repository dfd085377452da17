package com.caldanor.icity.safekeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keys of the app's own password keyboard (drawn by the framework's KeyboardView).
 */
public class SafeKeyboardView extends KeyboardView {

    public SafeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
