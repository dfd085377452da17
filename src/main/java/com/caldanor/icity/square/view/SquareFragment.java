/*
 * An Android screen that lists groups of apps in a vertical RecyclerView, with a horizontal strip
 * of group-name tabs that is pinned at the top once the header rows scroll away. SquarePresenter
 * loads data and calls back into the fragment (onLocationsReady, onDataLoaded, onFavoriteIds,
 * onRequestFailed), which feeds SquareModuleAdapter and rebuilds the tab strip. Scrolling and tab
 * selection keep each other in sync through a shared position mapping that shifts by two rows when
 * the user is logged in. An edit mode reorders the first group, which acts as the user's
 * collection, and then saves it or restores it from local JSON.
 */
package com.caldanor.icity.square.view;

import app.account.ClickHelper;
import app.account.LoginUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util.AnalyticsManager;
import app.util.DeviceUtil;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.ResourceUtil;

import app.util.ToastUtils;
import app.history.AppHistoryDao;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.ib.IcityBaseFragment;
import com.caldanor.icity.ib.el.BottomTab;
import com.caldanor.icity.square.R;
import com.caldanor.icity.square.model.SquareBean;
import com.caldanor.icity.square.view.adapter.SmoothScrollerHelper;
import com.caldanor.icity.square.view.adapter.SquareModuleAdapter;

import image.ImageLoadManager;
import app.home.HomeTabNavigator;
import app.router.ServiceLocator;
import callback.SquareCallbacks;
import presenter.SquarePresenter;
import listener.OnViewClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter's view, the login observer, the pull-to-refresh and child-scroll callback,
 * and the adapter's item listener, so every data and gesture event comes back through this class.
 */
