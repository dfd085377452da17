/*
 * Lays out core home-page items two per row in a RecyclerView and, when the ad list is non-empty,
 * inserts one ad row at position 1 showing the first ad. getItemCount and getItemViewType decide
 * the row layout. onBindViewHolder maps a row position to a pair of item indices, shifting rows
 * after the ad back by one, and hands them to bindPair. Taps report to the ItemEventListener
 * through onItemEnabledChanged, with true for the ad and false for core items. The pairIndex and
 * secondIndex fields are scratch values overwritten by each core-row bind.
 */
package com.caldanor.busi_home.adapter;

import app.config.ItemEventListener;

import app.account.PictureUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;
import app.util.Logger;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import java.util.ArrayList;

import listener.OnViewClickListener;

public class ColorfulCoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ColorfulCoreAdapter";
    public final int coreViewType = 1;
    public final int adViewType = 2;
    public ArrayList<HomePageItemBean> items;

    public ArrayList<HomePageItemBean> adItems;
    public Context context;
    public ItemEventListener clickListener;

    public int pairIndex;
    public int secondIndex = -1;


    public ColorfulCoreAdapter(Context context, ArrayList<HomePageItemBean> core, ArrayList<HomePageItemBean> ad) {
        this.context = context;
        this.items = core;
        this.adItems = ad;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == coreViewType) {
            return new ColorfulCoreViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_colorful_core, parent, false));
        } else if (viewType == adViewType) {
            return new ColorfulAdViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_colorful_ad, parent, false));
        } else {
            return new ColorfulCoreViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_colorful_core, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Logger.debug(TAG, "onBindViewHolder: " + getItemCount());
        // Without ads, row p shows items 2p and 2p+1, and secondIndex becomes -1 when 2p is the
        // last item.
        if (adItems == null || adItems.size() == 0) {
            pairIndex = position * 2;
            secondIndex = pairIndex + 1 == items.size() ? -1 : pairIndex + 1;
            bindPair(items, holder, pairIndex, secondIndex, false);
        } else {
            // With ads, row 1 is the ad, row 0 keeps items 0 and 1, and each row p > 1 shows items
            // 2(p-1) and 2(p-1)+1. Five items therefore give rows {0,1}, ad, {2,3}, {4}.
            if (position == 1) {
                final HomePageItemBean ad = adItems.get(0);
                ColorfulAdViewHolder adViewHolder = (ColorfulAdViewHolder) holder;
                //广告
                ViewGroup.LayoutParams layoutParams = adViewHolder.getAdContainer().getLayoutParams();
                // Height is 122/750 of the real screen width, the same as the core row containers;
                // a 1080-pixel screen gives 175.
                layoutParams.height = DeviceUtil.getRealScreenWidth(context) * 122 / 750;
                adViewHolder.getAdContainer().setLayoutParams(layoutParams);
                ImageView adImage = adViewHolder.getAdImage();
                adViewHolder.getAdContainer().setVisibility(View.VISIBLE);
                PictureUtils.loadImageDefault(context, ad.imageUrl, adImage);
                adImage.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // There is no null check, so setClickListener must be called before a tap.
                        // The ad reports its row position, which is always 1.
                        clickListener.onItemEnabledChanged(true, ad, position);
                    }
                });

            } else {

                if (position == 0) {
                    pairIndex = position * 2;
                    secondIndex = pairIndex + 1 == items.size() ? -1 : pairIndex + 1;
                } else if (position > 1) {
                    pairIndex = (position - 1) * 2;
                    secondIndex = pairIndex + 1 == items.size() ? -1 : pairIndex + 1;

                }
                bindPair(items, holder, pairIndex, secondIndex, true);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Rows are the item count halved and rounded up, plus one for the ad row when ads exist.
        // With ads but no items the count is 0, so the ad does not show either. Five items give 3
        // rows, or 4 with an ad.
        int itemCount = 0;
        if (adItems == null || adItems.size() == 0) {
            itemCount = items.size();
            itemCount = (int) Math.ceil((double) itemCount / 2);
        } else {
            itemCount = items.size();
            itemCount = itemCount == 0 ? 0 : (int) Math.ceil((double) itemCount / 2) + 1;

        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (adItems == null || adItems.size() == 0) {
            return coreViewType;
        } else {
            if (adItems != null && adItems.size() >= 1 && position == 1) {
                return adViewType;
            } else {
                return coreViewType;
            }

        }


    }

    public void setClickListener(ItemEventListener androidClickListener) {
        this.clickListener = androidClickListener;
    }

    /**
     * Replaces both lists; core must not be null, because counting and binding read its size.
     */
    public void setData(ArrayList<HomePageItemBean> core, ArrayList<HomePageItemBean> adItems) {
        this.items = core;
        this.adItems = adItems;
        notifyDataSetChanged();
    }

    public class ColorfulCoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftImage;
        public ImageView rightImage;
        public LinearLayout leftContainer;
        public LinearLayout rightContainer;

        public ColorfulCoreViewHolder(View itemView) {
            super(itemView);
            leftImage = (ImageView) itemView.findViewById(R.id.iv_core1);
            rightImage = (ImageView) itemView.findViewById(R.id.iv_core2);
            leftContainer = itemView.findViewById(R.id.ll_core01);
            rightContainer = itemView.findViewById(R.id.ll_core02);
        }

        public ImageView getLeftImage() {
            return leftImage;
        }

        public ImageView getRightImage() {
            return rightImage;
        }

        public LinearLayout getLeftContainer() {
            return leftContainer;
        }

        public LinearLayout getRightContainer() {
            return rightContainer;
        }
    }

    public class ColorfulAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public LinearLayout adContainer;

        public ColorfulAdViewHolder(View itemView) {
            super(itemView);
            adImage = (ImageView) itemView.findViewById(R.id.iv_ad);
            adContainer = itemView.findViewById(R.id.ll_ad);
        }

        public LinearLayout getAdContainer() {
            return adContainer;
        }

        public ImageView getAdImage() {
            return adImage;
        }
    }


    /**
     * Binds items[position] to the left slot and, unless secondPosition is -1,
     * items[secondPosition] to the right; both containers get a height of 122/750 of the screen
     * width. Click positions are shifted by one when hasAd is set and the pair does not start at
     * 0. Pair index 2 reports 3 and 4, while pair 0 reports 0 and 1.
     */
    public final void bindPair(final ArrayList<HomePageItemBean> itemsList, RecyclerView.ViewHolder holder, final int position, final int secondPosition, final boolean hasAd) {
        final HomePageItemBean item = itemsList.get(position);
        // The cast relies on getItemViewType returning the core type for every row that reaches
        // here.
        ColorfulCoreViewHolder coreViewHolder = (ColorfulCoreViewHolder) holder;
        ImageView leftImage = coreViewHolder.getLeftImage();
        ViewGroup.LayoutParams layoutParams = coreViewHolder.getLeftContainer().getLayoutParams();
        layoutParams.height = DeviceUtil.getRealScreenWidth(context) * 122 / 750;
        coreViewHolder.getLeftContainer().setLayoutParams(layoutParams);
        coreViewHolder.getLeftImage().setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                int resPosition = position;
                if (position != 0 && hasAd) {
                    resPosition = position + 1;
                }
                clickListener.onItemEnabledChanged(false, item, resPosition);
            }
        });
        PictureUtils.loadImageDefault(context, item.imageUrl, leftImage);
        if (secondPosition != -1) {
            ViewGroup.LayoutParams layoutParams02 = coreViewHolder.getRightContainer().getLayoutParams();
            layoutParams02.height = DeviceUtil.getRealScreenWidth(context) * 122 / 750;
            coreViewHolder.getRightContainer().setLayoutParams(layoutParams02);
            final HomePageItemBean item02 = itemsList.get(secondPosition);
            ImageView rightImage = coreViewHolder.getRightImage();
            PictureUtils.loadImageDefault(context, item02.imageUrl, rightImage);
            coreViewHolder.getRightImage().setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    int resPosition = secondPosition;
                    if (position != 0 && hasAd) {
                        resPosition = secondPosition + 1;
                    }
                    clickListener.onItemEnabledChanged(false, item02, resPosition);
                }
            });
        } else {
            // Clearing the image and the handler stops a recycled holder from showing or opening
            // the item it held before when a row has only one item.
            coreViewHolder.getRightImage().setImageDrawable(null);
            coreViewHolder.getRightImage().setOnClickListener(null);
        }
    }
}
