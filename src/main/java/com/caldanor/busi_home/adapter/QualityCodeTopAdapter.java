/*
 * Displays HomePageItemBean items as wide rounded images and passes each tap, with the bean and
 * its index, to onItemFocused. Binding loads the bean's image URL and resizes the image to 314×170
 * in 750-unit design widths of the real screen width.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.icity.ib.RoundRectImageView;

public class QualityCodeTopAdapter extends BaseHomeListAdapter<HomePageItemBean, QualityCodeTopAdapter.QualityCodeTopViewHolder> {


    public QualityCodeTopAdapter(androidx.recyclerview.widget.RecyclerView rv, int type) {
        super(rv, type);
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        // The bean is read straight from items at the tapped position.
        itemEventListener.onItemFocused(items.get(position), position);
    }

    @Override
    public void bindItemView(QualityCodeTopViewHolder holder, final int position) {
        HomePageItemBean bean = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        // On a 1080 px screen: 170*1080/750 = 244 px high and 314*1080/750 = 452 px wide, rounded
        // down by integer division.
        layoutParams.height = (170 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        layoutParams.width = (314 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        holder.image.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public QualityCodeTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QualityCodeTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_quality_code, parent, false));
    }

    public static class QualityCodeTopViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RoundRectImageView image;

        public QualityCodeTopViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_quality_oode);

        }
    }
}