public class SquareFragment extends IcityBaseFragment implements SquareCallbacks.SquareListener,
        LoginUtil.LoginStateListener, ICitySwipeRefreshLayout.PullRefreshListener, SquareModuleAdapter.ItemActionListener, SquareModuleAdapter.ItemClickListener,
        ICitySwipeRefreshLayout.ChildScrollCallback {
    public static final String TAG = "SquareFragment";
    /**
     * Created in initViews; all scroll-position queries and programmatic scrolls go through it.
     */
    public LinearLayoutManager layoutManager;
    /**
     * One tab for each SquareBean after index 0, so tab i stands for squareBeans index i + 1; each
     * tab's view id is set to i so a click can recover its index.
     */
    public ArrayList<RelativeLayout> moduleViews = new ArrayList<>();
    /**
     * Supplied by the presenter and passed to the adapter on every successful load; it is still
     * null if data arrives before onLocationsReady.
     */
    public int[] locations;
    /**
     * Last successfully loaded groups; onFavoriteIds searches it, so it must be set before
     * favorites arrive.
     */
    public ArrayList<SquareBean> squareBeans;
    /**
     * Makes sure the progress dialog is shown once per request cycle; retry and location change
     * reset it so the dialog appears again.
     */
    public boolean requestSent = false;
    public SquarePresenter presenter;

    public LinearLayout backButton;
    public LinearLayout titleSearchLayout;
    public LinearLayout titleEditLayout;
    public EditText searchEditText;
    public ICitySwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    public SquareModuleAdapter adapter;
    public SquareBean selectedBean;
    public LinearLayout fixedTopLayout;
    public LinearLayout topModuleLayout;
    public HorizontalScrollView naviScrollView;
    /**
     * Screen y threshold equal to the status bar height plus the dp_98px dimension, compared with
     * getLocationOnScreen tops to decide when an item has passed under the pinned strip.
     */
    public int fixedTopOffset;
    /**
     * While true, the next onScrolled skips tab syncing; it is cleared after every scroll
     * callback.
     */
    public boolean isScrolling = false;
    /**
     * Cleared right after the first load in onViewCreated; onResume checks it before reloading.
     */
    public boolean isFirstLoad = true;
    /**
     * Cleared before each load and set only when a load returns non-empty data.
     */
    public boolean dataReady = false;

    public static SquareFragment newInstance() {
        SquareFragment fragment = new SquareFragment();
        return fragment;
    }

    /**
     * One listener shared by the OK and cancel buttons, the retry text and the back button,
     * dispatching on view id.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (R.id.text_view_ok_newtype == v.getId()) {
                applyEdit(true);
            } else if (R.id.text_view_cancel_newtype == v.getId()) {
                applyEdit(false);
            } else if (R.id.web_fail_loadingTv == v.getId()) {
                // A retry is issued only while a network is connected; clearing requestSent makes
                // requestData show the progress dialog again.
                if (NetworkUtil.isNetworkConnected(hostActivity())) {
                    emptyView.setVisibility(View.GONE);
                    requestSent = false;
                    requestData();
                } else {
                    ToastUtils.getInstance().showToast(hostActivity(), "当前网络不可用，请检查网络");
                }
            } else if (R.id.square_back_button == v.getId()) {
                // Inside SquareActivity the back button closes the screen; when the fragment is
                // embedded as a tab it switches the bottom tab to home instead.
                Activity activity = hostActivity();
                if (activity != null) {
                    if (activity instanceof SquareActivity) {
                        activity.finish();
                    } else {
                        HomeTabNavigator tabSwitcher = ServiceLocator.get(HomeTabNavigator.class);
                        if (tabSwitcher != null) {
                            tabSwitcher.changeBottomTab(BottomTab.HOME_TAB.getmPosition());
                        }
                    }
                }

            }
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            // Image loading is paused while the list is moving
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoadManager.getInstance(BaseApplication.getInstance()).resumeRequests();
            } else {
                ImageLoadManager.getInstance(BaseApplication.getInstance()).pauseRequests();
            }
        }

        // Updates the pinned strip first, then syncs the selected tab to the scroll direction; a
        // dy of zero leaves the selection alone.
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            updateTopFixState();
            if (!isScrolling) {
                if (dy > 0) {
                    scrollToNextModule();
                } else if (dy < 0) {
                    scrollToPreviousModule();
                }
            }
            isScrolling = false;
        }
    };

    /**
     * Measures text painted at 15 scaled by screen width, used to size each tab's underline to its
     * label.
     */
    public static float measureTextWidth(String str) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.scaleByScreenWidth(BaseApplication.getInstance(), 15.0F));
        return textPaint.measureText(str);
    }

    /**
     * Focusing the search field opens the search screen rather than allowing inline typing.
     */
    public static void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ClickHelper.openHomeRoute("/search/SearchActivity");
        }
    }

    /**
     * Relies on the tab layout's child 0 being the label and child 1 the underline: every label is
     * set to the default colour and every underline is hidden.
     */
    public void resetModuleColors() {
        for (int i = 0; i < moduleViews.size(); i++) {
            RelativeLayout item = moduleViews.get(i);
            TextView tv = (TextView) item.getChildAt(0);
            tv.setTextColor(ResourceUtil.getColorById(BaseApplication.getInstance(), R.color.color_333333));
            item.getChildAt(1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only clicks (ifNotClick false) move the list, so selections driven by scrolling never fight
     * the user's own scroll. Tab i arrives here as i + 1; tab 0 maps to position 0 so the header
     * is shown, and positions gain 2 when logged in. Example: tab 2 targets position 3 when logged
     * out and 5 when logged in.
     */
    public void smoothScrollTo(int pos, boolean ifNotClick) {
        if (!ifNotClick) {
            RecyclerView.SmoothScroller smoothScroller = new SmoothScrollerHelper(BaseApplication.getInstance());
            if (pos == 1) {
                pos = 0;
            }
            smoothScroller.setTargetPosition(LoginUtil.getInstance().isLogin() ? pos + 2 : pos);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public String getTitleName() {
        return hostActivity().getString(R.string.sq_tab);
    }

    @Override
    public String getSubTitleName() {
        return SquareFragment.class.getName();
    }

    /**
     * Returns true unless the last item is completely visible, and also when there are no child
     * views: an empty adapter gives -1 for both sides of the comparison, but childCount 0 still
     * yields true.
     */
    @Override
    public boolean canScrollDown() {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null && recyclerView.getAdapter() != null) {
            return lm.findLastCompletelyVisibleItemPosition() != recyclerView.getAdapter().getItemCount() - 1 || lm.getChildCount() == 0;
        } else {
            return true;
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLocationsReady(int[] locations) {
        this.locations = locations;
    }

    /**
     * Resets requestSent so the reload after a location change shows the progress dialog.
     */
    @Override
    public void onLocationChange() {
        requestSent = false;
        requestData();
    }

    /**
     * Serves the refresh layout's child-scroll check: true (block the pull) unless item 0 is
     * completely visible, and false when nothing is laid out.
     */
    @Override
    public boolean canScrollUp() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 && linearLayoutManager.getChildCount() != 0;
        } else {
            return false;
        }
    }

    /**
     * Maps favorite ids, in order, to item beans from all groups. Each id takes only its first
     * match, and the search stops after four matches. Example: ids [7,3,12,8,1], all found, give
     * items 7,3,12,8, and 1 is ignored; duplicate ids are added twice. More than six ids also
     * trims the history table.
     */
    @Override
    public void onFavoriteIds(List<Integer> favoriteList) {
        if (favoriteList != null) {
            boolean moreThanFour = false;
            ArrayList<SquareBean.SquareItemBean> selectedList = new ArrayList<>();
            for (int i = 0; i < favoriteList.size(); i++) {
                if (moreThanFour) {
                    break;
                }
                int id = favoriteList.get(i);
                boolean isFound = false;
                for (int j = 0; j < squareBeans.size(); j++) {
                    if (isFound) {
                        break;
                    }
                    ArrayList<SquareBean.SquareItemBean> dateList = squareBeans.get(j).list;
                    for (int k = 0; k < dateList.size(); k++) {
                        if (dateList.get(k).id == id) {
                            selectedList.add(dateList.get(k));
                            if (selectedList.size() >= 4) {
                                moreThanFour = true;
                            }
                            isFound = true;
                            break;
                        }
                    }
                }
            }
            if (favoriteList.size() > 6) {
                AppHistoryDao.getInstance().trimHistory(favoriteList.size());
            }
            if (adapter != null) {
                adapter.updateHistory(selectedList);
            }
        }
    }

    @Override
    public void onEditRequested() {
        showEditMode();
    }

    /**
     * Non-empty success rebuilds the tab strip from scratch and creates the adapter once, with a
     * weak fragment reference and listeners; later loads only update it. A failed or empty result
     * shows the empty view but leaves the old list content in place. The refresh spinner stops in
     * both cases.
     */
    @Override
    public void onDataLoaded(boolean success, ArrayList<SquareBean> data, String errorMessage) {
        dismissProgressDialog();
        if (success && data != null && data.size() > 0) {
            dataReady = true;
            emptyView.setVisibility(View.GONE);
            squareBeans = data;
            topModuleLayout.removeAllViews();
            moduleViews.clear();
            if (adapter == null) {
                adapter = new SquareModuleAdapter(BaseApplication.getInstance(), squareBeans, 1, locations);
                adapter.setFragmentReference(new WeakReference<>(this));
                adapter.setSquareBean(selectedBean);
                adapter.setItemClickListener(this);
                adapter.setItemActionListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSquareBean(selectedBean);
                adapter.updateData(squareBeans, locations);
            }
            addModuleViews();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        stopRefreshing();
    }

    public final void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts at index 1, since group 0 is the collection that edit, move and add code treat
     * separately. Ends by highlighting tab 0 without moving the list.
     */
    public final void addModuleViews() {
        for (int i = 1; i < squareBeans.size(); i++) {
            SquareBean bean = squareBeans.get(i);
            View view = LayoutInflater.from(hostActivity()).inflate(R.layout.sq_modulename_item_layout, topModuleLayout, false);
            RelativeLayout itemLayout = (RelativeLayout) view;
            itemLayout.setId(i - 1);
            TextView moduleTv = (TextView) itemLayout.findViewById(R.id.module_item_name);
            View divider = itemLayout.findViewById(R.id.module_item_divider);
            String name = bean.name;
            moduleTv.setText(name);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            layoutParams.width = (int) measureTextWidth(name);
            divider.setLayoutParams(layoutParams);
            moduleViews.add(itemLayout);
            topModuleLayout.addView(view);
            itemLayout.setOnClickListener((v) -> {
                onModuleClick(v);
            });
        }
        selectModule(0, true);
    }

    /**
     * The view id is the tab index set in addModuleViews; passing false makes the list scroll to
     * that group.
     */
    private void onModuleClick(View v) {
        int index = v.getId();
        selectModule(index, false);
    }

    /**
     * Re-highlights the adapter's current group without scrolling the list; called after the
     * pinned strip is laid out so the strip can centre the tab.
     */
    private void scrollToCurrentModule() {
        selectModule(adapter.getSelectedIndex(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View root = view.findViewById(R.id.ct_square);
        // Pads the root by the system bar insets so content clears the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });
        // Views must be bound before reload, because requestData touches refreshLayout and the
        // later callbacks touch the other fields.
        initViews(view);
        reload();
        isFirstLoad = false;
    }

    public final void initViews(View view) {
        backButton = (LinearLayout) view.findViewById(R.id.square_back_button);
        backButton.setOnClickListener(clickListener);
        titleSearchLayout = (LinearLayout) view.findViewById(R.id.square_title_search);
        titleEditLayout = (LinearLayout) view.findViewById(R.id.square_title_edit);
        searchEditText = (EditText) view.findViewById(R.id.main_search_newtype);
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            onSearchFocusChanged(v, hasFocus);
        });
        TextView okTv = (TextView) view.findViewById(R.id.text_view_ok_newtype);
        okTv.setOnClickListener(clickListener);
        TextView cancelTv = (TextView) view.findViewById(R.id.text_view_cancel_newtype);
        cancelTv.setOnClickListener(clickListener);
        refreshLayout = (ICitySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout_square_newtype);
        refreshLayout.setPullRefreshListener(this);
        refreshLayout.setChildScrollUpCallback(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_application_newtype);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new LinearLayoutManager(hostActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        emptyView = view.findViewById(R.id.sq_include2);
        View emptyTv = view.findViewById(R.id.web_fail_loadingTv);
        emptyTv.setOnClickListener(clickListener);
        fixedTopLayout = (LinearLayout) view.findViewById(R.id.modulename_topfix_layout);
        // The pinned strip starts hidden; updateTopFixState shows it once the header rows scroll
        // away.
        fixedTopLayout.setVisibility(View.GONE);
        topModuleLayout = (LinearLayout) view.findViewById(R.id.ll_modulename_topfix);
        naviScrollView = (HorizontalScrollView) view.findViewById(R.id.navi_scrollview_fixtop);
        fixedTopOffset = DeviceUtil.getStatusBarHeight(hostActivity()) + getResources().getDimensionPixelOffset(R.dimen.dp_98px);
    }

    /**
     * The presenter is created before any view exists; the login listener registered here is
     * removed in onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SquarePresenter(this);
        LoginUtil.getInstance().addLoginListener(this);
    }

    /**
     * A result flagged as changing the collection triggers a full load; a null intent or an
     * unchanged state uses reloadData.
     */
    public void onCollectionResult(Intent data) {
        if (data != null && data.getBooleanExtra("isCollectionStateChanged", false)) {
            presenter.loadData();
        } else {
            presenter.reloadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sq_fragment, container, false);
        return view;
    }

    /**
     * Drops the adapter's fragment reference and unregisters from login events; moduleViews is
     * cleared only while its first tab is still attached to the current strip.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.setFragmentReference(null);
        }
        LoginUtil.getInstance().removeLoginListener(this);
        if (!moduleViews.isEmpty() && moduleViews.get(0).getParent() == topModuleLayout) {
            moduleViews.clear();
        }
    }

    @Override
    public void onRefreshRequested() {
        // Assumes a successful load has already created the adapter.
        adapter.refreshAll();
    }

    /**
     * A failed non-collection request is reissued straight away; requestSent is still true, so no
     * second progress dialog appears.
     */
    @Override
    public void onRequestFailed(boolean isCollection, String msg) {
        dismissProgressDialog();
        ToastUtils.getInstance().showToast(hostActivity(), msg);
        if (!isCollection) {
            requestData();
        }
    }

    /**
     * Moves an item within the collection list by adjacent swaps, shifting the items in between by
     * one. A position equal to the list size (the slot just past the last item) is ignored.
     * Example: [A,B,C] moving 0 to 2 becomes [B,A,C], then [B,C,A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition == presenter.getSquareBeans().get(0).list.size() || toPosition == presenter.getSquareBeans().get(0).list.size()) {
        } else if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(presenter.getSquareBeans().get(0).list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(presenter.getSquareBeans().get(0).list, i, i - 1);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding records the duration event and showing records a page view, the same pairing
        // onResume and onStop use.
        if (hidden) {
            //统计停留页面时长
            AnalyticsManager.getInstance().recordEventWithParams("Countly_SquareDuration", new ArrayMap<>());
        } else {
            AnalyticsManager.getInstance().recordPageView("Countly_SquareDuration");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        titleSearchLayout.isFocusableInTouchMode();
        // Puts focus on the title layout; the search field opens the search screen whenever it
        // gains focus.
        titleSearchLayout.requestFocus();
        // Reloads only for a logged-in user after the first load.
        if (!isFirstLoad && LoginUtil.getInstance().isLogin()) {
            presenter.reloadData();
        }
        //统计停留页面时长
        AnalyticsManager.getInstance().recordPageView("Countly_SquareDuration");
    }

    @Override
    public void onStop() {
        super.onStop();
        //统计停留页面时长
        AnalyticsManager.getInstance().recordEventWithParams("Countly_SquareDuration", new ArrayMap<>());
    }

    @Override
    public void onItemRemove(SquareBean.SquareItemBean appsBean) {
        presenter.removeFromCollection(appsBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The strip is hidden while the header rows are fully visible (first completely visible item
     * at most 2 when logged in, 0 when logged out) and shown otherwise. A result of -1, such as
     * when one item is taller than the screen, leaves the state as it is. On showing, the
     * selection is reapplied after layout so the tab can be centred.
     */
    public final void updateTopFixState() {
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (first != -1) {
            if ((LoginUtil.getInstance().isLogin() && first <= 2) ||
                    (!LoginUtil.getInstance().isLogin() && first == 0)) {
                if (fixedTopLayout.getVisibility() == View.VISIBLE) {
                    Logger.debug(TAG, "FIX GONE");
                    fixedTopLayout.setVisibility(View.GONE);
                }
            } else {
                if (fixedTopLayout.getVisibility() != View.VISIBLE) {
                    Logger.debug(TAG, "FIX SHOW");
                    fixedTopLayout.setVisibility(View.VISIBLE);
                    fixedTopLayout.post(() -> {
                        scrollToCurrentModule();
                    });

                }
            }
        }
    }

    /**
     * Scrolling up selects the group whose row sits at the top. Logged out, row 0 with the next
     * full row below the offset selects tab 0; otherwise row first maps to tab first - 1. Logged
     * in, it maps to first - 3. Example: logged out row 4 gives tab 3, logged in row 6 gives tab
     * 3.
     */
    public final void scrollToPreviousModule() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int firstTop = getItemTop(first);
        int firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
        int firstCompleteTop = getItemTop(firstComplete);
        if (!LoginUtil.getInstance().isLogin()) {
            if (first < 1 && firstCompleteTop >= fixedTopOffset) {
                selectModule(0, true);
            } else if (first >= 1 && firstTop <= fixedTopOffset && firstCompleteTop >= adapter.getHeaderHeight()) {
                selectModule(first - 1, true);
            }
        } else if (first > 2 && firstTop <= fixedTopOffset && firstCompleteTop >= adapter.getHeaderHeight()) {
            selectModule(first - 3, true);
        }
    }

    /**
     * Returns the view's screen y, or -1 when that position has no laid-out view, including
     * position -1.
     */
    public final int getItemTop(int first) {
        View view = layoutManager.findViewByPosition(first);
        int itemTop = -1;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            itemTop = location[1];
        }
        return itemTop;
    }

    /**
     * Scrolling down selects the group entering from below, but only while the top row is partly
     * cut off and some row is fully visible. Logged out, row 0 always gives tab 0 and row first
     * gives tab first; logged in, it gives first - 2. Example: logged out with row 2 under the
     * strip, tab 2 (row 3) is selected.
     */
    public final void scrollToNextModule() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int firstTop = getItemTop(first);
        int firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
        int firstCompleteTop = getItemTop(firstComplete);
        if (first == firstComplete || firstComplete == -1) {
            return;
        }
        if (!LoginUtil.getInstance().isLogin()) {
            if (first < 1 && firstCompleteTop <= fixedTopOffset) {
                selectModule(0, true);
            } else if (first >= 1) {
                if (firstTop <= fixedTopOffset && firstCompleteTop <= adapter.getHeaderHeight()) {
                    selectModule(first, true);
                }
            } else {
                selectModule(0, true);
            }
        } else if (first > 2 && firstTop <= fixedTopOffset && firstCompleteTop <= adapter.getHeaderHeight()) {
            selectModule(first - 2, true);
        }
    }

    /**
     * Resets all tabs before the empty check, so an empty strip is left blank. An index past the
     * end highlights the last tab, while smoothScrollTo still receives i + 1 unclamped.
     */
    public void selectModule(int i, boolean ifNotClick) {
        resetModuleColors();
        if (moduleViews.isEmpty()) {
            return;
        }
        RelativeLayout selectedLayout;
        if (i < moduleViews.size()) {
            selectedLayout = moduleViews.get(i);
        } else {
            selectedLayout = moduleViews.get(moduleViews.size() - 1);
        }
        TextView textView = (TextView) selectedLayout.getChildAt(0);
        textView.setTextColor(ResourceUtil.getColorById(BaseApplication.getInstance(), R.color.color_5D88ED));
        View selectedView = selectedLayout.getChildAt(1);
        selectedView.setVisibility(View.VISIBLE);
        smoothScrollTo(i + 1, ifNotClick);
        int[] location = new int[2];
        if (fixedTopLayout.getVisibility() == View.VISIBLE) {
            selectedLayout.getLocationOnScreen(location);
        }
        // Centres the tab: with screen 1080, tab width 200 and tab x 700, left = 700 - (540 - 100)
        // = 260. When the strip is hidden the location stays 0, so the strip scrolls toward its
        // start.
        float left = location[0] - (DeviceUtil.getRealScreenWidth(BaseApplication.getInstance()) / 2 - selectedLayout.getWidth() / 2);
        naviScrollView.smoothScrollBy((int) left, 0);
    }


    @Override
    public void hideFixedTopLayout() {
        // Null-checked because this can be called before initViews has bound the views.
        if (fixedTopLayout != null && fixedTopLayout.getVisibility() == View.VISIBLE) {
            fixedTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the title bar for the OK/cancel bar and disables pull-to-refresh while the adapter is
     * editing; applyEdit reverses each step.
     */
    public final void showEditMode() {
        backButton.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        titleEditLayout.setVisibility(View.VISIBLE);
        refreshLayout.setDisablePull(true);
        if (adapter != null) {
            adapter.setEditMode(true);
        }
    }

    /**
     * Pull-to-refresh loads directly, without requestData's progress dialog.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            dataReady = false;
            presenter.loadData();
        }
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onReset() {

    }

    public final void reload() {
        requestData();
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // The row offsets used for scrolling depend on login, so the data is requested again.
        requestData();
    }

    /**
     * The dialog is shown only when requestSent is false, but the load itself always runs.
     */
    public final void requestData() {
        if (!requestSent) {
            showProgressDialog();
            requestSent = true;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        dataReady = false;
        presenter.loadData();
    }

    /**
     * Restores the normal title bar in both cases. OK saves the collection ids comma-joined in
     * their current order (ids 12,5,30 give "12,5,30", an empty list gives an empty string);
     * cancel discards the edits from local JSON. Requires the presenter to hold at least one
     * group.
     */
    public final void applyEdit(boolean ifOk) {
        ArrayList<SquareBean> beans = presenter.getSquareBeans();
        SquareBean squareBean = beans.get(0);
        backButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        titleEditLayout.setVisibility(View.GONE);
        refreshLayout.setDisablePull(false);
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        if (ifOk) {
            showProgressDialog();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < squareBean.list.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(squareBean.list.get(i).id);
            }
            //保存
            presenter.saveSelectedIds(builder.toString());
        } else {
            loadLocalBeans();
        }
    }

    /**
     * Clears and refills the list returned by the presenter instead of replacing it, so code
     * holding that list sees the restored groups.
     */
    public final void loadLocalBeans() {
        String content = presenter.getLocalJson();
        ArrayList<SquareBean> localBeans = JsonUtils.parseList(content, SquareBean.class);
        ArrayList<SquareBean> squareBeans = presenter.getSquareBeans();
        squareBeans.clear();
        squareBeans.addAll(localBeans);
        adapter.updateModules(localBeans);
    }


    /**
     * An empty appCount is replaced by "4" and written back to the bean. An item is added only
     * while the collection is below that limit; with a limit of 4 and four items, a toast shows
     * the limit instead.
     */
    @Override
    public void onItemClick(SquareBean.SquareItemBean item) {
        SquareBean squareBean = presenter.getSquareBeans().get(0);
        if (TextUtils.isEmpty(squareBean.appCount)) {
            squareBean.appCount = "4";
        }
        if (squareBean.list.size() < Integer.parseInt(squareBean.appCount)) {
            presenter.addToCollection(item);
        } else {
            ToastUtils.getInstance().showToast(hostActivity(), "最多收藏" + squareBean.appCount + "个应用");
        }

    }
}
