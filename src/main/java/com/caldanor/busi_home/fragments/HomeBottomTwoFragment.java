/*
 * Loads one page of rows through OpportunityListRequest, filtered to the last 30 days and to the
 * province and city codes of the user info from SharedPrefsHelper. initViews must run before
 * loadData, because it builds the placeholder over the list that loadData shows.
 * onBottomTwoRefreshLoaded hides that placeholder. The first successful non-empty result creates
 * the adapter and sizes the list, and later results either append or replace rows depending on
 * isLoadMore. Empty results show a screen-tall empty view, failures show a toast, and the footer
 * opens a web page through ClickHelper.
 */
package com.caldanor.busi_home.fragments;

import app.account.ClickHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateTimeUtil;
import app.util.DeviceUtil;
import app.util.Logger;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.adapter.HomeBottomTwoAdapter;
import com.caldanor.busi_home.model.HomeBottomTwo;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.ib.model.IcityBean;

import home.callback.HomeBottomCallback;
import home.HomeUrlConfig;

import home.data.OpportunityListRequest;

import placeholder.PlaceholderBuilder;
import placeholder.PlaceholderDialog;

import java.util.List;

import listener.OnViewClickListener;

import app.prefs.SharedPrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

public class HomeBottomTwoFragment extends BaseFragment implements HomeBottomCallback.BottomTwoRefreshCallback {
    public static final String TAG = "HOME_BOTTOM_TWO";

    public HomeBottomTwoAdapter adapter;
    public RecyclerView recyclerView;
    public OpportunityListRequest presenter;

    public String keyword = "";
    public String sortField = "+optnt_create_time";
    public JSONObject filterParams = new JSONObject();
    /**
     * Decides how a result is merged into an existing adapter: false appends, true replaces.
     * Nothing in this fragment sets it to true.
     */
    public boolean isLoadMore = false;

    public int headerHeight;
    public View emptyView;
    public View footerView;
    /**
     * Set by showPlaceholder; while it is null, loadData and the callback skip showing and hiding
     * it.
     */
    public PlaceholderDialog loadingDialog;

    @Override
    public String getTitleName() {
        return "区域商机";
    }

    @Override
    public String getSubTitleName() {
        return HomeBottomTwoFragment.class.getName();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_bottom_two, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new OpportunityListRequest(this);
        headerHeight = DeviceUtil.getStatusBarHeight(hostActivity())
                + DeviceUtil.dpToPxInt(hostActivity(), 63);
        // initViews comes before loadData so loadingDialog exists when loadData tries to show it.
        initViews(view);
        loadData();
    }


    public final void loadData() {
        // Any exception while building the filter, such as a province or city code that
        // Integer.parseInt rejects, is logged and the request is not sent.
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            String date = DateTimeUtil.getCurrentDate();
            // The window starts 30 days before the current date in yyyy-MM-dd form. The two dates
            // joined with '~' make the single range value.
            String startDate = DateTimeUtil.addDays(date, "yyyy-MM-dd", -30);
            //optnt_occur_time
            JSONArray optnt_occur_time = new JSONArray();
            optnt_occur_time.put(startDate + "~" + date);
            // put replaces any earlier value for the key, so calling loadData again rebuilds these
            // filters instead of piling them up.
            filterParams.put("optnt_occur_time", optnt_occur_time);

            //province_short
            JSONArray province_short = new JSONArray();
            // Province and city codes are sent as integers, each inside a one-element array.
            province_short.put(Integer.parseInt(SharedPrefsHelper.getInstance().getUserInfo().getProvinceCode()));
            filterParams.put("province_short", province_short);

            JSONArray city = new JSONArray();
            city.put(Integer.parseInt(SharedPrefsHelper.getInstance().getUserInfo().getCityCode()));
            filterParams.put("city", city);


            // Page 1, ten rows; the response arrives in onBottomTwoRefreshLoaded.
            presenter.loadList(keyword, sortField, filterParams,1, 10);
        } catch (Exception e) {
            Logger.log("ICITY", "two_fragment_error:" + e.getMessage());
        }
    }

    // Placeholder shown over the list until data arrives
    public void showPlaceholder(RecyclerView recyclerView) {
        // Builds the placeholder from home_bottom_two_item_default, animated with duration 1500,
        // and keeps the handle so loading can show and hide it.
        loadingDialog = PlaceholderBuilder.bind(recyclerView)
                .load(R.layout.home_bottom_two_item_default)
                .setAnimated(true)
                .setDuration(1500)
                .setColor(R.color.color_FFFFFF)
                .show();
    }

    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.rl_bottom_two);
        this.footerView = view.findViewById(R.id.tv_footer);
        this.footerView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean bean = new IcityBean();
                bean.setLevel(2);
                bean.setName("区域商机");
                bean.setType("web");
                bean.setGotoUrl(HomeUrlConfig.urls.getAreaOpportunityUrl());
                ClickHelper.getInstance().openBean(bean, false);
            }
        });
        this.emptyView = view.findViewById(R.id.il_empty);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showPlaceholder(this.recyclerView);
    }

    @Override
    public void onBottomTwoRefreshLoaded(boolean isSuccess, String message, List<HomeBottomTwo> items) {
        // Hidden first, on success and on failure, so the placeholder never stays over the results
        // or the toast.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        if (isSuccess) {
            if (!items.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Only the first non-empty result builds the adapter and runs the stretch. Later
                // results reuse the adapter and keep the height set then.
                if (adapter == null) {
                    adapter = new HomeBottomTwoAdapter(recyclerView, 0);
                    adapter.setItems(items);
                    recyclerView.setAdapter(adapter);
                    this.hostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stretch the list to the remaining screen height when its items don't fill it
                            int totalTemp = DeviceUtil.dpToPxInt(hostActivity(), 5)
                                    + items.size() * DeviceUtil.dpToPxInt(hostActivity(), 141);
                            int totalDefault = DeviceUtil.getScreenHeight(hostActivity()) - headerHeight;
                            // Example: with dpToPxInt giving 15 for 5 and 423 for 141, three rows
                            // need 15 + 3*423 = 1284 px, under a 2071 px space, so the list is
                            // stretched to 2071. Five rows need 2130 px, so the height is
                            // unchanged.
                            if (totalTemp < totalDefault) {
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.height = totalDefault;
                                recyclerView.setLayoutParams(layoutParams);
                            }
                        }
                    });
                } else {
                    // With isLoadMore false the rows go after the existing ones; with true they
                    // replace them.
                    if (!isLoadMore) {
                        adapter.appendItems(items);
                    } else if (isLoadMore) {
                        adapter.replaceItems(items);
                    }
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // The empty view takes the screen height minus the status bar and dpToPxInt(80),
                // while the list and footer are hidden.
                ViewGroup.LayoutParams layoutParams1 = emptyView.getLayoutParams();
                layoutParams1.height = DeviceUtil.getScreenHeight(hostActivity())
                        - DeviceUtil.getStatusBarHeight(hostActivity())
                        - DeviceUtil.dpToPxInt(hostActivity(), 80);
                emptyView.setLayoutParams(layoutParams1);
            }
        } else {
            // On failure the placeholder is already hidden and the views keep their last state;
            // only the message is shown.
            ToastUtils.getInstance().showTextMessage(hostActivity(), message);
        }
    }
}
