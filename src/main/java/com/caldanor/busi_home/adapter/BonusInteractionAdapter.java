/*
 * Shows bonus-interaction banners in a RecyclerView, with each row an image sized from the screen
 * width. A tap reaches the listener's onItemMoved with the item and its position, through the base
 * adapter's row click handling.
 */
package com.caldanor.busi_home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.account.PictureUtils;
import app.config.ItemEventListener;
import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class BonusInteractionAdapter extends BaseHomeListAdapter<HomePageItemBean, BonusInteractionAdapter.BonusViewHolder> {

    public BonusInteractionAdapter(RecyclerView recyclerView, int layoutRes) {
        super(recyclerView, layoutRes);
    }

    @Override
    public void onItemClick(ItemEventListener listener, int position) {
        listener.onItemMoved(items.get(position), position);
    }

    @Override
    public void bindItemView(BonusViewHolder viewHolder, int position) {
        HomePageItemBean item = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(), item.getImageUrl(), viewHolder.icon);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.icon.getLayoutParams();
        // Sizes follow a 750-wide design: the width is 640/750 and the height 270/750 of the real
        // screen width. On a 1080 px screen that gives 921 x 388 px, because integer division
        // truncates.
        params.height = (DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 270 / 750);
        params.width = (DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 640 / 750 );
        // The row gets the same size as its image. The cast to RecyclerView.LayoutParams requires
        // cs_item to be the row's root view.
        RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams) viewHolder.itemLayout.getLayoutParams();
        parentParams.width = (DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 640 / 750 );
        parentParams.height = (DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 270 / 750);
        viewHolder.itemLayout.setLayoutParams(parentParams);
        viewHolder.itemLayout.isHardwareAccelerated();
        viewHolder.icon.setLayoutParams(params);
    }

    @NonNull
    @Override
    public BonusViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        return new BonusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_bonus_interaction, viewGroup, false));
    }

    /**
     * Looks up the image and its container once per row so binding does not search the views
     * again.
     */
    public static class BonusViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ConstraintLayout itemLayout;

        public BonusViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            itemLayout = itemView.findViewById(R.id.cs_item);
        }
    }
}
