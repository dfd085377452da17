/*
 * EditText that tells a registered listener about a back key release before the input method
 * handles it. setOnKeyPreImeLister holds one listener: a later call replaces it, and null turns it
 * off.
 */
package com.caldanor.icity.ib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public OnKeyPreImeListener listener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnKeyPreImeListener {
        void onKey(int keyCode, KeyEvent event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release of back fires, so one press gives one callback. The super result is
        // returned either way, so the listener only observes and the back key still reaches the
        // input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKey(keyCode, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreImeLister(OnKeyPreImeListener listener) {
        this.listener = listener;
    }
}
