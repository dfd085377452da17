/*
 * Shows square items as rows with an icon, a smaller label image, a name and an optional count
 * badge, and opens the item that is tapped. onBindViewHolder fills each recycled holder from items
 * and tags its container with the row position. The one shared ItemClickListener reads that tag
 * back to find the item, records it in app history for a logged-in user, and hands an IcityBean
 * built from it to ClickHelper. The items list and badgeCounts array are replaced through
 * updateData or setBadgeCounts, and both redraw every row.
 */
package com.caldanor.icity.square.view.adapter;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.PictureUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.base.view.BadgeView;
import com.caldanor.icity.ib.ICityDbOperate;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.square.R;
import com.caldanor.icity.square.model.SquareBean;

import java.util.ArrayList;

public class AppHistoryAdapter extends RecyclerView.Adapter<AppHistoryAdapter.MyViewHolder> {
    public static final int COLUMN_COUNT = 2;

    public Context context;
    public ArrayList<SquareBean.SquareItemBean> items;
    public ItemClickListener clickListener;
    /**
     * Badge values matched by item code: slots 0 to 3 belong to the four codes checked in
     * onBindViewHolder, so a non-null array needs at least four entries.
     */
    public int badgeCounts[];
    /**
     * Bean built on the most recent click; each click replaces it.
     */
    public IcityBean currentBean;

    public AppHistoryAdapter(Context context, ArrayList<SquareBean.SquareItemBean> items, int badgeCounts[]){
        this.context = context;
        this.items = items;
        this.badgeCounts = badgeCounts;
        // One listener instance serves every row, because the row is found from the tag set during
        // binding rather than from a captured item.
        clickListener = new ItemClickListener();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sq_section_application_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SquareBean.SquareItemBean itemBean = items.get(position);
        PictureUtils.loadImageWithSize(context, itemBean.imgUrl, holder.icon, R.drawable.icity_default, R.drawable.icity_default);
        PictureUtils.loadImageWithSize(context, itemBean.iconUrl, holder.label, R.drawable.square_icon_default, R.drawable.square_icon_default);
        holder.name.setText(itemBean.name);
        holder.container.setBackgroundResource(R.drawable.sq_item_selector);
        // The tag holds the position that ItemClickListener.onClick reads; it is rewritten on
        // every bind so a recycled view points at the item it now shows.
        holder.container.setTag(position);
        holder.container.setOnClickListener(clickListener);

        // The add button comes with the shared layout and is kept hidden in this list.
        holder.addButton.setVisibility(View.GONE);

        // With no badge array, the badge view is not touched at all.
        if(badgeCounts!=null) {
            String code = itemBean.code;
            int count = 0;
            // Only four codes have a slot: code "H_gov_woodpecker" with badgeCounts {0, 0, 5, 0}
            // gives count 5, and any other code keeps count 0.
            switch (code) {
                case "H_suishoupai":
                    count = badgeCounts[0];
                    break;
                case "H_gov_illegalBuilding":
                    count = badgeCounts[1];
                    break;
                case "H_gov_woodpecker":
                    count = badgeCounts[2];
                    break;
                case "H_gov_12345hotline":
                    count = badgeCounts[3];
                    break;
            }
            BadgeView badgeView = holder.badge;
            badgeView.setTargetView(holder.label);
            badgeView.setBackgroundResource(R.drawable.sq_app_message);
            badgeView.setBadgeCount(count);
            // Hidden first and shown only for a positive count, so a recycled holder that showed a
            // badge for an earlier item loses it when the new count is 0.
            badgeView.setVisibility(View.GONE);
            if (count > 0) {
                badgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView label;
        public TextView name;
        public RelativeLayout container;
        public BadgeView badge;
        public ImageView addButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.relative_layout_item);
            icon = (ImageView) itemView.findViewById(R.id.image_view_icon);
            label = (ImageView) itemView.findViewById(R.id.image_view_label);
            name = (TextView) itemView.findViewById(R.id.text_view_name);
            addButton = itemView.findViewById(R.id.image_view_add);
            // The badge is created in code rather than found in the layout, and it is linked to
            // the label image at bind time through setTargetView.
            badge = new BadgeView(context);
        }
    }

    public class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The position indexes items as they stood at the last bind; updateData and
            // setBadgeCounts rebind every row after a change.
            int position = (int) v.getTag();
            SquareBean.SquareItemBean itemBean = items.get(position);

            // History is written only for a logged-in user, but the item is opened either way.
            if(LoginUtil.getInstance().isLogin()) {
                ICityDbOperate.getInstance().AppHistoryInsert(itemBean.id);
            }
            currentBean = new IcityBean();
            currentBean.setCode(itemBean.code);
            currentBean.setGotoUrl(itemBean.gotoUrl);
            currentBean.setIsShare(itemBean.isShare);
            currentBean.setLevel(itemBean.level);
            // A non-empty alias replaces the display name; an item whose alias is empty or null
            // keeps its own name.
            if (!TextUtils.isEmpty(itemBean.alias)) {
                currentBean.setName(itemBean.alias);
            } else {
                currentBean.setName(itemBean.name);
            }
            currentBean.setDescription(itemBean.description);
            currentBean.setId(itemBean.id);
            currentBean.setImgUrl(itemBean.imgUrl);
            currentBean.setShareUrl("");
            currentBean.isSupportShortcut = itemBean.isSupportShortcut;
            currentBean.setSecurity(itemBean.security);
            currentBean.setFromPage(context.getString(R.string.sq_tab));
            currentBean.isShowTopTitle = itemBean.isShowTopTitle;
            currentBean.appType = itemBean.appType;
            currentBean.disableTip = itemBean.tip;
            currentBean.levelJson = itemBean.levelJson;
            currentBean.hintJson = itemBean.hintJson;
            ClickHelper.getInstance().openBean(currentBean, true);
        }
    }

    //刷新数据
    public void updateData(ArrayList<SquareBean.SquareItemBean> items, int badgeCounts[]) {
        // Replaces both the list and the badge array, then redraws every row so tags and badges
        // match the new data.
        this.items = items;
        this.badgeCounts = badgeCounts;
        this.notifyDataSetChanged();
    }

    public void setBadgeCounts(int badgeCounts[]){
        // Keeps the current list but redraws every row so the badges show the new counts.
        this.badgeCounts = badgeCounts;
        this.notifyDataSetChanged();
    }
}
