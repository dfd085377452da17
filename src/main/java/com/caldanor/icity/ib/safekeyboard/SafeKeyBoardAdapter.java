/*
 * Supplies the keypad cells from one item layout: digits, delete, done, zero and, in 13-key mode,
 * "X". Each position has a fixed label and a view type that IDCardLayoutManager uses to size the
 * cell. A click reports the key's label through OnKeyClickListener.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.ib.R;

public class SafeKeyBoardAdapter extends RecyclerView.Adapter<SafeKeyBoardAdapter.MyViewHolder> {
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_FUNCTION = 2;
    public OnKeyClickListener listener;
    public Context context;
    /**
     * Mode 1 shows 13 keys with "X" at position 12. Any other value shows 12 keys, and the layout
     * manager widens the zero key across the row.
     */
    public int keyboardMode = 1;


    public SafeKeyBoardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_layout_idcard_board_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the numbers IDCardLayoutManager switches on; positions 3 and 10 become its
        // two-row TYPE_DELETE cells.
        if (position <= 2 || ((position >= 4 && position <= 9)) || position == 12) {
            return TYPE_NUMBER;
        }
        else if (position == 3 || position == 10 ){
            return IDCardLayoutManager.TYPE_DELETE;
        }
        return TYPE_FUNCTION;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Both visibilities are set on every bind because holders are reused across positions.
        if (position == 3) {
            //删除
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            if (position <= 2) {
                holder.textView.setText((position + 1) + "");
            }
            else if (position >= 4 && position <= 9) {
                // Positions 4-9 show their own index as the digit, while positions 0-2 show index
                // plus one because position 3 is the delete key.
                holder.textView.setText(position + "");
            }
            else if (position == 10){
                holder.textView.setText("完成");
            }
            else if (position == 11){
                holder.textView.setText("0");
            }
            else if (position == 12){
                holder.textView.setText("X");
            }
        }

        holder.textView.getPaint();

        // The label of position 10 is the literal that SafeKeyBoardView compares against to hide
        // the keyboard.
        if (position == 10) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12px));
            holder.itemView.setBackgroundResource(R.color.color_5D88ED);
        }
        else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_16px));
            if (position == 3){
                holder.itemView.setBackgroundResource(R.color.color_D1D4DD);
            }
            else
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete key has no text, so it reports a fixed label. listener must be set
                // before any click; SafeKeyBoardView.initView sets it.
                if (position == 3) {
                    listener.onKeyClick("删除");
                }
                else {
                    listener.onKeyClick(holder.textView.getText().toString().trim());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(keyboardMode == TYPE_NUMBER) return 13;
        else return 12;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.idcard_board_text);
            imageView = (ImageView) itemView.findViewById(R.id.idcard_board_image);
        }
    }

    public interface OnKeyClickListener{
        public void onKeyClick(String value);

    }

    public void setOnClickLisener(OnKeyClickListener listener){
        this.listener = listener;
    }

    public void setKeyboardMode(int keyboardMode) {
        this.keyboardMode = keyboardMode;
    }
}
