/*
 * Shows at most eight activity tiles, and when showMore is true the last shown slot uses a
 * separate "more" layout. getItemCount caps the count, getItemViewType picks the layout for the
 * last slot, and bindItemView sets the edge spacers, the view count and, for ordinary tiles, the
 * title and image. items, getItem and recyclerView are used here without being declared, so they
 * come from BaseHomeListAdapter.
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

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import java.text.DecimalFormat;

public class HomeActivitiesAdapter extends BaseHomeListAdapter<HomePageItemBean,HomeActivitiesAdapter.ActivityViewHolder>{

    public static  final String TAG = "HomeActivitiesAdapter";

    public static  final int VIEW_TYPE_ITEM = 1;
    public static  final int VIEW_TYPE_MORE = 2;

    /**
     * Public and read on every count, type and bind call, so it should be set before notifying the
     * adapter. With 10 items and showMore true, positions 0 to 6 are normal tiles, position 7 is
     * the more tile, and items 8 and 9 are never shown.
     */
    public  boolean showMore = false;


    public HomeActivitiesAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, type);
    }

    @Override
    public int getItemCount() {
        // Works out to min(items.size(), 8): an empty list gives 0, 5 items give 5, 12 give 8.
        int size = 0;
        if(items.size()==0){
            size = 0;
        }else if(items.size()>=0 && items.size()<=7){
            size = items.size();
        }else if(items.size()>=8){
            size = 8;
        }
        return  size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last shown row can become the "more" tile, and only while showMore is
        // true.
        return showMore && position == getItemCount()-1  ? VIEW_TYPE_MORE : VIEW_TYPE_ITEM;
    }

    @Override
    public void onItemClick(ItemEventListener listener, int pos) {
        // The more tile also reports the item stored at its position, because the click is
        // forwarded by position alone.
        listener.onItemViewed(getItem(pos), pos);
    }

    @Override
    public void bindItemView(ActivityViewHolder holder, int position) {
        HomePageItemBean item = getItem(position);

        // Position 0 gets only the left spacer and the final ordinary tile gets only the right
        // one; a more tile in the last slot gets neither. When there is one item, the first branch
        // wins, so it gets the left spacer only. Both spacers are set in every branch so that
        // recycled holders do not keep an earlier row's state.
        if(position == 0){
            holder.marginLeftView.setVisibility(View.VISIBLE);
            holder.marginRightView.setVisibility(View.GONE);
        }else if(position == getItemCount()-1 && !showMore){
            holder.marginLeftView.setVisibility(View.GONE);
            holder.marginRightView.setVisibility(View.VISIBLE);
        }else {
            holder.marginLeftView.setVisibility(View.GONE);
            holder.marginRightView.setVisibility(View.GONE);
        }

        // A number of -1 hides the count with INVISIBLE rather than GONE, so the tile keeps the
        // space the count would take.
        if(item.number == -1){
            holder.numView.setVisibility(View.INVISIBLE);
        }else {
            holder.numView.setVisibility(View.VISIBLE);
            if(item.number<10000){
                holder.numView.setText(recyclerView.getContext().getString(R.string.home_activities_view_num,items.get(position).number));
            }else {
                // The cast to double comes before the division, so fractions are kept: 123456
                // becomes 12.3456 and is formatted as "12.35". The pattern always prints two
                // decimals and at least one integer digit.
                double value = (double) items.get(position).number/10000;
                DecimalFormat df = new DecimalFormat("######0.00");
                holder.numView.setText(recyclerView.getContext().getString(R.string.home_activities_view_num_10k,df.format(value)) );
            }
        }
        // the trailing "more" item has no title or image
        if (!showMore || position != getItemCount() - 1) {
            holder.titleView.setText(item.title);
            PictureUtils.loadImageWithError(recyclerView.getContext(), item.getImageUrl(), holder.imageView, R.drawable.home_activity_default);
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_MORE falls through to the normal tile layout. Both
        // layouts are wrapped in the same holder type.
        if(viewType!=VIEW_TYPE_MORE){
            View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_layout_home_activities_item, parent, false);
            return new ActivityViewHolder(v);
        }
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_layout_home_activities_item_more, parent, false);
        return new ActivityViewHolder(v);
    }

    /**
     * Caches the child views once per inflated layout so that binding does not search the view
     * tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout bgLayout;
        public ImageView imageView;
        public TextView titleView;
        public TextView numView;
        public View marginLeftView;
        public View marginRightView;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.ll_activity_bg);
            imageView = itemView.findViewById(R.id.iv_activity_image);
            titleView = itemView.findViewById(R.id.tv_activity_title);
            numView = itemView.findViewById(R.id.tv_activity_num);
            marginLeftView = itemView.findViewById(R.id.margin_left_5);
            marginRightView = itemView.findViewById(R.id.margin_right_15);
        }
    }
}
