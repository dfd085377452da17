/*
 * Shows a list of dictionary labels in which at most one can be selected. Tapping the selected row
 * clears the selection, and tapping another row replaces it. After each tap every row is repainted
 * with the selected or normal color and background, and the listener receives the row's dictionary
 * value and label, including when the tap only deselected.
 */
package com.caldanor.busi_home.adapter;

import app.util.ResourceUtil;
import listener.OnViewClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomMoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 级别
 */
public class HomeBottomLevelAdapter extends RecyclerView.Adapter<HomeBottomLevelAdapter.LevelViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind.
     */
    public List<HomeBottomMoreBean> items;
    public OnItemSelectedListener itemClickListener;
    public Context context;
    /**
     * Although it is a list, the click handler keeps it at zero or one entries.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    public HomeBottomLevelAdapter(Context context, List<HomeBottomMoreBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder( @NonNull LevelViewHolder holder, @SuppressLint("RecyclerView") int position) {

        HomeBottomMoreBean item = items.get(position);
        holder.textView.setText(item.getDictLabel());

        // 设置背景
        if (selectedPositions.contains(position)) {
            holder.textView.setTextColor(ResourceUtil.getColorById(context,  R.color.color_3F65D0));
            holder.itemView.setBackgroundResource(R.drawable.home_subscribe_selected_shape);
        } else {
            holder.textView.setTextColor(ResourceUtil.getColorById(context,  R.color.color_000000));
            holder.itemView.setBackgroundResource(R.drawable.home_subscribe_normal_shape);
        }

        // 设置点击监听器
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (selectedPositions.contains(position)) {
                    // List.remove(int) removes by index, so the stored position is first turned
                    // into its index; calling remove(position) directly would remove whatever
                    // entry sits at that index.
                    int removeIndex = selectedPositions.indexOf(position);
                    selectedPositions.remove(removeIndex);
                } else {
                    selectedPositions.clear();
                    selectedPositions.add(position);
                }

                // A full refresh is needed because the row that lost its selection must be
                // repainted as well as the tapped row.
                notifyDataSetChanged();

                // setonItemClickListener must have been called before the first tap, because the
                // listener is called without a null check. The value goes in as code and the label
                // as value.
                itemClickListener.onItemSelected(item.getDictValue(), item.getDictLabel());
            }
        });
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LevelViewHolder(LayoutInflater.from(context).inflate(R.layout.home_bottom_more_item, parent, false));
    }


    /**
     * 定义一个接口类,以暴露方法给外界
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String code, String value);
    }

    //对外方法 在外面设置监听
    public void setonItemClickListener(OnItemSelectedListener listener) {
        itemClickListener = listener;
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_more_item);
        }

        public static TextView getTextView(LevelViewHolder levelViewHolder) {
            return levelViewHolder.textView;
        }
    }
}
