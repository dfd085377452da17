/*
 * Shows company opportunity entries. Each item holds a company part and an opportunity part. A row
 * shows the company name, the opportunity date, the company type and a size label, and the
 * opportunity class joined with its content. Two click handlers open in-app web pages through
 * ClickHelper. The "more" link opens the configured opportunity URL, and the whole row opens a
 * company detail page. Every query value passes through encodeParam. appendItems and replaceItems
 * change the base class list and redraw the whole list.
 */
package com.caldanor.busi_home.adapter;

import app.config.ItemEventListener;

import app.account.ClickHelper;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.model.HomeBottomTwo;
import com.caldanor.icity.ib.model.IcityBean;

import java.util.List;

import listener.OnViewClickListener;

import config.HomeConfig;

/**
 * `items`, `getItem` and `recyclerView` come from BaseHomeListAdapter.
 */
public class HomeBottomTwoAdapter extends BaseHomeListAdapter<HomeBottomTwo, HomeBottomTwoAdapter.BottomTwoViewHolder> {
    public HomeBottomTwoAdapter(RecyclerView reycvw, int layoutId) {
        super(reycvw, layoutId);
    }

    /**
     * Empty, because row taps are wired directly in bindItemView instead.
     */
    @Override
    public void onItemClick(ItemEventListener listener, int position) {

    }

    /**
     * Adds to the end, then redraws every visible row.
     */
    public void appendItems(List<HomeBottomTwo> messages) {
        items.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Clearing runs before adding, so messages must be a different list object from `items`, or
     * the adapter ends up empty.
     */
    public void replaceItems(List<HomeBottomTwo> messages) {
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(BottomTwoViewHolder bindViewHolder, int position) {
        HomeBottomTwo message = getItem(position);
        // Both parts are used without a null check, so every item is expected to carry a company
        // and an opportunity. companyInfo is final so the "more" click handler can capture it.
        final HomeBottomTwo.CompanyDTO companyInfo = message.getCompany();
        HomeBottomTwo.OptntDTO optntInfo = message.getOptnt();
        BottomTwoViewHolder.getNameText(bindViewHolder).setText(companyInfo.getCompany_name());
        String createTime = optntInfo.getOptnt_create_time();
        if (!TextUtils.isEmpty(createTime)) {
            // Keeps only the text before the first "T". A "yyyy-MM-ddTHH:mm:ss" value therefore
            // shows as "yyyy-MM-dd". Text without a "T" is shown whole.
            int index = createTime.indexOf("T");
            String time = index >= 0 ? createTime.substring(0, index) : createTime;
            BottomTwoViewHolder.getTimeText(bindViewHolder).setText(time);
        } else {
            // An empty or null time clears the view, so a recycled row does not keep the previous
            // item's date.
            BottomTwoViewHolder.getTimeText(bindViewHolder).setText("");
        }
        // The first type view shows the company type text as received, with no mapping.
        BottomTwoViewHolder.getType1Text(bindViewHolder).setText(companyInfo.getN_company_type());
        String scale = companyInfo.getCompany_scale();
        // Scale codes "1" to "3" map to size labels. Anything else becomes empty, and in that case
        // the second type view is hidden.
        if (TextUtils.equals("1", scale)) {
            scale = "小型";
        } else if (TextUtils.equals("2", scale)) {
            scale = "中型";
        } else if (TextUtils.equals("3", scale)) {
            scale = "大型";
        } else {
            scale = "";
        }
        if (!TextUtils.isEmpty(scale)) {
            BottomTwoViewHolder.getType2Text(bindViewHolder).setText(scale);
            BottomTwoViewHolder.getType2Text(bindViewHolder).setVisibility(View.VISIBLE);
        } else {
            // Text and visibility are set in both branches, so a recycled row never keeps the
            // previous item's size label.
            BottomTwoViewHolder.getType2Text(bindViewHolder).setText("");
            BottomTwoViewHolder.getType2Text(bindViewHolder).setVisibility(View.GONE);
        }
        String optnt_class = optntInfo.getOptnt_class();
        String optnt_content = optntInfo.getOptnt_content();
        // Class and content are joined with a comma. For example, class "A" and content "B" show
        // "A,B".
        BottomTwoViewHolder.getContentText(bindViewHolder).setText(optnt_class + "," + optnt_content);
        // The "more" link opens a web page. Its URL is the configured base plus company fields
        // added as query parameters. Each value is URL-encoded before it is appended.
        BottomTwoViewHolder.getMoreText(bindViewHolder).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                IcityBean bean = new IcityBean();
                bean.setType("web");
                // The URL carries the raw scale code from the item, not the size label mapped
                // above for display.
                String moreUrl = HomeConfig.Urls.getOptntUrl();
                moreUrl += "?companyId=" + encodeParam(companyInfo.getCompany_id());
                moreUrl += "&companyName=" + encodeParam(companyInfo.getCompany_name());
                moreUrl += "&companyType=" + encodeParam(companyInfo.getN_company_type());
                moreUrl += "&companyScale=" + encodeParam(companyInfo.getCompany_scale());
                // getOptnt_count goes through encodeParam too. That method takes any Object and
                // turns it into text with String.valueOf.
                moreUrl += "&optntCount=" + encodeParam(companyInfo.getOptnt_count());
                moreUrl += "&location=" + encodeParam(companyInfo.getLocation());
                moreUrl += "&city=" + encodeParam(companyInfo.getCity());
                bean.setGotoUrl(moreUrl);
                bean.isShowTopTitle = "1";
                bean.setName("更多商机");
                bean.setLevel(2);
                ClickHelper.getInstance().openBean(bean, false);
            }
        });
        // The item is read again by getItem at tap time, using the position captured when the row
        // was bound.
        bindViewHolder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                HomeBottomTwo bottomTwo = getItem(position);
                final HomeBottomTwo.CompanyDTO companyInfo = bottomTwo.getCompany();
                // The fixed detail-page address already ends with "?", so the first parameter is
                // appended without "&". The other three each start with "&".
                String goLink = "https://cloud.company.example/H5/#/dueDiligence/dueDiligence/company?";
                goLink += ("companyId=" + encodeParam(companyInfo.getCompany_id()));
                goLink += ("&companyName=" + encodeParam(companyInfo.getCompany_name()));
                goLink += ("&creditNo=" + encodeParam(companyInfo.getCredit_no()));
                goLink += ("&source=" + encodeParam(companyInfo.getSource()));

