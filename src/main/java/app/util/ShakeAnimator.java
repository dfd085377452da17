/*
 * Builds a 500 ms horizontal shake for a view as a single ObjectAnimator on TRANSLATION_X. The
 * caller must start the returned animator.
 */
package app.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.caldanor.icity.base.R;

/**
 * @desc 抖动动画
 */
public class ShakeAnimator {

    public static ObjectAnimator createShakeAnimator(View view) {
        // The shake distance in pixels, read from a dimension resource so that it scales with
        // screen density.
        int dp = view.getResources().getDimensionPixelOffset(R.dimen.dp_6px);
        // The offsets alternate between -dp and +dp at fractions 0.10 to 0.90, 0.16 apart, which
        // is 80 ms per swing over 500 ms. They start and end at 0, so the view comes back to its
        // original position.
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(.10f, -dp);
        Keyframe kf2 = Keyframe.ofFloat(.26f, dp);
        Keyframe kf3 = Keyframe.ofFloat(.42f, -dp);
        Keyframe kf4 = Keyframe.ofFloat(.58f, dp);
        Keyframe kf5 = Keyframe.ofFloat(.74f, -dp);
        Keyframe kf6 = Keyframe.ofFloat(.90f, dp);
        Keyframe kf7 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(500);
    }
}
