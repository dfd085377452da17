/*
 * Shows at most five key apps as cells with an icon and a name. The icon is sized from the screen
 * width, and taps go to the listener's onItemTapped. The app list and the RecyclerView come from
 * BaseHomeListAdapter.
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

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import app.config.ItemEventListener;

public class KeyAppsAdapter extends BaseHomeListAdapter<HomePageItemBean, KeyAppsAdapter.AppsViewHolder> {
    public KeyAppsAdapter(RecyclerView reycvw, int layoutId) {
        super(reycvw, layoutId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. Otherwise the count is capped at five, so 8 items give
        // 5 and 3 give 3.
        if (items == null) {
            return 0;
        }
        return items.size() > 5 ? 5 : items.size();
    }

    @Override
    public void onItemClick(ItemEventListener listener, int position) {
        // Reports the tapped item and its position to the listener's onItemTapped.
        listener.onItemTapped(items.get(position), position);
    }

    @Override
    public void bindItemView(KeyAppsAdapter.AppsViewHolder bindViewHolder, int position) {
        HomePageItemBean itemBean = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(), itemBean.getImageUrl(), bindViewHolder.iconView);
        // The icon's layout params must be ConstraintLayout.LayoutParams for this cast to succeed.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bindViewHolder.iconView.getLayoutParams();
        // The icon side is 124/750 of the real screen width. Multiplying before dividing keeps
        // integer precision, so a 1080 px width gives 133920 / 750 = 178 px.
        lp.height = DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 124 / 750;
        lp.width = DeviceUtil.getRealScreenWidth(recyclerView.getContext()) * 124 / 750;
        bindViewHolder.iconView.setLayoutParams(lp);
        // A non-empty alias is shown in place of the name.
        if (!TextUtils.isEmpty(itemBean.alias)) {
            bindViewHolder.nameText.setText(itemBean.alias);
        } else {
            bindViewHolder.nameText.setText(itemBean.name);
        }
    }

    @NonNull
    @Override
    public AppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_key_apps, parent, false));
    }

    /**
     * Caches the icon and the name views of one cell.
     */
    public static class AppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public AppsViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_apps);
            nameText = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