                IcityBean iCityBean = new IcityBean();
                iCityBean.setGotoUrl(goLink);
                iCityBean.setName("企业详情");
                iCityBean.setType("web");
                iCityBean.isShowTopTitle = "1";
                iCityBean.setLevel(2);
                ClickHelper.getInstance().openBean(iCityBean, false);
            }
        });
    }

    /**
     * String.valueOf turns a null field into the text "null", which is then sent as that word.
     * Uri.encode percent-escapes reserved characters, so "a&b" becomes "a%26b" and a space becomes
     * "%20".
     */
    private static String encodeParam(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    /**
     * Inflates the row with the RecyclerView's context, without attaching it to the parent.
     */
    @NonNull
    @Override
    public BottomTwoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomTwoViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_bottom_two_item, parent, false));
    }

    /**
     * Caches the row views at creation. type3Text is looked up here too.
     */
    public static class BottomTwoViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;
        public final TextView type1Text;
        public final TextView type2Text;
        public final TextView type3Text;
        public final TextView contentText;
        public final TextView moreText;

        public BottomTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_btwo_name);
            timeText = itemView.findViewById(R.id.tv_btwo_time);
            type1Text = itemView.findViewById(R.id.tv_btwo1);
            type2Text = itemView.findViewById(R.id.tv_btwo2);
            type3Text = itemView.findViewById(R.id.tv_btwo3);
            contentText = itemView.findViewById(R.id.tv_btwo_content);
            moreText = itemView.findViewById(R.id.tv_btwo_more);
        }

        /**
         * These static getters only return the cached fields for bindItemView.
         */
        public static TextView getNameText(BottomTwoViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getTimeText(BottomTwoViewHolder holder) {
            return holder.timeText;
        }

        public static TextView getType1Text(BottomTwoViewHolder holder) {
            return holder.type1Text;
        }

        public static TextView getType2Text(BottomTwoViewHolder holder) {
            return holder.type2Text;
        }

        public static TextView getContentText(BottomTwoViewHolder holder) {
            return holder.contentText;
        }

        public static TextView getMoreText(BottomTwoViewHolder holder) {
            return holder.moreText;
        }
    }
}
