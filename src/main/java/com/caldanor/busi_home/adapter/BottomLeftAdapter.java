/*
 * Drives a RecyclerView list of filter options built from a code-to-label map, tracking which row
 * is selected and, in multi-select mode, per-key lists of chosen positions plus per-group check
 * marks. The caller drives the state: updateSelection records the active key, group and selected
 * index, toggleChecked flips check marks, and notifySelectionChanged redraws rows.
 * onBindViewHolder then reads that state through isSelected and isChecked to pick colors,
 * background and the mark dot. A row tap fills singleSelection or multiSelection with the row's
 * code, label and position, and hands the code plus the old and new positions to the registered
 * listener.
 */
package com.caldanor.busi_home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.alibaba.fastjson.JSONObject;
import com.caldanor.busi_home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import listener.OnViewClickListener;

public class BottomLeftAdapter extends RecyclerView.Adapter<BottomLeftAdapter.BottomLeftViewHolder> {
    public BottomLeftItemClickListener itemClickListener;
    /**
     * Source map; getItemCount reads its size, so reset, which clears it, drops the list to zero
     * rows.
     */
    public Map<String, String> items;
    /**
     * Row index of the current selection, -1 for none; updateSelection sets it and both modes
     * compare against it.
     */
    public int selectedPosition = -1;
    public boolean multiSelect;
    /**
     * Per key, the row positions chosen so far, in the order they were added; updateSelection
     * maintains it.
     */
    public Map<String, List<Integer>> selectedPositionsByKey = new HashMap<>();
    /**
     * Per group, check flags that toggleChecked adds or removes; isChecked looks them up by list
     * index rather than by row position.
     */
    public Map<String, Map<Integer, Boolean>> checkedByKey = new HashMap<>();
    public boolean checked;
    public Context context;
    /**
     * Parallel lists: index i of each holds the key and value of the map's i-th entry, so one row
     * position addresses both.
     */
    public List<String> codes = new LinkedList<>();
    public List<String> values = new LinkedList<>();
    public String currentKey = "";
    public String currentGroup = "";
    public int selectedTextColor;
    public int unselectedTextColor;
    public int unselectedBackground;
    public int selectedBackground;
    /**
     * Value of selectedPosition captured by notifySelectionChanged and passed to the listener as
     * the previous selection.
     */
    public int lastSelectedPosition = -1;
    public boolean showMark;
    /**
     * Both objects are cleared on every tap, and only one is refilled, depending on whether the
     * tapped row is in the current key's list.
     */
    public JSONObject singleSelection = new JSONObject();
    public JSONObject multiSelection = new JSONObject();

    public BottomLeftAdapter(Map<String, String> items1, Context context, boolean multiSelect) {
        this.context = context;
        this.items = items1;
        this.multiSelect = multiSelect;
        // Fills codes and values from the map; nothing else in this class calls it again, so later
        // map changes do not reach these lists.
        initLists();
    }

    /**
     * In multi-select mode, finds where position sits in the current key's list and uses that list
     * index as the key into the current group's check map. The index must also be below the map's
     * size. With list [3, 5] and map {1: true}, position 5 gives index 1 and returns true, while
     * position 3 gives index 0 and returns false. Single-select mode only compares with
     * selectedPosition.
     */
    public final boolean isChecked(int position) {
        if (this.multiSelect) {
            List<Integer> positions = this.selectedPositionsByKey.get(this.currentKey);
            Map<Integer, Boolean> positionCheckMap = this.checkedByKey.get(this.currentGroup);

            if (positions == null || positionCheckMap == null) {
                return false;
            }

            int idx = positions.indexOf(position);
            return idx <= positionCheckMap.size() - 1 && idx >= 0 && Boolean.TRUE.equals(positionCheckMap.get(idx));
        } else {
            return this.selectedPosition == position;
        }
    }


    /**
     * In multi-select mode a row counts as selected only when it is in the current key's list and
     * also equals selectedPosition, so only the most recent pick is highlighted; single-select
     * mode needs only the second test.
     */
    public final boolean isSelected(int position) {
        if (this.multiSelect) {
            List<Integer> positions = this.selectedPositionsByKey.get(this.currentKey);
            if (positions == null || !positions.contains(position)) {
                return false;
            }
            return this.selectedPosition == position;
        } else {
            return this.selectedPosition == position;
        }
    }

    public final void initLists() {
        for (Map.Entry<String, String> entry : items.entrySet()) {
            codes.add(entry.getKey());
            values.add(entry.getValue());
        }
    }

    /**
     * Redraws the given row (skipped for -1) and the row at selectedPosition, then records
     * selectedPosition as lastSelectedPosition. Called after updateSelection it stores the new
     * index; called before, it stores the old one.
     */
    public void notifySelectionChanged(int position) {
        // 通知新选中的item更新UI
        if (position != -1) notifyItemChanged(position);

        // 通知之前选中的item更新UI
        notifyItemChanged(selectedPosition);

        lastSelectedPosition = selectedPosition;
    }

