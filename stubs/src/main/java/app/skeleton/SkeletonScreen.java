/*
 * Stand-in for the skeleton-screen library (com.ethanhua:skeleton, not served by any registry here),
 * with the members the app calls: while shown, a placeholder layout takes the target view's place in
 * its parent; hide puts the target back.
 */
package app.skeleton;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class SkeletonScreen {
    private final View target;
    private final int layoutRes;
    private final boolean animated;
    private final int duration;
    private final int colorRes;
    private View skeletonView;
    private boolean showing;

    SkeletonScreen(View target, int layoutRes, boolean animated, int duration, int colorRes) {
        this.target = target;
        this.layoutRes = layoutRes;
        this.animated = animated;
        this.duration = duration;
        this.colorRes = colorRes;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (skeletonView == null) {
            skeletonView = View.inflate(target.getContext(), layoutRes, null);
            if (colorRes != 0 && skeletonView.getBackground() == null) {
                skeletonView.setBackgroundColor(target.getContext().getColor(colorRes));
            }
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, params);
        if (animated) {
            // The skeleton library's animated mode instead wraps the placeholder in a shimmer
            // layout that sweeps a highlight of the given color across it; this stub fades the
            // whole placeholder between full and 40% opacity.
            AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(duration > 0 ? duration : 1000);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            skeletonView.startAnimation(pulse);
        }
        showing = true;
    }

    public void hide() {
        if (!showing || !(skeletonView.getParent() instanceof ViewGroup)) {
            showing = false;
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        skeletonView.clearAnimation();
        int index = parent.indexOfChild(skeletonView);
        ViewGroup.LayoutParams params = skeletonView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(target, index, params);
        showing = false;
    }
}
