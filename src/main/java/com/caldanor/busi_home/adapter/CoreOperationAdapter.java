/*
 * Shows home-page core operations in a RecyclerView built on BaseHomeListAdapter. Each row loads
 * the item's icon through PictureUtils and shows its name and comment. A tap is forwarded by
 * onItemClick to the listener's onItemExpanded with the item and its position.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class CoreOperationAdapter extends BaseHomeListAdapter<HomePageItemBean, CoreOperationAdapter.CoreOperationViewHolder> {

    public CoreOperationAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void onItemClick(ItemEventListener listener, int position) {
        listener.onItemExpanded(items.get(position), position);
    }

    @Override
    public void bindItemView(CoreOperationViewHolder holder, int position) {
        HomePageItemBean item = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(), item.getImageUrl(), holder.iconView);
        holder.titleView.setText(item.name);
        holder.descriptionView.setText(item.comment);
        // The title color changes only when nameColor is non-empty; otherwise this bind leaves it
        // alone, and the view keeps whatever color it already holds.
        if (!TextUtils.isEmpty(item.nameColor)) {
            // nameColor is converted by ResourceUtil.parseColorString, so it must be in a form
            // that helper accepts.
            holder.titleView.setTextColor(ResourceUtil.parseColorString(item.nameColor));
        }
    }

    @NonNull
    @Override
    public CoreOperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving RecyclerView to
        // attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_layout_main_operation_item, parent, false);
        return new CoreOperationViewHolder(view);
    }

    public static class CoreOperationViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView, descriptionView;

        public CoreOperationViewHolder(View itemView) {
            super(itemView);
            // The layout home_layout_main_operation_item must contain all three ids, or these
            // fields stay null and binding fails.
            iconView = (ImageView) itemView.findViewById(R.id.image_core_operation_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_operation_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_operation_discription);
        }
    }
}
