/*
 * Displays HomePageItemBean items as fixed-size rounded images and reports taps to onItemNamed
 * together with the codeType string given at construction. Each bind loads the bean's image and
 * resizes the view to 146×172 in 750-unit design widths of the real screen width.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.icity.ib.RoundRectImageView;

public class QualityCodeBottomAdapter extends BaseHomeListAdapter<HomePageItemBean, QualityCodeBottomAdapter.QualityCodeBottomViewHolder> {

    public String codeType; //首页通用模板类型

    /**
     * The mNewStyleType argument is stored as codeType and passed back on every tap.
     */
    public QualityCodeBottomAdapter(androidx.recyclerview.widget.RecyclerView rv, int type, String mNewStyleType) {
        super(rv, type);
        this.codeType = mNewStyleType;
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        // The bean, its index and codeType are forwarded unchanged.
        itemEventListener.onItemNamed(items.get(position), position, codeType);
    }

    @Override
    public void bindItemView(QualityCodeBottomViewHolder holder, final int position) {
        HomePageItemBean bean = getItem(position);
        PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        // On a 1080 px screen this is 172*1080/750 = 247 px high and 146*1080/750 = 210 px wide,
        // rounded down.
        layoutParams.height = (172 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        layoutParams.width = (146 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);

        holder.image.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public QualityCodeBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QualityCodeBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_quality_bottom_code, parent, false));
    }

    public static class QualityCodeBottomViewHolder extends RecyclerView.ViewHolder {
        public RoundRectImageView image;

        public QualityCodeBottomViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_quality_oode);

        }
    }
}
