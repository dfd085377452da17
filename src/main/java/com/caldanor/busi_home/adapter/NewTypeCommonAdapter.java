/*
 * Binds HomePageItemBean items to image-and-name cards sized from the screen width. Taps go to the
 * listener together with the commonType string given at construction. The image comes from the
 * bean's image URL and is sized in 750-unit design widths, and the name is given the same width as
 * the image.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class NewTypeCommonAdapter extends BaseHomeListAdapter<HomePageItemBean, NewTypeCommonAdapter.NewTypeCommonViewHolder> {

    public String commonType; //首页通用模板类型

    public NewTypeCommonAdapter(androidx.recyclerview.widget.RecyclerView rv, int type, String commonType) {
        super(rv, type);
        this.commonType = commonType;
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        // Each tap passes the bean, its index and commonType unchanged to onItemLabelChanged.
        itemEventListener.onItemLabelChanged(items.get(position), position, commonType);
    }

    @Override
    public void bindItemView(NewTypeCommonViewHolder holder, final int position) {
        HomePageItemBean bean = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.icon);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.icon.getLayoutParams();
        // The image is 304×170 in 750-wide units; on a 1080 px screen that is 304*1080/750 = 437
        // px wide and 170*1080/750 = 244 px high, rounded down by integer division.
        layoutParams.height = (170 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        layoutParams.width = (304 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) holder.name.getLayoutParams();
        // The name's width is set equal to the image width computed above.
        layoutParams2.width = (304 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        holder.name.setLayoutParams(layoutParams2);


        holder.icon.setLayoutParams(layoutParams);
        holder.name.setText(bean.name);
    }

    @NonNull
    @Override
    public NewTypeCommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewTypeCommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_new_type_common, parent, false));
    }

    public static class NewTypeCommonViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public NewTypeCommonViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_apps);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
