/*
 * Loads one page of up to ten rows through CustomerOptntRequest and shows them with
 * HomeBottomTwoAdapter in the home_fragment_bottom_two layout. The request reports back through
 * onBottomTwoLoaded, which needs the views and headerHeight that onViewCreated sets. Each
 * successful non-empty load replaces the adapter and may stretch the list to fill the screen below
 * the header. An empty or null result shows the empty view, a failure only shows a toast, and the
 * footer opens a web page through ClickHelper.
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

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.adapter.BaseHomeListAdapter;
import com.caldanor.busi_home.adapter.HomeBottomTwoAdapter;
import com.caldanor.busi_home.model.HomeBottomTwo;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.ib.model.IcityBean;

import home.callback.HomeBottomCallback;
import home.HomeUrlConfig;

import home.data.CustomerOptntRequest;

import java.util.List;

import listener.OnViewClickListener;

import org.json.JSONObject;

import app.util.ToastUtils;

public class HomeBottomThreeFragment extends BaseFragment implements HomeBottomCallback.BottomTwoCallback {

    public RecyclerView recyclerView;
    public View placeholderView;
    public CustomerOptntRequest presenter;

    public String keyword = "";
    /**
     * Sort expression sent as it stands; the leading '+' is part of the value passed to the
     * request.
     */
    public String sortField = "+optnt_occur_time";
    public String type = "7";
    /**
     * Empty JSON object sent as the filter; nothing in this fragment adds keys to it.
     */
    public JSONObject filterParams = new JSONObject();

    public int headerHeight;

    public View emptyView;
    public View footerView;

    @Override
    public String getTitleName() {
        return "客户商机";
    }

    @Override
    public String getSubTitleName() {
        return HomeBottomThreeFragment.class.getName();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_bottom_two, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CustomerOptntRequest(this);
        // Set before initViews and the request so the sizing block in the callback can read it.
        headerHeight = DeviceUtil.getStatusBarHeight(this.hostActivity())
                + DeviceUtil.dpToPxInt(this.hostActivity(), 63);
        initViews(view);
        // Page 1, size 10. The argument order here is keyword, sortField, filterParams, type.
        presenter.loadList(keyword, sortField, filterParams, type, 1, 10);
    }

    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.rl_bottom_two);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.hostActivity()));
        this.footerView = view.findViewById(R.id.tv_footer);
        // The footer opens a level-2 web page whose URL comes from HomeUrlConfig, through
        // ClickHelper.
        this.footerView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean bean = new IcityBean();
                bean.setLevel(2);
                bean.setName("客户商机");
                bean.setType("web");
                bean.setGotoUrl(HomeUrlConfig.urls.getCustomerOpportunityUrl());
                ClickHelper.getInstance().openBean(bean, false);
            }
        });
        this.emptyView = view.findViewById(R.id.il_empty);
    }


    @Override
    public void onBottomTwoLoaded(boolean isSuccess, String message, List<HomeBottomTwo> items) {
        if (isSuccess) {
            // Null and empty lists both fall through to the empty state.
            if ((items != null) && !items.isEmpty()) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
                // A fresh adapter per load means each response replaces the rows instead of
                // appending them.
                BaseHomeListAdapter<HomeBottomTwo, HomeBottomTwoAdapter.BottomTwoViewHolder> adapter = new HomeBottomTwoAdapter(recyclerView, 0);
                adapter.setItems(items);
                recyclerView.setAdapter(adapter);
                this.hostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stretch the list to the remaining screen height when its items don't fill it
                        int totalTemp = DeviceUtil.dpToPxInt(hostActivity(), 5)
                                + items.size() * DeviceUtil.dpToPxInt(hostActivity(), 141);
                        int totalDefault = DeviceUtil.getScreenHeight(hostActivity()) - headerHeight;
                        // Example: with dpToPxInt giving 15 for 5 and 423 for 141, two rows need
                        // 15 + 2*423 = 861 px, under a 2071 px space, so the list is stretched to
                        // 2071. Five rows need 2130 px, so the height is left as it is.
                        if (totalTemp < totalDefault) {
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            layoutParams.height = totalDefault;
                            recyclerView.setLayoutParams(layoutParams);
                        }
                    }
                });
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                // The empty view takes the screen height minus the status bar and dpToPxInt(80),
                // and the list and footer are hidden.
                ViewGroup.LayoutParams layoutParams1 = emptyView.getLayoutParams();
                layoutParams1.height = DeviceUtil.getScreenHeight(hostActivity())
                        - DeviceUtil.getStatusBarHeight(hostActivity())
                        - DeviceUtil.dpToPxInt(hostActivity(), 80);
                emptyView.setLayoutParams(layoutParams1);
            }
        } else {
            // On failure the views keep their state and only the message is toasted.
            ToastUtils.getInstance().showTextMessage(this.hostActivity(), message);
        }
    }
}
