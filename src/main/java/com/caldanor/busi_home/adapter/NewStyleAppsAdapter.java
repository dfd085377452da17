/*
 * Feeds a home-page grid of app entries from HomePageItemBean items and appends a trailing "more"
 * cell. getItemCount decides how many cells exist, at most ten. bindItemView fills each cell
 * either from a bean or as the "more" entry, and onItemClick reports either the tapped bean or the
 * "more" tap to the listener. Both methods put the "more" cell at index items.size() when there
 * are nine or fewer items and at index 9 otherwise. Sizes are scaled from the real screen width
 * against a 750-unit design width.
 */
package com.caldanor.busi_home.adapter;

import app.account.PictureUtils;
import app.config.ItemEventListener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;
import app.util.ResourceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.icity.base.app.BaseApplication;

public class NewStyleAppsAdapter extends BaseHomeListAdapter<HomePageItemBean, NewStyleAppsAdapter.NewStyleAppsViewHolder> {

    public NewStyleAppsAdapter(RecyclerView rv, int type) {
        super(rv, type);
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells; otherwise one cell is added for "more" and the total is
        // capped at ten. For 4 items the count is 5: indices 0–3 are beans and 4 is "more". For 12
        // items it is 10: indices 0–8 are beans and 9 is "more". An empty list still gives the
        // single "more" cell.
        return (items == null) ? 0 : items.size() > 9 ? 10 : items.size() + 1;
    }

    /**
     * Bean cells call onItemToggled with false, the bean and its index; the "more" cell, or a tap
     * on an empty list, calls it with true, null and -1.
     */
    @Override
    public void onItemClick(ItemEventListener itemEventListener, int position) {
        // the last visible slot (position 9 when the list is cut) is the "more" entry
        if (items.size() > 0 && items.size() != position && position != 9) {
            itemEventListener.onItemToggled(false, items.get(position), position);
        } else {
            itemEventListener.onItemToggled(true, null, -1);
        }
    }

    @Override
    public void bindItemView(NewStyleAppsViewHolder holder, final int position) {
        // The icon is 65/750 of the screen width after integer division, so a 1080 px screen gives
        // 65*1080/750 = 93 px; these params are applied at the end of the method.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.icon.getLayoutParams();
        layoutParams.height = (65 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        layoutParams.width = (65 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);

        // The label badge is scaled to 66×26 in the same 750-wide units and applied right away.
        ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) holder.labelIcon.getLayoutParams();
        labelLayoutParams.height = (26 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        labelLayoutParams.width = (66 * DeviceUtil.getRealScreenWidth(recyclerView.getContext()) / 750);
        holder.labelIcon.setLayoutParams(labelLayoutParams);
        // A recycled holder may carry the 5 dp margin from a "more" cell, so each bind restores
        // the margin captured when the holder was created.
        GridLayoutManager.LayoutParams itemLayoutParams = (GridLayoutManager.LayoutParams) holder.itemLayout.getLayoutParams();
        itemLayoutParams.bottomMargin = holder.defaultBottomMargin;
        holder.itemLayout.setLayoutParams(itemLayoutParams);
        // Both labels start hidden so a recycled cell shows no stale badge; only bean cells with
        // label data turn one back on.
        holder.labelIcon.setVisibility(View.GONE);
        holder.labelText.setVisibility(View.GONE);
        // With nine or fewer items the "more" cell follows the last bean, so its index equals
        // items.size().
        if (items.size() <= 9) {
            if (position == items.size()) {

                holder.name.setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_collection_more));
                holder.icon.setImageResource(R.drawable.home_new_style_more);
                // Only the "more" cell gets a fixed 5 dp bottom margin instead of the layout
                // default.
                GridLayoutManager.LayoutParams layoutParams1 = (GridLayoutManager.LayoutParams) holder.itemLayout.getLayoutParams();
                layoutParams1.bottomMargin = DeviceUtil.dpToPxInt(BaseApplication.getInstance(), 5);
                holder.itemLayout.setLayoutParams(layoutParams1);
            } else {

                HomePageItemBean bean = getItem(position);

                PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.icon);
                if (!TextUtils.isEmpty(bean.alias)) {
                    holder.name.setText(bean.alias);
                } else {
                    holder.name.setText(bean.name);
                }

                // A label image URL wins over label text. With iconUrl set, the image badge loads
                // and the text hides; with only iconContent, the text badge shows; with neither,
                // both stay hidden.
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
            }
        } else {
            // Past nine items the list is cut, so index 9 is the "more" cell and beans from index
            // 9 on are not shown.
            if (position == 9) {
                holder.name.setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_collection_more));
                holder.icon.setImageResource(R.drawable.home_new_style_more);
                GridLayoutManager.LayoutParams layoutParams1 = (GridLayoutManager.LayoutParams) holder.itemLayout.getLayoutParams();
                layoutParams1.bottomMargin = DeviceUtil.dpToPxInt(BaseApplication.getInstance(), 5);
                holder.itemLayout.setLayoutParams(layoutParams1);
            } else {
                HomePageItemBean bean = getItem(position);
                PictureUtils.loadImageDefault(recyclerView.getContext(),bean.getImageUrl(), holder.icon);
                if (!TextUtils.isEmpty(bean.alias)) {
                    holder.name.setText(bean.alias);
                } else {
                    holder.name.setText(bean.name);
                }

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
            }
        }
        // Applying the icon params last covers both the bean and "more" branches with one call.
        holder.icon.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public NewStyleAppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewStyleAppsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_new_style_apps, parent, false));
    }

    public static class NewStyleAppsViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public ImageView labelIcon;
        public TextView labelText;
        public ConstraintLayout itemLayout;
        /**
         * Bottom margin read from the inflated layout, which bindItemView uses to reset margins on
         * reuse.
         */
        int defaultBottomMargin;

        public NewStyleAppsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_apps);
            name = itemView.findViewById(R.id.tv_app_name);
            labelIcon = itemView.findViewById(R.id.image_view_label);
            labelText = itemView.findViewById(R.id.tv_application_label);
            itemLayout = itemView.findViewById(R.id.csl_item);
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams()).bottomMargin;
        }


    }
}
