/*
 * Loads one page of up to ten records through DynamicListRequest, which reports back in
 * onBottomFourLoaded. onViewCreated must run before any callback, because it fills headerHeight
 * and the view fields that the callback reads. A successful non-empty result replaces the list
 * adapter and stretches the list to the space under the header when the rows are short. An empty
 * result swaps in a screen-tall empty view, and a failure only shows a toast. The footer opens a
 * web page from HomeUrlConfig through ClickHelper.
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
import com.caldanor.busi_home.adapter.HomeBottomFourAdapter;
import com.caldanor.busi_home.model.HomeBottomFour;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.ib.model.IcityBean;

import home.callback.HomeBottomCallback;
import home.HomeUrlConfig;

import home.data.DynamicListRequest;

import java.util.List;

import app.util.ToastUtils;

import listener.OnViewClickListener;

import org.json.JSONArray;

public class HomeBottomFourFragment extends BaseFragment implements HomeBottomCallback.BottomFourCallback {

    public RecyclerView recyclerView;
    public DynamicListRequest presenter;
    /**
     * Pixels taken above the list, equal to the status bar height plus dpToPxInt(63). The callback
     * subtracts it from the screen height to get the space the list may fill.
     */
    public int headerHeight;

    public View emptyView;

    /**
     * Query arguments for the first load; keyword, area, type and filterParams are handed to
     * loadList as they are.
     */
    public String keyword = "";
    public String area = "";
    public String type = "7";
    public String sortField = "";
    public JSONArray filterParams = new JSONArray();

    public View footerView;

    @Override
    public String getTitleName() {
        return "风险动态";
    }

    @Override
    public String getSubTitleName() {
        return HomeBottomFourFragment.class.getName();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_bottom_four, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Computed before the request is sent so the sizing block in the callback can read it.
        headerHeight = DeviceUtil.getStatusBarHeight(this.hostActivity())
                + DeviceUtil.dpToPxInt(this.hostActivity(), 63);
        presenter = new DynamicListRequest(this);
        initViews(view);
        // Requests page 1 with a page size of 10. initViews must already have bound the views,
        // because the result is handled by onBottomFourLoaded on this fragment.
        presenter.loadList(keyword, area, type, filterParams, 1, 10);
    }

    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.rl_bfour);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity()));
        this.footerView = view.findViewById(R.id.tv_footer);
        // The footer opens a level-2 web page whose URL comes from HomeUrlConfig, with false as
        // openBean's second argument.
        this.footerView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IcityBean bean = new IcityBean();
                bean.setLevel(2);
                bean.setName("风险动态");
                bean.setType("web");
                bean.setGotoUrl(HomeUrlConfig.urls.getRiskDynamicUrl());
                ClickHelper.getInstance().openBean(bean, false);
            }
        });
        this.emptyView = view.findViewById(R.id.ll_empty);
    }


    @Override
    public void onBottomFourLoaded(boolean isSuccess, String message, List<HomeBottomFour> items) {
        if (isSuccess) {
            if (!items.isEmpty()) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
                // A new adapter is built on every successful load, so each response replaces the
                // rows instead of adding to them.
                BaseHomeListAdapter<HomeBottomFour, HomeBottomFourAdapter.BottomFourViewHolder> adapter = new HomeBottomFourAdapter(recyclerView, 0);
                adapter.setItems(items);
                recyclerView.setAdapter(adapter);
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so the layout change always happens on the main thread.
                this.hostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stretch the list to the remaining screen height when its items don't fill it
                        int totalTemp = DeviceUtil.dpToPxInt(hostActivity(), 5)
                                + items.size() * DeviceUtil.dpToPxInt(hostActivity(), 122);
                        int totalDefault = DeviceUtil.getScreenHeight(hostActivity()) - headerHeight;
                        // Example: with dpToPxInt giving 15 for 5 and 366 for 122, three rows need
                        // 15 + 3*366 = 1113 px. On a 2340 px screen with a 269 px header the space
                        // is 2071 px, so the list is stretched to 2071. Seven rows need 2577 px,
                        // so the height is left alone.
                        if (totalTemp < totalDefault) {
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            layoutParams.height = totalDefault;
                            recyclerView.setLayoutParams(layoutParams);
                        }
                    }
                });
            } else {
                emptyView.setVisibility(View.VISIBLE);
                // The empty view takes the screen height minus the status bar and dpToPxInt(80),
                // and the list and footer are hidden so only it shows.
                ViewGroup.LayoutParams layoutParams1 = emptyView.getLayoutParams();
                layoutParams1.height = DeviceUtil.getScreenHeight(hostActivity())
                        - DeviceUtil.getStatusBarHeight(hostActivity())
                        - DeviceUtil.dpToPxInt(hostActivity(), 80);
                emptyView.setLayoutParams(layoutParams1);
                recyclerView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
            }
        } else {
            // On failure the current rows and empty state stay as they were; only the message is
            // shown.
            ToastUtils.getInstance().showTextMessage(hostActivity(), message);
        }
    }
}
