/*
 * Shows up to four home-page video entries as images in a RecyclerView, using the list,
 * RecyclerView reference and getItem supplied by BaseHomeListAdapter. Each image is sized from the
 * real screen width and loaded through PictureUtils. A tap is forwarded by onItemClick to the
 * listener, tagged with the label "city_video".
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import java.util.List;

public class CityVideoAdapter extends BaseHomeListAdapter<HomePageItemBean, CityVideoAdapter.CityVideoViewHolder> {

    public CityVideoAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void onItemClick(ItemEventListener listener, int position) {
        listener.onItemLabelChanged(items.get(position), position, "city_video");
    }

    @Override
    public int getItemCount() {
        List<HomePageItemBean> list = items;
        if (list == null) {
            return 0;
        } else {
            // A null list yields no rows, and entries past the fourth are not displayed; six items
            // show only the first four.
            if (list.size() > 4) {
                return 4;
            }
            return items.size();
        }
    }

    @Override
    public void bindItemView(CityVideoViewHolder holder, int position) {
        HomePageItemBean item = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(), item.getImageUrl(), holder.imageView);
        // The cast requires the image's parent in home_item_city_video to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Both sizes are fractions of the real screen width, height 300/750 and width 541/750.
        // Multiplying before dividing means integer division drops only the final fraction, so a
        // 1080-pixel screen gives 432 by 779.
        lp.height = DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 300 / 750;
        lp.width = DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 541 / 750;
        holder.imageView.setLayoutParams(lp);
    }

    @NonNull
    @Override
    public CityVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_city_video, parent, false);
        return new CityVideoViewHolder(view);
    }

    public static class CityVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public CityVideoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_apps);
        }
    }
}
