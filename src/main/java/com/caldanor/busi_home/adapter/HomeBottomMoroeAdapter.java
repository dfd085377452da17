/*
 * Shows an outer list that alternates header and grid rows: even positions show the title, and odd
 * positions hold a nested two-column grid. One shared HomeBottomMoreItemAdapter drives that grid.
 * It is created on the first grid bind, and from then on styles, selection calls and data are
 * passed to it. A tap in the grid flows to updatePayloads and then to clickListener. hasSelection
 * and removeSelection read and edit the inner adapter's selectedMap directly.
 */
package com.caldanor.busi_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomMoreBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBottomMoroeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeBottomMoreBean> items;
    public int selectedPosition = -1; // 默认情况下没有选中任何项

    public  HeaderClickListener clickListener;
    public String title;

    public Context context; // 上下文对象
    public HomeBottomMoreItemAdapter itemAdapter;
    /**
     * The constructor and setData each leave exactly one entry here, so getItemCount returns 2:
     * the header at 0 and the grid at 1. Every header shows the single title field.
     */
    public Map<String, List<HomeBottomMoreBean>> sectionsMap = new HashMap<>(); // 存储每个 key 对应的一块数据
    public static int VIEW_TYPE_HEADER = 1; // HeaderViewHolder 的视图类型标识
    public static final int VIEW_TYPE_COMMON = 2; // CommonViewHolder 的视图类型标识
    public boolean multiSelect;
    public String currentKey;
    public int selectedTextColor;
    public int normalTextColor;

    public int normalBackground;
    public int selectedBackground;
    public boolean multiMode;

    public JSONObject unselectedPayload = new JSONObject();
    public JSONObject selectedPayload = new JSONObject();

    public HomeBottomMoroeAdapter(Context context, boolean multiMode, String code, String title, List<HomeBottomMoreBean> items) {
        this.context = context;
        this.items = items;
        this.currentKey = code;
        this.multiMode = multiMode;
        this.title = title;
        sectionsMap.put(code, items);

    }


    @Override
    public int getItemCount() {
        if (sectionsMap == null) {
            return 0; // 如果没有数据，返回0个视图
        } else {
            return sectionsMap.size() * 2; // 每对子项存在两个视图：一个是 HeaderViewHolder，一个是 CommonViewHolder
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 maps to the header, 1 to the grid, 2 to a header again.
        if (position % 2 == 0) {
            return VIEW_TYPE_HEADER; // 当前位置为偶数时，绑定 HeaderViewHolder
        } else {
            return VIEW_TYPE_COMMON; // 当前位置为奇数时，绑定 CommonViewHolder
        }

    }

    /**
     * Returns false until the first grid bind, because itemAdapter is null before then.
     */
    public boolean hasSelection(String currentKey) {
        if (itemAdapter != null) {
            List<Integer> selectedList = itemAdapter.selectedMap.get(currentKey);
            if (selectedList != null && !selectedList.isEmpty()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    public void refreshSelection(int preSelectedPosition) {
        // itemAdapter is not null-checked here, so this must only be called after the grid row has
        // been bound. The same holds for toggleSelection.
        itemAdapter.refreshSelection(preSelectedPosition);

    }

    public void removeSelection(String currentKey, int position) {
        if (itemAdapter != null) {
            List<Integer> selectedList = itemAdapter.selectedMap.get(currentKey);

            // The key must already have a list that holds this position. The value is converted to
            // an index because List.remove(int) removes by index.
            int index = selectedList.indexOf(position);

            selectedList.remove(index);

            itemAdapter.selectedMap.put(currentKey, selectedList);
        }
    }

    public void clearSelection() {
        if (itemAdapter != null) {
            // clearAll also empties the list stored in sectionsMap, since the inner adapter holds
            // the same object, so the grid stays empty until setData supplies new items.
            itemAdapter.clearAll();
        }
    }

    public final void  updatePayloads(JSONObject unselectedPayload,JSONObject selectedPayload){
        // Keeps references to the inner adapter's reused payload objects, so their contents change
        // on that adapter's next tap.
        this.unselectedPayload = unselectedPayload;
        this.selectedPayload = selectedPayload;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder.getTitleView(((HeaderViewHolder) holder)).setText(title);
        } else if (holder instanceof CommonViewHolder) {
            // All grid rows share one inner adapter. It is created with the current styles on the
            // first bind, and later binds attach it to a new holder if needed and push the current
            // section's data.
            if (itemAdapter == null) {
                CommonViewHolder.getRecyclerView(((CommonViewHolder) holder)).setLayoutManager(new GridLayoutManager(context, 2));
                // The inner adapter receives the section's list object itself, not a copy, so
                // later in-place changes on either side affect both.
                itemAdapter = new HomeBottomMoreItemAdapter(context, multiMode, sectionsMap.get(currentKey));
                // The last argument is stored in the inner adapter's keepSelected field.
                itemAdapter.setStyles(selectedTextColor, normalTextColor, normalBackground, selectedBackground, multiSelect);
                CommonViewHolder.getRecyclerView(((CommonViewHolder) holder)).setAdapter(itemAdapter);

            } else {
                RecyclerView grid = CommonViewHolder.getRecyclerView(((CommonViewHolder) holder));
                // A grid that already shows the shared adapter is left as it is, and a new layout
                // manager and the adapter are attached only to a grid that does not have them.
                if (grid.getAdapter() != itemAdapter) {
                    grid.setLayoutManager(new GridLayoutManager(context, 2));
                    grid.setAdapter(itemAdapter);
                }
                // After setData replaces the section, this pushes the new list into the inner
                // adapter, which copies it into the list it already holds.
                itemAdapter.setData(sectionsMap.get(currentKey), currentKey);
            }

            // The listener is reinstalled on every grid bind. setonItemClickListener must have
            // been called on this adapter before the first tap, because clickListener is called
            // without a null check.
            itemAdapter.setonItemClickListener(new HomeBottomMoreItemAdapter.MoreItemClickListener() {
                @Override
                public void onItemClick(String label, int position, int selectedPosition,JSONObject unselectedPayload,JSONObject selectedPayload) {
                    updatePayloads(unselectedPayload,selectedPayload);
                    clickListener.onItemSelected(label, position, selectedPosition);

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // 创建 HeaderViewHolder
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.home_bottom_more_header, parent, false));
        } else {
            // 创建 CommonViewHolder
            return new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.home_bottom_more_common, parent, false));

        }
    }


    public void toggleSelection(String currentKey, String label, int position, boolean isFirstFilter, int preSelectedPosition, boolean multiSelect) {
        itemAdapter.toggleSelection(currentKey, label, position, isFirstFilter, preSelectedPosition, multiSelect);
    }

    public void setStyles(int selectedTextColor, int normalTextColor, int normalBackground, int selectedBackground, boolean multiSelect) {
        // The values are stored for the first grid bind and also forwarded if the inner adapter
        // already exists. Either way, rows repaint only when they are next bound.
        this.selectedTextColor = selectedTextColor;
        this.normalTextColor = normalTextColor;
        this.normalBackground = normalBackground;
        this.selectedBackground = selectedBackground;
        this.multiSelect = multiSelect;
        if (itemAdapter != null) {
            itemAdapter.setStyles(selectedTextColor, normalTextColor, normalBackground, selectedBackground, multiSelect);

        }
    }

    public void setData(String currentKey, String title, List<HomeBottomMoreBean> items) {
        // Replaces the only section. notifyDataSetChanged rebinds both rows, and the grid bind
        // then passes the new list to the inner adapter.
        sectionsMap.clear();
        sectionsMap.put(currentKey, items);
        this.currentKey = currentKey;
        this.title = title;

        notifyDataSetChanged();
    }

    /**
     * 定义一个接口类,以暴露方法给外界
     */
    public interface HeaderClickListener {
        void onItemSelected(String label, int position, int selectedPosition);
    }

    //对外方法 在外面设置监听
    public void setonItemClickListener(HeaderClickListener listener) {
        clickListener = listener;
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_more_header);
        }

        public static TextView getTitleView(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.titleView;
        }
    }

    /**
     * Holds the nested RecyclerView into which the shared inner adapter is attached.
     */
    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rl_more_common);
        }

        public static RecyclerView getRecyclerView(CommonViewHolder commonViewHolder) {
            return commonViewHolder.recyclerView;
        }
    }

}