    /**
     * Flips presence rather than value: an absent position is stored with isChecked, and a present
     * one is removed whatever isChecked says. Calling it twice with true for row 2 therefore
     * leaves no entry. Only the selectedPosition row is redrawn afterwards.
     */
    public void toggleChecked(boolean isChecked, int position) {
        this.checked = isChecked;
        Map<Integer, Boolean> positionCheckMap = this.checkedByKey.get(this.currentGroup);
        if (positionCheckMap == null) {
            positionCheckMap = new HashMap<>();
            positionCheckMap.put(position, isChecked);
        } else {
            if (!positionCheckMap.containsKey(position)) {
                positionCheckMap.put(position, isChecked);
            } else {
                positionCheckMap.remove(position);
            }
        }
        this.checkedByKey.put(this.currentGroup, positionCheckMap);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomLeftViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String value = values.get(position);
        holder.titleView.setText(value);

        // 根据位置判断是否选中，并应用相应样式
        boolean selected = isSelected(position);
        // Both branches set every styled property, so a recycled holder does not keep the look of
        // the row it showed before.
        if (selected) {
            holder.itemView.setBackgroundResource(selectedBackground);
            holder.titleView.setTextColor(ResourceUtil.getColorById(context, selectedTextColor));
            // The mark dot shows only when showMark is on and isChecked agrees; otherwise it is
            // removed from layout.
            if (showMark && isChecked(position)) {
                holder.pointView.setVisibility(View.VISIBLE);
            } else {
                holder.pointView.setVisibility(View.GONE);
            }
        } else {
            holder.itemView.setBackgroundResource(unselectedBackground);
            holder.titleView.setTextColor(ResourceUtil.getColorById(context, unselectedTextColor));
            holder.pointView.setVisibility(View.INVISIBLE);
            if (showMark && isChecked(position)) {
                holder.pointView.setVisibility(View.VISIBLE);
            } else {
                holder.pointView.setVisibility(View.GONE);
            }
        }

        // 处理item点击事件
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Cleared first, so a tap never leaves data from an earlier tap in the object that
                // is not refilled.
                singleSelection.clear();
                multiSelection.clear();
                List<Integer> positions = selectedPositionsByKey.get(currentKey);
                // A row outside the current key's list, or a row under a key with no list yet, is
                // reported as a single selection; a row already in the list goes to
                // multiSelection.
                if (positions == null || positions.isEmpty() || !positions.contains(position)) {
                    singleSelection.put("code", codes.get(position));
                    singleSelection.put("value", values.get(position));
                    singleSelection.put("position", position);
                } else {
                    multiSelection.put("code", codes.get(position));
                    multiSelection.put("value", values.get(position));
                    multiSelection.put("position", position);
                }
                // 调用回调接口
                itemClickListener.onItemClick(codes.get(holder.getLayoutPosition()), lastSelectedPosition, position);
            }
        });
    }

    @NonNull
    @Override
    public BottomLeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bicity_common_filter, parent, false);
        return new BottomLeftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 清空数据方法，可在需要时调用
    public void reset() {
        selectedPositionsByKey.clear();
        checkedByKey.clear();
        currentGroup = "";
        currentKey = "";
        // codes and values keep their entries; the row count still drops to zero because it is
        // taken from items.
        items.clear();
        selectedPosition = -1;
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }

    // 内部类，用于缓存item视图子项
    public static class BottomLeftViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View pointView;

        public BottomLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids come from a different package's R class, so the inflated
            // bicity_common_filter layout must contain these views.
            pointView = itemView.findViewById(com.caldanor.icity.ib.R.id.v_point);
            titleView = itemView.findViewById(com.caldanor.icity.ib.R.id.tv_filter1);
        }
    }

    // 定义回调接口
    public interface BottomLeftItemClickListener {
        /**
         * Receives the tapped row's code, lastSelectedPosition as last recorded by
         * notifySelectionChanged, and the tapped position.
         */
        void onItemClick(String code, int lastSelectedPosition, int currentSelectedPosition);
    }

    // 设置回调监听器
    public void setonItemClickListener(BottomLeftItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Always sets key, group and selectedPosition. In multi-select mode it edits the key's list: a
     * new key starts as [currentIndex], and an existing currentIndex is removed unless
     * singleChoice is set. Otherwise, when the choice is not mutually exclusive, oldIndex is
     * swapped out first. With list [2], currentIndex 4 and oldIndex 2, the non-exclusive case
     * gives [4] and the exclusive case gives [2, 4].
     */
    public void updateSelection(String key, String groupKey, int currentIndex, boolean singleChoice, int oldIndex, boolean isMutuallyExclusive) {
        this.currentGroup = groupKey;
        this.currentKey = key;
        // 处理多选逻辑：添加或移除currentIndex到对应的key列表
        if (this.multiSelect) {
            List<Integer> indices = this.selectedPositionsByKey.get(key);
            if (indices == null) {
                indices = new ArrayList<>();
                indices.add(currentIndex);
                this.selectedPositionsByKey.put(key, indices);
            } else {
                if (indices.contains(currentIndex) && !singleChoice) {
                    indices.remove(indices.indexOf(currentIndex));
                } else {
                    if (!isMutuallyExclusive && !indices.isEmpty()) {
                        // oldIndex must be in the list here, because indexOf returns -1 otherwise
                        // and remove(-1) throws IndexOutOfBoundsException.
                        indices.remove(indices.indexOf(oldIndex));
                    }
                    // With singleChoice set and currentIndex already present, this appends a
                    // second copy.
                    indices.add(currentIndex);
                    this.selectedPositionsByKey.put(key, indices);
                }
            }
        }
        // 更新单选状态
        this.selectedPosition = currentIndex;
    }

    /**
     * All four numbers are resource ids: backgrounds go to setBackgroundResource, and text colors
     * are resolved through ResourceUtil.getColorById on each bind. Until this runs, they are 0.
     */
    public void setStyle(int selectedTextColorRes, int unselectedTextColorRes, int unselectedBackgroundRes, int selectedBackgroundRes, boolean showMark) {
        this.unselectedTextColor = unselectedTextColorRes;
        this.selectedTextColor = selectedTextColorRes;
        this.unselectedBackground = unselectedBackgroundRes;
        this.selectedBackground = selectedBackgroundRes;
        this.showMark = showMark;
    }
}
