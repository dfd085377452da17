/*
 * Binds push-report summaries into list rows. Each row shows a title built from two coded fields
 * and a date range. It also shows up to three type and count pairs, parsed from a JSON array in
 * the item's content. Rows come from the base class list `items`, and appendItems grows that list
 * and redraws everything. onCreateViewHolder inflates the row, the holder caches its views once,
 * and bindItemView reaches them through the holder's static getters. A tap passed to onItemClick
 * does nothing here.
 */
package com.caldanor.busi_home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ItemEventListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomOne;

import java.util.List;

/**
 * `items`, `getItem` and `recyclerView` used below come from BaseHomeListAdapter, which is given
 * the RecyclerView and layout id.
 */
public class HomeBottomOneAdapter extends BaseHomeListAdapter<HomeBottomOne, HomeBottomOneAdapter.BottomOneViewHolder> {
    public HomeBottomOneAdapter(RecyclerView reycvw, int layoutId) {
        super(reycvw, layoutId);
    }

    /**
     * Left empty, so the base class's tap hook has no effect for these rows.
     */
    @Override
    public void onItemClick(ItemEventListener listener, int position) {

    }

    /**
     * New entries go to the end. notifyDataSetChanged then rebinds every visible row, not only the
     * added ones.
     */
    public void appendItems(List<HomeBottomOne> messages) {
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(BottomOneViewHolder bindViewHolder, int position) {
        HomeBottomOne info = getItem(position);
        // Sub-type codes "0" to "3" become fixed labels. Any other value, including null, passes
        // through unchanged.
        String subType = info.getSubType();
        if (TextUtils.equals("0", subType)) {
            subType = "客户商机";
        } else if (TextUtils.equals("1", subType)) {
            subType = "区域商机";
        } else if (TextUtils.equals("2", subType)) {
            subType = "风险动态";
        } else if (TextUtils.equals("3", subType)) {
            subType = "标讯商机";
        }
        // Cycle codes "0" to "3" become fixed labels in the same way, and other values pass
        // through unchanged.
        String cycleType = info.getPushCycleType();
        if (TextUtils.equals("0", cycleType)) {
            cycleType = "日报";
        } else if (TextUtils.equals("1", cycleType)) {
            cycleType = "周报";
        } else if (TextUtils.equals("2", cycleType)) {
            cycleType = "月报";
        } else if (TextUtils.equals("3", cycleType)) {
            cycleType = "季报";
        }
        // The two labels are joined with no separator. For example, sub-type "1" with cycle "2"
        // shows "区域商机月报", and an unknown sub-type "9" with cycle "0" shows "9日报".
        BottomOneViewHolder.getNameText(bindViewHolder).setText(subType + cycleType);
        // Start and end are joined by "至". For example, start A and end B show as "A至B".
        BottomOneViewHolder.getTimeText(bindViewHolder).setText(info.getPushCycleStart() + "至" + info.getPushCycleEnd());
        String content = info.getPushContent();
        // The three groups start hidden, and stay hidden when content is null or empty.
        // Otherwise the content must parse as a JSON array.
        BottomOneViewHolder.getGroup1(bindViewHolder).setVisibility(View.GONE);
        // Resetting all three groups first matters because a recycled holder may still show groups
        // from an earlier item.
        BottomOneViewHolder.getGroup2(bindViewHolder).setVisibility(View.GONE);
        BottomOneViewHolder.getGroup3(bindViewHolder).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            // Each array element is read as a JSON object with "type" and "count" keys. getString
            // returns the value as text whatever its JSON type.
            JSONArray array = JSON.parseArray(content);
            // Only indexes 0, 1 and 2 are drawn, and entries past the third are read but ignored.
            // For example, a two-element array shows groups 1 and 2 and leaves group 3 hidden.
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (i == 0) {
                    BottomOneViewHolder.getGroup1(bindViewHolder).setVisibility(View.VISIBLE);
                    BottomOneViewHolder.getType1Text(bindViewHolder).setText(object.getString("type"));
                    BottomOneViewHolder.getCount1Text(bindViewHolder).setText(object.getString("count"));
                } else if (i == 1) {
                    BottomOneViewHolder.getGroup2(bindViewHolder).setVisibility(View.VISIBLE);
                    BottomOneViewHolder.getType2Text(bindViewHolder).setText(object.getString("type"));
                    BottomOneViewHolder.getCount2Text(bindViewHolder).setText(object.getString("count"));
                } else if (i == 2) {
                    BottomOneViewHolder.getGroup3(bindViewHolder).setVisibility(View.VISIBLE);
                    BottomOneViewHolder.getType3Text(bindViewHolder).setText(object.getString("type"));
                    BottomOneViewHolder.getCount3Text(bindViewHolder).setText(object.getString("count"));
                }
            }
        }
    }

    /**
     * The row is inflated without attaching it to the parent (false), so RecyclerView attaches it
     * itself.
     */
    @NonNull
    @Override
    public BottomOneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomOneViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_bottom_one_item, parent, false));
    }

    /**
     * Looks up every row view once at creation, so binding does no findViewById calls. Fields are
     * final because a holder keeps the same views for its whole life.
     */
    public static class BottomOneViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;
        public final View group1;
        public final TextView type1Text;
        public final TextView count1Text;
        public final View group2;
        public final TextView type2Text;
        public final TextView count2Text;
        public final View group3;
        public final TextView type3Text;
        public final TextView count3Text;

        public BottomOneViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_bottom_name);
            timeText = itemView.findViewById(R.id.tv_bottom_time);
            group1 = itemView.findViewById(R.id.group1);
            type1Text = itemView.findViewById(R.id.tv_bottom1);
            count1Text = itemView.findViewById(R.id.tv_bottom_count1);
            group2 = itemView.findViewById(R.id.group2);
            type2Text = itemView.findViewById(R.id.tv_bottom2);
            count2Text = itemView.findViewById(R.id.tv_bottom_count2);
            group3 = itemView.findViewById(R.id.group3);
            type3Text = itemView.findViewById(R.id.tv_bottom3);
            count3Text = itemView.findViewById(R.id.tv_bottom_count3);
        }

        /**
         * These static getters only return the cached fields. bindItemView uses them to reach each
         * view.
         */
        public static TextView getNameText(BottomOneViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getTimeText(BottomOneViewHolder holder) {
            return holder.timeText;
        }

        public static View getGroup1(BottomOneViewHolder holder) {
            return holder.group1;
        }

        public static TextView getType1Text(BottomOneViewHolder holder) {
            return holder.type1Text;
        }

        public static TextView getCount1Text(BottomOneViewHolder holder) {
            return holder.count1Text;
        }

        public static View getGroup2(BottomOneViewHolder holder) {
            return holder.group2;
        }

        public static TextView getType2Text(BottomOneViewHolder holder) {
            return holder.type2Text;
        }

        public static TextView getCount2Text(BottomOneViewHolder holder) {
            return holder.count2Text;
        }

        public static View getGroup3(BottomOneViewHolder holder) {
            return holder.group3;
        }

        public static TextView getType3Text(BottomOneViewHolder holder) {
            return holder.type3Text;
        }

        public static TextView getCount3Text(BottomOneViewHolder holder) {
            return holder.count3Text;
        }
    }
}
