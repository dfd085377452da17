/*
 * Hosts the keypad RecyclerView and slides it in and out along Y by one keypad height.
 * SafeEditText sends visibility requests to scheduleVisibility, which records the wanted state in
 * showState and posts visibilityRunnable after ANIMATION_DURATION. The runnable then plays
 * animateShow or animateHide. Actions in pendingActions wait for a hide animation to end, and key
 * labels other than done go to itemClickListener.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.icity.ib.R;

import java.util.LinkedList;
import java.util.List;

public class SafeKeyBoardView extends FrameLayout {
    // 1 表示最终显示，0 表示最终隐藏
    public int showState = 0;
    public static final int ANIMATION_DURATION = 200;
    public SafeKeyBoardAdapter.OnKeyClickListener itemClickListener;
    public SafeKeyBoardAdapter adapter;
    /**
     * Drained only when animateHide's slide ends, so queued work waits until the keyboard next
     * finishes hiding.
     */
    public List<Runnable> pendingActions = new LinkedList<>();

    public SafeKeyBoardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SafeKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SafeKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static SafeKeyBoardView attachTo(Activity activity) {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, and the
        // input mode keeps the system keyboard hidden.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SafeKeyBoardView keyBoardView = new SafeKeyBoardView(activity);
        FrameLayout content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        content.addView(keyBoardView, layoutParams);
        keyBoardView.setVisibility(View.GONE);
        return keyBoardView;
    }

    public Runnable visibilityRunnable = new Runnable() {
        @Override
        public void run() {
            //根据最终的显示状态执行显示或隐藏动画
            if (showState == 1) {
                animateShow();
                // Raises the keyboard above siblings in the content frame that were added after
                // it.
                bringToFront();
            } else {
                animateHide();
            }
        }
    };

    public void scheduleVisibility(int visibility) {
        // A request matching the current visibility cancels any pending runnable. For example, if
        // one field schedules a hide on losing focus and the next field asks to show while the
        // keyboard is still visible, the hide is dropped and the keyboard stays up without
        // animating.
        if (getVisibility() == visibility) {
            removeCallbacks(visibilityRunnable);
            return;
        }
        if (visibility == VISIBLE) {
            showState = 1;
        } else if (visibility == INVISIBLE || visibility == GONE) {
            showState = 0;
        }
        // The runnable reads showState only when it runs, so the latest request within the delay
        // decides between show and hide.
        postDelayed(visibilityRunnable, ANIMATION_DURATION);
    }

    public void dispatchViewClicked(View view) {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getVisibility() == VISIBLE) {
            //键盘可见时，延后到隐藏动画结束后再执行
            pendingActions.add(new Runnable() {
                @Override
                public void run() {
                    imm.viewClicked(view);
                }
            });
        } else {
            imm.viewClicked(view);
        }
    }

    public final void initView(final Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new IDCardLayoutManager(context, DeviceUtil.getScreenHeight(context)));
        adapter = new SafeKeyBoardAdapter(context);
        RecyclerDecoration recyclerDecoration = new RecyclerDecoration();
        recyclerView.addItemDecoration(recyclerDecoration);
        adapter.setOnClickLisener(new SafeKeyBoardAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(String value) {
                // Done hides the keyboard here and is not forwarded.
                if (TextUtils.equals("完成", value)) {
                    animateHide();
                } else if (itemClickListener != null) {
                    itemClickListener.onKeyClick(value);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    public void setInputType(int inputType) {
        // notifyDataSetChanged makes the layout manager lay out again with the new key count,
        // which changes the zero key's width.
        adapter.setKeyboardMode(inputType);
        adapter.notifyDataSetChanged();
    }

    public void animateShow() {
        this.setVisibility(View.VISIBLE);
        ObjectAnimator show = ObjectAnimator.ofFloat(this,
                "translationY", getResources().getDimensionPixelOffset(R.dimen.dp_436px), 0);
        show.setDuration(ANIMATION_DURATION);
        show.start();
    }

    public void animateHide() {
        ObjectAnimator hide = ObjectAnimator.ofFloat(this,
                "translationY", 0, getResources().getDimensionPixelOffset(R.dimen.dp_436px));
        hide.setDuration(ANIMATION_DURATION);
        hide.start();
        hide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the first queued action runs; clear then discards the rest.
                SafeKeyBoardView.this.setVisibility(GONE);
                if (!pendingActions.isEmpty()) {
                    pendingActions.get(0).run();
                    pendingActions.clear();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setItemClickListener(SafeKeyBoardAdapter.OnKeyClickListener listener) {
        this.itemClickListener = listener;
    }

}
