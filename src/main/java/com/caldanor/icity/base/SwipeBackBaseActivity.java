/*
 * Adds edge-swipe-to-close on top of BaseActivity by delegating to a SwipeBackHelper. The helper
 * is created and initialised in onCreate, finished in onPostCreate, and its layout backs the
 * SwipeBackInterface methods.
 */
package com.caldanor.icity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldanor.icity.base.view.swipeback.SwipeBackHelper;
import com.caldanor.icity.base.view.swipeback.SwipeBackLayout;
import com.therouter.TheRouter;

import swipeback.SwipeBackInterface;
import swipeback.SwipeBackUtils;

/**
 * 支持侧滑关闭的Activity基类
 */
public abstract class SwipeBackBaseActivity extends BaseActivity implements SwipeBackInterface {

    public SwipeBackHelper swipeBackHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TheRouter.inject(this);
        // Created after BaseActivity's setup; getSwipeBackLayout and the methods below depend on
        // it, so they must not run before onCreate.
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.init();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // SwipeBackUtils prepares the activity before the layout scrolls it away to finish.
        SwipeBackUtils.prepareFinish(this);
        getSwipeBackLayout().scrollToFinish();
    }
}
