/*
 * Stand-in for the skeleton-screen library's builder (com.ethanhua:skeleton, not served by any
 * registry here), with the members the app calls. See SkeletonScreen.
 */
package app.skeleton;

import android.view.View;

public class SkeletonScreenBuilder {
    private final View target;
    private int layoutRes;
    private boolean animated = true;
    private int duration = 1000;
    private int colorRes;

    private SkeletonScreenBuilder(View target) {
        this.target = target;
    }

    public static SkeletonScreenBuilder with(View target) {
        return new SkeletonScreenBuilder(target);
    }

    public SkeletonScreenBuilder load(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public SkeletonScreenBuilder animated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public SkeletonScreenBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public SkeletonScreenBuilder color(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /** The skeleton, not yet shown. */
    public SkeletonScreen build() {
        return new SkeletonScreen(target, layoutRes, animated, duration, colorRes);
    }

    /** The skeleton, shown at once. */
    public SkeletonScreen show() {
        SkeletonScreen screen = build();
        screen.show();
        return screen;
    }
}
