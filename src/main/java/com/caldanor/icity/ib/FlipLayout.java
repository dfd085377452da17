package com.caldanor.icity.ib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One digit of a flip counter (the days card on the home page). setDigit shows a digit at once;
 * flipTo turns the card over digit by digit, upwards (or downwards when reverse is set), until the
 * target digit shows.
 */
public class FlipLayout extends FrameLayout {

    private static final long FLIP_MILLIS = 150;

    private final TextView digitView;
    private int digit;
    private int target;
    private boolean reverse;
    private boolean flipping;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        digitView = new TextView(context);
        digitView.setGravity(Gravity.CENTER);
        digitView.setTextColor(Color.WHITE);
        digitView.setTypeface(Typeface.DEFAULT_BOLD);
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        digitView.setBackgroundColor(0xFF3F65D0);
        addView(digitView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        digitView.setText("0");
    }

    /** Shows the digit (0-9) at once, without flipping. */
    public void setDigit(int value) {
        digit = Math.floorMod(value, 10);
        target = digit;
        digitView.setText(String.valueOf(digit));
    }

    /** Flips step by step from the shown digit to value (0-9). */
    public void flipTo(int value, boolean reverse) {
        this.target = Math.floorMod(value, 10);
        this.reverse = reverse;
        if (!flipping) {
            flipStep();
        }
    }

    private void flipStep() {
        if (digit == target) {
            flipping = false;
            return;
        }
        flipping = true;
        ObjectAnimator fold = ObjectAnimator.ofFloat(digitView, "rotationX", 0f, reverse ? -90f : 90f).setDuration(FLIP_MILLIS / 2);
        fold.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                digit = Math.floorMod(digit + (reverse ? -1 : 1), 10);
                digitView.setText(String.valueOf(digit));
                ObjectAnimator unfold = ObjectAnimator.ofFloat(digitView, "rotationX", reverse ? 90f : -90f, 0f).setDuration(FLIP_MILLIS / 2);
                unfold.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipStep();
                    }
                });
                unfold.start();
            }
        });
        fold.start();
    }
}
