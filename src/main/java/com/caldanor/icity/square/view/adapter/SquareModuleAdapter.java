/*
 * Feeds the square screen's outer RecyclerView: each SquareBean becomes a titled section holding
 * its own four-column grid RecyclerView driven by a CommonItemAdapter, with holder types also
 * defined for a recent-use row, an often-used editable row, a horizontal module-title strip and a
 * filler row. Binding records shared state that other methods read later: per-position child
 * adapters, title views, per-module grid row counts and a header height measured after layout.
 * Edit mode set through setEditMode is pushed down to every child adapter created so far, and item
 * taps and edit or remove events are forwarded to listeners set from outside. The title strip
 * works with the SquareFragment given through setFragmentReference, which must be set before
 * titles are bound or clicked because selecting a title scrolls the fragment's list.
 */
package com.caldanor.icity.square.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;
import app.util.Logger;
import app.util.ResourceUtil;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.square.R;
import com.caldanor.icity.square.model.SquareBean;
import com.caldanor.icity.square.view.CollectionItemTouchHelperCallback;
import com.caldanor.icity.square.view.OnRecyclerItemClickListener;
import com.caldanor.icity.square.view.SquareFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements OfenUseAdater.ItemActionListener so the often-used row's adapter reports moves,
 * removals and edit completion back here; removals are passed on to this class's own
 * ItemActionListener.
 */
public class SquareModuleAdapter extends RecyclerView.Adapter implements OfenUseAdater.ItemActionListener {
    public static final String TAG = "SquareModuleAdapter";
    public static final int VIEW_TYPE_HORIZON_TITLE = 6;
    public static final int VIEW_TYPE_COMMON = 2;
    public static final int GRID_SPAN_COUNT = 4;
    public static final int VIEW_TYPE_EMPTY = 0;
    /**
     * Height in pixels of the fixed top area plus the title strip; written in a posted task in
     * bindHorizonTitle or directly through setHeaderHeight, and read by bindEmptyItem.
     */
    public int headerHeight;
    public static final int VIEW_TYPE_LAST_USE = 5;
    public boolean editMode = false;
    /**
     * One title view per module after the first SquareBean; index i holds the title for
     * squareBeans.get(i + 1), and each view's id equals its index here.
     */
    public ArrayList<RelativeLayout> titleLayouts = new ArrayList<>();
    public OfenUseAdater oftenUseAdapter;
    public AppHistoryAdapter appHistoryAdapter;
    /**
     * Grid row counts per module, appended in bindHorizonTitle; bindEmptyItem reads just the last
     * entry.
     */
    public ArrayList<Integer> rowCounts = new ArrayList<>();
    public CommonItemAdapter commonItemAdapter;
    public Context context;
    public ItemActionListener itemActionListener;
    public ArrayList<SquareBean> squareBeans;
    public SquareBean squareBean;
    public int layoutMode;
    /**
     * Handed unchanged to the child adapters this class builds.
     */
    public int[] itemIds;
    public ItemClickListener itemClickListener;
    public SquareFragment fragment;
    /**
     * Index of the last clicked title, counted in titleLayouts terms, so it is the module position
     * minus one.
     */
    public int selectedIndex;
    public HorizonTitleHolder horizonTitleHolder;
    public OfenUseHolder oftenUseHolder;
    public ItemTouchHelper itemTouchHolder;
    /**
     * Each CommonItemAdapter created by bindCommonItem, so setEditMode can reach them; it grows by
     * one on every bind, rebinds of the same position included.
     */
    public ArrayList<CommonItemAdapter> commonAdapters = new ArrayList<>();
    /**
     * Latest CommonItemAdapter per outer position; a rebind replaces the entry, and updateModules
     * and refreshAll work from this map.
     */
    public ArrayMap<Integer, CommonItemAdapter> adapterByPosition = new ArrayMap<>();

    public SquareModuleAdapter(Context context, ArrayList<SquareBean> squareBeans, int layoutMode, int[] itemIds) {
        this.context = context;
        this.squareBeans = squareBeans;
        this.layoutMode = layoutMode;
        this.itemIds = itemIds;
        commonAdapters.clear();
        adapterByPosition.clear();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move whose source or target equals list.size(), the slot just past the last item, is
        // dropped: with 8 items, moves touching position 8 are ignored while 0 to 7 swap.
        // setSquareBean must have run first, as squareBean is read directly.
        if (fromPosition == squareBean.list.size() || toPosition == squareBean.list.size()) {
            return;
        }
        // A swap, not a shift: moving 0 to 3 exchanges items 0 and 3 and leaves 1 and 2 where they
        // were.
        Collections.swap(squareBean.list, fromPosition, toPosition);
        return;
    }

