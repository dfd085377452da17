/*
 * Base class for the home screen's RecyclerView adapters. Subclasses supply row binding and click
 * handling. This class holds the item list, reports its size (zero while unset) and sends every
 * row click through one listener. A list can be replaced directly with setItems or through a
 * DiffUtil pass that notifies only the changes.
 */
package com.caldanor.busi_home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ItemEventListener;

import com.caldanor.icity.ib.ICityDiffCallBack;

import java.util.List;

public abstract class BaseHomeListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    public List<T> items;
    public RecyclerView recyclerView;
    public ItemEventListener listener;
    public int layoutRes;

    public BaseHomeListAdapter(RecyclerView recyclerView, int layoutRes) {
        this.recyclerView = recyclerView;
        this.layoutRes = layoutRes;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void bindItemView(VH viewHolder, int position);

    public abstract void onItemClick(ItemEventListener listener, int position);

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, int i) {
        // The adapter itself is every row's click listener. The row position is looked up when the
        // click happens rather than captured here, so it stays correct after moves.
        viewHolder.itemView.setOnClickListener(this);
        bindItemView(viewHolder, i);
    }

    public void setItemsWithDiff(List<T> items) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ICityDiffCallBack(this.items, items), false);
        // The list is swapped after the diff is computed and before updates are dispatched, so
        // rebinding during dispatch reads the new items.
        this.items = items;
        result.dispatchUpdatesTo(this);
    }

    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without notifying, so the caller must trigger a refresh.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The layout position can be NO_POSITION (-1) while a row is being removed; such a click
        // is dropped.
        int position = recyclerView.getChildLayoutPosition(v);
        if (listener != null && position != RecyclerView.NO_POSITION) {
            onItemClick(listener, position);
        }
    }
}
