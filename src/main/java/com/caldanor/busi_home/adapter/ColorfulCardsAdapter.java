/*
 * Lists home-page cards as wide banner images in a RecyclerView. Each bind sizes the image from
 * the real screen width minus scaled side margins, loads the item's image through PictureUtils,
 * and wires a tap to the optional ItemEventListener's onItemHighlighted. setCards swaps the whole
 * list and refreshes every row.
 */
package com.caldanor.busi_home.adapter;

import app.config.ItemEventListener;

import app.account.PictureUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;

import java.util.ArrayList;

import listener.OnViewClickListener;

public class ColorfulCardsAdapter extends RecyclerView.Adapter<ColorfulCardsAdapter.ColorfulCardViewHolder> {
    public static final String TAG = "ColorfulCardsAdapter";
    /**
     * Must be non-null, since getItemCount and binding read it directly; setCards replaces it.
     */
    public ArrayList<HomePageItemBean> cards;
    public Context context;
    public ItemEventListener clickListener;

    public ColorfulCardsAdapter(Context context, ArrayList<HomePageItemBean> card) {
        this.cards = card;
        this.context = context;

    }

    @Override
    public ColorfulCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorfulCardViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_colorful_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorfulCardViewHolder holder, int position) {

        final HomePageItemBean item = cards.get(position);
        ImageView view = holder.getCardImage();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width less two scaled 15 margins and two scaled 5 margins, and the
        // height is 22% of that. If a 1080-pixel screen scaled 15 to 30 and 5 to 10, the width
        // would be 1080 − 60 − 20 = 1000 and the height 220.
        int cardWidth = (int) (DeviceUtil.getRealScreenWidth(context) - 2 * DeviceUtil.scaleByScreenWidth(context, 15));
        cardWidth = (int) (cardWidth - 2 * DeviceUtil.scaleByScreenWidth(context, 5));
        layoutParams.height = (int) (cardWidth * 0.22);
        layoutParams.width = cardWidth;
        view.setLayoutParams(layoutParams);

        PictureUtils.loadImageDefault(context, item.imageUrl, view);
        view.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // Taps made before setClickListener is called are ignored rather than failing.
                if (clickListener != null) clickListener.onItemHighlighted(item, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setCards(ArrayList<HomePageItemBean> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemEventListener androidClickListener) {
        this.clickListener = androidClickListener;
    }

    public class ColorfulCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView cardImage;

        public ColorfulCardViewHolder(View itemView) {
            super(itemView);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_card);
        }

        public ImageView getCardImage() {
            return cardImage;
        }
    }
}
