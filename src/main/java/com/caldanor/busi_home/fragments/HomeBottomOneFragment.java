/*
 * Shows a paged list loaded through SubPushListRequest, which reports back in onBottomOneLoaded
 * with a total count and the rows. The first successful non-empty page creates the adapter and
 * sizes the list, and later pages are appended to that same adapter. An empty page shows an empty
 * view whose button opens a settings page through ClickHelper, and a failure only shows a toast.
 * When an activity started through the registered launcher returns RESULT_OK, the query is reset
 * and page 1 is loaded again.
 */
package com.caldanor.busi_home.fragments;

import app.account.ClickHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.caldanor.busi_home.R;
import com.caldanor.busi_home.adapter.HomeBottomOneAdapter;
import com.caldanor.busi_home.model.HomeBottomOne;
import com.caldanor.icity.base.BaseFragment;
import com.caldanor.icity.ib.model.IcityBean;

import home.callback.HomeBottomCallback;
import home.HomeUrlConfig;

import home.data.SubPushListRequest;

import java.util.List;

import listener.OnViewClickListener;

import app.util.ToastUtils;

public class HomeBottomOneFragment extends BaseFragment implements HomeBottomCallback.BottomOneCallback {
    public HomeBottomOneAdapter adapter;
    public RecyclerView recyclerView;
    public SubPushListRequest presenter;

    public String keyword = "";
    public String area = "";
    /**
     * 1-based page number sent to loadList; it is set back to 1 when the launcher result comes
     * back.
     */
    public int pageIndex = 1;
    public int offset = 0;
    /**
     * Set from each successful response: true when the reported total is 10 or more, 10 being the
     * page size used by every request here.
     */
    public boolean hasMore = false;
    public int headerHeight;

    public View emptyView;
    public View emptyButton;

    public View footerView;

    @Override
    public String getTitleName() {
        return "订阅";
    }

    @Override
    public String getSubTitleName() {
        return HomeBottomOneFragment.class.getName();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_bottom_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SubPushListRequest(this);
        initViews(view);

        // Filled before the request is sent so the sizing block in the callback can read it.
        headerHeight = DeviceUtil.getStatusBarHeight(this.hostActivity())
                + DeviceUtil.dpToPxInt(this.hostActivity(), 63);

        // First load: page 1, ten rows, with an empty keyword and area.
        presenter.loadList(keyword, area, pageIndex, 10);

        // Only a RESULT_OK result triggers the reload; any other result code leaves the list
        // unchanged.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // 在此处理返回数据
                        pageIndex = 1;
                        keyword = "";
                        area = "";
                        presenter.loadList(keyword, area, pageIndex, 10);
                    }
                });
    }

    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.rl_bottom);
        this.footerView = view.findViewById(R.id.tv_footer);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.emptyView = view.findViewById(R.id.cl_empty);
        this.emptyButton = view.findViewById(R.id.tv_empty);
        // emptyClickListener is a field initializer, so it already exists when initViews runs
        // during onViewCreated.
        this.emptyButton.setOnClickListener(emptyClickListener);
    }

    @Override
    public void onBottomOneLoaded(boolean isSuccess, String message, int total, List<HomeBottomOne> list) {
        if (isSuccess) {
            // hasMore comes from total, not from the list size: a total of 25 gives true and a
            // total of 9 gives false.
            hasMore = total >= 10;
            if ((list != null) && !list.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Only the first non-empty page builds the adapter and runs the stretch. Later
                // pages go through appendItems, which keeps the earlier rows and the height set on
                // the first load.
                if (adapter == null) {
                    adapter = new HomeBottomOneAdapter(recyclerView, 0);
                    adapter.setItems(list);
                    recyclerView.setAdapter(adapter);
                    this.hostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stretch the list to the remaining screen height when its items don't fill it
                            int totalTemp = DeviceUtil.dpToPxInt(hostActivity(), 5)
                                    + total * DeviceUtil.dpToPxInt(hostActivity(), 99);
                            int totalDefault = DeviceUtil.getScreenHeight(hostActivity()) - headerHeight;
                            // This list uses a row height of dpToPxInt(99) and counts total rows,
                            // not list.size(). Example: with 15 for 5 and 297 for 99, a total of 4
                            // needs 15 + 4*297 = 1203 px. That is under a 2071 px space, so the
                            // list is stretched to 2071.
                            if (totalTemp < totalDefault) {
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.height = totalDefault;
                                recyclerView.setLayoutParams(layoutParams);
                            }
                        }
                    });
                } else {
                    adapter.appendItems(list);
                }
            } else {
                // The list is hidden but any existing adapter is kept. The empty view takes the
                // screen height minus the status bar and dpToPxInt(80).
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams1 = emptyView.getLayoutParams();
                layoutParams1.height = DeviceUtil.getScreenHeight(hostActivity())
                        - DeviceUtil.getStatusBarHeight(hostActivity())
                        - DeviceUtil.dpToPxInt(hostActivity(), 80);
                emptyView.setLayoutParams(layoutParams1);
            }
        } else {
            // On failure nothing on screen changes except the toast.
            ToastUtils.getInstance().showTextMessage(hostActivity(), message);
        }
    }

    public OnViewClickListener emptyClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            // Only a view with the tv_empty id leads anywhere; clicks from other ids are ignored.
            if (id == R.id.tv_empty) {
                // Opens the subscription settings URL from HomeUrlConfig as a level-2 page, with
                // isShowTopTitle set to "1".
                IcityBean bean = new IcityBean();
                bean.setLevel(2);
                bean.isShowTopTitle = "1";
                bean.setName("订阅设置");
                bean.setGotoUrl(HomeUrlConfig.urls.getSubscribeSettingUrl());
                ClickHelper.getInstance().openBean(bean, false);
            }
        }
    };

}
