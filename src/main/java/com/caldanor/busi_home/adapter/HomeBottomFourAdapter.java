/*
 * Binds one row per HomeBottomFour record: company name, time, dynamic type tag, a customer line
 * built from the second user entry, and a level badge. Two child views open pages through
 * ClickHelper. The detail view opens the web URL with the type, uniqueId and companyId query
 * parameters added, each passed through Uri.encode. The extra view opens the native URL with the
 * whole item, serialized by fastjson, appended to it. Tapping the row itself opens a bean with an
 * empty goto URL.
 */
package com.caldanor.busi_home.adapter;

import app.account.ClickHelper;
import app.config.ItemEventListener;
import app.util.ResourceUtil;
import callback.CallbackConfig;
import listener.OnViewClickListener;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomFour;
import com.caldanor.icity.ib.model.IcityBean;

import java.util.List;

public class HomeBottomFourAdapter extends BaseHomeListAdapter<HomeBottomFour, HomeBottomFourAdapter.BottomFourViewHolder> {

    public HomeBottomFourAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, type);
    }

    @Override
    public void onItemClick(ItemEventListener listener, int pos) {
        // The item fetched here is not placed in the bean, so every row tap opens the same
        // empty-URL bean no matter which row was tapped.
        HomeBottomFour item = getItem(pos);
        IcityBean icityBean = new IcityBean();
        icityBean.setGotoUrl("");
        ClickHelper.getInstance().openBean(icityBean, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(@NonNull BottomFourViewHolder holder, int position) {
        HomeBottomFour item = getItem(position);
        // The static accessors take the holder as an argument and return its final fields
        // unchanged.
        BottomFourViewHolder.getNameView(holder).setText(item.getCompanyName());
        BottomFourViewHolder.getTimeView(holder).setText(item.getOccurTime());
        BottomFourViewHolder.getTagView(holder).setText(item.getDynamicType());
        // getUserList must return a list, because size() is called on it without a null check.
        List<String> list = item.getUserList();
        // Only the entry at index 1 is shown, and only when the list has at least two entries.
        // With fewer, the customer text is cleared.
        if (list.size() >= 2) {
            String item6 = ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item6);
            // home_bottom_item6 is used as a String.format template, and the second user entry is
            // the only argument.
            BottomFourViewHolder.getCustomerView(holder).setText(String.format(item6, list.get(1)));
        } else {
            BottomFourViewHolder.getCustomerView(holder).setText("");
        }

        String level = item.getLevel();
        // TextUtils.equals is safe with a null level. Any level other than "1", "2" or "3" clears
        // the badge text and background.
        if (TextUtils.equals("1", level)) {
            BottomFourViewHolder.getWarningView(holder).setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item3));
            BottomFourViewHolder.getWarningView(holder).setBackground(ResourceUtil.getDrawableById(recyclerView.getContext(), R.drawable.home_shape_level1));
        } else if (TextUtils.equals("2", level)) {
            BottomFourViewHolder.getWarningView(holder).setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item4));
            BottomFourViewHolder.getWarningView(holder).setBackground(ResourceUtil.getDrawableById(recyclerView.getContext(), R.drawable.home_shape_level2));
        } else if (TextUtils.equals("3", level)) {
            BottomFourViewHolder.getWarningView(holder).setText(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item5));
            BottomFourViewHolder.getWarningView(holder).setBackground(ResourceUtil.getDrawableById(recyclerView.getContext(), R.drawable.home_shape_level3));
        } else {
            BottomFourViewHolder.getWarningView(holder).setText("");
            // The background is set to null here because holders are recycled; a row with no known
            // level would otherwise keep the badge of an earlier item.
            BottomFourViewHolder.getWarningView(holder).setBackground(null);
        }

        // Both listeners are replaced on every bind. Each anonymous class captures this bind's
        // item, so a recycled holder always opens the item it currently shows.
        BottomFourViewHolder.getDetailView(holder).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean icityBean = new IcityBean();
                icityBean.type = "web";
                // Example: with type "A B", uniqueId 5 and companyId 7 this appends
                // "?type=A%20B&uniqueId=5&companyId=7". String.valueOf turns a null field into the
                // text "null" before it is encoded.
                icityBean.setGotoUrl(CallbackConfig.Urls.getWebUrl() + "?type=" + Uri.encode(String.valueOf(item.getDynamicType())) + "&uniqueId=" + Uri.encode(String.valueOf(item.getUniqueId())) + "&companyId=" + Uri.encode(String.valueOf(item.getCompanyId())));
                icityBean.isShowTopTitle = "0";
                icityBean.setName(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item1));
                ClickHelper.getInstance().openBean(icityBean, false);
            }
        });

        BottomFourViewHolder.getExtraView(holder).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean icityBean = new IcityBean();
                // Unlike the detail URL, the JSON text is appended without Uri.encode, so it is
                // passed exactly as fastjson produces it.
                icityBean.setGotoUrl(CallbackConfig.Urls.getNativeUrl() + JSON.toJSONString(item));
                icityBean.isShowTopTitle = "0";
                icityBean.setName(ResourceUtil.getStringById(recyclerView.getContext(), R.string.home_bottom_item2));
                ClickHelper.getInstance().openBean(icityBean, false);
            }
        });
    }

    @NonNull
    @Override
    public BottomFourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is not consulted.
        return new BottomFourViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_bottom_four_item, parent, false));
    }


    public static class BottomFourViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView timeView;
        public final TextView tagView;
        public final TextView customerView;
        public final TextView warningView;
        public final View detailView;
        public final View extraView;

        public BottomFourViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_bfitem_name);
            timeView = itemView.findViewById(R.id.tv_bfitem_time);
            tagView = itemView.findViewById(R.id.tv_bfitem_tag);
            customerView = itemView.findViewById(R.id.tv_bfitem_kehu);
            warningView = itemView.findViewById(R.id.tv_bfitem_right_warning);
            detailView = itemView.findViewById(R.id.tv_bfitem_detail);
            extraView = itemView.findViewById(R.id.tv_bfitem_2);
        }


        public static TextView getNameView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.nameView;
        }

        public static TextView getTimeView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.timeView;
        }

        public static TextView getTagView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.tagView;
        }

        public static TextView getCustomerView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.customerView;
        }

        public static TextView getWarningView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.warningView;
        }

        public static View getDetailView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.detailView;
        }

        public static View getExtraView(BottomFourViewHolder bottomFourViewHolder) {
            return bottomFourViewHolder.extraView;
        }
    }
}
