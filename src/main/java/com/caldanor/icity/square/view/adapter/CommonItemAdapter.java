/*
 * Shows square items in one of two modes: a normal mode, where tapping a row opens the item, and
 * an edit mode, where each row has an add button unless the item is already collected.
 * onBindViewHolder reads editMode on every bind, so setEditMode redraws all rows to switch every
 * visible holder. In normal mode a click records app history for a logged-in user, builds an
 * IcityBean from the item, logs a content-click analytics event and opens the bean through
 * ClickHelper. In edit mode a tap on the add button passes the item to the registered
 * OnItemAddListener, and updateList replaces the list.
 */
package com.caldanor.icity.square.view.adapter;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.PictureUtils;

import app.util.AnalyticsManager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.base.view.BadgeView;
import com.caldanor.icity.ib.ICityDbOperate;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.square.R;
import com.caldanor.icity.square.model.SquareBean;

import java.util.ArrayList;

import listener.OnViewClickListener;

public class CommonItemAdapter extends RecyclerView.Adapter<CommonItemAdapter.CommonItemViewHolder> {
    public ArrayList<SquareBean.SquareItemBean> items;
    public Context context;
    /**
     * Read during binding; change it through setEditMode so that the rows are rebound.
     */
    public boolean editMode;
    /**
     * Four badge slots matched by the item codes checked in onBindViewHolder; a non-null array
     * needs at least four entries.
     */
    public int badgeCounts[];
    public IcityBean currentBean;

    /**
     * Receives add-button taps in edit mode; while it is null those taps do nothing.
     */
    public OnItemAddListener listener;

    public CommonItemAdapter(Context context,ArrayList<SquareBean.SquareItemBean> items,int badgeCounts[]){
        this.context = context;
        this.items = items;
        this.badgeCounts = badgeCounts;
    }

