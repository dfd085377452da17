/*
 * Shows the values of a string map as a RecyclerView list and tracks which rows are chosen,
 * serving as one column of FilterView's cascading filter. The map's keys and values are copied in
 * iteration order into the parallel codes and values lists, so one row position indexes both. In
 * single mode only selectedPosition matters. In multiple mode, selectedPositions and selectedFlags
 * keep two lists under currentKey: the chosen rows, and flags matched to them by index. A click
 * fills singleSelection or multiSelection and calls the listener, and FilterView's handler then
 * calls updateSelection and refreshSelection to move the highlight.
 */
package com.caldanor.icity.ib.filteview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;
import app.util.ResourceUtil;

import com.alibaba.fastjson.JSONObject;
import com.caldanor.icity.ib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listener.OnViewClickListener;

public class CommonFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int itemType = 1;
    public Context context;
    public Map<String, String> dataMap;
    /**
     * Row of the latest click, or -1 when nothing is chosen; isCurrentSelected compares rows
     * against it to pick the highlight colours.
     */
    public int selectedPosition = -1;
    /**
     * Row highlighted before the latest refreshSelection, kept so that row can be redrawn plain on
     * the next refresh; -1 until the first refresh.
     */
    public int lastPosition = -1;
    public boolean multiple;
    /**
     * Per currentKey, the chosen rows in click order, with the matching flag at the same index in
     * selectedFlags. addSelectedFlag appends flags without reference to a row, so the two lists
     * line up only through call order.
     */
    public Map<String, List<Integer>> selectedPositions = new HashMap<>();
    public Map<String, List<Boolean>> selectedFlags = new HashMap<>();
    /**
     * Both objects are cleared on every click and only one is refilled with code, value and
     * position, so a listener reading them sees just the latest click.
     */
    public JSONObject singleSelection = new JSONObject();
    public JSONObject multiSelection = new JSONObject();
    public List<String> codes = new LinkedList<>();
    public List<String> values = new LinkedList<>();
    public int normalTextColor, selectTextColor;
    public int normalBackground, selectBackground;
    /**
     * Holds the last flag given to addSelectedFlag or the last before value given to
     * updateSelection, whichever came later.
     */
    public boolean selected = false;
    public boolean showPoint;
    public OnItemClickListener itemClickListener;
    /**
     * Key under which the multi-select lists are read and written; it is empty until
     * updateSelection or updateData sets it.
     */
    public String currentKey = "", selectedName;


    /**
     * The map is kept by reference, not copied, so reset and updateData change the caller's map
     * object as well.
     */
    public CommonFilterAdapter(Context context, boolean multiple, int itemType, Map<String, String> mDataMap) {
        this.itemType = itemType;
        this.context = context;
        this.dataMap = mDataMap;
        this.multiple = multiple;
        fillLists();
        Logger.log("ICITY", "Create-" + this + "mDataMap:" + mDataMap.size());

    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        return dataMap.size();
    }

    /**
     * Decides whether the row's point should show. In multiple mode it returns the flag stored at
     * the row's index in the current key's position list; otherwise it checks whether the row is
     * the latest click. Example: positions [4, 1] with flags [false, true] give true for row 1 and
     * false for row 4, and an unlisted row gets indexOf -1 and so false.
     */
    public final boolean isSelected(int position) {
        boolean flag = false;

        if (multiple) {
            List<Integer> selectedPositions = this.selectedPositions.get(currentKey);
            List<Boolean> selectedFlags = this.selectedFlags.get(currentKey);

            if (selectedPositions == null || selectedFlags == null) {
                return false;
            }

            int flagIndex = selectedPositions.indexOf(position);
            // The range check is needed because the flag list can be shorter than the position
            // list.
            if (flagIndex <= selectedFlags.size() - 1 && flagIndex >= 0) {
                flag = selectedFlags.get(flagIndex);

            }

        } else {

            flag = (selectedPosition == position);
        }
        return flag;
    }

    /**
     * Decides whether the row gets the selected colours: it must be the latest click, and in
     * multiple mode it must also still be listed. So a row toggled off loses its highlight even
     * though selectedPosition still points at it.
     */
    public final boolean isCurrentSelected(int position) {

        if (multiple) {
            List<Integer> selectedPositions = this.selectedPositions.get(currentKey);

            if (selectedPositions == null) {
                return false;
            }

            if (!selectedPositions.contains(position)) {
                return false;
            }

            return selectedPosition == position;
        } else {
            return selectedPosition == position;
        }
    }


    /**
     * Appends rather than replaces, so callers clear codes and values first, as updateData does;
     * the constructor relies on both starting empty.
     */
    public final void fillLists() {
        Set<Map.Entry<String, String>> entries = dataMap.entrySet();
        for (Map.Entry<String, String> next : entries) {
            String key = (String) next.getKey();
            codes.add(key);
            String value = (String) next.getValue();
            values.add(value);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Type-2 rows use TextViewHolder and have no point view; every other type uses
        // FilterViewHolder.
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).tv.setText(values.get(position));
            if (isCurrentSelected(position)) {
                holder.itemView.setBackgroundResource(selectBackground);
                ((FilterViewHolder) holder).tv.setTextColor(ResourceUtil.getColorById(context, selectTextColor));
                ((FilterViewHolder) holder).v.setVisibility(View.INVISIBLE);
                // The point is hidden first and shown only when enabled and the row's flag is set,
                // so a recycled view never keeps a stale point.
                if (showPoint && isSelected(position)) {
                    ((FilterViewHolder) holder).v.setVisibility(View.VISIBLE);
                }

            } else {
                holder.itemView.setBackgroundResource(normalBackground);
                ((FilterViewHolder) holder).tv.setTextColor(ResourceUtil.getColorById(context, normalTextColor));
                ((FilterViewHolder) holder).v.setVisibility(View.INVISIBLE);
                if (showPoint && isSelected(position)) {
                    ((FilterViewHolder) holder).v.setVisibility(View.VISIBLE);
                }

            }
        } else if (holder instanceof TextViewHolder) {

            ((TextViewHolder) holder).tv.setText(values.get(position));
            if (isCurrentSelected(position)) {
                holder.itemView.setBackgroundResource(selectBackground);
                ((TextViewHolder) holder).tv.setTextColor(ResourceUtil.getColorById(context, selectTextColor));

            } else {
                holder.itemView.setBackgroundResource(normalBackground);
                ((TextViewHolder) holder).tv.setTextColor(ResourceUtil.getColorById(context, normalTextColor));
            }

        }

        // The listener captures the bind-time position, hence the lint suppression. The key handed
        // on, however, is read from the holder's current layout position.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                singleSelection.clear();
                multiSelection.clear();
                // Positions already in the current key's selection are reported as multi-selection
                List<Integer> listMultiSelectedList = selectedPositions.get(currentKey);
                if (listMultiSelectedList != null && !listMultiSelectedList.isEmpty() && listMultiSelectedList.contains(position)) {
                    multiSelection.put("code", codes.get(position));
                    multiSelection.put("value", values.get(position));
                    multiSelection.put("position", position);
                } else {
                    singleSelection.put("code", codes.get(position));
                    singleSelection.put("value", values.get(position));
                    singleSelection.put("position", position);
                }
                // itemClickListener must be set before any row is clicked; lastPosition tells the
                // handler which row was highlighted before this click.
                itemClickListener.onItemClick(itemType, codes.get(holder.getLayoutPosition()), lastPosition, position);
            }
        });

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is always itemType here, so a whole adapter uses one layout.
        if (2 == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.bicity_text_filter, parent, false);
            holder = new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.bicity_common_filter, parent, false);
            holder = new FilterViewHolder(view);
        }
        return holder;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public View v;
        public TextView tv;


        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            v = itemView.findViewById(R.id.v_point);
            tv = itemView.findViewById(R.id.tv_filter1);

        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Returns the live list, so removing from it changes the adapter's state. For an unknown key
     * it returns a fresh empty list that is not stored.
     */
    public List<Integer> getSelectedPositions(String key) {
        List<Integer> list = selectedPositions.get(key);
        return null == list ? new ArrayList<>() : list;
    }

    public void refreshCurrent() {
        notifyItemChanged(selectedPosition);
    }

    /**
     * Redraws the previously highlighted row, if there is one, and the new one. It then records
     * the new row as last, so the next call repaints it plain.
     */
    public void refreshSelection(int lastPosition) {
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition);
        }
        notifyItemChanged(selectedPosition);
        this.lastPosition = selectedPosition;
    }

    /**
     * Appends the flag to the end of the current key's flag list, creating the list on first use,
     * then redraws the selected row so its point updates.
     */
    public void addSelectedFlag(boolean flag, int position) {
        this.selected = flag;
        List<Boolean> list = selectedFlags.get(currentKey);
        if (list == null) {
            list = new LinkedList<>();
            list.add(flag);
        } else {
            list.add(flag);
        }
        selectedFlags.put(currentKey, list);
        notifyItemChanged(selectedPosition);

    }

    /**
     * Keeps the flags aligned with the positions after a position is removed at the same index;
     * indices past the end are ignored.
     */
    private void removeFlagAt(int index) {
        List<Boolean> flags = selectedFlags.get(currentKey);
        if (flags != null && index < flags.size()) {
            flags.remove(index);
        }
    }

    public void setonItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Clears the data, including the map held by reference, and all selection state back to the
     * constructor-time defaults, then redraws the now empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void reset() {
        selectedPosition = -1;
        selectedPositions.clear();
        selectedFlags.clear();
        dataMap.clear();
        codes.clear();
        values.clear();
        singleSelection.clear();
        multiSelection.clear();
        currentKey = "";
        selectedName = "";
        showPoint = false;
        selected = false;
        notifyDataSetChanged();
    }


    /**
     * In multiple mode, edits the current key's position list. It creates the list holding the row
     * if none exists, or removes the row and its flag when the row is already listed and before is
     * false (a toggle off). Otherwise, when next is false, it first drops lastPosition and its
     * flag so the new row replaces it, then appends the row. Example: [2, 5] and a click on 5 with
     * before false give [2]; [2] with lastPosition 2 and a click on 7 with next false give [7].
     */
    public void updateSelection(String currentKey, String selectedName, int position, boolean before, int lastPosition, boolean next) {
        this.selectedName = selectedName;
        this.currentKey = currentKey;

        if (multiple) {
            List<Integer> integerList = selectedPositions.get(currentKey);
            if (null == integerList) {
                integerList = new ArrayList<>();
                integerList.add(position);
                selectedPositions.put(currentKey, integerList);
            } else if (integerList.contains(position) && !before) {
                int index = integerList.indexOf(position);
                // remove(int) removes by index, so the flag at the same index is removed next to
                // keep both lists aligned.
                integerList.remove(index);
                removeFlagAt(index);
            } else {
                if (!next && !integerList.isEmpty()) {
                    // When next is false and the list is non-empty, lastPosition is removed only
                    // if it is in the list, since remove(-1) throws.
                    int index = integerList.indexOf(lastPosition);
                    if (index >= 0) {
                        integerList.remove(index);
                        removeFlagAt(index);
                    }
                }
                integerList.add(position);
                selectedPositions.put(currentKey, integerList);
            }
        }
        selected = before;
        selectedPosition = position;
    }

    /**
     * The parameter order (select colour first, select background last) differs from the field
     * order, so callers must follow this signature.
     */
    public void setStyles(int SelectTextColor, int OtherTextColor, int OtherBackground, int SelectBackground, boolean showPoint) {
        this.normalTextColor = OtherTextColor;
        this.selectTextColor = SelectTextColor;
        this.normalBackground = OtherBackground;
        this.selectBackground = SelectBackground;
        this.showPoint = showPoint;
    }

    public interface OnItemClickListener {
        void onItemClick(int itemType, String key, int lastPosition, int position);
    }

    /**
     * Replaces the contents of the held map in place, so the object given to the constructor is
     * overwritten, then rebuilds codes and values. It also switches currentKey, so selections are
     * read under the new parent key; selections stored under earlier keys stay in the maps.
     */
    public void updateData(Map<String, String> mDataMap, String key) {
        this.dataMap.clear();;
        this.dataMap.putAll(mDataMap);
        this.codes.clear();
        this.values.clear();
        this.selectedName = "";
        this.currentKey = key;
        fillLists();
        Logger.log("ICITY", "updateData-" + this + "mDataMap:" + mDataMap.size());

        notifyDataSetChanged();
    }
}
