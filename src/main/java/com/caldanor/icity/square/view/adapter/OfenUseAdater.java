/*
 * Shows a SquareBean's item list in a RecyclerView, plus one trailing slot at index list.size(),
 * and binds every position through bindItem. editMode picks one of two ways to bind. In edit mode
 * each item shows a remove button that hands the item to the ItemActionListener, and the trailing
 * slot shows an empty placeholder while the list is below appCount. In normal mode tapping a row
 * copies the item into an IcityBean for ClickHelper, and a badge shows a count from the counts
 * array. Drag moves go to the listener and are then animated, since the adapter never reorders
 * squareBean.list itself.
 */
package com.caldanor.icity.square.view.adapter;

import app.account.ClickHelper;
import app.account.PictureUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.base.view.BadgeView;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.square.R;
import com.caldanor.icity.square.model.SquareBean;

import listener.OnViewClickListener;

import itemtouch.ItemMoveAdapter;

/**
 * 常用应用列表
 */
public class OfenUseAdater extends RecyclerView.Adapter<OfenUseAdater.ItemViewHolder> implements ItemMoveAdapter {
    private static final String TAG = "OfenUseAdater";
    private Context context;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_ADD = 2;

    /**
     * Source of the rows, possibly null; a null bean still yields one slot, which bindItem hides.
     */
    private SquareBean squareBean;
    /**
     * Badge counts looked up by item code in normal mode, using indexes 0 to 3; null turns off the
     * badge setup.
     */
    private int[] counts;

    /**
     * Change it through setEditMode so that every row is rebound.
     */
    private boolean editMode = false;

    /**
     * Gets moves and removals; register it with setListener before any drag, because onItemMove
     * calls it without a null check.
     */
    private ItemActionListener listener;

