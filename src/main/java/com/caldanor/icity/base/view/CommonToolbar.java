/*
 * A toolbar view that inflates a shared toolbar layout into itself and exposes its parts as public
 * fields for callers to set up. Each of the three constructors stores the context and then calls
 * initView, so every field is filled once construction ends. showCloseButton swaps the back icon
 * for the close icon.
 */
package com.caldanor.icity.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.icity.base.R;

public class CommonToolbar extends FrameLayout {

    /**
     * initView inflates with this context, so each constructor assigns it before calling initView.
     */
    public Context context;
    public TextView titleView;
    public ImageView shareIcon;
    public ImageView addIcon;
    public Button rightButton;
    public TextView leftText;
    public RelativeLayout backLayout;
    public ImageView backIcon;
    public ImageView closeIcon;
    public TextView rightTitle;
    public View dividerView;
    public View toolbarLayout;

    public CommonToolbar(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    /**
     * Hides backIcon with GONE, which also frees its space, and shows closeIcon. It relies on
     * initView having filled both fields, which every constructor does.
     */
    public void showCloseButton() {
        backIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
    }
    public final void initView() {
        // The layout is inflated with no parent, so its root layout params from XML are dropped,
        // and addView attaches it with FrameLayout's default params.
        View toolbarView = LayoutInflater.from(context).inflate(R.layout.layout_toolbar_common, null);
        toolbarLayout = toolbarView.findViewById(R.id.ll_toolbar);
        titleView = (TextView) toolbarView.findViewById(R.id.tv_common_title);
        leftText = (TextView) toolbarView.findViewById(R.id.comment_header_left);
        rightTitle = (TextView) toolbarView.findViewById(R.id.comment_header_righttitle);
        backLayout = (RelativeLayout) toolbarView.findViewById(R.id.iv_common_back);
        shareIcon = (ImageView) toolbarView.findViewById(R.id.iv_isShare);
        addIcon = (ImageView) toolbarView.findViewById(R.id.common_title_add);
        rightButton = (Button) toolbarView.findViewById(R.id.btn_right_lh);
        backIcon = (ImageView) toolbarView.findViewById(R.id.img_common_back);
        closeIcon = (ImageView) toolbarView.findViewById(R.id.img_common_close);
        dividerView = toolbarView.findViewById(R.id.v_toolbar_line);

        addView(toolbarView);
    }

    /**
     * This constructor is the one used when the view is inflated from XML.
     */
    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }


    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
