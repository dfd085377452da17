/*
 * Gives keypad cells one-pixel insets on chosen sides and fills the RecyclerView with a colour
 * beneath them, so the insets show as divider lines.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.ib.R;

public class RecyclerDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "RecyclerDecoration";
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        if (childLayoutPosition <= 2) {
            //为顶部一行的数字键设置偏移量，偏移量即为分割线的宽度
            outRect.set(0, 1, 1, 1);
        }
        else if (childLayoutPosition == 3){
            // The delete key spans rows 0-1 at the right edge, so it gets no right inset.
            outRect.set(0, 1, 0, 1);
        }
        else if (childLayoutPosition >= 4 && childLayoutPosition <= 9){
            outRect.set(0,0,1,1);
        }
        else if (childLayoutPosition == 10){
            // The done key fills the bottom-right corner and gets no inset.
            outRect.set(0,0,0,0);
        }
        else if (childLayoutPosition == 11 || childLayoutPosition == 12){
            outRect.set(0,0,1,0);
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Decoration onDraw runs before the items are drawn, so the colour shows only through the
        // gaps.
        super.onDraw(c, parent, state);
        //通过画布绘制背景颜色
        c.drawColor(parent.getContext().getResources().getColor(R.color.color_4d000000));
    }

}