    public OfenUseAdater(Context context, SquareBean squareBean,int[] counts) {
        this.context = context;
        this.squareBean = squareBean;
        this.counts = counts;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        int size = squareBean.list.size();
        if (toPosition > size || fromPosition == size) {
            return;
        }
        // The listener runs before notifyItemMoved, so its changes are in place when RecyclerView
        // animates the move.
        listener.onItemMove(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing slot: 4 items give 5 positions, and a null bean gives 1.
        return squareBean != null ? 1 + squareBean.list.size() : 1;
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ADD;
    }

    private void bindItem(ItemViewHolder holder, int position) {
        // With no bean, both layouts are hidden so the lone slot draws nothing.
        if (squareBean == null) {
            holder.itemLayout.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.GONE);
            return;
        }
        if (editMode) {
            holder.badgeView.setVisibility(View.GONE);
            // appCount is a string, so a non-numeric value throws NumberFormatException here; it
            // caps how many items fit.
            int appCount = Integer.parseInt(squareBean.appCount);
            int objectSize = squareBean.list.size();
            if (position == objectSize) {
                // With 3 items and appCount 8 the placeholder shows; at 8 items the slot is fully
                // hidden.
                if (objectSize < appCount) {
                    holder.emptyLayout.setVisibility(View.VISIBLE);
                    holder.itemLayout.setVisibility(View.GONE);
                } else {
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(View.GONE);
                }
            } else if (position < squareBean.list.size()) {
                final SquareBean.SquareItemBean item = (SquareBean.SquareItemBean) squareBean.list.get(position);
                if (item != null) {
                    PictureUtils.loadImageWithSize(context, item.imgUrl, holder.iconView, R.drawable.icity_default, R.drawable.icity_default);
                    holder.nameView.setText(item.name);
                    // An iconUrl image takes priority over iconContent text, and when both are
                    // empty no label is shown.
                    if (TextUtils.isEmpty(item.iconUrl)) {
                        if (TextUtils.isEmpty(item.iconContent)) {
                            holder.labelView.setVisibility(View.GONE);
                            holder.labelTextView.setVisibility(View.GONE);
                        } else {
                            holder.labelView.setVisibility(View.GONE);
                            holder.labelTextView.setVisibility(View.VISIBLE);
                            holder.labelTextView.setText(item.iconContent);
                        }
                    } else {
                        holder.labelView.setVisibility(View.VISIBLE);
                        holder.labelTextView.setVisibility(View.GONE);
                        PictureUtils.loadImageWithSize(context, item.iconUrl, holder.labelView, R.drawable.square_icon_default, R.drawable.square_icon_default);
                    }
                }
                holder.emptyLayout.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                // A grey background and a non-clickable row keep taps from launching the app while
                // editing.
                holder.itemLayout.setBackgroundResource(R.color.color_F4F4F4);
                holder.itemLayout.setClickable(false);
                holder.addView.setVisibility(View.VISIBLE);
                // The position is stored in the tag so the listener reads the index the view holds
                // at click time, not a captured value.
                holder.addView.setTag(position);
                holder.addView.setImageResource(R.drawable.collection_del);
                holder.addView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (listener != null) {
                            int position = (int) view.getTag();
                            SquareBean.SquareItemBean item = (SquareBean.SquareItemBean) squareBean.list.get(position);
                            // The item is only reported here; removing it from the list is left to
                            // the listener.
                            listener.onItemRemove(item);
                        }
                    }
                });
            }
        } else {
            if (position < squareBean.list.size()) {
                final SquareBean.SquareItemBean item = (SquareBean.SquareItemBean) squareBean.list.get(position);
                if (item != null) {
                    PictureUtils.loadImageWithSize(context, item.imgUrl, holder.iconView, R.drawable.icity_default, R.drawable.icity_default);
                    holder.nameView.setText(item.name);
                    if (TextUtils.isEmpty(item.iconUrl)) {
                        if (TextUtils.isEmpty(item.iconContent)) {
                            holder.labelView.setVisibility(View.GONE);
                            holder.labelTextView.setVisibility(View.GONE);
                        } else {
                            holder.labelView.setVisibility(View.GONE);
                            holder.labelTextView.setVisibility(View.VISIBLE);
                            holder.labelTextView.setText(item.iconContent);
                        }
                    } else {
                        holder.labelView.setVisibility(View.VISIBLE);
                        holder.labelTextView.setVisibility(View.GONE);
                        PictureUtils.loadImageWithSize(context, item.iconUrl, holder.labelView, R.drawable.square_icon_default, R.drawable.square_icon_default);
                    }
                    // Codes other than the four listed keep count 0, which leaves the badge
                    // hidden.
                    if (counts != null) {
                        int count = 0;
                        switch (item.code) {
                            case "H_suishoupai":
                                count = counts[0];
                                break;
                            case "H_gov_illegalBuilding":
                                count = counts[1];
                                break;
                            case "H_gov_woodpecker":
                                count = counts[2];
                                break;
                            case "H_gov_12345hotline":
                                count = counts[3];
                                break;
                        }
                        //=====应用角标
                        BadgeView badgeView = holder.badgeView;
                        // 适配到目标view上
                        badgeView.setTargetView(holder.labelView);
                        badgeView.setBackgroundResource(R.drawable.sq_micro_app_message);
                        badgeView.setBadgeCount(count);
                        // Hiding first and then showing only for count > 0 keeps a recycled holder
                        // from carrying a badge over from an earlier item.
                        badgeView.setVisibility(View.GONE);
                        if (count > 0) {
                            badgeView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                holder.itemLayout.setVisibility(View.VISIBLE);
                // Restores the selector background that edit mode replaced with grey;
                // setOnClickListener below makes the row clickable again.
                holder.itemLayout.setBackgroundResource(R.drawable.sq_item_selector);

                holder.itemLayout.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The launch bean copies the item's fields; the displayed name is alias
                        // when it is set, otherwise name, and fromPage marks the tab it was opened
                        // from.
                        IcityBean icityBean = new IcityBean();
                        icityBean.setType(item.type);
                        icityBean.setCode(item.code);
                        icityBean.setGotoUrl(item.gotoUrl);
                        icityBean.setIsShare(item.isShare);
                        icityBean.setLevel(item.level);
                        if (!TextUtils.isEmpty(item.alias)) {
                            icityBean.setName(item.alias);
                        } else {
                            icityBean.setName(item.name);
                        }
                        icityBean.setDescription(item.description);
                        icityBean.setId(item.id);
                        icityBean.setImgUrl(item.imgUrl);
                        icityBean.setFromPage(context.getString(R.string.sq_tab));
                        icityBean.isSupportShortcut = item.isSupportShortcut;
                        icityBean.setSecurity(item.security);
                        icityBean.isShowTopTitle = item.isShowTopTitle;
                        icityBean.disableTip = item.tip;
                        icityBean.appType = item.appType;
                        icityBean.levelJson = item.levelJson;
                        icityBean.hintJson = item.hintJson;
                        ClickHelper.getInstance().openBean(icityBean, false);
                    }
                });
                holder.itemLayout.setTag(position);
                holder.addView.setTag(position);
                // Normal mode never shows the remove button or the placeholder.
                holder.addView.setVisibility(View.GONE);
                holder.emptyLayout.setVisibility(View.GONE);
            } else if (position == squareBean.list.size()) {
                // In normal mode the trailing slot has no content.
                holder.itemLayout.setVisibility(View.GONE);
                holder.emptyLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public OfenUseAdater.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position inflates the same layout, whatever viewType is.
        return new OfenUseAdater.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.sq_section_application_item, parent, false));
    }

    /**
     * Replaces the data and rebinds every row; null is accepted.
     */
    public void setSquareBean(SquareBean squareBean) {
        this.squareBean = squareBean;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, because it uses the adapter's context to build the BadgeView.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView iconView;
        public ImageView labelView;
        public TextView nameView;
        public ImageView addView;//加号按钮
        private BadgeView badgeView;
        private TextView labelTextView;

        private RelativeLayout emptyLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.relative_layout_item);
            iconView = itemView.findViewById(R.id.image_view_icon);
            labelView = itemView.findViewById(R.id.image_view_label);
            nameView = itemView.findViewById(R.id.text_view_name);
            addView = itemView.findViewById(R.id.image_view_add);
            // The badge comes from code, not from the layout; bindItem attaches it to labelView
            // with setTargetView.
            badgeView = new BadgeView(context);
            labelTextView = itemView.findViewById(R.id.tv_application_label);

            emptyLayout = itemView.findViewById(R.id.relative_layout_empty);

        }
    }

    /**
     * Calls for onItemMove and onItemRemove come from this adapter; onEditDone has no call here.
     */
    public interface ItemActionListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemRemove(SquareBean.SquareItemBean itemBean);

        void onEditDone();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter holds the bean and counts array by reference, so changes made to them in place
     * show only after this full rebind.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
