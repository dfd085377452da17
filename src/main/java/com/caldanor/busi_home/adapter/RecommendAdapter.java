/*
 * Shows recommended HomePageItemBean entries as image cards with a name and a description. The
 * image size is computed once in the constructor from the screen width and kept at a 298:192
 * aspect ratio. bindItemView applies that size, loads the image, makes the adapter the click
 * listener and sets mirrored side margins by position parity. Taps on non-negative positions
 * report the bean to onItemDismissed.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;
import app.util.Logger;
import app.util.ResourceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class RecommendAdapter extends BaseHomeListAdapter<HomePageItemBean, RecommendAdapter.RecommendViewHolder> {

    public static final String TAG = "RecommendAdapter";
    public int width;
    public int height;

    public RecommendAdapter(RecyclerView rv, int layoutId) {
        super(rv, layoutId);
        // Half the real screen width minus two dp_20px dimensions. With a 1080 px screen and a 20
        // px dimension, width = 540 - 40 = 500 and height = 500*192/298 = 322 after integer
        // division.
        width = DeviceUtil.getRealScreenWidth(rv.getContext()) / 2 - 2 * ResourceUtil.getDimensionPixelSizeById(rv.getContext(), R.dimen.dp_20px);
        height = width * 192 / 298;
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        // Negative positions are ignored, so no callback fires for them.
        if (position > -1) {
            itemEventListener.onItemDismissed(getItem(position));
        }
    }

    @Override
    public void bindItemView(final RecommendViewHolder holder, int position) {

        HomePageItemBean bean = getItem(position);
        Logger.debug(TAG, "onBindViewHolder: " + width + "  " + height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        holder.image.setLayoutParams(layoutParams);
        PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.image);
        holder.name.setText(bean.name);
        holder.description.setText(bean.comment);
        // The adapter itself receives this view's clicks.
        holder.itemView.setOnClickListener(this);

        // 设置布局边距
        GridLayoutManager.LayoutParams recommendItemViewLayoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Even positions get dp_36px on the left and dp_20px on the right, and odd positions the
        // reverse, so neighbouring cells mirror each other: position 0 is 36/20, position 1 is
        // 20/36.
        if (position % 2 == 0) {
            recommendItemViewLayoutParams.leftMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_36px);
            recommendItemViewLayoutParams.rightMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_20px);
        } else {
            recommendItemViewLayoutParams.leftMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_20px);
            recommendItemViewLayoutParams.rightMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_36px);
        }
        holder.itemView.setLayoutParams(recommendItemViewLayoutParams);
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_layout_recommend_item, parent, false));
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView description;


        public RecommendViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_recommend_icon);
            name = itemView.findViewById(R.id.tv_recommend_name);
            description = itemView.findViewById(R.id.tv_recommend_description);
        }
    }

}