    public void updateHistory(ArrayList<SquareBean.SquareItemBean> list) {
        // The last-used row may not be bound yet (SquareFragment.onFavoriteIds calls this early).
        if (appHistoryAdapter != null) {
            appHistoryAdapter.updateData(list, null);
        }
    }

    @Override
    public int getItemCount() {
        return squareBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports VIEW_TYPE_COMMON, so as written here each row is created as a
        // CommonItemHolder and onBindViewHolder takes its final branch.
        return VIEW_TYPE_COMMON;
    }

    @Override
    public void onItemRemove(SquareBean.SquareItemBean itemId) {
        // Relayed as is; setItemActionListener must have been called before the often-used adapter
        // reports a removal.
        itemActionListener.onItemRemove(itemId);
    }

    @Override
    public void onEditDone() {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.info(TAG, "onBindViewHolder_" + position);
        // Dispatch is by holder class; the title holder is also kept in horizonTitleHolder because
        // selectTitle later reaches its scroll view and rotate layout through it.
        if (holder instanceof SquareModuleAdapter.HorizonTitleHolder) {
            horizonTitleHolder = (HorizonTitleHolder) holder;
            bindHorizonTitle(horizonTitleHolder);
        } else if (holder instanceof SquareModuleAdapter.LastUseHolder) {
            LastUseHolder lastUseHolder = (LastUseHolder) holder;
            // Passes a null list, so the history contents come from later updateHistory calls.
            bindLastUse(lastUseHolder, null);
        } else if (holder instanceof SquareModuleAdapter.EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            bindEmptyItem(emptyHolder);
        } else {
            CommonItemHolder commonItemHolder = (CommonItemHolder) holder;
            bindCommonItem(commonItemHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (VIEW_TYPE_LAST_USE == viewType) {
            Logger.info(TAG, "onCreateViewHolder_LAST_USE");
            return new LastUseHolder(LayoutInflater.from(context).inflate(R.layout.sq_last_use, parent, false));
        } else if (VIEW_TYPE_HORIZON_TITLE == viewType) {
            Logger.info(TAG, "onCreateViewHolder_HORIZON_TITLE");
            return new HorizonTitleHolder(LayoutInflater.from(context).inflate(R.layout.sq_horizon_title, parent, false));
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.sq_item_empty, parent, false));
        } else {
            // Any view type not matched above, VIEW_TYPE_COMMON included, gets the common section
            // layout.
            return new CommonItemHolder(LayoutInflater.from(context).inflate(R.layout.sq_common_item, parent, false));
        }
    }

    /**
     * Positions in list must line up with squareBeans: list.get(0) goes to the often-used adapter
     * and list.get(i) refreshes the grid adapter last bound at position i, while unbound positions
     * are skipped. When the often-used adapter exists, list must not be empty.
     */
    public void updateModules(ArrayList<SquareBean> list) {
        if (oftenUseAdapter != null) {
            oftenUseAdapter.setSquareBean(list.get(0));
        }
        for (int i = 0; i < squareBeans.size(); i++) {
            int type = getItemViewType(i);
            if (VIEW_TYPE_COMMON == type) {
                CommonItemAdapter adapter = adapterByPosition.get(i);
                if (adapter != null) {
                    Logger.debug(TAG, "I=" + i + ",temp=" + i);
                    adapter.updateList(list.get(i));
                }
            }
        }
    }

