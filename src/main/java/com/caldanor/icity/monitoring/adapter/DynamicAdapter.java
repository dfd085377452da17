/*
 * Shows the monitoring event feed in a RecyclerView. The adapter keeps its own list of rows:
 * refreshList replaces it for a new query and appendList adds each later page after the shown
 * rows. Each bind fills a row's name, time and type, picks a risk badge from the level, and wires
 * the detail link. The detail link builds a web bean whose address carries the event's type,
 * unique id and company id as encoded query parameters, and hands it to ClickHelper to open.
 */
package com.caldanor.icity.monitoring.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.monitoring.R;
import com.caldanor.icity.monitoring.databinding.MonitoringDynamicItemBinding;
import com.caldanor.busi_home.model.HomeBottomFour;

import java.util.ArrayList;
import java.util.List;

import app.account.ClickHelper;
import app.util.ResourceUtil;
import callback.CallbackConfig;
import listener.OnViewClickListener;

/**
 * The monitoring feed's rows: company name, occurrence day, event type and a risk-level badge;
 * the detail link opens the event's detail page.
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {

    private final Activity activity;
    /**
     * The adapter's own list: the constructor and the two update methods copy rows into it, so
     * later changes to a caller's list do not reach the adapter.
     */
    private final List<HomeBottomFour> list = new ArrayList<>();

    public DynamicAdapter(Activity activity, List<HomeBottomFour> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /** Replaces the rows (first page of a new query). */
    public void refreshList(List<HomeBottomFour> beans) {
        list.clear();
        if (beans != null) {
            list.addAll(beans);
        }
        // The whole list may change, so every row is redrawn.
        notifyDataSetChanged();
    }

    /** Adds the rows of the next page after the shown ones. */
    public void appendList(List<HomeBottomFour> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // Appended rows start where the shown rows end. For example, with 10 rows shown and 5
        // appended, rows 10 to 14 are reported as inserted.
        int start = list.size();
        list.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicViewHolder(MonitoringDynamicItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position) {
        HomeBottomFour item = list.get(position);
        MonitoringDynamicItemBinding binding = holder.binding;
        binding.name.setText(item.getCompanyName());
        binding.time.setText(item.getOccurTime());
        binding.tag.setText(item.getDynamicType());

        String level = item.getLevel();
        // Zero means "no badge". Only the levels "1", "2" and "3" set a text and a drawable; any
        // other value, null included, leaves both at zero.
        int levelText = 0;
        int levelShape = 0;
        // Each level has its own text and background. For example, level "2" shows
        // home_bottom_item4 on home_shape_level2.
        if (TextUtils.equals("1", level)) {
            levelText = R.string.home_bottom_item3;
            levelShape = R.drawable.home_shape_level1;
        } else if (TextUtils.equals("2", level)) {
            levelText = R.string.home_bottom_item4;
            levelShape = R.drawable.home_shape_level2;
        } else if (TextUtils.equals("3", level)) {
            levelText = R.string.home_bottom_item5;
            levelShape = R.drawable.home_shape_level3;
        }
        if (levelText != 0) {
            binding.rightWarning.setVisibility(View.VISIBLE);
            binding.rightWarning.setText(ResourceUtil.getStringById(activity, levelText));
            binding.rightWarning.setBackground(ResourceUtil.getDrawableById(activity, levelShape));
        } else {
            // Holders are reused, so the badge must be hidden explicitly; otherwise a row without
            // a level would keep the badge of the row it last showed.
            binding.rightWarning.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so the reused view always opens the item bound at
        // this position.
        binding.rightDetail.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean icityBean = new IcityBean();
                icityBean.type = "web";
                // Each value is URI-encoded before it is added to the query. For example, a type
                // of "A B" is sent as "A%20B".
                icityBean.setGotoUrl(CallbackConfig.Urls.getWebUrl() + "?type=" + Uri.encode(String.valueOf(item.getDynamicType()))
                        + "&uniqueId=" + Uri.encode(String.valueOf(item.getUniqueId())) + "&companyId=" + Uri.encode(String.valueOf(item.getCompanyId())));
                icityBean.isShowTopTitle = "0";
                icityBean.setName(ResourceUtil.getStringById(activity, R.string.home_bottom_item1));
                // The open request is passed on with false as its second argument.
                ClickHelper.getInstance().openBean(icityBean, false);
            }
        });
    }

    public static class DynamicViewHolder extends RecyclerView.ViewHolder {

        public final MonitoringDynamicItemBinding binding;

        public DynamicViewHolder(@NonNull MonitoringDynamicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
