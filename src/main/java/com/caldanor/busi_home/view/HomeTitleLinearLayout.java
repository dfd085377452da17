/*
 * Shows one section title row. Each constructor inflates the sub-title layout into this
 * LinearLayout and keeps its TextView in titleView. When XML attributes are given, a non-empty
 * title_name replaces that row with a freshly inflated one that carries the text, just as a later
 * setTitle call from code does.
 */
package com.caldanor.busi_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.busi_home.R;

public class HomeTitleLinearLayout extends LinearLayout {
    public static final String TAG = "HomeTitleLinearLayout";

    public TextView titleView;
    /**
     * Assigned before initView in every constructor, because initView and setTitle inflate through
     * it.
     */
    public Context context;

    /**
     * Code-only constructor: no attributes are read, so the row keeps whatever text the layout
     * itself holds until setTitle is called.
     */
    public HomeTitleLinearLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HomeTitleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        applyAttributes(attrs);
    }

    public HomeTitleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleLinearLayout);
        // getIndexCount counts only the attributes actually set in this XML, so the loop visits
        // just those and not every styleable entry.
        int attrCount = typedArray.getIndexCount();
        if (attrCount != 0) {
            for (int i = 0; i < attrCount; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.HomeTitleLinearLayout_title_name) {
                    String titleName = typedArray.getString(attr);
                    // A missing or empty title_name leaves the row built by initView untouched.
                    if (!TextUtils.isEmpty(titleName)) {
                        setTitle(titleName);
                    }
                }
            }
        }
        // Returns the TypedArray to the framework after all reads; reading from it afterwards is
        // not allowed.
        typedArray.recycle();
    }

    public void initView() {

        // Inflated with a null root, so the layout root's own layout_* values are not applied and
        // addView gives it default LinearLayout params.
        View mView = LayoutInflater.from(context).inflate(R.layout.home_layout_item_homepage_sub_title, null);
        titleView = (TextView) mView.findViewById(R.id.home_page_activities_title);
        addView(mView);
    }

    public void setTitle(String title) {
        // Drops the earlier row so that only one title row exists; titleView is then rebound to
        // the new row's TextView.
        removeAllViews();
        View mView = LayoutInflater.from(context).inflate(R.layout.home_layout_item_homepage_sub_title, null);
        titleView = (TextView) mView.findViewById(R.id.home_page_activities_title);
        titleView.setText(title);
        addView(mView);
    }


}
