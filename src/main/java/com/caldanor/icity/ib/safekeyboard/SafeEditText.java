/*
 * Text field that never raises the system keyboard on focus. While safeEnabled is true, focus
 * changes and touches instead schedule an attached SafeKeyBoardView to show or hide. With
 * safeEnabled false it falls back to the system keyboard, first hiding the custom one and delaying
 * the focus change until that slide has finished. The listeners read keyboardView and safeEnabled
 * when each event arrives, so both can be set after construction.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.mask.PasswordMaskTransformation;
import app.util.KeyboardUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SafeEditText extends AppCompatEditText {
    public static final String TAG = "SafeEditText";
    public boolean safeEnabled = true;
    public SafeKeyBoardView keyboardView;

    public SafeEditText(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SafeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SafeEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setKeyboardView(SafeKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    /**
     * Runs after the field initialisers, so safeEnabled is still true here. The password mask is
     * chosen once, from the input type set by the super constructor, and later setSafeEnable calls
     * do not change it.
     */
    public final void init(final Context context) {
        disableSoftInputOnFocus();
        if (safeEnabled && isPasswordInputType(getInputType())) {
            setTransformationMethod(new PasswordMaskTransformation());
        }
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {
                if (!hasFocus && !safeEnabled){
                    KeyboardUtil.hideKeyboard(SafeEditText.this,v.getContext());
                }
                if (safeEnabled && keyboardView != null) {
                    keyboardView.scheduleVisibility(hasFocus ? VISIBLE : GONE);
                }
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching a field that already has focus fires no focus change, so this down
                // event is what shows the keyboard again. Returning false keeps the normal cursor
                // handling.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (safeEnabled) {
                        if (keyboardView != null && keyboardView.getVisibility() != VISIBLE)
                            keyboardView.scheduleVisibility(VISIBLE);
                    } else {
                        if (keyboardView != null)
                            keyboardView.dispatchViewClicked(v);
                    }
                }
                return false;
            }
        });
    }

    public final void disableSoftInputOnFocus() {
       this.setShowSoftInputOnFocus(false);
    }

    public final void hideSoftInput() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }

        try {
            // setShowSoftInputOnFocus is reached as an inherited public method of EditText. If the
            // lookup fails, the field falls back to the TYPE_NULL input type.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(this, new Object[]{Boolean.FALSE});
        } catch (NoSuchMethodException e) {
            setInputType(InputType.TYPE_NULL);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPasswordInputType(int inputType) {
        // Only the class and variation bits are compared, so flags are ignored. For example,
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81; adding
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS (0x80000) still masks down to 0x81 and matches.
        final int variation =
                inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation
                == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        if (safeEnabled) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }else {
            if(!focused && keyboardView != null && keyboardView.getVisibility() == View.VISIBLE)
                keyboardView.animateHide();
            // The 280 ms delay outlasts the 200 ms hide animation. So the super call, which also
            // notifies the focus listener set in init, and the system keyboard request both happen
            // after the custom keyboard has gone. safeEnabled is checked again because it may
            // change during the delay.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SafeEditText.super.onFocusChanged(focused, direction, previouslyFocusedRect);
                    if(focused && !safeEnabled) {
                        KeyboardUtil.showKeyboard(SafeEditText.this,SafeEditText.this.getContext());
                    }
                }
            }, 280);
        }

    }


    public void setSafeEnable(boolean enable) {
        this.safeEnabled = enable;
    }
}
