/*
 * A ViewPager that advances its pages on a timer and wraps around using two extra edge pages: page
 * 0 stands for the last item and page pageCount + 1 for the first. setAdapter opens on page 1 and
 * registers the page listener, and setItemCount supplies the real item count. startRotation arms a
 * one-shot RxJava delay that advances one page. Each real page selection disposes the pending
 * timer and schedules the next one, so the chain runs until stopRotation clears the flag.
 * pauseRotation and resumeRotation map to stopping and restarting with 5000 ms.
 */
package com.caldanor.icity.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.Logger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rotation.RotationController;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RotationViewpager extends ViewPager implements RotationController {
    public static final String TAG = "RotationViewpager";

    /**
     * -1 means the position is not yet known, so startRotation copies the current item first.
     */
    public int currentPosition = -1;
    public long intervalMillis;
    public boolean rotating = false;

    public Disposable disposable;

    public RotationViewpager(Context context) {
        super(context);
    }

    public RotationViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            // pages 0 and pageCount + 1 stand for the last and the first item, jump to the real ones
            if (i == 0) {
                // The jump skips smooth scrolling so it cannot be seen, and it fires
                // onPageSelected again with a real page, which schedules the next advance.
                setCurrentItem(pageCount, false);
            } else if (i == pageCount + 1) {
                setCurrentItem(1, false);
            } else {
                if (disposable != null) {
                    // A manual swipe cancels the pending advance and restarts the full interval;
                    // with 5000 ms, a swipe 3 s into the wait moves the next advance to 5 s after
                    // the swipe.
                    disposable.dispose();
                }
                currentPosition = i;
                scheduleRotation();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void pauseRotation() {
        stopRotation();
    }

    @Override
    public void resumeRotation() {
        startRotation(5000);
    }

    public void startRotation(long intervalMillis) {
        if (getAdapter() == null) {
            return;
        }
        // A held disposable means a timer chain is already running, so this call does not start a
        // second one.
        if (disposable != null) {
            return;
        }
        this.intervalMillis = intervalMillis;
        if (currentPosition == -1) {
            currentPosition = getCurrentItem();
        }
        // A single item never rotates, and rotating stays false.
        if (pageCount == 1) {
            return;
        }
        rotating = true;
        scheduleRotation();
    }

    private void advanceItem(Integer i) throws Exception {
        // Smooth-scrolls one page ahead, and onPageSelected then schedules the next advance. With
        // 3 items, the pages go 1, 2, 3, then 4, which jumps back to 1.
        currentPosition++;
        setCurrentItem(currentPosition);
    }

    public static void onRotationError(Throwable e) throws Exception {

    }

    public static void onRotationComplete() throws Exception {

    }

    /**
     * The subscription is stored as soon as it starts, so stopRotation can cancel a delay that is
     * still pending.
     */
    private void setDisposable(Disposable disposable) throws Exception {
        this.disposable = disposable;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it cannot change pages after the view has left the window.
        stopRotation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    public final void scheduleRotation() {
        if (rotating) {
            // delay runs on RxJava's computation scheduler, so observeOn brings the one-shot page
            // advance back to the main thread before it touches the view.
            Observable.just(1).delay(intervalMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((i) -> advanceItem(i), (t) -> onRotationError(t),
                            () -> onRotationComplete(), (d) -> setDisposable(d));
        }
    }

    public void stopRotation() {
        Logger.d(TAG, "stopRotation: ");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        // With rotating cleared, any later scheduleRotation call from onPageSelected does nothing
        // until startRotation runs again.
        rotating = false;

    }

    public int pageCount;

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        Logger.d(TAG, "setAdapter: ");
        // Page 1 is the first real item, because page 0 is the wrap-around copy of the last one.
        setCurrentItem(1);
        addOnPageChangeListener(pageListener);
    }

    public void setItemCount(int count) {
        // The listener treats pages 1 to count as real, so the adapter must supply count + 2 pages
        // for the wrap to land on the right items.
        pageCount = count;
    }
}
