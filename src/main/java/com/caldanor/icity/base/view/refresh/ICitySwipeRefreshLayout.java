/*
 * A ViewGroup that wraps one scrolling child with a header for pull-to-refresh above it and a text
 * footer for push-to-load-more below it. Dragging comes only through nested scrolling; touch
 * events are left to the ViewGroup defaults. When the child reaches its top or bottom,
 * onNestedPreScroll consumes the drag, sums it in totalDragDistance and calls moveSpinner.
 * moveSpinner shifts header, content and footer together while currentOffset follows the header's
 * top. On release, finishSpinner chooses between a refresh and a return, and animateOffsetTo runs
 * a ValueAnimator whose callbacks on this object move the views, switch header and footer states
 * and notify the listeners. A refresh lasts until setRefreshing(false) calls reset.
 */
package com.caldanor.icity.base.view.refresh;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.loading.ArrowDrawable;
import app.ui.loading.LoadingDrawable;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.ResourceUtil;

import com.caldanor.icity.base.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 下拉刷新swipelayout实现上拉加载下拉刷新的功能
 */
public class ICitySwipeRefreshLayout extends ViewGroup implements NestedScrollingChild,
        NestedScrollingParent, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final static String TAG = "ICitySwipeRefreshLayout";
    public static final int CIRCLE_BG_COLOR = 0xFFFAFAFA;
    /**
     * Converted to pixels in initView as the header's height and width; its negation is the
     * resting offset that keeps the header above the top edge.
     */
    public static final int SMALL_CIRCLE_SIZE_DP = 40;
    /**
     * Converted to pixels in initView as refreshTriggerDistance.
     */
    public static final int LARGE_CIRCLE_SIZE_DP = 80;
    public static final float STROKE_SCALE = 0.8f;
    public static final int MAX_ALPHA = 255;
    public static final int DIM_ALPHA = 76;
    /**
     * The constructor reads these by index: 0 for enabled (default true), 1 for pullEnable
     * (default true) and 2 for pushEnable (default false), so the order must stay.
     */
    public static final int[] ATTRS = {android.R.attr.enabled,
            R.attr.pullEnable, R.attr.pushEnable};
    /**
     * Static, so every instance shares the frames; createHeaderView fills it only while it is
     * empty.
     */
    public static final ArrayList<Drawable> FRAME_DRAWABLES = new ArrayList<>();
    public static final AnimationDrawable SHARED_ANIMATION_DRAWABLE = new AnimationDrawable();
    /**
     * reset stops this drawable when it is set and still running.
     */
    public AnimationDrawable animationDrawable = null;
    public final Context context;
    /**
     * 下拉刷新下的header view
     */
    public View headerView;
    /**
     * 上拉加载下的footer view
     */
    public TextView footerView;
    /**
     * 滑动偏移量
     */
    public int totalDragDistance;
    /**
     * Told when a pull starts at the top, when a pull refresh is triggered and on every reset.
     */
    public ICitySwipeRefreshLayout.PullRefreshListener pullRefreshListener;
    /**
     * Told when a push starts at the bottom, when a push refresh is triggered and on every reset.
     */
    public ICitySwipeRefreshLayout.PushRefreshListener pushRefreshListener;
    /**
     * header高度
     */
    public int headerSize;
    /**
     * The child that drags and refreshes act on; measuring and layout do nothing until
     * ensureTarget has found it.
     */
    public View contentView;
    /**
     * 刷新状态
     */
    public boolean refreshing;
    /**
     * 是否允许下拉刷新
     */
    public boolean pullEnable;
    /**
     * 是否允许上拉加载
     */
    public boolean pushEnable;
    /**
     * Created only when pullEnable is true at construction; moveSpinner later replaces the arrow
     * image with frames from FRAME_DRAWABLES.
     */
    public ArrowDrawable arrowDrawable;
    public LoadingDrawable loadingDrawable;
    /**
     * Hidden at rest and shown, in place of the arrow, while a pull refresh runs.
     */
    public ImageView progressIcon;
    public ImageView arrowIcon;
    public TextView titleText;
    /**
     * Pixels a drag must exceed, in either direction, for the release to refresh; it is also the
     * header travel for a full pull and the divisor for animation durations.
     */
    public int refreshTriggerDistance;

    /**
     * When set, its answers replace the built-in top and bottom checks for every content type.
     */
    public ICitySwipeRefreshLayout.ChildScrollCallback childScrollCallback;
    public NestedScrollingParentHelper nestedScrollingParentHelper;
    public NestedScrollingChildHelper nestedScrollingChildHelper;
    /**
     * Reused in onNestedPreScroll to receive what ancestors consume, so no array is allocated per
     * scroll event.
     */
    public int[] parentOffsetInWindow = new int[2];
    /**
     * Makes onPullStart or onPushStart fire once per gesture; set when one is sent and cleared in
     * finishSpinner.
     */
    public boolean callbackStarted = false;
    /**
     * dynamic offset
     */
    public int currentOffset;
    /**
     * original offset
     */
    public int defaultOffset;
    /**
     * returning to original position
     */
    public boolean returningToStart = false;
    /**
     * animating refreshing position
     */
    public boolean animatingToRefresh = false;
    /**
     * Header target from the previous push step; moveSpinner moves the views by the change from
     * it, and onNestedScrollAccepted resets it to defaultOffset.
     */
    public int lastDragOffset = 0;
    public ObjectAnimator objectAnimator;
    /**
     * Linear timing shared by every offset animation.
     */
    public final Interpolator interpolator;

    public ICitySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ICitySwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read before initView because createHeaderView and createFooterView branch
     * on pullEnable and pushEnable.
     */
    public ICitySwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        setEnabled(a.getBoolean(0, true));
        pullEnable = a.getBoolean(1, true);
        pushEnable = a.getBoolean(2, false);
        a.recycle();
        interpolator = new LinearInterpolator();
        callbackStarted = false;
        initView();
    }

    /**
     * Moves all three views by the same delta so they stay aligned. currentOffset is then read
     * from the header's new top; with no header it keeps its old value.
     */
    private void setTargetOffsetTopAndBottom(int offset) {
        if (headerView != null) {
            ViewCompat.offsetTopAndBottom(headerView, offset);
        }
        if (contentView != null) {
            ViewCompat.offsetTopAndBottom(contentView, offset);
        }
        if (footerView != null) {
            ViewCompat.offsetTopAndBottom(footerView, offset);
        }
        if (headerView != null) {
            currentOffset = headerView.getTop();
        }
    }

    public final void createHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.base_header, this, false);
        progressIcon = headerView.findViewById(R.id.icon_progress);
        arrowIcon = headerView.findViewById(R.id.icon_arrow);
        titleText = headerView.findViewById(R.id.refresh_title);
        // The pull frames are filled once, with plain placeholder frames that darken as the drag grows.
        if (FRAME_DRAWABLES.isEmpty()) {
            // alpha takes 0x40, 0x80 and 0xC0; the next value, 0x100, is above 0xFF, so three
            // frames are added.
            for (int alpha = 0x40; alpha <= 0xFF; alpha += 0x40) {
                FRAME_DRAWABLES.add(new ColorDrawable(Color.argb(alpha, 0x66, 0x66, 0x66)));
            }
        }
        // Without pull, the tinted drawables are never made and the progress icon gets only a
        // color resource; moveSpinner and onAnimationStart also check pullEnable before touching
        // these icons.
        if (pullEnable) {
            arrowDrawable = new ArrowDrawable();
            arrowDrawable.setColor(0xFF666666);
            arrowIcon.setImageDrawable(arrowDrawable);
            loadingDrawable = new LoadingDrawable();
            loadingDrawable.setColor(0xFF666666);
            progressIcon.setImageDrawable(loadingDrawable);
        } else {
            progressIcon.setImageResource(R.color.color_00000000);
        }
        addView(headerView);
    }

    public final void createFooterView() {
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_single_textview, this, false);
        footerView.setPadding(0, 0, 0, 0);
        addView(footerView);
        // pushEnable sets the footer's visibility once, here; later changes to the field neither
        // show nor hide it.
        if (pushEnable) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("上拉加载更多");
        } else {
            footerView.setVisibility(View.GONE);
            footerView.setBackgroundResource(R.color.color_FF3B00);
        }
    }

    /**
     * Header and footer are added in the constructor, before the children inflated from layout, so
     * skipping them by identity leaves the first inflated child. The search runs only while
     * contentView is null, so later children never replace it.
     */
    public final void ensureTarget() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    /**
     * Takes the signed drag total: positive is a pull at the top, negative a push at the bottom.
     * Only a drag longer than refreshTriggerDistance in an enabled direction sets refreshing and
     * animates to the refresh position. With a 240 px trigger, a 300 px pull with pullEnable
     * refreshes; a 200 px pull, or a 300 px push with pushEnable false, animates back. The flags
     * are cleared first so animateOffsetTo sets them fresh.
     */
    public final void finishSpinner(int overscrollTop) {
        returningToStart = false;
        animatingToRefresh = false;
        callbackStarted = false;
        if (Math.abs(overscrollTop) > refreshTriggerDistance && (pullEnable || pushEnable)) {
            if (overscrollTop > 0 && pullEnable) {
                refreshing = true;
                animateOffsetTo(false, true);
            } else if (overscrollTop < 0 && pushEnable) {
                refreshing = true;
                animateOffsetTo(false, false);
            } else {
                refreshing = false;
                animateOffsetTo(true, false);
            }
        } else {
            refreshing = false;
            animateOffsetTo(true, false);
        }
    }

    /**
     * The nested-scrolling child methods forward to the child helper, which passes events to this
     * view's own nested-scrolling ancestor.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable @Size(2L) int[] consumed
            , @Nullable @Size(2L) int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed
            , int dyUnconsumed, @Nullable @Size(2L) int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed
                , dyUnconsumed, offsetInWindow);
    }

    /**
     * The child helper must exist before setNestedScrollingEnabled, which forwards to it. A
     * defaultOffset of minus headerSize puts the header just above the top edge at rest.
     */
    public final void initView() {
        setWillNotDraw(true);
        headerSize = DeviceUtil.dpToPxInt(getContext(), SMALL_CIRCLE_SIZE_DP);
        refreshTriggerDistance = DeviceUtil.dpToPxInt(getContext(), LARGE_CIRCLE_SIZE_DP);
        createHeaderView();
        createFooterView();
        nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        setNestedScrollingEnabled(true);
        defaultOffset = currentOffset = -headerSize;
    }

    /**
     * Checked in order: the callback if set; then a child that is also at its top counts as not at
     * bottom, so a list that fits on screen is treated as at top; then the type-specific checks.
     */
    public boolean isChildAtBottom() {
        if (childScrollCallback != null) {
            return !childScrollCallback.canScrollDown();
        }
        if (isChildAtTop()) {
            return false;
        }
        if (contentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int count = adapter.getItemCount();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (count > 0) {
                        // An empty adapter leaves count at 0 and falls through to false.
                        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == (count - 1);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // The array holds one entry per span; the largest last fully visible position
                    // is compared with the last item.
                    int[] last = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(last);
                    Arrays.sort(last);
                    if (last[last.length - 1] == count - 1) {
                        return true;
                    }
                }
            }
            return false;
        } else if (contentView instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) contentView;
            View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
            if (child == null) {
                return false;
            }
            // A 2000 px child in an 800 px scroll view is at bottom when scrollY is 1200.
            return scrollView.getScrollY() == (child.getMeasuredHeight() - scrollView.getMeasuredHeight());
        } else {
            // Other views answer with their own canScrollVertically; direction 1 means there is
            // more content below.
            return !contentView.canScrollVertically(1);
        }
    }

    /**
     * Uses the callback when set, otherwise a check for each content type; used both to route
     * drags and to accept nested scrolls.
     */
    public boolean isChildAtTop() {
        if (childScrollCallback != null) {
            return !childScrollCallback.canScrollUp();
        }
        if (contentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int count = 0;
            if (recyclerView.getAdapter() != null) {
                count = recyclerView.getAdapter().getItemCount();
            }
            // A linear list must have at least one item and its first item fully visible; an empty
            // list is never at top.
            if (layoutManager instanceof LinearLayoutManager && count > 0) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                return firstVisibleItemPosition == 0;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // After sorting, the smallest first fully visible position across spans must be
                // item 0.
                int[] last = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(last);
                Arrays.sort(last);
                if (last[0] == 0) {
                    return true;
                }
            }
            return false;
        } else if (contentView instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) contentView;
            return scrollView.getScrollY() == 0;
        } else {
            return !contentView.canScrollVertically(-1);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    /**
     * True from a release that triggered a refresh until setRefreshing(false).
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    /**
     * Positive input is a pull that shows the header, negative a push that shows the footer. The
     * header target is defaultOffset plus trigger times the fraction of the trigger, capped at 1,
     * plus a tension term. That term is always 0 inside the branch that moves views, because the
     * branch needs the input below the trigger; drags past it leave the views where they were.
     * Example: trigger 240, header 120, pull 120 gives fraction 0.5 and targetY 0.
     */
    public final void moveSpinner(float overScrollTop) {
        final boolean moveRight = overScrollTop > 0;
        View target = moveRight ? headerView : footerView;
        final float originScrollTop = overScrollTop;
        overScrollTop = Math.min(1f, Math.abs(overScrollTop / refreshTriggerDistance));
        // Maps the 0.4 to 1 part of the fraction onto 0 to 1 and gives 0 below 0.4; a fraction of
        // 0.7 gives 0.5.
        float scrollFraction = (float) Math.max(overScrollTop - 0.4, 0) * 5 / 3;
        float extraMove = Math.abs(originScrollTop) - refreshTriggerDistance;
        float tensionSlingshotPercent = Math.max(0, Math.min(extraMove, refreshTriggerDistance * 2) / refreshTriggerDistance);
        double tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
        float extraOffset = (float) tensionPercent * refreshTriggerDistance * 2;
        int targetY = defaultOffset + (int) ((refreshTriggerDistance * overScrollTop) + extraOffset);
        if (Math.abs(originScrollTop) < refreshTriggerDistance) {
            if (target != null) {
                if (moveRight) {
                    if (pullEnable) {
                        // scrollFraction stays below 1 here because the input is below the
                        // trigger, so the index stays inside the list; with three frames, 0.5
                        // gives index 1.
                        int drawableIndex = (int) (FRAME_DRAWABLES.size() * scrollFraction);
                        arrowIcon.setImageDrawable(FRAME_DRAWABLES.get(drawableIndex));
                    }
                } else {
                    if (pushEnable) {
                        // After setEnd(true), a push shows the end text; onNestedPreScroll clears
                        // reachedEnd when a pull starts.
                        if (reachedEnd) {
                            ((TextView) target).setText(ResourceUtil.getStringById(getContext(), R.string.b_swipe_end));
                        } else {
                            // The text switches once the drag passes two thirds of the trigger:
                            // beyond 160 px for a 240 px trigger.
                            if (Math.abs(totalDragDistance) > refreshTriggerDistance / 1.5) {
                                ((TextView) target).setText(ResourceUtil.getStringById(getContext(), R.string.b_swipe_pull));
                            } else {
                                ((TextView) target).setText(ResourceUtil.getStringById(getContext(), R.string.b_swipe_on));
                            }
                        }
                    }
                }
            }
            // A pull puts the header top at targetY directly, by moving targetY minus
            // currentOffset.
            if (originScrollTop > 0) {
                setTargetOffsetTopAndBottom(targetY - currentOffset);
            } else {
                // A push moves by the negated change in targetY since the previous step, so the
                // views rise as the push grows; with lastDragOffset −120 and targetY 0 they move
                // up 120 px.
                int diff = targetY - lastDragOffset;
                int offsetDiff = -diff;
                lastDragOffset = targetY;
                setTargetOffsetTopAndBottom(offsetDiff);
            }
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Restores the idle header and footer, tells both listeners and moves the views back so the
     * header top equals defaultOffset. It leaves refreshing as it is; setRefreshing(false) clears
     * it before calling here.
     */
    public void reset() {
        Logger.d(TAG, "reset: " + (footerView != null));
        if (headerView != null && animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (footerView != null && pushEnable) {
            footerView.setText("上拉加载更多");
        }
        arrowIcon.setVisibility(View.VISIBLE);
        titleText.setText("下拉刷新");
        progressIcon.setVisibility(View.GONE);
        if (pullRefreshListener != null) {
            pullRefreshListener.onReset();
        }
        if (pushRefreshListener != null) {
            pushRefreshListener.onReset();
        }
        // currentOffset is set afterwards as well, so it equals defaultOffset even when there is
        // no header to read it from.
        setTargetOffsetTopAndBottom(defaultOffset - currentOffset);
        currentOffset = defaultOffset;
    }

    public void setViewScale(View view, float scale) {
        ViewCompat.setScaleX(view, scale);
        ViewCompat.setScaleY(view, scale);
    }

    /**
     * Animates the header top from currentOffset to defaultOffset for a return, to
     * refreshTriggerDistance minus the header size for a pull refresh, or to defaultOffset minus
     * refreshTriggerDistance for a push; with trigger 240 and header 120 these are −120, 120 and
     * −360. The duration is min(400, drag × 400 / trigger) ms in integer math: a 120 px drag lasts
     * 200 ms, and any drag past the trigger lasts 400 ms.
     */
    public final void animateOffsetTo(boolean isReset, boolean isPull) {
        returningToStart = isReset;
        animatingToRefresh = isPull;
        ValueAnimator animator;
        if (isReset) {
            animator = ValueAnimator.ofInt(currentOffset, defaultOffset);
            animator.setInterpolator(interpolator);
            animator.setDuration(Math.min(400, Math.abs(totalDragDistance) * 400 / this.refreshTriggerDistance));
            animator.addUpdateListener(this);
            animator.addListener(this);
        } else {
            if (isPull) {
                animator = ValueAnimator.ofInt(currentOffset, refreshTriggerDistance - Math.abs(defaultOffset));
            } else {
                animator = ValueAnimator.ofInt(currentOffset, -refreshTriggerDistance + defaultOffset);
                // Stops any frame animation in the progress icon before a push animation.
                if (progressIcon.getDrawable() != null && progressIcon.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) progressIcon.getDrawable()).stop();
                }
            }
            animator.setInterpolator(interpolator);
            animator.setDuration(Math.min(400, Math.abs(totalDragDistance) * 400 / this.refreshTriggerDistance));
            animator.addUpdateListener(this);
            animator.addListener(this);
        }
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Runs after every offset animation. After a triggered refresh, the sign of totalDragDistance
     * picks the side: the header shows its refreshing state or the footer its loading text. The
     * matching listener's onRefresh then runs, and currentOffset is synced to the header top.
     * Otherwise reset restores the idle state.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (refreshing) {
            boolean moveRight = totalDragDistance > 0;
            View target = moveRight ? headerView : footerView;
            if (moveRight) {
                arrowIcon.setVisibility(View.GONE);
                titleText.setText(R.string.header_refreshing);
                progressIcon.setVisibility(View.VISIBLE);
            } else {
                ((TextView) target).setText("加载中...");
            }
            if (moveRight && pullRefreshListener != null) {
                pullRefreshListener.onRefresh();
            } else if (!moveRight && pushRefreshListener != null) {
                pushRefreshListener.onRefresh();
            }
            currentOffset = headerView.getTop();
        } else {
            reset();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Only for a pull-refresh animation with pull enabled: the arrow makes way for the progress
     * icon and refreshing title before the header arrives, and the icon's drawable is started if
     * it is Animatable.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        if (pullEnable && !returningToStart && animatingToRefresh && null != progressIcon) {
            arrowIcon.setVisibility(View.GONE);
            titleText.setText(R.string.header_refreshing);
            progressIcon.setVisibility(View.VISIBLE);
            Drawable drawable = progressIcon.getDrawable();
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                animatable.start();
            }
        }
    }

    /**
     * The animated value is the wanted header top; moving by its difference from the current top
     * keeps all three views together.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int diff = (Integer) animation.getAnimatedValue();
        diff = diff - headerView.getTop();
        setTargetOffsetTopAndBottom(diff);
    }

    /**
     * No interception here; drags reach this view only through the nested-scrolling callbacks.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Every position derives from currentOffset, so a relayout during a drag or refresh keeps the
     * shown offset. At rest, with a header 120 px tall, a height of 2000 and a 120 px footer, the
     * content top is just its own top padding, and the footer top is −120 + 2000 + 120 = 2000,
     * just below the visible area. The header is centered horizontally with its top at
     * currentOffset.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (contentView == null) {
            return;
        }
        final View child = contentView;
        final int childLeft = child.getPaddingLeft();
        final int childTop = child.getPaddingTop() + currentOffset + headerView.getMeasuredHeight();
        final int childWidth = width + childLeft - getPaddingLeft() - getPaddingRight();
        final int childHeight = childTop + height - getPaddingTop() - getPaddingBottom();
        child.layout(childLeft, childTop, childWidth, childHeight);
        int headerViewWidth = headerView.getMeasuredWidth();
        int headerViewHeight = headerView.getMeasuredHeight();
        headerView.layout(width / 2 - headerViewWidth / 2, currentOffset, width / 2 + headerViewWidth / 2,
                currentOffset + headerViewHeight);
        int footerViewWidth = footerView.getMeasuredWidth();
        int footerViewHeight = footerView.getMeasuredHeight();
        footerView.layout(width / 2 - footerViewWidth / 2, currentOffset + height + footerViewHeight
                , width / 2 + footerViewWidth / 2, currentOffset + height + footerViewHeight + footerViewHeight);
    }

    /**
     * The content is measured to exactly this view's size minus padding, the header to a
     * headerSize square and the footer to the padded width and headerSize height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) {
            ensureTarget();
        }
        if (contentView == null) {
            return;
        }
        contentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        if (headerView != null) {
            headerView.measure(MeasureSpec.makeMeasureSpec(headerSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerSize, MeasureSpec.EXACTLY));
        }
        if (footerView != null) {
            footerView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                    , MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headerSize, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX
            , float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Negative dy means the finger moves down. At the top this grows a pull: the first move of a
     * gesture sends onPullStart and clears reachedEnd, and all of dy is consumed. At the bottom a
     * negative dy only shrinks a push already under way. Positive dy shrinks a pull at the top, or
     * grows a push at the bottom, sending onPushStart once. Whatever is left is offered to this
     * view's ancestor.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed) {
        if (dy < 0) {
            if (isChildAtTop()) {
                if (pullRefreshListener != null && !callbackStarted) {
                    pullRefreshListener.onPullStart();
                    callbackStarted = true;
                    reachedEnd = false;
                }
                consumed[1] = dy;
                totalDragDistance += Math.abs(dy);
                moveSpinner(totalDragDistance);
            } else if (isChildAtBottom()) {
                if (totalDragDistance < 0) {
                    consumed[1] = dy;
                    // dy is negative here, so subtracting it moves the negative total toward zero;
                    // −100 with dy −30 becomes −70.
                    totalDragDistance -= dy;
                    moveSpinner(totalDragDistance);
                }
            }
        } else if (dy > 0) {
            if (isChildAtTop()) {
                if (totalDragDistance > 0) {
                    totalDragDistance -= Math.abs(dy);
                    consumed[1] = dy;
                    moveSpinner(totalDragDistance);
                }
            } else if (isChildAtBottom()) {
                if (pushRefreshListener != null && !callbackStarted) {
                    pushRefreshListener.onPushStart();
                    callbackStarted = true;
                }
                totalDragDistance -= Math.abs(dy);
                consumed[1] = dy;
                moveSpinner(totalDragDistance);
            }
        }
        final int[] parentConsumed = parentOffsetInWindow;
        // Only the unconsumed part is offered upward; what the ancestor takes is added to consumed
        // so the child scrolls by the rest.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    /**
     * Scroll left over after the child is passed straight to this view's ancestor without moving
     * header or footer.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed
            , int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed
                , null);
    }

    /**
     * Each accepted gesture starts from zero drag and a push baseline of defaultOffset, and this
     * view begins its own vertical nested scroll toward its ancestor.
     */
    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
        totalDragDistance = 0;
        lastDragOffset = defaultOffset;
    }

    /**
     * Accepts only vertical scrolls while not refreshing. At the bottom the answer depends on
     * disablePush; otherwise the child must be at top with pull not disabled. These flags are
     * separate from pullEnable and pushEnable, which decide what a release triggers.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        return !refreshing && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && (isChildAtBottom() ? !disablePush : (isChildAtTop() && !disablePull));
    }

    /**
     * Any non-zero drag is settled by finishSpinner before this view stops its own nested scroll.
     */
    @Override
    public void onStopNestedScroll(@NonNull View target) {
        nestedScrollingParentHelper.onStopNestedScroll(target);
        if (totalDragDistance != 0) {
            finishSpinner(totalDragDistance);
        }
        stopNestedScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the built-in top and bottom checks with the callback; null restores them.
     */
    public void setChildScrollUpCallback(ICitySwipeRefreshLayout.ChildScrollCallback callback) {
        this.childScrollCallback = callback;
    }

    public void setDisablePull(boolean disablePull) {
        this.disablePull = disablePull;
    }

    public void setDisablePush(boolean disablePush) {
        this.disablePush = disablePush;
    }

    public boolean disablePull;
    public boolean disablePush;

    public boolean reachedEnd = false;

    /**
     * While true, a push shows the end text; it is cleared when a pull starts.
     */
    public void setEnd(boolean b) {
        reachedEnd = b;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public void setPullRefreshListener(ICitySwipeRefreshLayout.PullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setPushRefreshListener(ICitySwipeRefreshLayout.PushRefreshListener listener) {
        this.pushRefreshListener = listener;
    }

    /**
     * Only false has an effect: it clears refreshing and resets the views. Passing true does
     * nothing, so a refresh starts only from a drag.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
            reset();
        }
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll();
    }

    /**
     * onRefresh runs when the move to the refresh position ends; onReset runs on every reset, for
     * both listeners.
     */
    public interface RefreshListener {

        void onRefresh();

        void onReset();
    }

    /**
     * onPushStart runs at most once per gesture, at the first push move while the child is at its
     * bottom.
     */
    public interface PushRefreshListener extends ICitySwipeRefreshLayout.RefreshListener {
        void onPushStart();
    }

    /**
     * onPullStart runs at most once per gesture, at the first pull move while the child is at its
     * top.
     */
    public interface PullRefreshListener extends ICitySwipeRefreshLayout.RefreshListener {
        void onPullStart();
    }

    /**
     * canScrollUp decides the top check and canScrollDown the bottom check; false from either
     * means that edge is reached.
     */
    public interface ChildScrollCallback {
        boolean canScrollUp();

        boolean canScrollDown();
    }
}
