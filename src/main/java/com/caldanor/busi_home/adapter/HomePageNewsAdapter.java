/*
 * Shows news entries as rows with a title, a view count, an optional picture and a divider. A tap
 * notifies the base class listener and records the read time with ReadRecordHelper. It also greys
 * the title at once. Binding restores the title colours captured when the holder was created, so a
 * recycled holder starts with the normal colours.
 */
package com.caldanor.busi_home.adapter;

import app.config.ItemEventListener;

import app.account.UrlEncoder;
import app.account.PictureUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;

import record.ReadRecordHelper;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class HomePageNewsAdapter extends BaseHomeListAdapter<HomePageItemBean, HomePageNewsAdapter.NewsViewHolder> {
    public HomePageNewsAdapter(RecyclerView reycvw, int layoutId) {
        super(reycvw, layoutId);
    }

    /**
     * Passes the tapped item and its position to the listener's onItemCollapsed.
     */
    @Override
    public void onItemClick(ItemEventListener listener, int position) {
        listener.onItemCollapsed(getItem(position), position);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView browseText;
        public View dividerView;
        public ImageView imageView;
        /**
         * Holds the title colours read from the layout at creation, before any tap greys them.
         * bindItemView restores them.
         */
        public ColorStateList defaultTitleColors;

        public NewsViewHolder(View childView) {
            super(childView);
            itemLayout = childView.findViewById(R.id.news_list_item);
            imageView = childView.findViewById(R.id.news_list_item_img);
            titleText = childView.findViewById(R.id.news_list_item_title);
            // Read right after the title lookup, so the saved colours are the layout's own.
            defaultTitleColors = titleText.getTextColors();
            browseText = childView.findViewById(R.id.news_list_item_browse);
            dividerView = childView.findViewById(R.id.homen_msg_news_of_day_line);
        }
    }

    @Override
    public void bindItemView(NewsViewHolder holder, int position) {
        final HomePageItemBean itemBean = getItem(position);
        holder.titleText.setText(itemBean.name);
        holder.titleText.setTextColor(holder.defaultTitleColors);
        holder.titleText.setLines(2);
        // valueOf("END") yields TruncateAt.END. With two fixed lines, longer titles are cut at the
        // end of line two with an ellipsis.
        holder.titleText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        holder.browseText.setText(String.valueOf((int) itemBean.pageView));
        // The picture shows only when a URL is present. The URL is encoded first, and list_default
        // is passed for both fallback images.
        if (!StringUtils.isEmpty(itemBean.imageUrl)) {
            holder.imageView.setVisibility(View.VISIBLE);
            // 加载远程网络图片
            Context context = recyclerView.getContext();
            PictureUtils.loadImageWithSize(context, UrlEncoder.encode(itemBean.getImageUrl()), holder.imageView, R.drawable.list_default, R.drawable.list_default);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. For example, with 5 items position 4 has none.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing at all, so no read time is recorded and
                // the title stays its colour.
                if (listener != null) {
                    listener.onItemCollapsed(items.get(position), position);
                    HomePageItemBean bean = getItem(position);
                    ReadRecordHelper.getInstance().recordRead(bean.id, System.currentTimeMillis());
                    // The title is found from the tapped view. The grey lasts until the row is
                    // bound again, when the default colours return.
                    TextView titleText = view.findViewById(R.id.news_list_item_title);
                    if (titleText != null) {
                        titleText.setTextColor(recyclerView.getResources().getColor(R.color.color_888888));
                    }
                }
            }
        });
    }

    /**
     * Inflates with the parent's context, without attaching the row to the parent.
     */
    @Override
    @NonNull
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_list_item, parent, false);
        return new NewsViewHolder(view);
    }
}
