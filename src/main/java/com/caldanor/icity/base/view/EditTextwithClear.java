/*
 * A text field that shows a clear icon at its right end while it has focus and holds text. While
 * that icon is shown, a tap in the rightmost 100 pixels empties the field. A text watcher and a
 * focus listener both rebuild the compound drawables, keeping the optional search icon on the
 * left, and move the cursor to the end. setType loads the search icon only for SEARCH_TYPE, and
 * the icon appears at the next text or focus change.
 */
package com.caldanor.icity.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldanor.icity.base.R;

public class EditTextwithClear extends AppCompatEditText {
    public static final String TAG = "EditTextwithClear";
    public static final String SEARCH_TYPE = "searchEditText";
    public Drawable unusedDrawable;
    public Drawable clearDrawable;
    /**
     * The left drawable for every state; it stays null unless setType receives SEARCH_TYPE.
     */
    public Drawable searchDrawable = null;
    public String type;

    public EditTextwithClear(Context context) {
        super(context);
        initListeners();
    }

    public final void initListeners() {
        // 16 dp in pixels for the current density, for example 48 px at density 3. It is used as
        // the left and right padding, while top and bottom get a raw 8 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        setPadding(width, 8, width, 8);
        clearDrawable = getContext().getResources().getDrawable(R.drawable.delete_content);
        // Returning false lets the touch still reach onTouchEvent, so normal editing and the clear
        // tap keep working.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 安卓默认的当前有组件的属性变化的监听器
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //在文本发生变化之后及时刷新图标
                refreshClearIcon(EditTextwithClear.this);

            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //焦点改变后刷新图标，读取当前焦点状态，做出对应变化
                applyFocusDrawables(EditTextwithClear.this, hasFocus);
            }
        });

    }

    /**
     * These static helpers let the anonymous listeners call the instance methods.
     */
    public static void refreshClearIcon(EditTextwithClear x) {
        x.updateClearIcon();
    }

    public static void applyFocusDrawables(EditTextwithClear x, boolean focus) {
        x.setDrawables(focus);
    }

    private void setDrawables(boolean hasFocus) {
        // The clear icon shows only when the field is focused and not empty; otherwise only the
        // search icon is shown, or no icon at all.
        if (hasFocus && length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, clearDrawable, null);
            getCompoundDrawables();
            // Puts the cursor after the last character when focus arrives.
            Selection.setSelection(getText(), length());
        } else {
            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
        }
    }

    public final void updateClearIcon() {
        // An unfocused field keeps the drawables the focus listener last set, so text set from
        // code while unfocused shows no clear icon until focus arrives.
        if (!hasFocus()) {
            return;
        }
        // 判断是否显示该EditText的清除图标
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
        } else {

            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, clearDrawable, null);
            getCompoundDrawables();
        }
        // This runs on every text change while focused, so the cursor jumps to the end even after
        // an edit in the middle.
        Selection.setSelection(getText(), length());
    }

    // 处理该EditText的清除图标被点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is non-null only while the clear icon is shown.
        Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // getRawX and getRawY are screen-based rather than view-local, and they are
                // compared with the global visible rectangle below.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                // 获取该EditText的清除图标所在区域
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // The hit area is the rightmost 100 px whatever the icon's size; for example, a
                // rect whose right edge is 1080 gets a left edge of 980.
                rect.left = rect.right - 100;

                if (rect.contains(x, y)) { // 判断点击区域是否为该EditText的清除图标所在区域
                    // setText fires afterTextChanged, which drops the clear icon now that the text
                    // is empty.
                    setText(""); // 清空该EditText的输入内容
                }
            }
        }
        // This runs whether or not the text was cleared, so the tap still gets the normal cursor
        // and focus handling.
        return super.onTouchEvent(event);
    }

    public void setType(String type) {
        this.type = type;
        if (TextUtils.equals(type, SEARCH_TYPE)) {
            // Only the search type loads an icon; any other type leaves an earlier searchDrawable
            // in place.
            searchDrawable = getContext().getResources().getDrawable(R.drawable.search_bt);
        }
    }

    public EditTextwithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public EditTextwithClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }
}