    /**
     * Width in pixels the text takes at size 15 scaled by screen width; bindHorizonTitle sets each
     * title's underline to this width so the underline spans the label.
     */
    public static float measureTextWidth(String text) {
        Paint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.scaleByScreenWidth(BaseApplication.getInstance(), 15.0F));
        return textPaint.measureText(text);
    }

    /**
     * Builds a fresh grid adapter on every bind rather than reusing the holder's, records it in
     * both commonAdapters and adapterByPosition, and gives it the current editMode before
     * attaching it.
     */
    public final void bindCommonItem(CommonItemHolder itemHolder, int position) {
        Logger.debug(TAG, "position=" + position);
        SquareBean bean = squareBeans.get(position);
        CommonItemHolder.getTitleLayout(itemHolder).setVisibility(View.VISIBLE);
        CommonItemHolder.getTitleView(itemHolder).setText(bean.name);
        // The holder constructor already set a four-span GridLayoutManager; each bind replaces it
        // with a new one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, GRID_SPAN_COUNT);
        CommonItemHolder.getRecyclerView(itemHolder).setLayoutManager(gridLayoutManager);
        commonItemAdapter = new CommonItemAdapter(context, bean.list, itemIds);
        commonAdapters.add(commonItemAdapter);
        adapterByPosition.put(position, commonItemAdapter);
        // Taps on grid items go to the outer ItemClickListener and are dropped when none is set.
        commonItemAdapter.setOnItemAddListener((item) -> {
            dispatchItemClick(item);
        });
        commonItemAdapter.setEditMode(editMode);

        CommonItemHolder.getRecyclerView(itemHolder).setAdapter(commonItemAdapter);
        // Holders are recycled, so the divider is set both ways: hidden just at the second-to-last
        // position, shown elsewhere. With 6 beans, position 4 has no divider.
        if (position == getItemCount() - 2) {
            CommonItemHolder.getDividerView(itemHolder).setVisibility(View.GONE);
        }else{
            CommonItemHolder.getDividerView(itemHolder).setVisibility(View.VISIBLE);
        }
    }

    private void dispatchItemClick(SquareBean.SquareItemBean item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    public final void bindEmptyItem(EmptyHolder holder) {
        // Bottom margin derived from the screen height, the header height and the last module's row count
        int fillLength = DeviceUtil.getScreenHeight(context) - headerHeight;
        // Terms apply left to right: screen height minus header height, minus dp_200px times the
        // last module's rows, plus dp_18px times (bean count - 1). With a 2000px screen, 300px
        // header, dimens of 200 and 18px, 3 rows and 5 beans: 2000 - 300 - 600 + 72 = 1172.
        // rowCounts must be non-empty, so bindHorizonTitle has to have run.
        int h =
                fillLength - ResourceUtil.getDimensionPixelSizeById(context, R.dimen.dp_200px) * rowCounts.get(rowCounts.size() - 1) + ResourceUtil.getDimensionPixelSizeById(context, R.dimen.dp_18px) * (squareBeans.size() - 1);
        // The cast requires the empty layout's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) EmptyHolder.getEmptyLayout(holder).getLayoutParams();
        linearParams.bottomMargin = h;
        EmptyHolder.getEmptyLayout(holder).setLayoutParams(linearParams);
    }

    /**
     * Rebuilds the whole strip: earlier title views are removed from both titleLayouts and the
     * layout first, so rebinding does not duplicate them.
     */
    public final void bindHorizonTitle(HorizonTitleHolder titleHolder) {
        titleLayouts.clear();
        HorizonTitleHolder.getModuleLayout(titleHolder).removeAllViews();

        // Starts at 1, so squareBeans.get(0) gets no title; bean i's title sits at index i - 1 and
        // carries that value as its view id, which onTitleClick uses as the index.
        for (int i = 1; i < squareBeans.size(); i++) {
            SquareBean bean = squareBeans.get(i);
            // Ceiling division into GRID_SPAN_COUNT columns: 8 items give 2 rows, 10 items give 3.
            rowCounts.add(bean.list.size() % GRID_SPAN_COUNT == 0 ? bean.list.size() / GRID_SPAN_COUNT : bean.list.size() / GRID_SPAN_COUNT + 1);
            String beanName = bean.name;
            View view = LayoutInflater.from(context).inflate(R.layout.sq_modulename_item_layout, HorizonTitleHolder.getModuleLayout(titleHolder), false);

            RelativeLayout titleLayout = (RelativeLayout) view;
            titleLayout.setId(i - 1);
            TextView title = titleLayout.findViewById(R.id.module_item_name);
            View divider = titleLayout.findViewById(R.id.module_item_divider);
            title.setText(beanName);
            titleLayouts.add(titleLayout);

            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            p.width = (int) measureTextWidth(beanName);
            divider.setLayoutParams(p);
            HorizonTitleHolder.getModuleLayout(titleHolder).addView(view);
            view.setOnClickListener(this::onTitleClick);
        }

        // The strip has no measured height until layout runs, so headerHeight is computed in a
        // posted task; getHeaderHeight returns the older value until it runs. fragment must be set
        // by then, since its fixedTopOffset is read.
        HorizonTitleHolder.getModuleLayout(titleHolder).post(new Runnable() {
            @Override
            public void run() {
                headerHeight = SquareModuleAdapter.this.fragment.fixedTopOffset + HorizonTitleHolder.getModuleLayout(titleHolder).getHeight();
            }
        });
        // Highlights the first title and moves the fragment's list at once to module position 1.
        selectTitle(0, true);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSquareBean(SquareBean bean) {
        this.squareBean = bean;
    }

    /**
     * Holds the fragment taken from the weak reference at call time; a null reference leaves the
     * previous fragment in place.
     */
    public void setFragmentReference(WeakReference<SquareFragment> reference) {
        if (reference != null) {
            fragment = reference.get();
        }
    }

    /**
     * The history adapter is created once and then refreshed in place; later binds pass both list
     * and itemIds to updateData, whereas updateHistory passes the list with null.
     */
    public final void bindLastUse(LastUseHolder holder, ArrayList<SquareBean.SquareItemBean> list) {
        LastUseHolder.getTitleView(holder).setText("\u6700\u8fd1\u4f7f\u7528");
        AppHistoryAdapter historyAdapter = this.appHistoryAdapter;
        if (historyAdapter == null) {
            this.appHistoryAdapter = new AppHistoryAdapter(context, list, itemIds);
            LastUseHolder.getRecyclerView(holder).setAdapter(this.appHistoryAdapter);
        } else {
            historyAdapter.updateData(list, itemIds);
        }
    }

    /**
     * The first call creates the often-used adapter, registers this class as its listener and
     * wires drag support; later calls hand it the new SquareBean. Edit state and the edit button
     * handler are reapplied on every call, and the fragment's presenter is refreshed at the end.
     */
    public final void bindOfenUse(OfenUseHolder holder, SquareBean squareBean) {
        OfenUseHolder.getTitleView(holder).setText(squareBean.name);
        if (oftenUseAdapter == null) {
            oftenUseAdapter = new OfenUseAdater(context, squareBean, itemIds);
            oftenUseAdapter.setListener(this);
            OfenUseHolder.getRecyclerView(holder).setAdapter(oftenUseAdapter);
            ItemTouchHelper.Callback callback = new CollectionItemTouchHelperCallback(oftenUseAdapter);
            itemTouchHolder = new ItemTouchHelper(callback);
            itemTouchHolder.attachToRecyclerView(OfenUseHolder.getRecyclerView(holder));
            OfenUseHolder.getRecyclerView(holder).addOnItemTouchListener(new OnRecyclerItemClickListener(OfenUseHolder.getRecyclerView(holder)) {
                @Override
                public void onItemLongPress(RecyclerView.ViewHolder vh) {
                    // Long-press starts a drag just in edit mode, and not for the adapter's last
                    // position.
                    if (isEditMode(SquareModuleAdapter.this)) {
                        if (vh.getAdapterPosition() == OfenUseHolder.getRecyclerView(holder).getAdapter().getItemCount() - 1) {
                            return;
                        }
                        getItemTouchHelper(SquareModuleAdapter.this).startDrag(vh);
                    }
                }

            });
        } else {
            oftenUseAdapter.setSquareBean(squareBean);
        }

        oftenUseAdapter.setEditMode(editMode);
        OfenUseHolder.getEditButton(holder).setOnClickListener(this::onEditClick);

        // In edit mode the tip takes the edit button's place; otherwise the button shows and the
        // tip is hidden.
        if (editMode) {
            OfenUseHolder.getEditTipView(holder).setVisibility(View.VISIBLE);
            OfenUseHolder.getEditButton(holder).setVisibility(View.GONE);
        } else {
            OfenUseHolder.getEditTipView(holder).setVisibility(View.GONE);
            OfenUseHolder.getEditButton(holder).setVisibility(View.VISIBLE);
        }
        SquareFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.presenter.refresh();
        }
    }

    /**
     * Asks the outer listener for edit mode without changing editMode; that happens through
     * setEditMode.
     */
    private void onEditClick(View view) {
        this.itemActionListener.onEditRequested();
    }

    /**
     * The clicked view's id is its titleLayouts index, and the fragment is told to select that
     * same index, with false as the second argument as in selectTitle.
     */
    private void onTitleClick(View view) {
        selectTitle(view.getId(), false);
        fragment.selectModule(view.getId(), false);
        selectedIndex = view.getId();
    }

    /**
     * Clears every highlight, colours the chosen label and shows its underline, scrolls the
     * fragment's list to index + 1 because titles skip bean 0, then scrolls the strip to centre
     * the title. Needs fragment and horizonTitleHolder set and index within titleLayouts.
     */
    public void selectTitle(int index, boolean rightNow) {
        resetTitleStyles();
        RelativeLayout titleLayout = titleLayouts.get(index);
        TextView title = (TextView) titleLayout.getChildAt(0);
        title.setTextColor(ResourceUtil.getColorById(context, R.color.color_5D88ED));
        titleLayout.getChildAt(1).setVisibility(View.VISIBLE);
        fragment.smoothScrollTo(index + 1, rightNow);
        int[] location = new int[2];
        // When the rotate layout is not visible, location stays {0, 0} and the strip scrolls left
        // by half the screen width minus half the title width.
        if (HorizonTitleHolder.getRotateLayout(horizonTitleHolder).getVisibility() == View.VISIBLE) {
            titleLayout.getLocationOnScreen(location);
        }
        int screenWidth = DeviceUtil.getRealScreenWidth(context);
        // Moves the title's left edge to where a centred title starts: on a 1080px screen a 200px
        // title belongs at x = 440, so a title at x = 700 scrolls the strip by 260.
        float distance = location[0] - (screenWidth / 2 - titleLayout.getWidth() / 2);
        HorizonTitleHolder.getScrollView(horizonTitleHolder).smoothScrollBy((int) distance, 0);
    }

    /**
     * Child 0 of each title is its label and child 1 its underline; underlines become INVISIBLE
     * rather than GONE, so their space is kept.
     */
    public void resetTitleStyles() {
        for (int i = 0; i < titleLayouts.size(); i++) {
            RelativeLayout layout = titleLayouts.get(i);
            TextView child = (TextView) layout.getChildAt(0);
            child.setTextColor(ResourceUtil.getColorById(context, R.color.color_333333));
            layout.getChildAt(1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the mode to the often-used adapter and its holder when present, and to each adapter
     * in commonAdapters, so grids created earlier switch too; grids bound later pick it up in
     * bindCommonItem.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (oftenUseAdapter != null) {
            oftenUseAdapter.setEditMode(editMode);
        }
        OfenUseHolder ofenUseHolder = oftenUseHolder;
        if (ofenUseHolder != null) {
            if (this.editMode) {
                OfenUseHolder.getEditTipView(ofenUseHolder).setVisibility(View.VISIBLE);
                OfenUseHolder.getEditButton(ofenUseHolder).setVisibility(View.GONE);
            } else {
                OfenUseHolder.getEditTipView(ofenUseHolder).setVisibility(View.GONE);
                OfenUseHolder.getEditButton(ofenUseHolder).setVisibility(View.VISIBLE);
            }
        }
        if (commonAdapters != null) {
            for (int i = 0; i < commonAdapters.size(); i++) {
                commonAdapters.get(i).setEditMode(this.editMode);
            }
        }
    }

    /**
     * Replaces the data and redraws all rows; each rebound section gets a new grid adapter from
     * bindCommonItem.
     */
    public void updateData(ArrayList<SquareBean> squareBeans, int[] itemIds) {
        this.squareBeans = squareBeans;
        this.itemIds = itemIds;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Static accessors through which the nested holders and anonymous listeners read this
     * adapter's state.
     */
    public static boolean isEditMode(SquareModuleAdapter adapter) {
        return adapter.editMode;
    }

    public static ItemTouchHelper getItemTouchHelper(SquareModuleAdapter adapter) {
        return adapter.itemTouchHolder;
    }

    public static Context getAdapterContext(SquareModuleAdapter adapter) {
        return adapter.context;
    }

    /**
     * Stores the height and returns the same value so a caller can assign and use it in one
     * expression.
     */
    public static int setHeaderHeight(SquareModuleAdapter adapter, int headerHeight) {
        adapter.headerHeight = headerHeight;
        return headerHeight;
    }

    public static SquareFragment getFragment(SquareModuleAdapter adapter) {
        return adapter.fragment;
    }

    /**
     * Inner class so it can reach the adapter's context for its grid layout manager; holds one
     * section's title row, grid and bottom divider.
     */
    public class CommonItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout;
        public TextView titleView;
        public final RecyclerView recyclerView;
        public View dividerView;

        public CommonItemHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.ll_title);
            titleView = itemView.findViewById(R.id.text_view_title);
            recyclerView = itemView.findViewById(R.id.recycler_view_app_hiatory);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getAdapterContext(SquareModuleAdapter.this), GRID_SPAN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
            dividerView = itemView.findViewById(R.id.gray_divider);
        }

        public static LinearLayout getTitleLayout(CommonItemHolder commonItemHolder) {
            return commonItemHolder.titleLayout;
        }

        public static TextView getTitleView(CommonItemHolder commonItemHolder) {
            return commonItemHolder.titleView;
        }

        public static RecyclerView getRecyclerView(CommonItemHolder commonItemHolder) {
            return commonItemHolder.recyclerView;
        }

        public static View getDividerView(CommonItemHolder commonItemHolder) {
            return commonItemHolder.dividerView;
        }
    }

    /**
     * Holds the horizontal scroll view, the layout whose visibility decides whether selectTitle
     * measures the title's screen position, and the layout that receives one title view per
     * module.
     */
    public class HorizonTitleHolder extends RecyclerView.ViewHolder {
        public HorizontalScrollView scrollView;
        public LinearLayout rotateLayout;
        public final LinearLayout moduleLayout;

        public HorizonTitleHolder(@NonNull View itemView) {
            super(itemView);
            this.scrollView = itemView.findViewById(R.id.navi_scrollview_rotate);
            this.rotateLayout = itemView.findViewById(R.id.modulename_rotate_layout);
            this.moduleLayout = itemView.findViewById(R.id.ll_modulename_rotate);
        }

        public static LinearLayout getRotateLayout(HorizonTitleHolder adapter) {
            return adapter.rotateLayout;
        }

        public static HorizontalScrollView getScrollView(HorizonTitleHolder horizonTitleHolder) {
            return horizonTitleHolder.scrollView;
        }

        public static LinearLayout getModuleLayout(HorizonTitleHolder holder) {
            return holder.moduleLayout;
        }
    }

    /**
     * Holds the filler layout whose bottom margin bindEmptyItem sets.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {
        public LinearLayout emptyLayout;

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(R.id.ll_empty);
        }

        public static LinearLayout getEmptyLayout(EmptyHolder holder) {
            return holder.emptyLayout;
        }
    }

    /**
     * Recent-use row: a title and a four-column grid fed by AppHistoryAdapter.
     */
    public class LastUseHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public RecyclerView recyclerView;

        public LastUseHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_view_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_app_hiatory);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getAdapterContext(SquareModuleAdapter.this), GRID_SPAN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        public static TextView getTitleView(LastUseHolder ofenUseHolder) {
            return ofenUseHolder.titleView;
        }

        public static RecyclerView getRecyclerView(LastUseHolder holder) {
            return holder.recyclerView;
        }
    }

    /**
     * 使用频率较高的item
     */
    public class OfenUseHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView editButton;
        public TextView editTipView;
        public final RecyclerView recyclerView;

        public OfenUseHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_view_title);
            editButton = itemView.findViewById(R.id.square_edit);
            editTipView = itemView.findViewById(R.id.square_edit_tip);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_usually_newtype);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getAdapterContext(SquareModuleAdapter.this), GRID_SPAN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        public static RecyclerView getRecyclerView(OfenUseHolder holder) {
            return holder.recyclerView;
        }

        public static TextView getEditButton(OfenUseHolder holder) {
            return holder.editButton;
        }

        public static TextView getEditTipView(OfenUseHolder holder) {
            return holder.editTipView;
        }

        public static TextView getTitleView(OfenUseHolder ofenUseHolder) {
            return ofenUseHolder.titleView;
        }
    }

    /**
     * Callbacks to the owner: onEditRequested comes from the edit button, and onItemRemove is
     * relayed from the often-used adapter.
     */
    public interface ItemActionListener {
        void onEditRequested();

        void onItemRemove(SquareBean.SquareItemBean itemId);

        /**
         * @param fromPos position of item source
         * @param toPos   position of item target
         */
        void onItemMove(int fromPos, int toPos);
    }

    /**
     * Receives taps on items in the common section grids.
     */
    public interface ItemClickListener {
        void onItemClick(SquareBean.SquareItemBean itemBean);
    }

    /**
     * Refreshes the often-used adapter and notifies each grid adapter in adapterByPosition, the
     * latest per bound position; adapters kept just in commonAdapters are not notified.
     */
    public void refreshAll() {
        if (oftenUseAdapter != null) {
            oftenUseAdapter.refreshData();
        }
        for (Integer key : adapterByPosition.keySet()) {
            int temp = key;
            adapterByPosition.get(temp).notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 0 until the posted measurement or setHeaderHeight writes it.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }
}