    @NonNull
    @Override
    public CommonItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sq_section_application_item,parent,false);
        return new CommonItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonItemViewHolder holder, int position) {
        SquareBean.SquareItemBean item = items.get(position);

        //加载图标
        PictureUtils.loadImageWithSize(context, item.imgUrl, holder.icon, R.drawable.icity_default, R.drawable.icity_default);
        PictureUtils.loadImageWithSize(context, item.iconUrl, holder.label, R.drawable.square_icon_default, R.drawable.square_icon_default);

        //名称
        holder.name.setText(item.name);

        // Reset before the mode is chosen, because the holder may be recycled from a row bound in
        // the other mode.
        holder.addButton.setVisibility(View.GONE);

        // The branch is chosen on every bind from one adapter-wide flag, so all rows share the
        // same mode.
        if (editMode) {
            //编辑模式：隐藏角标，条目不可点击，显示添加按钮
            holder.badge.setVisibility(View.GONE);
            holder.container.setBackgroundResource(R.color.color_F4F4F4);
            holder.container.setClickable(false);
            holder.addButton.setVisibility(View.VISIBLE);
            // An isCollection of "1" marks an item that is already collected, so it gets the
            // non-select image and a button that cannot be clicked; any other value, null
            // included, gets the add image.
            if (TextUtils.equals("1", item.isCollection)) {
                holder.addButton.setImageResource(R.drawable.appli_nonselect);
                holder.addButton.setClickable(false);
            } else {
                holder.addButton.setImageResource(R.drawable.appli_add);
                holder.addButton.setTag(position);
                // The listener captures the bound item and passes it to onAddClick.
                holder.addButton.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // With no listener registered, the tap is ignored.
                        if(listener!=null){
                            int position = (int)v.getTag();
                            listener.onAddClick(item);
                        }
                    }
                });
            }
        } else {
            holder.container.setBackgroundResource(R.drawable.sq_item_selector);
            holder.container.setTag(position);
            // A new listener is made on each bind and captures this row's item, so a recycled
            // holder always opens the item it currently shows.
            holder.container.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Replaced on each click, so the field holds the bean of the item opened last.
                    currentBean = new IcityBean();
                    if (LoginUtil.getInstance().isLogin()) {
                        ICityDbOperate.getInstance().AppHistoryInsert(item.id);
                    }
                    // Only "native", "web" and "app" are copied as they are; any other type, for
                    // example "other", becomes "app".
                    String host = item.type;
                    switch (host) {
                        case "native":
                            currentBean.setType("native");
                            break;
                        case "web":
                            currentBean.setType("web");
                            break;
                        case "app":
                            currentBean.setType("app");
                            break;
                        default:
                            currentBean.setType("app");
                    }
                    currentBean.setCode(item.code);
                    currentBean.setGotoUrl(item.gotoUrl);
                    currentBean.setIsShare(item.isShare);
                    currentBean.setLevel(item.level);
                    // A non-empty alias overrides the display name; otherwise the item's own name
                    // is used.
                    if (!TextUtils.isEmpty(item.alias)) {
                        currentBean.setName(item.alias);
                    } else {
                        currentBean.setName(item.name);
                    }
                    currentBean.setDescription(item.description);
                    currentBean.setId(item.id);
                    currentBean.setImgUrl(item.imgUrl);
                    currentBean.setShareUrl("");
                    currentBean.isSupportShortcut = item.isSupportShortcut;
                    currentBean.setSecurity(item.security);
                    currentBean.setFromPage(context.getString(R.string.sq_tab));
                    currentBean.isShowTopTitle = item.isShowTopTitle;
                    currentBean.appType = item.appType;
                    currentBean.disableTip = item.tip;
                    currentBean.levelJson = item.levelJson;
                    currentBean.hintJson = item.hintJson;
                    // The analytics event records the item's own name, not its alias, and its id
                    // as text, under the event name "squareClicked", before the item is opened.
                    AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
                    statEvent.setContentType("app");
                    statEvent.setContentName(item.name);
                    statEvent.setContentId(String.valueOf(item.id));
                    statEvent.setContentCode(item.code);
                    AnalyticsManager.getInstance().recordContentClick("squareClicked", statEvent);
                    ClickHelper.getInstance().openBean(currentBean, true);
                }
            });
            holder.addButton.setVisibility(View.GONE);
            //添加角标和红点
            if(badgeCounts!=null) {
                String code = item.code;
                int count = 0;
                // Only four codes have a badge slot: code "H_gov_12345hotline" with badgeCounts
                // {2, 0, 0, 7} shows 7, and any other code keeps count 0 and shows no badge.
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
                badgeView.setBackgroundResource(R.drawable.sq_micro_app_message);
                badgeView.setBadgeCount(count);
                // Hidden first, so a recycled holder that carried a badge drops it when the new
                // count is 0.
                badgeView.setVisibility(View.GONE);
                if (count > 0) {
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null?0:items.size();
    }

    public class CommonItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public ImageView label;
        public TextView name;
        public RelativeLayout container;
        public BadgeView badge;
        public ImageView addButton;

        public CommonItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.relative_layout_item);
            icon = (ImageView) itemView.findViewById(R.id.image_view_icon);
            label = (ImageView) itemView.findViewById(R.id.image_view_label);
            name = (TextView) itemView.findViewById(R.id.text_view_name);
            addButton = (ImageView) itemView.findViewById(R.id.image_view_add);
            // Created in code and tied to the label image only in normal mode, through
            // setTargetView.
            badge = new BadgeView(context);
        }
    }

    public void updateList(SquareBean bean){
        // Takes the list from the bean as it is and keeps the current badge counts, then redraws
        // every row.
        this.items = bean.list;
        this.notifyDataSetChanged();
    }

    public void setOnItemAddListener(OnItemAddListener listener){
        this.listener = listener;
    }

    public void setEditMode(boolean mode){
        // Redraws every row so that each holder rebinds in the new mode.
        this.editMode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * Implemented by the host to handle an item picked for adding while in edit mode.
     */
    public interface OnItemAddListener{
        void onAddClick(SquareBean.SquareItemBean bean);
    }
}
