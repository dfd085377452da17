/*
 * Reserves room for the system status bar. loadStatusBarHeight reads the platform
 * status_bar_height dimension and the home_use_type attribute. With type 0 the view measures
 * itself to exactly that height; with type 1 it measures normally and pushes its content down with
 * top padding of that height.
 */
package com.caldanor.busi_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caldanor.busi_home.R;

/**
 * 状态栏高度占位空间
 * home_use_type 使用类型
 * 0:撑起空间，转换成高度
 * 1:内部padding占位
 */

public class StatusBarHeightView extends LinearLayout {

    /**
     * Stays 0 when the platform dimension is not found, so type 0 then measures to zero height.
     */
    public int statusBarHeight;
    /**
     * Defaults to 0 when no attributes are given. Any value other than 0 or 1 means normal
     * measuring with no padding change.
     */
    public int useType;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadStatusBarHeight(attrs);
    }

    public final void loadStatusBarHeight(@Nullable AttributeSet attrs) {
        // getIdentifier returns 0 when no such resource exists, which the check below excludes.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.home_StatusBarHeightView);
            useType = typedArray.getInt(R.styleable.home_StatusBarHeightView_home_use_type, 0);
            typedArray.recycle();
        }
        if (useType == 1) {
            // Only the top padding is replaced; left, right and bottom keep their current values.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useType == 0) {
            // Width follows the parent's spec through getDefaultSize, while height ignores both
            // spec and children; for example, a 63 px status bar gives a 63 px tall view.
            setMeasuredDimension(
                    View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
