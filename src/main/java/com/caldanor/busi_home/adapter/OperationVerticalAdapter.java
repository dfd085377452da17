/*
 * Shows HomePageItemBean items as cards with a blurred image, a title and a description. The
 * bean's style sets the card and image heights. The expanded flag, set through setExpanded,
 * switches getItemCount from the base class count to a cap of twelve items. Taps go to the
 * listener's onItemLongPressed with the bean and its index.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class OperationVerticalAdapter extends BaseHomeListAdapter<HomePageItemBean, OperationVerticalAdapter.OperationVerticalViewHolder> {

    /**
     * Read on each getItemCount call, so a change only alters the count the next time the
     * RecyclerView asks.
     */
    public boolean expanded;

    public OperationVerticalAdapter(RecyclerView rv, int layoutId) {
        super(rv, layoutId);
    }

    @Override
    public int getItemCount() {
        if (this.expanded) {
            // When expanded, 20 items show as 12 and 5 items show as 5.
            return items.size() > 12 ? 12 : items.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        itemEventListener.onItemLongPressed(getItem(position), position);
    }

    @Override
    public void bindItemView(OperationVerticalViewHolder holder, final int position) {
        HomePageItemBean bean = getItem(position);
        LinearLayout.LayoutParams imageViewLayoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        PictureUtils.loadBlurred(recyclerView.getContext(),bean.getImageUrl(),holder.image,6,R.drawable.operation_vertical_item_image_default);
        // Only style "small" gets the shorter sizes: image 190 and card 350 in 750-wide units,
        // against 220 and 380 for any other value. TextUtils.equals also accepts a null style,
        // which takes the larger branch. On a 1080 px screen "small" gives 273 px and 504 px.
        if (TextUtils.equals(bean.style, "small")) {
            holder.title.setGravity(Gravity.START);
            holder.description.setGravity(Gravity.START);
            imageViewLayoutParams.height = (190 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
            itemViewLayoutParams.height = (350 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        } else {
            holder.title.setGravity(Gravity.START);
            holder.description.setGravity(Gravity.START);
            imageViewLayoutParams.height = (220 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
            itemViewLayoutParams.height = (380 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        }
        // The changed params are written back to both views so the new heights take effect on this
        // bind.
        holder.image.setLayoutParams(imageViewLayoutParams);
        holder.itemView.setLayoutParams(itemViewLayoutParams);
        holder.title.setText(bean.name);
        holder.description.setText(bean.comment);
    }

    @Override
    public OperationVerticalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OperationVerticalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_layout_main_operation_vertical_item_new, parent, false));
    }

    public static class OperationVerticalViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView description;

        public OperationVerticalViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.operation_vertical_item_image);
            title = itemView.findViewById(R.id.operation_vertical_item_title);
            description = itemView.findViewById(R.id.operation_vertical_item_description);
        }
    }

    /**
     * Stores the flag without notifying the adapter, so the new count applies on the next data
     * refresh.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
