/*
 * Shows a grid of dictionary options with two selection models. In multiMode, selectedMap keeps a
 * list of selected positions for each key, and currentKey chooses which list is painted. Otherwise
 * the single selectedPosition is used. A tap does not change the selection: it fills one of two
 * payload objects and passes them to the listener. Selection changes through toggleSelection, and
 * refreshSelection repaints the rows involved. setStyles must run before binding, because the
 * colors and backgrounds it stores are applied on every bind.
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

import com.alibaba.fastjson.JSONObject;
import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomMoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBottomMoreItemAdapter extends RecyclerView.Adapter<HomeBottomMoreItemAdapter.MoreItemViewHolder> {
    public List<HomeBottomMoreBean> items;
    public int selectedPosition = -1; // 默认情况下没有选中任何项
    public String label = "";

    public MoreItemClickListener itemClickListener;
    public Context context;

    /**
     * Maps each key to the positions selected under it. HomeBottomMoroeAdapter reads and edits
     * these lists directly in hasSelection and removeSelection.
     */
    public Map<String, List<Integer>> selectedMap = new HashMap<>();

    public int lastSelectedPosition;
    public String currentKey;

    /**
     * The same two objects are reused on every tap and cleared first. A listener that keeps a
     * reference, as HomeBottomMoroeAdapter.updatePayloads does, will see their contents change on
     * the next tap.
     */
    public JSONObject unselectedPayload = new JSONObject();
    public JSONObject selectedPayload = new JSONObject();

    public boolean multiMode;

    public int selectedTextColor;
    public int normalTextColor;

    public int normalBackground;
    public int selectedBackground;

    public boolean keepSelected;


    public HomeBottomMoreItemAdapter(Context context, boolean multiMode, List<HomeBottomMoreBean> items) {
        this.context = context;
        this.items = items;
        this.multiMode = multiMode;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * In single mode a selectedPosition of -1 matches no row, so nothing is painted as selected.
     */
    public final boolean isSelected(int position) {
        if (multiMode) {
            List<Integer> positions = selectedMap.get(currentKey);
            // In multiMode a row counts as selected only if it is in the current key's list.
            return positions != null && positions.contains(position);

        }
        return selectedPosition == position;
    }

    /**
     * Example: with preSelectedPosition 2 and selectedPosition 5, rows 2 and 5 are rebound so that
     * the old row loses the selected style and the new row gains it. A preSelectedPosition of -1
     * skips the first notify.
     */
    public void refreshSelection(int preSelectedPosition) {

        // 清除之前的选择
        if (preSelectedPosition != -1) {
            // 通知适配器更新最后选定项的显示
            notifyItemChanged(preSelectedPosition);
        }
        // 通知适配器更新当前选定项的显示
        notifyItemChanged(selectedPosition);

        lastSelectedPosition = selectedPosition;
    }


    @Override
    public void onBindViewHolder(@NonNull HomeBottomMoreItemAdapter.MoreItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeBottomMoreBean item = items.get(position);
        holder.textView.setText(item.getDictLabel());
        if (isSelected(position)) {
            holder.itemView.setBackgroundResource(selectedBackground);
            holder.textView.setTextColor(ResourceUtil.getColorById(context, selectedTextColor));
        } else {
            holder.itemView.setBackgroundResource(normalBackground);
            holder.textView.setTextColor(ResourceUtil.getColorById(context, normalTextColor));
        }

        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only selectedMap is checked, and single mode never writes to it, so in single
                // mode every tap fills unselectedPayload. In multiMode, a row already in the
                // current key's list fills selectedPayload instead.
                unselectedPayload.clear();
                selectedPayload.clear();
                List<Integer> positions = selectedMap.get(currentKey);
                if (positions == null || positions.isEmpty() || !positions.contains(position)) {
                    unselectedPayload.put("code", item.getDictCode());
                    unselectedPayload.put("value", item.getDictValue());
                    unselectedPayload.put("position", position);

                } else {
                    selectedPayload.put("code", item.getDictCode());
                    selectedPayload.put("value", item.getDictValue());
                    selectedPayload.put("position", position);
                }
                // The label is passed as the first argument, and the row position is passed both
                // as position and as selectedPosition.
                itemClickListener.onItemClick(item.getDictLabel(), position, position,unselectedPayload,selectedPayload);
            }
        });
    }

    @NonNull
    @Override
    public MoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreItemViewHolder(LayoutInflater.from(context).inflate(R.layout.home_bottom_more_item, parent, false));
    }

    /**
     * items.clear() empties the list object that was handed in, which HomeBottomMoroeAdapter also
     * keeps in its sectionsMap, so both sides end up empty until new data is set.
     */
    public void clearAll() {
        currentKey = "";
        items.clear();

        selectedPosition = -1;
        lastSelectedPosition = -1;

        selectedMap.clear();

        unselectedPayload.clear();
        selectedPayload.clear();

        notifyDataSetChanged();
    }

    /**
     * Selections are recorded per key in multiMode; otherwise selectedPosition takes the tapped
     * row, and the row selected before is repainted.
     */
    public void toggleSelection(String key, String title, int position, boolean isFirstFilter, int preSelectedPosition, boolean multiSelect) {
        this.label = title;
        this.currentKey = key;
        if (multiMode) {
            // Worked cases for key "k": with no list yet, tapping 3 stores [3]. With [1, 3] and a
            // tap on 3 when isFirstFilter is false, it becomes [1]. With [1], multiSelect false,
            // preSelectedPosition 1 and a tap on 4, it becomes [4].
            List<Integer> currentSelections = selectedMap.get(key);
            if (currentSelections == null) {
                currentSelections = new ArrayList<>();
                currentSelections.add(position);
                selectedMap.put(key, currentSelections);
            } else {
                // 如果当前位置已经被选中，则取消选择
                if (currentSelections.contains(position) && !isFirstFilter) {
                    int removeIndex = currentSelections.indexOf(position);
                    currentSelections.remove(removeIndex);
                } else {
                    // 如果不允许多选，先清除之前的选择
                    if (!multiSelect) {
                        if (!currentSelections.isEmpty()) {
                            // When the list is not empty, preSelectedPosition must be in it,
                            // because indexOf returns -1 for a missing value and remove(-1)
                            // throws.
                            int removeIndex = currentSelections.indexOf(preSelectedPosition);
                            currentSelections.remove(removeIndex);
                        }
                    }
                    currentSelections.add(position);
                    selectedMap.put(key, currentSelections);
                }
            }

        } else {
            // The old row is notified before selectedPosition changes. The rebind happens on a
            // later layout pass, so the old row then draws as unselected. The new row is repainted
            // by refreshSelection.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
        }
    }


    /**
     * 定义一个接口类,以暴露方法给外界
     */
    public interface MoreItemClickListener {
        void onItemClick(String code, int position, int selectedPosition,JSONObject unselectedPayload,JSONObject selectedPayload);
    }

    //对外方法 在外面设置监听
    public void setonItemClickListener(MoreItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only stores the values. Rows already on screen keep their old look until they are rebound.
     */
    public void setStyles(int selectedTextColor, int normalTextColor, int normalBackground, int selectedBackground, boolean keepSelected) {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.normalBackground = normalBackground;
        this.selectedBackground = selectedBackground;
        this.keepSelected = keepSelected;
    }

    public void setData(List<HomeBottomMoreBean> items, String key) {
        this.currentKey = key;
        // The identity check matters because clearing a list and then copying from that same list
        // would leave it empty. Otherwise the new entries are copied into the list object this
        // adapter received first.
        if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    public static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MoreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_more_item);
        }

        public static TextView getTextView(MoreItemViewHolder moreItemViewHolder) {
            return moreItemViewHolder.textView;
        }
    }
}
