/*
 * Adapts a list of HomePageItemBean to RecyclerView cells, each holding an icon and a label, and
 * shows at most the first four items. onCreateViewHolder inflates a cell, and the holder keeps its
 * image and text views. bindItemView then loads the item's image, sizes the icon from the real
 * screen width and picks a label. Taps are forwarded through onItemClick with the item and its
 * position. The item list, the RecyclerView and getItem come from BaseHomeListAdapter.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import app.config.ItemEventListener;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import java.util.List;

public class TopRobbonAdapter extends BaseHomeListAdapter<HomePageItemBean, TopRobbonAdapter.TopRibbonViewHolder> {

    public TopRobbonAdapter(RecyclerView recyclerView, int gridModule) {
        super(recyclerView, gridModule);
    }

    @Override
    public int getItemCount() {
        List<HomePageItemBean> list = items;
        if (list == null) {
            return 0;
        }
        if (list.size() > 4) {
            return 4;
        }
        return items.size();
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int pos) {
        // pos comes from a bound cell, so under the cap above it is always below 4.
        itemEventListener.onItemSelected(items.get(pos), pos);
    }

    @Override
    public void bindItemView(TopRibbonViewHolder holder, int position) {
        HomePageItemBean itemBean = getItem(position);

        PictureUtils.loadImageDefault(recyclerView.getContext(), itemBean.getImageUrl(), holder.icon);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.icon.getLayoutParams();
        // The icon side is 80/750 of the real screen width, multiplied first and then
        // integer-divided. A 1080 px screen gives 1080*80/750 = 115 px, used for both height and
        // width.
        params.height =DeviceUtil.getRealScreenWidth(recyclerView.getContext())*80/750;
        params.width = DeviceUtil.getRealScreenWidth(recyclerView.getContext())*80/750;
        holder.icon.setLayoutParams(params);
        // A non-empty alias wins; a null or empty alias falls back to name.
        if(!TextUtils.isEmpty(itemBean.alias)){
            holder.label.setText(itemBean.alias);
        }else {
            holder.label.setText(itemBean.name);
        }
    }

    @NonNull
    @Override
    public TopRibbonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopRibbonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_top_ribbon, parent, false));
    }

    public static class TopRibbonViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView label;

        public TopRibbonViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_apps);
            label = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
