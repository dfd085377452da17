/*
 * Binds HomePageItemBean shortcuts in one of several layouts, picked by the integer viewType
 * passed at construction and stored as shortCutType. That type drives getItemCount, where types 1
 * and 3 cap at ten cells and keep the last for "more". It also sets the view type and so the
 * inflated layout, the name's bottom margin in bindItem, and whether onItemClick reports a bean or
 * the "more" entry. Each callback goes to onItemStateChanged with the constructor's source string.
 * isLocationReady reads stored preferences and does not touch the list.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;
import app.prefs.SharedPrefsHelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;
import app.util.ResourceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

public class ShortCutAdapter extends BaseHomeListAdapter<HomePageItemBean, ShortCutAdapter.ShortCutViewHolder> {
    public static final String TAG = "ShortCutAdapter";

    /**
     * Fixed at construction and returned as the view type for every position.
     */
    public int shortCutType;
    /**
     * Colour string applied to names only in the default branch of bindItemView; Color.parseColor
     * throws IllegalArgumentException for strings it cannot parse.
     */
    public String textColor;
    public String source;

    public ShortCutAdapter(String source, RecyclerView recyclerView, int viewType) {
        super(recyclerView, viewType);
        this.shortCutType = viewType;
        this.source = source;
        Logger.info(TAG, "shortCutType=" + viewType);
    }

    @Override
    public int getItemCount() {
        // Types 0 and 2 and any unknown type show every item. Types 1 and 3 add one "more" cell,
        // capped at ten: 6 items give 7 cells, and 10 or more items give 10 cells with nine beans
        // and "more" at index 9.
        int count;
        switch (shortCutType) {
            case 0:
                count = items.size();
                break;
            case 2:
                count = items.size();
                break;
            case 1:
            case 3:
                if (items.size() >= 10) {
                    count = 10;
                } else {
                    count = items.size() + 1;
                }
                break;
            default:
                count = items.size();
                break;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // One type for all positions means one adapter instance inflates only one layout.
        return shortCutType;
    }

    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        switch (shortCutType) {
            case 0:
                itemEventListener.onItemStateChanged(false, getItem(position), position, source);
                break;
            case 2:
                itemEventListener.onItemStateChanged(false, getItem(position), position, source);
                break;
            case 1:
            case 3:
                // Same rule as bindItemView: a bean index is below both the last index and 9, and
                // anything else is the "more" cell, reported as true, null and -1. With 6 items,
                // taps on 0–5 report beans and 6 reports "more".
                if (position < getItemCount() - 1 && position < 9) {
                    itemEventListener.onItemStateChanged(false, getItem(position), position, source);
                } else {
                    itemEventListener.onItemStateChanged(true, null, -1, source);
                }
                break;
            // Unknown types do not call the listener.
            default:
                break;
        }
    }

    @Override
    public ShortCutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 use the newtype layout; 0 and any other value use the default layout.
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return new ShortCutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_layout_short_cut_item_newtype, parent, false));
        } else {
            return new ShortCutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_layout_short_cut_item, parent, false));
        }

    }

    /**
     * Shared bean binding for every cell except "more": loads the icon, picks the badge, chooses
     * alias or name and sets the name's bottom margin.
     */
    public final void bindItem(ShortCutViewHolder holder, final int position, HomePageItemBean bean) {
        PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.icon);
        // An icon URL wins over text. With a URL the image badge shows; otherwise a non-empty
        // iconContent shows the text badge; otherwise both stay hidden.
        if (TextUtils.isEmpty(bean.iconUrl)) {
            if (TextUtils.isEmpty(bean.iconContent)) {
                holder.labelIcon.setVisibility(View.GONE);
                holder.labelText.setVisibility(View.GONE);
            } else {
                holder.labelIcon.setVisibility(View.GONE);
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(bean.iconContent);
            }
        } else {
            holder.labelIcon.setVisibility(View.VISIBLE);
            holder.labelText.setVisibility(View.GONE);
            PictureUtils.loadImageWithSize(
                    recyclerView.getContext(),
                    bean.iconUrl,
                    holder.labelIcon,
                    R.drawable.square_icon_default,
                    R.drawable.square_icon_default);
        }
        if (!TextUtils.isEmpty(bean.alias)) {
            holder.name.setText(bean.alias);
        } else {
            holder.name.setText(bean.name);
        }
        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) holder.name.getLayoutParams();
        // Margins are set on every bind because holders are recycled. Type 0: indices 0–3 get no
        // bottom margin and later ones dp_20px. Type 1: with more than five cells, indices 0–4 get
        // none and later ones dp_40px; with five or fewer cells, each gets dp_40px. Other types
        // get none.
        switch (shortCutType) {
            case 0:
                if (position <= 3) {
                    nameLayoutParams.bottomMargin = 0;
                } else {
                    nameLayoutParams.bottomMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_20px);
                }
                break;
            case 1:
                if (getItemCount() > 5) {
                    if (position <= 4) {
                        nameLayoutParams.bottomMargin = 0;
                    } else {
                        nameLayoutParams.bottomMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_40px);
                    }
                } else {
                    nameLayoutParams.bottomMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_40px);
                }
                break;
            case 2:
                nameLayoutParams.bottomMargin = 0;
                break;
            case 3:
                nameLayoutParams.bottomMargin = 0;
                break;
            default:
                nameLayoutParams.bottomMargin = 0;
                break;
        }

        holder.name.setLayoutParams(nameLayoutParams);
    }

    @Override
    public void bindItemView(ShortCutViewHolder holder, final int position) {
        switch (shortCutType) {
            case 0:
                bindItem(holder, position, getItem(position));
                break;
            case 2:
                bindItem(holder, position, getItem(position));
                // Type 2 sets the listener and returns, so it skips the shared line below but ends
                // the same way.
                holder.itemView.setOnClickListener(this);
                return;
            case 1:
            case 3:
                // For 4 items the count is 5, so indices 0–3 bind beans and index 4 becomes
                // "more"; for 15 items, indices 0–8 bind beans and 9 is "more".
                if (position < getItemCount() - 1 && position < 9) {
                    bindItem(holder, position, getItem(position));
                } else if (position == getItemCount() - 1 || position == 9) {
                    RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) holder.name.getLayoutParams();
                    // In type 1 the "more" cell gets dp_40px, like bean cells past index 4.
                    if (shortCutType == 1) {
                        nameLayoutParams.bottomMargin = ResourceUtil.getDimensionPixelSizeById(recyclerView.getContext(), R.dimen.dp_40px);
                        holder.name.setLayoutParams(nameLayoutParams);
                    }
                    holder.name.setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_collection_more));
                    holder.icon.setImageResource(R.drawable.home_collection_more_2x);
                    // Badges are hidden because a recycled holder may still show one from an
                    // earlier bean.
                    holder.labelIcon.setVisibility(View.GONE);
                    holder.labelText.setVisibility(View.GONE);
                } else {
                    return;
                }
                break;
            default:
                // The name is recoloured only when textColor has been set.
                if (!TextUtils.isEmpty(textColor)) {
                    holder.name.setTextColor(Color.parseColor(textColor));
                }
        }
        holder.itemView.setOnClickListener(this);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public static class ShortCutViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout iconRoot;
        public ImageView icon;
        public TextView name;
        public ImageView labelIcon;
        public TextView labelText;

        public ShortCutViewHolder(View itemView) {
            super(itemView);
            iconRoot = itemView.findViewById(R.id.image_short_cut_icon_root);
            icon = itemView.findViewById(R.id.image_short_cut_icon);
            name = itemView.findViewById(R.id.tv_short_cut_name);
            labelIcon = itemView.findViewById(R.id.image_view_label);
            labelText = itemView.findViewById(R.id.tv_application_label);
        }
    }


    /**
     * True when a city code is stored or the "chosed_city_code" flag is set, and
     * "is_first_get_homepage" is false. That flag defaults to true when absent, so the check fails
     * until it is stored as false.
     */
    public final boolean isLocationReady() {
        return (!TextUtils.isEmpty(SharedPrefsHelper.getInstance().getString("location_city_code")) || SharedPrefsHelper.getInstance().getBoolean("chosed_city_code", false)) && !SharedPrefsHelper.getInstance().getBoolean("is_first_get_homepage", true);
    }
}
