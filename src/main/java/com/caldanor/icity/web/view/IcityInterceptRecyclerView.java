/*
 * RecyclerView that decides interception by hit-testing its children against screen coordinates
 * recorded at touch-down. dispatchTouchEvent records one down point and, on each event, finds the
 * NewBridgeWebview under the finger for getTargetWebView. onInterceptTouchEvent records its own
 * down point and, on each move, leaves the gesture to a nested vertically scrollable child under
 * the finger; otherwise it lets RecyclerView decide. Child focus requests are ignored.
 */
package com.caldanor.icity.web.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.web.NewBridgeWebview;

public class IcityInterceptRecyclerView extends RecyclerView {
    public static final String TOUCH_TYPE = "touch";
    public static final String SCROLL_TYPE = "scroll";
    /**
     * intercept* points feed scroll hit tests and direction, while touch* points feed the web-view
     * search; both are raw screen coordinates, compared with getGlobalVisibleRect.
     */
    public float interceptDownX = 0;
    public float interceptDownY = 0;
    public float touchDownX = 0;
    public float touchDownY = 0;
    public NewBridgeWebview targetWebView;

    public IcityInterceptRecyclerView(Context context) {
        super(context);
    }

    public IcityInterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IcityInterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Follows only the first child hit at the intercept down point at each level and returns the
     * deepest view on that path that can scroll in direction, else the view passed in (null for
     * null).
     */
    public final View findScrollableView(View view, int direction) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                Rect rect = new Rect();
                View subView = viewGroup.getChildAt(i);
                subView.getGlobalVisibleRect(rect);
                if (isRectHit(rect, SCROLL_TYPE)) {
                    View scrollView = findScrollableView(subView, direction);
                    return scrollView != null && scrollView.canScrollVertically(direction) ? scrollView : view;
                }
            }
        }
        return view != null && view.canScrollVertically(direction) ? view : view;
    }

    /**
     * Returns null when a level has no hit child or the hit path ends at a non-web view.
     */
    public final NewBridgeWebview findTouchedWebView(View view) {
        if (view instanceof NewBridgeWebview) {
            return (NewBridgeWebview) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                Rect rect = new Rect();
                View subView = viewGroup.getChildAt(i);
                subView.getGlobalVisibleRect(rect);
                if (isRectHit(rect, TOUCH_TYPE)) {
                    return findTouchedWebView(subView);
                }
            }
        }
        return null;
    }

    /**
     * Example: down at y=800 and now at 750 gives 1, matching canScrollVertically's sign; no
     * movement gives -1.
     */
    public final int getScrollDirection(MotionEvent motionEvent) {
        return motionEvent.getRawY() < interceptDownY ? 1 : -1;
    }

    // Any type other than SCROLL_TYPE is checked against the touch-down point
    public final boolean isRectHit(Rect rect, String type) {
        // Strict comparisons, so a point exactly on an edge misses.
        if (type.equals(SCROLL_TYPE) && rect.top < interceptDownY && rect.left < interceptDownX && rect.bottom > interceptDownY && rect.right > interceptDownX) {
            return true;
        } else if (!type.equals(SCROLL_TYPE) && rect.top < touchDownY && rect.left < touchDownX && rect.bottom > touchDownY && rect.right > touchDownX) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getRawX();
            touchDownY = ev.getRawY();
        }
        // Recomputed on every event, not only ACTION_DOWN; it becomes null whenever the finger is
        // over no child.
        targetWebView = findTouchedWebView(findChildViewUnder(ev.getX(), ev.getY()));
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty, so a child taking focus neither makes this list react nor reaches its parent.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            interceptDownX = ev.getRawX();
            interceptDownY = ev.getRawY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int st = getScrollDirection(ev);
            View pressView = findChildViewUnder(ev.getX(), ev.getY());
            View targetView = findScrollableView(pressView, st);
            // Equality means no nested scrollable was found, or pressView was null; returning
            // false otherwise keeps the move with that child.
            if (targetView == pressView) {
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public NewBridgeWebview getTargetWebView() {
        return targetWebView;
    }
}
