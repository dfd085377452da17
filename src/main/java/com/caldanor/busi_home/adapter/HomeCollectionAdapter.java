/*
 * Shows collected app entries followed by one trailing "more" cell. getItemCount adds one to the
 * size of `items` for that cell. onBindViewHolder fills either an app cell or the more cell, and
 * onClick tells the two apart by adapter position when it reports to itemClickListener. setItems
 * swaps the list without notifying. updateItems diffs the old list against the new one and
 * dispatches the changes. `items` must be set before the RecyclerView first asks for a count.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;

import app.config.ItemEventListener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;
import app.util.ResourceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.icity.ib.ICityDiffCallBack;

import java.util.ArrayList;

/**
 * The adapter itself is the click listener for every row, so one object serves all cells.
 */
public class HomeCollectionAdapter extends RecyclerView.Adapter<HomeCollectionAdapter.CollectionViewHolder> implements View.OnClickListener {
    public static final String TAG = "HomeCollectionAdapter";
    public RecyclerView recyclerView;
    public ArrayList<HomePageItemBean> items;
    public ItemEventListener itemClickListener;

    public HomeCollectionAdapter(RecyclerView reycvw) {
        recyclerView = reycvw;
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        Logger.log(TAG, "onBindViewHolder: position=" + position + " size=" + items.size());
        // The position just past the last item is the more cell. For example, with 4 items the
        // count is 5 and position 4 is the more cell.
        if (position == items.size()) {
            CollectionViewHolder.getNameText(holder).setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_collection_more));
            CollectionViewHolder.getIconView(holder).setImageResource(R.drawable.home_collection_more);
            CollectionViewHolder.getItemLayout(holder).setBackgroundResource(R.color.color_FAFAFA);
        } else {
            HomePageItemBean itemBean = items.get(position);
            // A non-empty alias is shown in place of the name.
            if (!TextUtils.isEmpty(itemBean.alias)) {
                CollectionViewHolder.getNameText(holder).setText(itemBean.alias);
            } else {
                CollectionViewHolder.getNameText(holder).setText(itemBean.name);
            }
            PictureUtils.loadImageDefault(recyclerView.getContext(), itemBean.imageUrl, CollectionViewHolder.getIconView(holder));
            CollectionViewHolder.getItemLayout(holder).setBackgroundResource(R.color.color_FAFAFA);
        }
        // The same listener goes on every row, and onClick works out which cell was tapped from
        // the view.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the trailing more cell, so an empty list still shows that one cell.
        return items.size() + 1;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_layout_home_collection_item, parent, false));
    }

    /**
     * The diff must run before `items` is replaced, because the callback compares the old list
     * with the new one. Move detection is off (false). Dispatch comes after the assignment, so any
     * rebind reads the new list. Diff positions match adapter positions because the more cell sits
     * after all items.
     */
    public void updateItems(ArrayList<HomePageItemBean> newItems) {
        DiffUtil.Callback callback = new ICityDiffCallBack(this.items, newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        items = newItems;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Nothing is notified here, so the caller must refresh the view itself when needed.
     */
    public void setItems(ArrayList<HomePageItemBean> newItems) {
        this.items = newItems;
    }

    public void setItemClickListener(ItemEventListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * An app cell reports false, its item and its position. The more cell, or any tap while the
     * list is empty, reports true, null and -1. For example, with 3 items a tap at position 3
     * takes the second branch.
     */
    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        if (items.size() > 0&& position<items.size()) {
            itemClickListener.onItemVisibilityChanged(false, items.get(position), position);
        } else {
            itemClickListener.onItemVisibilityChanged(true, null, -1);
        }
    }

    /**
     * Caches the icon, the name and the background layout of one cell.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public RelativeLayout itemLayout;

        public CollectionViewHolder(View childView) {
            super(childView);
            iconView = childView.findViewById(R.id.img_collection_app);
            nameText = childView.findViewById(R.id.tv_collection_app);
            itemLayout = childView.findViewById(R.id.rl_item);
        }

        /**
         * These static getters only return the cached views for onBindViewHolder.
         */
        public static TextView getNameText(CollectionViewHolder holder) {
            return holder.nameText;
        }

        public static ImageView getIconView(CollectionViewHolder holder) {
            return holder.iconView;
        }

        public static RelativeLayout getItemLayout(CollectionViewHolder holder) {
            return holder.itemLayout;
        }
    }
}
