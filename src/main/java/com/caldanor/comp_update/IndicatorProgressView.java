/*
 * Shows a download progress bar with a percentage label that slides along above it, plus a
 * separate tip text. The bar and label widths are read once, during the first layout in which they
 * are nonzero. setProgress uses those widths to set the label's left margin so that its centre
 * follows the filled end of the bar.
 */
package com.caldanor.comp_update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DeviceUtil;

public class IndicatorProgressView extends LinearLayout {

    private ProgressBar progressBar;// 进度条
    private TextView progressNumText;// 进度数字
    private TextView progressTipText;// 进度文字
    private int progressBarWidth;// 进度条宽度
    private int tipWidth;// 提示布局宽度

    public IndicatorProgressView(Context context) {
        this(context, null);
    }

    public IndicatorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.update_layout_indicator_progress_view, this, true);

        progressBar = (ProgressBar)findViewById(R.id.pb_downloading);
        progressNumText = (TextView)findViewById(R.id.tv_indicator_progress_num);
        progressTipText = (TextView)findViewById(R.id.tv_indicator_progress_text);
    }

    /**
     * Expects progress in the range 0..100, matching the percentage computed by
     * UpdateAppActivity.updateProgress; i is the start offset returned by DeviceUtil.dpToPxInt for
     * 22.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);// 设置进度条

        // 设置提示框 左边距
        int i = DeviceUtil.dpToPxInt(getContext(), 22);
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)progressNumText.getLayoutParams();
        // At 0 the label is centred on the offset only if half its width fits, e.g. an offset of
        // 44 px and a label of 80 px give a margin of 4. Otherwise the previous margin stays.
        if (progress == 0) {
            if (i >= tipWidth / 2) {
                parms.leftMargin = i - tipWidth / 2;
            }
        } else {
            // Example: offset 44, bar 600, label 80 and progress 50 give 44 + 300 - 40 = 304.
            // Before the first layout both widths are 0, so the margin equals the offset.
            parms.leftMargin = i + (progressBarWidth * progress / 100) - tipWidth / 2;
        }

        // 更改布局参数
        progressNumText.setLayoutParams(parms);
        requestLayout();// 重新布局
        // 设置进度数字
        progressNumText.setText(progress + "%");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are cached only while still 0, so later size changes of the bar or label do not
        // update them.
        if (tipWidth == 0) {
            tipWidth = progressNumText.getWidth();// 获取文本宽度
        }
        if (progressBarWidth == 0) {
            progressBarWidth = progressBar.getWidth();// 获取进度条宽度
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置进度提示文字内容
     */
    public void setProgressTip(String text) {
        progressTipText.setText(text);
    }

}
