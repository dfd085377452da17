/*
 * Builds a home screen whose sections come from the server: when the presenter delivers a page,
 * renderHomePage walks its ordered list of module type codes. For each known code it prepares or
 * reuses a section view, binds a list adapter or banner pager, and inserts the view into the
 * shared container at that module's slot. Clicks from adapters, banners and header buttons all end
 * in openHomeItem, which fills a navigation bean, records an analytics event through
 * reportHomeEvent and opens the target. The state these methods share includes the isRequesting
 * guard, which lets only the first successful result of a request cycle redraw; the banner
 * controller list, paused and resumed with page visibility; the section view cache, cleared before
 * each full redraw; and two pairs of rotation indices for the news flippers. After every render a
 * four-tab bottom pager is rebuilt, and an inner scroll listener shows a duplicate ceiling tab
 * strip once that pager's tabs reach the top of the screen.
 */
package com.caldanor.busi_home;

import app.account.ClickHelper;
import app.account.LoginUtil;
import app.account.PictureUtils;
import app.config.ItemEventListener;
import app.util.ToastUtils;
import listener.OnViewClickListener;
import app.prefs.SharedPrefsHelper;
import rotation.RotationController;
import app.util.AnalyticsManager;
import app.util.DateTimeUtil;
import app.util.DeviceUtil;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionUtil;
import util.StringUtils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldanor.busi_home.adapter.BannerViewPagerAdapter;
import com.caldanor.busi_home.adapter.BaseHomeListAdapter;
import com.caldanor.busi_home.adapter.BonusInteractionAdapter;
import com.caldanor.busi_home.adapter.CityVideoAdapter;
import com.caldanor.busi_home.adapter.ColorfulCardsAdapter;
import com.caldanor.busi_home.adapter.ColorfulCoreAdapter;
import com.caldanor.busi_home.adapter.CoreOperationAdapter;
import com.caldanor.busi_home.adapter.HomeActivitiesAdapter;
import com.caldanor.busi_home.adapter.HomeFixBottomAdapter;
import com.caldanor.busi_home.adapter.HomePageNewsAdapter;
import com.caldanor.busi_home.adapter.IconBoxPagerAdapter;
import com.caldanor.busi_home.adapter.KeyAppsAdapter;
import com.caldanor.busi_home.adapter.NewStyleAppsAdapter;
import com.caldanor.busi_home.adapter.NewTypeCommonAdapter;
import com.caldanor.busi_home.adapter.OperationVerticalAdapter;
import com.caldanor.busi_home.adapter.QualityCodeBottomAdapter;
import com.caldanor.busi_home.adapter.QualityCodeTopAdapter;
import com.caldanor.busi_home.adapter.RecommendAdapter;
import com.caldanor.busi_home.adapter.ShortCutAdapter;
import com.caldanor.busi_home.adapter.TopRobbonAdapter;
import com.caldanor.busi_home.fragments.HomeBottomFourFragment;
import com.caldanor.busi_home.fragments.HomeBottomOneFragment;
import com.caldanor.busi_home.fragments.HomeBottomThreeFragment;
import com.caldanor.busi_home.fragments.HomeBottomTwoFragment;
import com.caldanor.busi_home.layoutmanager.CardsCallback;
import com.caldanor.busi_home.layoutmanager.OverLayCardLayoutManager;
import com.caldanor.busi_home.layoutmanager.PageIndicatorView;
import com.caldanor.busi_home.model.HomePageBean;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.busi_home.model.NewsListBean;
import com.caldanor.busi_home.model.OldNewsListBean;
import com.caldanor.busi_home.model.WeatherBean;
import com.caldanor.busi_home.stacklayoutmanager.SwipeStackCallback;
import com.caldanor.busi_home.view.AutoHeightViewpager;
import com.caldanor.busi_home.view.HomeTitleLinearLayout;
import com.caldanor.icity.base.view.RotationViewpager;
import com.caldanor.icity.base.view.circleindicator.CircleIndicator;
import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout;
import com.caldanor.icity.ib.FlipLayout;
import com.caldanor.icity.ib.model.DataBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.ib.model.RightTabMenusBean;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.therouter.TheRouter;

import card.CardLayoutHelper;
import home.callback.HomePageContract;
import contract.SearchUrlConfig;
import home.data.HomePagePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the presenter's view, as the click listener for the rotation titles and the retry
 * button, as the pull-to-refresh listener, and as the ItemEventListener that every adapter built
 * here reports item clicks to; the type argument ties the base class's section helpers to
 * HomePageItemBean items.
 */
public class HomePageFragment extends BaseHomePageFragment<HomePageItemBean> implements HomePageContract.HomePageView, View.OnClickListener,
        ICitySwipeRefreshLayout.PullRefreshListener, ItemEventListener<HomePageItemBean> {

    /**
     * Set once the day counter digits have been flipped, or when the logged-out text variant is
     * shown; updateDayCounter returns at once while it is true, so the flip runs at most once per
     * showDaysCounter call.
     */
    public boolean isDaysFlipped = false;
    /**
     * True only when the logged-in counter layout with flip digits was added; showHomePage clears
     * it before each full redraw.
     */
    public boolean hasDaysCounter = false;
    /**
     * Taken by bindDayFlips from the counter view's measured height, read before that view is
     * added to the container.
     */
    public int flipHeight = 0;
    /**
     * Days since the first item's creation time, or -1 when the logged-out text variant is shown
     * instead of digits.
     */
    public int dayCount = 0;
    /**
     * Reset to -1 at the start of each showDaysCounter call.
     */
    public int pendingDayCount = 0;
    /**
     * Next position in the 'new' column of the flipper filled by addNewInformationRotationModule;
     * reset to zero there and advanced and wrapped by its flip listener.
     */
    public int newIndex;
    /**
     * Next position in the 'recommend' column of the same flipper, managed exactly like newIndex.
     */
    public int recommendIndex;
    // 热点资讯轮播独立索引
    public int hjRecommendIndex;
    /**
     * Pairs with hjRecommendIndex for the second column of the flipper filled by showNewsRotation;
     * both are reset there, so building that rotation again restarts both columns at zero.
     */
    public int hjNewIndex;
    /**
     * Outer scroll container; its listener decides when the ceiling tab strip is shown or hidden.
     */
    public NestedScrollView scrollView;
    public boolean ready;

    // 扫一扫和图文列表
    public RelativeLayout scanLayout;
    public RecyclerView homeRecycler;
    /**
     * Cleared whenever a right-tab menu action runs; isActive checks scanLayout's visibility, not
     * this flag.
     */
    public boolean scanVisible;

    public WeatherBean weatherBean;
    /**
     * Every banner pager that receives a fresh adapter in bindBannerPager is appended here so
     * onPageEnter and onPageLeave can resume and pause all rotations; created in loadData and
     * emptied together with the view cache before each full redraw.
     */
    public ArrayList<RotationController> bannerViewPagers;
    public static final String SIDE_LEFT = "left";
    public static final String SIDE_RIGHT = "right";
    /**
     * Items of the colorful_city_core module from the latest render that had one;
     * addColorfulCardsModule uses its emptiness to decide whether the cards get their own top
     * spacing. It is not cleared between renders.
     */
    public ArrayList<HomePageItemBean> colorfulCityList;
    /**
     * Fixed recycler outside the dynamic container; renderHomePage hides it at the start and
     * addTopRibbonModule shows it again only when a top_ribbon module is present.
     */
    public RecyclerView topRibbonRecycler;

    /**
     * Held as a field because the reshuffle button in the city video header replaces this
     * adapter's items after binding.
     */
    public CityVideoAdapter cityVideoAdapter;
    /**
     * Held as a field; the swipe-stack touch helper attached in bindAdapter receives this same
     * adapter and item list.
     */
    public BonusInteractionAdapter bonusInteractionAdapter;
    /**
     * Passed to the scroll listener at construction; the visibility switching itself is done on
     * ceilingTabLayout.
     */
    public View ceilingView;
    public TabLayout ceilingTabLayout;
    /**
     * Links the ceiling strip to the current bottom pager; a mediator belongs to one pager, so
     * setupFixBottomTabs detaches the previous one before attaching a new one on each render.
     */
    private TabLayoutMediator ceilingTabMediator;
    /**
     * Set by addOperationVerticalModule from whether a 'more' URL exists and read in bindAdapter
     * when the operation_vertical adapter is created, so the assignment has to happen before that
     * section is added.
     */
    public boolean hasMoreOperations;
    /**
     * In screen pixels: status bar height plus 63 dp, e.g. a 72 px status bar on a 3x density
     * screen gives 72 + 189 = 261.
     */
    public int ceilingTriggerPosition; // 吸顶Tab吸顶的临界距离

    /**
     * The four bottom pages, recreated through the router on every setupFixBottomTabs call and
     * held so later code can reach the current instances.
     */
    public HomeBottomOneFragment bottomOneFragment;
    public HomeBottomTwoFragment bottomTwoFragment;
    public HomeBottomThreeFragment bottomThreeFragment;
    /**
     * Page size passed to loadList when the information_rotation section asks for its list.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Pager of the most recently rendered icon_box_pager module; its adapter being null is what
     * tells addIconBoxPagerModule to build pages from scratch.
     */
    public AutoHeightViewpager iconBoxViewPager;
    public HomeBottomFourFragment bottomFourFragment;
    public ICitySwipeRefreshLayout refreshLayout;
    /**
     * Null until setupFixBottomTabs has run; the scroll listener does nothing while it is null.
     */
    public TabLayout fixBottomTabLayout;
    /**
     * Shown when a page load fails and hidden again when the retry button starts a new load.
     */
    public View webFailView; // web错误页

    /**
     * Null until addInformationRotationModule inflates it; addNewInformationRotationModule,
     * reached from showOldNews, fills the flipper inside it.
     */
    public View informationRotationView;
    /**
     * Null until addNewInformationRotation inflates it; showNewsRotation, reached from showNews,
     * fills the flipper inside it.
     */
    public View newInformationRotationView;
    /**
     * Token captured in onCreate and updated on each detected change; refreshOnTokenChange
     * compares the stored token with this value to notice a login or logout.
     */
    public String accessToken;
    /**
     * Created in loadData; the retry button, refresh and token-change paths all call into it, so
     * they rely on loadData having run first.
     */
    public HomePagePresenter presenter;
    public static final String TAG = "HomePageFragment";
    /**
     * Digit views of the day counter, bound by bindDayFlips; the thousands view is looked up only
     * when the count exceeds 999, so it stays null for smaller counts.
     */
    public FlipLayout thousandsFlip;
    public FlipLayout hundredsFlip;
    public FlipLayout tensFlip;
    public FlipLayout unitsFlip;
    /**
     * Values for the state argument of bindBannerPager: banner modules pass MODE_FIRST (0) and the
     * single activity module passes MODE_SECOND (1).
     */
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    /**
     * Cleared at the end of every renderHomePage; from the second render on, it lets
     * renderHomePage write the first-homepage preference.
     */
    public boolean isFirstLoad = true;
    /**
     * Adapter modes handed to BannerViewPagerAdapter; bindBannerPager maps MODE_FIRST to
     * STATE_FIRST and any other state to STATE_SECOND.
     */
    public static final int STATE_FIRST = 0;
    public static final int STATE_SECOND = 1;
    /**
     * 拍照权限设置回调标志
     */
    public static final int REQUEST_CAMERA_PERMISSION = 401;
    public boolean isAutoRefreshEnabled = true;
    /**
     * Guard for showHomePage: after a successful result has been handled it stays true and later
     * results are ignored, until a caller sets it back to false before asking the presenter again,
     * as loadData, retry, pull refresh, token change and showData all do.
     */
    public boolean isRequesting = false;
    public static volatile int sRequestCounter;

    /**
     * Wires the fixed parts of the layout once the root is inflated: status bar spacer, refresh
     * layout, error page, dynamic container, ceiling tabs, scroll listener and search bar;
     * loadData later fills the container bound here.
     */
    @Override
    public void initView(View root) {
        // The spacer view is resized to the status bar height so the content below starts under
        // the system bar area.
        View whole_state = root.findViewById(R.id.v_home_state);
        int statusBarHeight = DeviceUtil.getStatusBarHeight(hostActivity());
        ViewGroup.LayoutParams layoutParams = whole_state.getLayoutParams();
        layoutParams.height = statusBarHeight;
        whole_state.setLayoutParams(layoutParams);
        refreshLayout = root.findViewById(R.id.swipe_refresh_home_page_content);
        // The fragment receives pull events itself; onRefresh reloads the page through the
        // presenter.
        refreshLayout.setPullRefreshListener(this);
        webFailView = root.findViewById(R.id.web_fail_view_ll);
        Button webFailTv = root.findViewById(R.id.web_fail_loadingTv);
        webFailTv.setOnClickListener(this);
        // Binds the container that every add*Module method inserts into; it has to be set before
        // any page result is rendered.
        bindContainer(root, R.id.line_content_root);
        topRibbonRecycler = root.findViewById(R.id.recycler_core_operation);
        ceilingView = root.findViewById(R.id.home_bottom_ceiling);
        ceilingTabLayout = root.findViewById(R.id.tl_ceiling);
        // Indicator drawn only as wide as the tab text, the same setting the bottom strip gets in
        // setupFixBottomTabs.
        ceilingTabLayout.setTabIndicatorFullWidth(false);
        scrollView = root.findViewById(R.id.nest_scroll_home_page);
        // The listener reads ceilingTriggerPosition only on scroll events, so computing that value
        // on the next line is early enough.
        scrollView.setOnScrollChangeListener(new HomePageFragment.NestedScrollListener(getActivity(), ceilingView));
        ceilingTriggerPosition = DeviceUtil.getStatusBarHeight(hostActivity()) + DeviceUtil.dpToPxInt(hostActivity(), 63);
        View cl_top = root.findViewById(R.id.cl_top);
        // The top bar opens the search URL as a level-2 web item with the title bar shown; it
        // calls openBean directly, so no home analytics event is recorded for it.
        cl_top.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                IcityBean icityBean = new IcityBean();
                icityBean.setGotoUrl(SearchUrlConfig.Search.getUrl());
                icityBean.isShowTopTitle = "1";
                icityBean.setLevel(2);
                icityBean.setType("web");
                icityBean.setName("搜索");
                ClickHelper.getInstance().openBean(icityBean, false);
            }
        });
    }

    /**
     * Hides the scan overlay and opens the menu entry's URL as a level-1 web page titled with the
     * menu's item title.
     */
    @Override
    @Deprecated
    public void onTabMenuChanged(RightTabMenusBean menuBean) {
        if (scanLayout != null) {
            scanLayout.setVisibility(View.GONE);
        }
        scanVisible = false;
        IcityBean icityBean = new IcityBean();
        icityBean.setGotoUrl(menuBean.getGotoUrl());
        icityBean.setName(menuBean.getItemTitle());
        icityBean.setLevel(1);
        icityBean.setType("web");
        ClickHelper.getInstance().openBean(icityBean, false);
    }

    /**
     * Clears the request guard so the coming result is drawn, creates the banner list that
     * bindBannerPager appends to, then starts the bottom data load and the page load; the list
     * must exist before the page result arrives.
     */
    @Override
    public void loadData() {
        isRequesting = false;
        bannerViewPagers = new ArrayList<>();
        presenter = new HomePagePresenter(this);
        showLoading();
        presenter.loadBottomData();
        presenter.loadHomePage();
    }

    /**
     * The tags read here depend on which flipper set them: the older rotation's titles carry
     * Integer ids, the hot-news titles carry NewsListBean objects.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both older rotation columns record the same content event with the tagged id and open
        // the news detail by that id.
        if (id == R.id.information_rotation_recommend_title) {
            // 处理信息轮播的点击
            int targetId = (Integer) view.getTag();
            AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
            statEvent.setContentId(String.valueOf(targetId));
            AnalyticsManager.getInstance().recordContentEvent("home_information_rotation", statEvent, "information_rotation");
            ClickHelper.openNewsDetailById(targetId);
        } else if (id == R.id.information_rotation_new_title) {
            // 处理信息轮播的点击
            int targetId = (Integer) view.getTag();
            AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
            statEvent.setContentId(String.valueOf(targetId));
            AnalyticsManager.getInstance().recordContentEvent("home_information_rotation", statEvent, "information_rotation");
            ClickHelper.openNewsDetailById(targetId);
        } else if (R.id.hj_rotation_recommend_title == id || R.id.hj_rotation_new_title == id) {
            // The bean's string id is parsed to int for the navigation id; a non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            NewsListBean newsListBean = (NewsListBean) view.getTag();
            IcityBean icityBean = new IcityBean();
            icityBean.setGotoUrl("https://app.example/icity/apps/areas/jinan/h5-news/index.html#/" + newsListBean.getId());
            icityBean.setId(Integer.parseInt(newsListBean.getId()));
            icityBean.setLevel(2);
            icityBean.setComefrom("H_roate_news");
            icityBean.isShowTopTitle = "0";
            // Module ids other than news, tuji and special leave the navigation type unset before
            // dispatch.
            if (TextUtils.equals("news", newsListBean.getModule_id())) {
                // 新闻稿
                icityBean.setType("news_common");
            } else if (TextUtils.equals("tuji", newsListBean.getModule_id())) {
                // 图纪
                icityBean.setType("news_tuji");
            } else if (TextUtils.equals("special", newsListBean.getModule_id())) {
                // 专题
                icityBean.setType("news_special");
            }
            AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
            statEvent.setContentId(String.valueOf(newsListBean.getId()));
            AnalyticsManager.getInstance().recordContentEvent("home_new_information_rotation", statEvent, "new_information_rotation");
            // Dispatches by the type chosen above, with an empty second argument and without the
            // fromPage label the other paths set.
            ClickHelper.getInstance().dispatchByType(icityBean, "", false);
        } else if (R.id.web_fail_loadingTv == id) {
            // 页面错误页重新加载
            if (NetworkUtil.isNetworkConnected(hostActivity())) {
                // Retry runs only with a network: it shows the spinner, hides the error page and
                // clears isRequesting so the next result is drawn; without a network only a toast
                // is shown.
                showLoading();
                webFailView.setVisibility(View.GONE);
                isRequesting = false;
                presenter.loadHomePage();
            } else ToastUtils.getInstance().showTextMessage(getActivity(), "当前网络不可用，请检查网络");
        }
    }

    /**
     * Splits the list in half: the first size/2 items feed the recommend column and the rest the
     * new column. With 5 items size/2 is 2, so items 0-1 go left and 2-4 right; a single item
     * lands only in the right column. A null or empty list adds nothing.
     */
    @Override
    public void showNews(List<NewsListBean> newsListBean) {
        if (newsListBean == null) {
            return;
        }
        ArrayList<String> newsRecommendContents = new ArrayList<>();
        ArrayList<String> newsNewContents = new ArrayList<>();
        ArrayList<NewsListBean> newsRecommendNews = new ArrayList<>();
        ArrayList<NewsListBean> newsNews = new ArrayList<>();
        if (newsListBean.size() > 0) {
            for (int i = 0; i < newsListBean.size(); i++) {
                NewsListBean itemsEntity = newsListBean.get(i);
                if (i < newsListBean.size() / 2) {
                    newsRecommendContents.add(itemsEntity.getTitle());
                    newsRecommendNews.add(itemsEntity);
                } else {
                    newsNewContents.add(itemsEntity.getTitle());
                    newsNews.add(itemsEntity);
                }
            }
            showNewsRotation(newsRecommendContents, newsNewContents, newsRecommendNews, newsNews);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Captures the token before any page load so refreshOnTokenChange has a value to compare
     * against later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = SharedPrefsHelper.getInstance().getString("accessToken");
    }

    /**
     * Inflated without attaching to the container; the fragment framework adds the returned view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_home_page, container, false);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 热点资讯轮播
     */
    public final void showNewsRotation(ArrayList<String> jsonArray, ArrayList<String> jsonArray2, ArrayList<NewsListBean> itemsEntities, ArrayList<NewsListBean> itemsEntities2) {
        // Fills a two-face flipper from parallel title and bean lists: each column shows two
        // entries at start, and after each flip-in animation the face now hidden is loaded with
        // the next entry, so every flip reveals new content. The flipper is started first and the
        // faces are added after.
        ViewFlipper viewFlipper = (ViewFlipper) newInformationRotationView.findViewById(R.id.information_rotation_viewflipper);
        viewFlipper.startFlipping();
        // Two inflations of the same row layout act as the alternating faces; each holds one title
        // per column.
        View firstView = inflateSection(R.layout.home_layout_hj_rotation_vf);
        TextView fv_hj_rotation_recommend_title = (TextView) firstView.findViewById(R.id.hj_rotation_recommend_title);
        TextView firstV_hj_rotation_new_title = (TextView) firstView.findViewById(R.id.hj_rotation_new_title);
        View lastView = inflateSection(R.layout.home_layout_hj_rotation_vf);
        TextView fv_hj_rotation_recommend_title_2 = (TextView) lastView.findViewById(R.id.hj_rotation_recommend_title);
        TextView firstV_hj_rotation_new_title_2 = (TextView) lastView.findViewById(R.id.hj_rotation_new_title);
        // All four titles route clicks to onClick, which reads the NewsListBean tag set below.
        fv_hj_rotation_recommend_title.setOnClickListener(this);
        firstV_hj_rotation_new_title.setOnClickListener(this);
        fv_hj_rotation_recommend_title_2.setOnClickListener(this);
        firstV_hj_rotation_new_title_2.setOnClickListener(this);
        // 重置热点轮播专用索引
        hjRecommendIndex = 0;
        // Both indices start at zero on every call, independent of the older rotation's
        // recommendIndex and newIndex.
        hjNewIndex = 0;
        viewFlipper.addView(firstView);
        viewFlipper.addView(lastView);
        // The initial fill needs at least two entries in a column (0 < size - 1); with exactly one
        // entry that column's faces start empty. After the fill the index is 2.
        if (hjRecommendIndex < jsonArray.size() - 1) {
            fv_hj_rotation_recommend_title.setText(jsonArray.get(hjRecommendIndex));
            fv_hj_rotation_recommend_title.setTag(itemsEntities.get(hjRecommendIndex++));
            fv_hj_rotation_recommend_title_2.setText(jsonArray.get(hjRecommendIndex));
            fv_hj_rotation_recommend_title_2.setTag(itemsEntities.get(hjRecommendIndex++));
        }
        if (hjNewIndex < jsonArray2.size() - 1) {
            firstV_hj_rotation_new_title.setText(jsonArray2.get(hjNewIndex));
            firstV_hj_rotation_new_title.setTag(itemsEntities2.get(hjNewIndex++));
            firstV_hj_rotation_new_title_2.setText(jsonArray2.get(hjNewIndex));
            firstV_hj_rotation_new_title_2.setTag(itemsEntities2.get(hjNewIndex++));
        }
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wrap to zero once the index passes the end. With 3 entries the first flip uses
                // index 2 and moves it to 3; the next flip wraps to 0, shows entry 0 and moves on
                // to 1.
                if (hjRecommendIndex >= jsonArray.size()) {
                    hjRecommendIndex = 0;
                }
                if (hjNewIndex >= jsonArray2.size()) {
                    hjNewIndex = 0;
                }
                // The face that just slid in is showing, so the other face is refilled for the
                // next flip; the recommend column is skipped when its list is empty.
                if (viewFlipper.getCurrentView().equals(lastView)) {
                    //说明现在显示的第2个，更新第1个
                    if (!jsonArray.isEmpty()) {
                        fv_hj_rotation_recommend_title.setText(jsonArray.get(hjRecommendIndex));
                        fv_hj_rotation_recommend_title.setTag(itemsEntities.get(hjRecommendIndex++));
                    }
                    firstV_hj_rotation_new_title.setText(jsonArray2.get(hjNewIndex));
                    firstV_hj_rotation_new_title.setTag(itemsEntities2.get(hjNewIndex++));
                } else {
                    //说明现在显示的是第1个，更新第2个
                    if (!jsonArray.isEmpty()) {
                        fv_hj_rotation_recommend_title_2.setText(jsonArray.get(hjRecommendIndex));
                        fv_hj_rotation_recommend_title_2.setTag(itemsEntities.get(hjRecommendIndex++));
                    }
                    firstV_hj_rotation_new_title_2.setText(jsonArray2.get(hjNewIndex));
                    firstV_hj_rotation_new_title_2.setTag(itemsEntities2.get(hjNewIndex++));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Adds an empty rotation section at its slot and asks the presenter for older news; the
     * flipper is filled only when a presenter callback answers.
     */
    public final void addNewInformationRotation(String moduleType, int index) {
        newInformationRotationView = inflateSection(R.layout.home_layout_home_page_information_rotation);
        cacheView(moduleType, newInformationRotationView);
        addViewToContainer(newInformationRotationView, index, false, moduleType);
        presenter.loadOldNews();
    }


    /**
     * Called for the 'information' type code, so bindAdapter builds a HomePageNewsAdapter for it
     * even though the recommend layout is used.
     */
    public final void addRecommendModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        addSection(moduleType, R.layout.home_layout_homepage_recommed,
                R.id.recycler_recommend, items, 1, 0, index, true);
    }

    /**
     * 将图标区块放入容器中
     */
    public final void addIconBoxModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // For the icon_box type code, bindAdapter builds a ShortCutAdapter in mode 0.
        addSection(moduleType, R.layout.home_layout_homepage_single_recyclerview_operation_box,
                R.id.recycler_core_operation, items, 4, 0, index, true);
    }

    /**
     * 带图标背景和标题颜色的图标区块
     */
    public final void addIconBoxNewTypeModule(String moduleType, ArrayList<HomePageItemBean> items, int index, String bgImage, String titleColor, String bgColor) {
        // Passes the style strings on with the section; bindStyledAdapter is the hook that applies
        // titleColor for icon_box_newtype.
        addStyledSection(moduleType, R.layout.home_layout_homepage_single_recyclerview_operation_box,
                R.id.recycler_core_operation, items, 5, 0, index, false, bgImage, titleColor, bgColor);
    }

    /**
     * 按板块类型为列表创建适配器
     */
    @Override
    public void bindAdapter(String moduleType, RecyclerView rv, List<HomePageItemBean> items) {
        // Each case builds a fresh adapter with the fragment as listener, so item clicks land in
        // the ItemEventListener callbacks further down; a type without a case leaves the recycler
        // without an adapter.
        switch (moduleType) {
            // Both quality sub-modules share one adapter class; the type code is passed in so
            // onItemNamed can tell the left and right sub-modules apart.
            case "quality_rightSub":
            case "quality_leftSub": {
                BaseHomeListAdapter<HomePageItemBean, QualityCodeBottomAdapter.QualityCodeBottomViewHolder> adapter = new QualityCodeBottomAdapter(rv, 0, moduleType);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "core_operation_box": {
                BaseHomeListAdapter<HomePageItemBean, CoreOperationAdapter.CoreOperationViewHolder> adapter = new CoreOperationAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "vertical_card_large": {
                BaseHomeListAdapter<HomePageItemBean, RecommendAdapter.RecommendViewHolder> adapter = new RecommendAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "icon_box": {
                // ShortCutAdapter mode 0 here and mode 1 for icon_box_newtype;
                // createIconBoxPageView uses modes 2 and 3 for paged icons.
                BaseHomeListAdapter<HomePageItemBean, ShortCutAdapter.ShortCutViewHolder> adapter = new ShortCutAdapter(moduleType, rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "icon_box_newtype": {
                BaseHomeListAdapter<HomePageItemBean, ShortCutAdapter.ShortCutViewHolder> adapter = new ShortCutAdapter(moduleType, rv, 1);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            // The adapter is stored in the field, and the swipe-stack helper receives the same
            // adapter and item list, so swipes act on the items being shown.
            case "bonus_interaction":
                bonusInteractionAdapter = new BonusInteractionAdapter(rv, 0);
                bonusInteractionAdapter.setItems(items);
                bonusInteractionAdapter.setListener(this);
                rv.setAdapter(bonusInteractionAdapter);
                new com.caldanor.busi_home.stacklayoutmanager.ItemTouchHelper(new SwipeStackCallback(0,
                        12, bonusInteractionAdapter, items)).attachToRecyclerView(rv);
                break;
            case "quality_code": {
                BaseHomeListAdapter<HomePageItemBean, QualityCodeTopAdapter.QualityCodeTopViewHolder> adapter = new QualityCodeTopAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "new_style_apps": {
                BaseHomeListAdapter<HomePageItemBean, NewStyleAppsAdapter.NewStyleAppsViewHolder> adapter = new NewStyleAppsAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            // Stored in the field so the reshuffle button in addCityVideoModule can replace this
            // adapter's items later.
            case "city_video":
                cityVideoAdapter = new CityVideoAdapter(rv, 0);
                cityVideoAdapter.setItems(items);
                cityVideoAdapter.setListener(this);
                rv.setAdapter(cityVideoAdapter);
                break;
            case "key_apps": {
                BaseHomeListAdapter<HomePageItemBean, KeyAppsAdapter.AppsViewHolder> adapter = new KeyAppsAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "service_recommendation": {
                // The type code is passed in so click callbacks can report the module that
                // produced the click.
                BaseHomeListAdapter<HomePageItemBean, NewTypeCommonAdapter.NewTypeCommonViewHolder> adapter = new NewTypeCommonAdapter(rv, 0, moduleType);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "operation": {
                BaseHomeListAdapter<HomePageItemBean, HomeActivitiesAdapter.ActivityViewHolder> adapter = new HomeActivitiesAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            // Expansion comes from hasMoreOperations, which addOperationVerticalModule sets before
            // adding this section.
            case "operation_vertical": {
                OperationVerticalAdapter adapter = new OperationVerticalAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setExpanded(hasMoreOperations);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            case "information": {
                BaseHomeListAdapter<HomePageItemBean, HomePageNewsAdapter.NewsViewHolder> adapter = new HomePageNewsAdapter(rv, 0);
                adapter.setItems(items);
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 带背景图和标题颜色配置的板块添加钩子
     */
    @Override
    public void bindStyledAdapter(String moduleType, RecyclerView rv, List<HomePageItemBean> items,
                                     String bgImage, String titleColor, String bgColor) {
        // Only icon_box_newtype has a case; any other type leaves the recycler without an adapter.
        // An empty titleColor keeps the adapter's default text colour.
        switch (moduleType) {
            case "icon_box_newtype":
                // 带标题颜色配置的图标列表
                ShortCutAdapter adapter = new ShortCutAdapter(moduleType, rv, 1);
                adapter.setItems(items);
                if (!TextUtils.isEmpty(titleColor)) {
                    adapter.setTextColor(titleColor);
                }
                adapter.setListener(this);
                rv.setAdapter(adapter);
                break;
        }
    }

    /**
     * 已有适配器时按板块类型刷新数据
     */
    @Override
    public void refreshAdapter(String moduleType, RecyclerView rv, List<HomePageItemBean> items) {
        // Reuses the adapter already attached and gives it the new list for a diffed update; each
        // cast expects the adapter that bindAdapter created for the same type. Types without a
        // case, such as quality_code, key_apps or city_video, are not updated here.
        switch (moduleType) {
            case "core_operation_box":
                ((CoreOperationAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "vertical_card_large":
                ((RecommendAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "icon_box":
                ((ShortCutAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "icon_box_newtype":
                ((ShortCutAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "operation":
                ((HomeActivitiesAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "operation_vertical":
                ((OperationVerticalAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            case "information":
                ((HomePageNewsAdapter) rv.getAdapter()).setItemsWithDiff(items);
                break;
            default:
                break;
        }
    }

    /**
     * 重点应用区，最多5列
     */
    public final void addKeyAppsModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // Caps the numeric argument at 5 while passing the full list: 3 items pass 3, and 8 items
        // pass 5.
        int itemCount = 0;
        if (items.size() > 5) itemCount = 5;
        else itemCount = items.size();
        addSection(moduleType, R.layout.home_layout_homepage_single_recyclerview_operation_box,
                R.id.recycler_core_operation, items, itemCount, 0, index, false);
    }


    /**
     * 添加新样板块
     */
    public final void addNewStyleAppsModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // Five as the numeric argument, with the same single-recycler layout as the icon and
        // key-app boxes.
        addSection(moduleType, R.layout.home_layout_homepage_single_recyclerview_operation_box,
                R.id.recycler_core_operation, items, 5, 0, index, false);
    }

    /**
     * Recommend layout with 2 as the numeric argument; bindAdapter builds a RecommendAdapter for
     * vertical_card_large.
     */
    public final void addVerticalCardModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        addSection(moduleType, R.layout.home_layout_homepage_recommed,
                R.id.recycler_recommend, items, 2, 0, index, true);
    }

    /**
     * 将核心操作区加入
     */
    public final void addCoreOperationModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // bindAdapter builds a CoreOperationAdapter for core_operation_box, and refreshAdapter can
        // later diff-update it.
        addSection(moduleType, R.layout.home_layout_homepage_single_recyclerview_operation_box,
                R.id.recycler_core_operation, items, 2, 0, index, true);
    }

    /**
     * 质量码子模块
     */
    public final void addQualityLeftSubModule(String moduleType, ArrayList<HomePageItemBean> items, int index, String title, String gotoUrl, String imageUrl) {
        // renderHomePage calls this for both quality_leftSub and quality_rightSub, passing the
        // module image URL as imageUrl; an empty title keeps the layout's default text.
        View quality = addSection(moduleType, R.layout.home_item_quality_left_sub,
                R.id.recycler_operation_vertical, items, 2, 0, index, false);
        if (quality != null) {
            TextView titleTextView = quality.findViewById(R.id.tv_quality_bo_title);
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            }
            ImageView imageView = quality.findViewById(R.id.img_sub_title);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            int width = DeviceUtil.getRealScreenWidth(getContext());
            // The sub-title image height scales with screen width at 30/750, e.g. a 1080 px wide
            // screen gives 1080 * 30 / 750 = 43 px after integer division.
            layoutParams.height = width * 30 / 750;
            imageView.setLayoutParams(layoutParams);
            PictureUtils.loadImageDefault(getContext(), imageUrl, imageView);
        }
    }

    /**
     * 天元中间板块：左、右上、右下三张图
     */
    public final void addMiddleAppModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // Needs at least three items: item 0 goes to the left image, item 1 to the top right and
        // item 2 to the bottom right. With fewer items the section is prepared but never cached or
        // added.
        View middleView = prepareSection(moduleType, items, R.layout.home_middle_core);
        if (middleView == null) {
            return;
        }
        if (items.size() < 3) {
            return;
        }
        ImageView iv_left = middleView.findViewById(R.id.iv_middle_left);
        HomePageItemBean item = items.get(0);
        // Each image opens its item as type 1 with the middle_app module code; the listener
        // captures its own item, so the three clicks stay independent.
        iv_left.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The eventId argument is null, so openHomeItem builds 'home_middle_app' from the
                // module code; reportHomeEvent has no case for it and records it under
                // 'home_other'. 'H_home_operation' is passed as the code, not the event.
                openHomeItem(getString(R.string.home_tab_gov) + "_天元中左", 1, "H_home_operation", item.goToUrl,
                        item.isShare, item.level, item.title, "", 0,
                        "", "", "", "", item.isShowTopTitle, null, null, "", "", "", "",
                        -1, "", null, "", "middle_app", "", "");
            }
        });
        PictureUtils.loadImageDefault(getContext(), item.imageUrl, iv_left);

        ImageView iv_right_top = middleView.findViewById(R.id.iv_middle_right_top);
        HomePageItemBean item1 = items.get(1);
        iv_right_top.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                openHomeItem(getString(R.string.home_tab_gov) + "_天元中右上", 1, "H_home_operation", item1.goToUrl,
                        item1.isShare, item1.level, item1.title, "", 0,
                        "", "", "", "", item1.isShowTopTitle, null, null, "", "", "", "",
                        -1, "", null, "", "middle_app", "", "");
            }
        });
        PictureUtils.loadImageDefault(getContext(), item1.imageUrl, iv_right_top);

        ImageView iv_right_bottom = middleView.findViewById(R.id.iv_middle_right_bottom);
        HomePageItemBean item2 = items.get(2);
        iv_right_bottom.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                openHomeItem(getString(R.string.home_tab_gov) + "_天元中右下", 1, "H_home_operation", item2.goToUrl,
                        item2.isShare, item2.level, item2.title, "", 0,
                        "", "", "", "", item2.isShowTopTitle, null, null, "", "", "", "",
                        -1, "", null, "", "middle_app", "", "");
            }
        });
        PictureUtils.loadImageDefault(getContext(), item2.imageUrl, iv_right_bottom);
        cacheView(moduleType, middleView);
        addViewToContainer(middleView, index, false, moduleType);

    }

    /**
     * hasMoreOperations is set before addSection so the adapter created for this section sees the
     * same value that the header check uses.
     */
    public final void addOperationVerticalModule(String moduleType, ArrayList<HomePageItemBean> items, int index,
                                                 String title, String gotoUrl, String bgImgUrl) {
        hasMoreOperations = !TextUtils.isEmpty(gotoUrl);
        View module = addSection(moduleType, R.layout.home_layout_home_page_operation_vertical,
                R.id.recycler_operation_vertical, items, 1, 0, index, true);

        if (module != null) {
            TextView titleView = module.findViewById(R.id.operation_vertical_title);
            TextView subTitleView = module.findViewById(R.id.operation_vertical_subtitle);
            View checkMore = module.findViewById(R.id.check_more);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // The bgImgUrl argument carries the module sub-title from renderHomePage and is shown
            // as text; when it is empty the sub-title view is removed from layout.
            if (!TextUtils.isEmpty(bgImgUrl)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(bgImgUrl);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            // The 'more' link needs a URL and more than 12 items, e.g. a URL with 13 items shows
            // it, and a URL with 12 items hides it.
            if (TextUtils.isEmpty(gotoUrl) || items.size() <= 12) {
                checkMore.setVisibility(View.GONE);
            } else {
                checkMore.setVisibility(View.VISIBLE);
                checkMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null eventId with module code operation_vertical becomes
                        // 'home_operation_vertical', which reportHomeEvent maps back to
                        // operation_vertical.
                        openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", gotoUrl,
                                "0", 2, "更多活动", "", 0, "", "", "", "", "", null, null, "", "", "", "",
                                -1, "", null, "", "operation_vertical", "", "");
                    }
                });
            }
        }
    }

    /**
     * City video header: title and sub-title as in the other headers, plus a more-videos row that
     * opens gotoUrl and a reshuffle button that swaps in random items.
     */
    public final void addCityVideoModule(String moduleType, ArrayList<HomePageItemBean> items, int index,
                                         String title, String gotoUrl, String bgImgUrl) {
        View module = addSection(moduleType, R.layout.home_layout_cityvideo,
                R.id.recycler_operation_vertical, items, 1, 1, index, true);
        if (module != null) {
            TextView titleView = module.findViewById(R.id.operation_vertical_title);
            TextView subTitleView = module.findViewById(R.id.operation_vertical_subtitle);
            View checkMore = module.findViewById(R.id.check_more);
            RelativeLayout layoutMore = module.findViewById(R.id.layout_more_video);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(bgImgUrl)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(bgImgUrl);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            // Without a URL the more-videos row is hidden and the reshuffle button keeps whatever
            // visibility the layout gives it.
            if (TextUtils.isEmpty(gotoUrl)) {
                layoutMore.setVisibility(View.GONE);
            } else {
                layoutMore.setVisibility(View.VISIBLE);
                layoutMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHomeItem(getString(R.string.home_tab_gov) + "_城市视频", 1, "H_home_operation", gotoUrl,
                                "0", 2, "", "", 0, "", "", "", "", "0", null, null, "", "", "", "",
                                -1, "", null, "", "city_video", "", "");
                    }
                });
                // Reshuffle is offered only when more than 4 videos exist, since the adapter shows
                // 4 random ones at a time.
                if (items.size() > 4) {
                    checkMore.setVisibility(View.VISIBLE);
                } else {
                    checkMore.setVisibility(View.GONE);
                }
                checkMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickRandomItems returns null only when n exceeds the list size, and here
                        // the list has more than 4 items, so it yields 4 distinct random items.
                        if (items.size() > 4) {
                            cityVideoAdapter.setItems(pickRandomItems(4, items));
                            cityVideoAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Same header scheme as the operation module, with 'home_bonus_interaction' as the derived
     * event when the link is clicked.
     */
    public final void addBonusInteractionModule(String moduleType, ArrayList<HomePageItemBean> items, int index,
                                                String title, String gotoUrl, String bgImgUrl) {
        View module = addSection(moduleType, R.layout.home_layout_bonnus_interaction,
                R.id.recycler_operation_vertical, items, 1, 2, index, true);
        if (module != null) {
            TextView titleView = module.findViewById(R.id.operation_vertical_title);
            TextView subTitleView = module.findViewById(R.id.operation_vertical_subtitle);
            View checkMore = module.findViewById(R.id.check_more);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(bgImgUrl)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(bgImgUrl);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            // Here the button hides only when there is no URL and at most 12 items; either a URL
            // or 13 or more items shows it.
            if (TextUtils.isEmpty(gotoUrl) && items.size() <= 12) {
                checkMore.setVisibility(View.GONE);
            } else {
                checkMore.setVisibility(View.VISIBLE);
                checkMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null eventId with module code bonus_interaction becomes
                        // 'home_bonus_interaction', and the title bar flag is '1'.
                        openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", gotoUrl,
                                "0", 2, "有奖互动", "", 0, "", "", "", "", "1", null, null, "", "", "", "",
                                -1, "", null, "", "bonus_interaction", "", "");
                    }
                });
            }
        }

    }

    /**
     * A pager without an adapter means a freshly prepared view that must be inserted; one with an
     * adapter is already in the container and is only rebound. The check must run before
     * bindBannerPager attaches an adapter.
     */
    public final void addSingleActivityModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        View activityView = prepareSection(moduleType, items, R.layout.home_layout_homepage_banner);
        if (activityView == null) {
            return;
        }
        RotationViewpager viewPager = activityView.findViewById(R.id.viewpager_banner);
        CircleIndicator indicator = activityView.findViewById(R.id.viewpager_banner_indicator);
        boolean showImmediately = false;
        if (viewPager.getAdapter() == null) showImmediately = true;
        // Banner height is a fifth of the screen width, e.g. 1080 px gives 216 px; MODE_SECOND
        // makes the adapter report clicks as the single activity.
        int cacheHeight = DeviceUtil.getRealScreenWidth(getActivity()) / 5;
        bindBannerPager(moduleType, items, viewPager, cacheHeight, indicator, 1);
        if (showImmediately) {
            cacheView(moduleType, activityView);
            addViewToContainer(activityView, index, true, moduleType);
        }
    }

    /**
     * heightPart is a height in 750ths of the screen width: 280 for banner and 450 for banner_new,
     * so a 1080 px screen gives 403 px and 648 px.
     */
    public final void addBannerModule(String moduleType, ArrayList<HomePageItemBean> items, int index, int heightPart) {
        View bannerView = prepareSection(moduleType, items, R.layout.home_layout_homepage_banner);
        if (bannerView == null) {
            return;
        }
        RotationViewpager viewPager = bannerView.findViewById(R.id.viewpager_banner);
        CircleIndicator indicator = bannerView.findViewById(R.id.viewpager_banner_indicator);
        boolean showImmediately = false;
        if (viewPager.getAdapter() == null) showImmediately = true;
        int cacheHeight = DeviceUtil.getRealScreenWidth(getActivity()) * heightPart / 750;
        bindBannerPager(moduleType, items, viewPager, cacheHeight, indicator, 0);
        if (showImmediately) {
            // Appended to the end of the container with explicit height, not inserted at index;
            // the index only decides the margin, so the order of calls in renderHomePage sets the
            // position.
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getRealScreenWidth(getActivity()) * heightPart / 750);
            getViewCache().put(moduleType, bannerView);
            // Modules from the third slot on (index 2 or more) get a 10 dp top margin, and the
            // first two sit flush.
            if (index >= 2) { // 从第三个模块开始加上边距
                bannerParams.topMargin = DeviceUtil.dpToPxInt(getActivity(), 10);
            }
            container.addView(bannerView, bannerParams);
        }
    }

    /**
     * 绑定banner轮播：无适配器时创建，否则复用并更新数据
     */
    public final void bindBannerPager(String moduleType, ArrayList<HomePageItemBean> items,
                                      RotationViewpager viewPager, int imageHeight, CircleIndicator indicator, int state) {
        // Three paths: with no items the pager and indicator are hidden and rotation stops; a new
        // pager gets its height, adapter and, with more than one item, an indicator and a 5-second
        // rotation; a reused pager is stopped, gets its items replaced, and restarts rotation when
        // more than one item remains.
        if (items.size() > 0) {
            showView(indicator);
            showView(viewPager);
            if (viewPager.getAdapter() == null) {
                viewPager.getLayoutParams().height = imageHeight;
                // Only pagers that get a new adapter are tracked, so each pager is registered once
                // for pause and resume.
                bannerViewPagers.add(viewPager);
                viewPager.setItemCount(items.size());
                BannerViewPagerAdapter adapter = null;
                if (state == MODE_FIRST) {
                    adapter = new BannerViewPagerAdapter(moduleType, items, getActivity(), viewPager, STATE_FIRST);
                } else {
                    adapter = new BannerViewPagerAdapter(moduleType, items, getActivity(), viewPager, STATE_SECOND);
                }
                adapter.setListener(this);
                viewPager.setAdapter(adapter);
                // A single banner gets neither an indicator binding nor rotation.
                if (items.size() > 1) {
                    indicator.bind(viewPager, items.size(), 0);
                    adapter.registerDataSetObserver(indicator.getDataSetObserver());
                    viewPager.startRotation(5000L);
                }
            } else {
                if (items.size() > 0) { // 复用已有适配器，需重新启动轮播
                    // Rotation stops before the items are swapped and restarts afterwards with the
                    // new count.
                    viewPager.stopRotation();
                    if (items.size() > 1) {
                        // A pager first built with one item has an unbound indicator, so it is
                        // bound now that there are several; otherwise only the dot count changes.
                        if (!indicator.isBound()) {
                            indicator.bind(viewPager, items.size(), 0);
                            viewPager.getAdapter().registerDataSetObserver(indicator.getDataSetObserver());
                        } else {
                            indicator.setCount(items.size());
                        }
                    } else {
                        hideView(indicator);
                    }
                    ((BannerViewPagerAdapter) viewPager.getAdapter()).updateItems(items);
                    if (items.size() > 1) {
                        viewPager.setItemCount(items.size());
                        viewPager.startRotation(5000L);
                    }
                } else {
                    viewPager.stopRotation();
                    hideView(indicator);
                    hideView(viewPager);
                }
            }
        } else {
            viewPager.stopRotation();
            hideView(viewPager);
            hideView(indicator);
        }
    }


    /**
     * 五彩之城核心模块
     */
    public final void addColorfulCityCoreModule(String moduleType, ArrayList<HomePageItemBean> items, int index,
                                                String title, String gotoUrl, String iconPath,
                                                ArrayList<HomePageItemBean> items2) {
        // Colorful-city core section: a fixed header icon, title and sub-title, a 'more' link when
        // gotoUrl is set, and a vertical list built from the core items plus the optional ad
        // items.
        View cityView = prepareSection(moduleType, items, R.layout.home_layout_colorful_city);
        if (cityView == null) {
            return;
        }
        ImageView iv_title = cityView.findViewById(R.id.operation_vertical_icon);
        iv_title.setBackgroundResource(R.drawable.colorful_city);
        TextView tv_title = cityView.findViewById(R.id.operation_vertical_title);
        tv_title.setText(title);
        TextView subTitleView = cityView.findViewById(R.id.operation_vertical_subtitle);
        // iconPath carries the module sub-title from renderHomePage and is shown as text.
        subTitleView.setText(iconPath);
        View checkMore = (LinearLayout) cityView.findViewById(R.id.check_more);
        if (TextUtils.isEmpty(gotoUrl)) {
            checkMore.setVisibility(View.GONE);
        } else {
            checkMore.setVisibility(View.VISIBLE);
            checkMore.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    openHomeItem(getString(R.string.home_tab_gov) + "_五彩之城", 1, "H_home_colorfule", gotoUrl,
                            "0", 2, "查看更多", "", 0, "", "", "", "", "0", null, null, "", "", "", "",
                            -1, "", null, "", "colorful_city_core", "", "");
                }
            });
        }
        RecyclerView rv_home_city = cityView.findViewById(R.id.home_city_core);
        // Nested scrolling is turned off on the inner list so the outer scroll view moves the
        // whole page.
        ViewCompat.setNestedScrollingEnabled(rv_home_city, false);
        if (rv_home_city.getAdapter() == null) {
            // items2 holds the colorful_city_ad items, or null when the page has no such module;
            // setData receives the same pair on reuse.
            ColorfulCoreAdapter adapter2 = new ColorfulCoreAdapter(rv_home_city.getContext(), items, items2);
            final LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
            rv_home_city.setLayoutManager(layoutManager2);
            rv_home_city.setAdapter(adapter2);
            adapter2.setClickListener(this);
        } else {
            ColorfulCoreAdapter cityAdapter = (ColorfulCoreAdapter) rv_home_city.getAdapter();
            cityAdapter.setData(items, items2);
        }
        cacheView(moduleType, cityView);
        addViewToContainer(cityView, index, true, moduleType);
    }

    /**
     * Returns early for a null or empty card list, so no section is added; otherwise it builds a
     * swipeable card stack with a dot indicator.
     */
    public final void addColorfulCardsModule(String moduleType, int index,
                                             String tvTitle, String tvTitleSubTitle, String gotoUrl,
                                             ArrayList<HomePageItemBean> cardItems) {
        if (cardItems == null || cardItems.size() == 0) {
            return;
        }
        View v = prepareSection(moduleType, cardItems, R.layout.home_module_colorful_cards);
        if (v == null) {
            return;
        }
        RecyclerView cityCardsRecycler = v.findViewById(R.id.home_city_cards);
        ViewGroup.LayoutParams userData = cityCardsRecycler.getLayoutParams();
        // Height is 321.6 scaled by screen width, multiplied by 0.22 and truncated to int.
        userData.height = (int) (DeviceUtil.scaleByScreenWidth(requireActivity(), 321.6F) * 0.22);
        cityCardsRecycler.setLayoutParams(userData);
        PageIndicatorView llDots = v.findViewById(R.id.ll_dots);

        // 卡片倒序排列
        ArrayList<HomePageItemBean> list2 = new ArrayList<>();
        // Cards A, B, C become C, B, A in list2; list2 is what the adapter and the swipe callback
        // work on.
        for (int i = cardItems.size() - 1; i >= 0; i--) {
            list2.add(cardItems.get(i));
        }

        if (cityCardsRecycler.getAdapter() == null) {
            ColorfulCardsAdapter cardAdapter = new ColorfulCardsAdapter(getActivity(), list2);
            CardLayoutHelper.configure(getActivity());
            OverLayCardLayoutManager overLayCardLayoutManager = new OverLayCardLayoutManager(getActivity());
            cityCardsRecycler.setLayoutManager(overLayCardLayoutManager);
            cardAdapter.setClickListener(this);
            CardsCallback cardsCallback = new CardsCallback(cityCardsRecycler, cardAdapter, list2);
            cardsCallback.setIndicator(llDots);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(cardsCallback);
            mItemTouchHelper.attachToRecyclerView(cityCardsRecycler);
            // The indicator gets the original card count, which equals list2's size.
            llDots.bind(cityCardsRecycler, overLayCardLayoutManager, cardItems.size(), 2);
            cityCardsRecycler.setAdapter(cardAdapter);
        } else {
            ColorfulCardsAdapter userAdapter = (ColorfulCardsAdapter) cityCardsRecycler.getAdapter();
            userAdapter.setCards(list2);
        }
        cacheView(moduleType, v);
        LinearLayout.LayoutParams nonSpaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Extra spacing applies only when no colorful-city core items are held and this module
        // sits after the third slot (index above 2); in every other case the view is appended
        // flush.
        if (colorfulCityList == null || colorfulCityList.size() <= 0) {
            if (index > 2) {
                View v_padding = v.findViewById(R.id.v_padding);
                v_padding.setVisibility(View.VISIBLE);
                nonSpaceParams.topMargin = DeviceUtil.dpToPxInt(getActivity(), 10);
            }
            container.addView(v, nonSpaceParams);
        } else {
            container.addView(v, nonSpaceParams);
        }
    }

    /**
     * Single image module: only the first item is shown, and an empty list adds nothing.
     */
    public final void addListPlusModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        View listPlusView = prepareSection(moduleType, items, R.layout.home_layout_homepage_list_item);
        if (listPlusView == null) {
            return;
        }
        // The root of this layout is the image itself, so the prepared view is cast directly.
        ImageView iv_nius = (ImageView) listPlusView;
        if (items != null && items.size() > 0) {
            // 取第一项显示
            HomePageItemBean item = items.get(0);
            // Falls back to the default invite image when loading fails.
            PictureUtils.loadImageWithError(getActivity(), item.getImageUrl(), iv_nius, R.drawable.home_invite_default);
            cacheView(moduleType, listPlusView);
            addFullWidthView(listPlusView, index);
            // The click goes through onItemRemoved, which opens the item with the listplus event,
            // an empty image URL and position 0.
            iv_nius.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemRemoved(item);
                }
            });
        }
    }

    /**
     * 操作区域(活动区)
     */
    public final void addOperationModule(String moduleType, ArrayList<HomePageItemBean> items, int index, String title, String gotoUrl) {
        // Activities section; a non-empty title replaces the default in the title layout.
        View operationView = addSection(moduleType, R.layout.home_layout_home_page_activities,
                R.id.recycler_activities, items, 1, 1, index, true);
        if (operationView != null && !TextUtils.isEmpty(title)) {
            HomeTitleLinearLayout homeTitleLinearLayout = operationView.findViewById(R.id.home_page_activities_ll);
            homeTitleLinearLayout.setTitle(title);
        }
    }

    /**
     * 底部四个tab
     */
    public void setupFixBottomTabs() {
        // Tab titles match the four fragments below by index, and both tab mediators read this
        // array by position.
        String[] tabTitles = {"订阅", "区域商机", "客户商机", "风险动态"};
        List<Fragment> fragments = new ArrayList<>();
        // The four pages are created through the router by path and cast to their concrete
        // classes.
        bottomOneFragment = (HomeBottomOneFragment) TheRouter.build("home/bottom/one").createFragment();
        fragments.add(bottomOneFragment);
        bottomTwoFragment = (HomeBottomTwoFragment) TheRouter.build("home/bottom/two").createFragment();
        fragments.add(bottomTwoFragment);
        bottomThreeFragment = (HomeBottomThreeFragment) TheRouter.build("home/bottom/three").createFragment();
        fragments.add(bottomThreeFragment);
        bottomFourFragment = (HomeBottomFourFragment) TheRouter.build("home/bottom/four").createFragment();
        fragments.add(bottomFourFragment);
        // A one-element placeholder list lets the generic section helpers handle a module that has
        // no server items.
        ArrayList<HomePageItemBean> homePageItemBeans = new ArrayList<>();
        homePageItemBeans.add(new HomePageItemBean());
        String FIX_BOTTOM = "fix_bottom";
        View bottomView = prepareSection(FIX_BOTTOM, homePageItemBeans, R.layout.home_fix_bottom);
        if (bottomView == null) {
            return;
        }
        fixBottomTabLayout = bottomView.findViewById(R.id.tl_fix);
        fixBottomTabLayout.setTabIndicatorFullWidth(false);
        ViewPager2 viewPager2 = bottomView.findViewById(R.id.vp_fix);
        // The limit equals 1, the size of the placeholder list.
        viewPager2.setOffscreenPageLimit(homePageItemBeans.size());
        HomeFixBottomAdapter fixBottomAdapter = new HomeFixBottomAdapter(requireActivity(), tabTitles, fragments);
        viewPager2.setAdapter(fixBottomAdapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(fixBottomTabLayout, viewPager2, (tab9, position9) -> tab9.setText(tabTitles[position9]));
        tabLayoutMediator.attach();
        cacheView(FIX_BOTTOM, bottomView);
        // Always inserted at slot 3 of the container, however many modules come before it.
        addViewToContainer(bottomView, 3, true, FIX_BOTTOM);
        // The old ceiling mediator is still attached to the previous render's pager, so it is
        // detached before a new one binds the ceiling strip to this pager.
        if (ceilingTabMediator != null) {
            ceilingTabMediator.detach();
        }
        ceilingTabMediator = new TabLayoutMediator(ceilingTabLayout, viewPager2, (tab, position) -> tab.setText(tabTitles[position]));
        ceilingTabMediator.attach();
        // 延迟选中第二个tab
        viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 50 ms later, after the adapter and both mediators are attached, and makes
                // the second tab (index 1) current.
                viewPager2.setCurrentItem(1);
            }
        }, 50L);
        // 每页首次选中时不重新测量
        boolean[] pendingPageSelected = {true, true, true, true};
        // One flag per page, and the array length must match the four fragments: a page's first
        // selection only clears its flag, and later selections resize the pager to that page's
        // content.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page's view is null until its fragment has created one, in which case no
                // resize happens.
                if (!pendingPageSelected[position]) {
                    View fragmentView = fragments.get(position).getView();
                    if (fragmentView != null) {
                        remeasureLater(fragmentView, viewPager2);
                    }
                }
                pendingPageSelected[position] = false;
            }

            // Posting to the page view defers the measuring until after the current layout pass.
            private void remeasureLater(View targetView, ViewPager2 pager) {
                targetView.post(() -> remeasure(targetView, pager));
            }

            // Measures the page at its current width with unbounded height, then gives the pager
            // that height; when the two already match nothing changes, which avoids a needless
            // layout request.
            private void remeasure(View targetView, ViewPager2 pager) {
                targetView.measure(
                        View.MeasureSpec.makeMeasureSpec(targetView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                int backHeight = pager.getLayoutParams().height;
                int actualHeight = targetView.getMeasuredHeight();
                if (backHeight == actualHeight) return;
                ViewGroup.LayoutParams params = pager.getLayoutParams();
                Logger.info("ICITY", targetView + ",view.height=" + targetView.getLayoutParams().height
                        + ",view.measure:" + targetView.getMeasuredHeight());
                params.height = targetView.getMeasuredHeight();
                pager.setLayoutParams(params);
            }
        });
    }

    /**
     * 服务推荐
     */
    public final void addServiceRecommendationModule(String moduleType, ArrayList<HomePageItemBean> items, int index, String title, String gotoUrl, String bgImgUrl) {
        // Same header scheme as the operation module; the 'more' link hides only with no URL and
        // at most 12 items.
        View moudule = addSection(moduleType, R.layout.home_layout_new_common_type,
                R.id.recycler_operation_vertical, items, 1, 1, index, true);
        if (moudule != null) {
            TextView titleView = moudule.findViewById(R.id.operation_vertical_title);
            TextView subTitleView = moudule.findViewById(R.id.operation_vertical_subtitle);
            View checkMore = moudule.findViewById(R.id.check_more);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(bgImgUrl)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(bgImgUrl);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(gotoUrl) && items.size() <= 12) {
                checkMore.setVisibility(View.GONE);
            } else {
                checkMore.setVisibility(View.VISIBLE);
                checkMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // renderHomePage calls this only with service_recommendation, but the
                        // handler branches on the type code; each branch sets its own title, title
                        // bar flag and module code, and any other code does nothing.
                        if (TextUtils.equals(moduleType, "city_video")) {
                            openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", gotoUrl,
                                    "0", 2, "", "", 0, "", "", "", "", "0", null, null, "", "", "", "",
                                    -1, "", null, "", "city_video", "", "");
                        } else if (TextUtils.equals(moduleType, "service_recommendation")) {
                            openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", gotoUrl,
                                    "0", 2, "服务推荐", "", 0, "", "", "", "", "1", null, null, "", "", "", "",
                                    -1, "", null, "", "service_recommendation", "", "");
                        } else if (TextUtils.equals(moduleType, "bonus_interaction")) {
                            openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", gotoUrl,
                                    "0", 2, "有奖互动", "", 0, "", "", "", "", "1", null, null, "", "", "", "",
                                    -1, "", null, "", "bonus_interaction", "", "");
                        }
                    }
                });
            }
        }
    }

    public final void addCollectionsModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        // 我的收藏
        View moudule = addSection(moduleType, R.layout.home_layout_home_page_usercollection,
                R.id.recycler_collection, items, 1, 1, index, true);
        if (moudule != null) {
            View cardView = moudule.findViewById(R.id.image_go_collection);
            // The go-to-collection card is shown only for a present but empty list; a null list
            // hides it as well.
            if (items != null && 0 == items.size()) {
                cardView.setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Adds either the logged-out title text or the logged-in flip counter to the end of the
     * container; a null or empty list adds nothing.
     */
    public final void showDaysCounter(ArrayList<HomePageItemBean> items, int itemIndex) {
        if (items == null || items.size() == 0) {
            return;
        }
        pendingDayCount = -1;
        String title = items.get(0).title;
        long createTime = items.get(0).createTime;
        // A zero createTime or a logged-out user gets plain title text; dayCount -1 together with
        // isDaysFlipped true keeps updateDayCounter from animating.
        if (createTime == 0 || !LoginUtil.getInstance().isLogin()) {
            // 未登录直接显示title
            View daysView = inflateSection(R.layout.home_layout_homepage_days_unlogin);
            TextView days_text = daysView.findViewById(R.id.tv_days_unlogin);
            days_text.setText(title);
            dayCount = -1;
            isDaysFlipped = true;
            hasDaysCounter = false;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(daysView, layoutParams);
        } else {
            // Digits are bound first, then isDaysFlipped is cleared so the following
            // updateDayCounter call flips them exactly once and sets the flag again.
            dayCount = DateTimeUtil.getDaysSince(createTime);
            View daysView = inflateSection(R.layout.home_layout_homepage_days);
            bindDayFlips(daysView, dayCount);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(daysView, layoutParams);
            isDaysFlipped = false;
            updateDayCounter(dayCount);
            hasDaysCounter = true;
        }
    }

    /**
     * 添加新闻信息轮播
     */
    public final void addNewInformationRotationModule(ArrayList<String> newsRecommendContents, ArrayList<String> newsNewContents, ArrayList<Integer> newsRecommendContentIds, ArrayList<Integer> newsNewContentIds) {
        // Same two-face scheme as showNewsRotation, but on informationRotationView, with Integer
        // id tags and the recommendIndex/newIndex pair.
        ViewFlipper viewFlipper = (ViewFlipper) informationRotationView.findViewById(R.id.information_rotation_viewflipper);
        viewFlipper.startFlipping();
        View firstView = inflateSection(R.layout.home_layout_information_rotation_vf);
        final View lastView = inflateSection(R.layout.home_layout_information_rotation_vf);
        final TextView fv_information_rotation_recommend_title = (TextView) firstView.findViewById(R.id.information_rotation_recommend_title);
        final TextView firstV_information_rotation_new_title = (TextView) firstView.findViewById(R.id.information_rotation_new_title);
        TextView fv_information_rotation_recommend_title_2 = (TextView) lastView.findViewById(R.id.information_rotation_recommend_title);
        TextView firstV_information_rotation_new_title_2 = (TextView) lastView.findViewById(R.id.information_rotation_new_title);
        fv_information_rotation_recommend_title.setOnClickListener(this);
        firstV_information_rotation_new_title.setOnClickListener(this);
        fv_information_rotation_recommend_title_2.setOnClickListener(this);
        firstV_information_rotation_new_title_2.setOnClickListener(this);
        recommendIndex = 0;
        newIndex = 0;
        viewFlipper.addView(firstView);
        viewFlipper.addView(lastView);
        // As in showNewsRotation, a column needs two or more entries for the initial fill, which
        // leaves its index at 2.
        if (recommendIndex < newsRecommendContents.size() - 1) {
            fv_information_rotation_recommend_title.setText(newsRecommendContents.get(recommendIndex));
            fv_information_rotation_recommend_title.setTag(newsRecommendContentIds.get(recommendIndex++));
            fv_information_rotation_recommend_title_2.setText(newsRecommendContents.get(recommendIndex));
            fv_information_rotation_recommend_title_2.setTag(newsRecommendContentIds.get(recommendIndex++));
        }
        if (newIndex < newsNewContents.size() - 1) {
            firstV_information_rotation_new_title.setText(newsNewContents.get(newIndex));
            firstV_information_rotation_new_title.setTag(newsNewContentIds.get(newIndex++));
            firstV_information_rotation_new_title_2.setText(newsNewContents.get(newIndex));
            firstV_information_rotation_new_title_2.setTag(newsNewContentIds.get(newIndex++));
        }
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wrap to zero once an index passes its list's end, e.g. 4 entries give 2, 3, then
                // 0.
                if (recommendIndex >= newsRecommendContents.size()) {
                    recommendIndex = 0;
                }
                if (newIndex >= newsNewContents.size()) {
                    newIndex = 0;
                }
                // The face just shown keeps its text and the hidden face is loaded; the recommend
                // column is skipped when its list is empty.
                if (viewFlipper.getCurrentView().equals(lastView)) {
                    //说明现在显示的第2个，更新第1个
                    if (!newsRecommendContents.isEmpty()) {
                        fv_information_rotation_recommend_title.setText(newsRecommendContents.get(recommendIndex));
                        fv_information_rotation_recommend_title.setTag(newsRecommendContentIds.get(recommendIndex++));
                    }
                    firstV_information_rotation_new_title.setText(newsNewContents.get(newIndex));
                    firstV_information_rotation_new_title.setTag(newsNewContentIds.get(newIndex++));
                } else {
                    //说明现在显示的是第1个，更新第2个
                    if (!newsRecommendContents.isEmpty()) {
                        fv_information_rotation_recommend_title_2.setText(newsRecommendContents.get(recommendIndex));
                        fv_information_rotation_recommend_title_2.setTag(newsRecommendContentIds.get(recommendIndex++));
                    }
                    firstV_information_rotation_new_title_2.setText(newsNewContents.get(newIndex));
                    firstV_information_rotation_new_title_2.setTag(newsNewContentIds.get(newIndex++));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //天数
    public final void updateDayCounter(int day) {
        // Splits the count into decimal digits and flips each: 1234 gives 1, 2, 3, 4, and 56 gives
        // 0, 5, 6. Nothing happens once flipped or for a negative count.
        if (isDaysFlipped || day < 0) return;
        isDaysFlipped = true;
        // The thousands digit is set only above 999, matching bindDayFlips, which looks up that
        // view only in that case.
        if (day > 999) {
            thousandsFlip.setDigit(day / 1000);
            thousandsFlip.flipTo(day / 1000, false);
        }
        hundredsFlip.setDigit((day / 100) % 10);
        tensFlip.setDigit((day % 100) / 10);
        unitsFlip.setDigit(day % 10);
        hundredsFlip.flipTo((day / 100) % 10, false);
        tensFlip.flipTo((day % 100) / 10, false);
        unitsFlip.flipTo(day % 10, false);
    }

    /**
     * 天数绑定
     */
    public final void bindDayFlips(View bindView, int dayCount) {
        // The three lower digits start at 0, so updateDayCounter flips them up from zero.
        flipHeight = bindView.getMeasuredHeight();
        if (dayCount > 999) {
            thousandsFlip = bindView.findViewById(R.id.bit_flip_4);
            thousandsFlip.setVisibility(View.VISIBLE);
        }
        hundredsFlip = bindView.findViewById(R.id.bit_flip_3);
        tensFlip = bindView.findViewById(R.id.bit_flip_2);
        unitsFlip = bindView.findViewById(R.id.bit_flip_1);
        hundredsFlip.setDigit(0);
        tensFlip.setDigit(0);
        unitsFlip.setDigit(0);
    }

    /**
     * Resumes every tracked banner rotation, then reloads if the stored token changed while the
     * page was away.
     */
    @Override
    public void onPageEnter() {
        if (bannerViewPagers != null && !bannerViewPagers.isEmpty()) {
            for (RotationController bannerViewPager : bannerViewPagers) {
                bannerViewPager.resumeRotation();
            }
        }
        refreshOnTokenChange();

    }

    /**
     * Pauses every tracked banner so rotations do not run while the page is not shown.
     */
    @Override
    public void onPageLeave() {
        if (bannerViewPagers != null && bannerViewPagers.size() > 0) {
            for (RotationController bannerViewPager : bannerViewPagers) {
                bannerViewPager.pauseRotation();
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a token missing both times does nothing,
     * while null to a value, or one value to another, clears the guard and refreshes.
     */
    public final void refreshOnTokenChange() {
        String token = SharedPrefsHelper.getInstance().getString("accessToken");
        if (!TextUtils.equals(token, accessToken)) {
            accessToken = token;
            isRequesting = false;
            presenter.refreshHomePage();
        }
    }

    /**
     * Pull refresh clears the guard so the refreshed result is drawn instead of being dropped.
     */
    @Override
    public void onRefresh() {
        isRequesting = false;
        presenter.refreshHomePage();
    }

    @Override
    public void onPullStart() {
        // Nothing to prepare: the reload starts in onRefresh once the pull is released.
    }

    @Override
    public void onReset() {
        // The spinner is reset by the layout itself; the page keeps what it shows.
    }

    /**
     * Consumes one call by hiding a visible scan overlay and returning true; returns false when
     * there was nothing to hide.
     */
    @Override
    public boolean isActive() {
        if (scanLayout != null && scanLayout.getVisibility() == View.VISIBLE) {
            Logger.info("HomePageFragment", "onBackPressed_HOME");
            scanLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onPageEmpty() {

    }

    @Override
    public void onPageLoaded() {

    }

    /**
     * Opens the item as a news page by its id with a fixed from-page label and reports it as
     * home_information, which maps to the information module.
     */
    @Override
    public void onItemCollapsed(HomePageItemBean items, int i) {
        AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
        statEvent.setContentCode(items.code);
        statEvent.setContentId(String.valueOf(items.id));
        statEvent.setContentName(items.name);
        statEvent.setIndex(i);
        reportHomeEvent("home_information", statEvent, i);
        IcityBean icityBean = new IcityBean();
        icityBean.setType("news");
        icityBean.setId(items.id);
        icityBean.setFromPage("首页_为你推荐");
        ClickHelper.getInstance().openBean(icityBean, false);
    }

    @Override
    public void showHomePage(boolean success, HomePageBean homePageBean) {
        // The spinner is hidden for every result, including results that are then ignored.
        hideLoading();
        // Once a result has been handled, later ones are dropped until some caller resets the
        // guard.
        if (isRequesting) {
            return;
        }
        // Only success sets the guard, so after a failure a later result can still draw.
        isRequesting = success;
        if (success) {
            // A cached result sets the guard and returns without drawing, so later results in the
            // same cycle are skipped as well.
            if (homePageBean.isCache()) {
                return;
            }
        } else {
            // On failure the refresh spinner stops and the error page covers the content until
            // retry.
            stopRefreshing();
            webFailView.setVisibility(View.VISIBLE);
            return;
        }
        // The content is shown again before the redraw, since a failed load may have hidden it.
        showView(refreshLayout);
        clearBannerCaches();  // container.removeAllViews() 之前清掉缓存
        container.removeAllViews();
        hasDaysCounter = false; // 重新渲染天数卡片前重置标志
        renderHomePage(homePageBean);
        stopRefreshing();
    }

    /**
     * Clears the section view cache and the tracked banner list together, so no banner from the
     * old views is resumed after the redraw.
     */
    public final void clearBannerCaches() {
        getViewCache().clear();
        bannerViewPagers.clear();
    }

    /**
     * 页面更新
     *
     * @param homePageBean 首页更新数据
     */
    public final void renderHomePage(HomePageBean homePageBean) {
        // Draws modules in server order: each type code picks an add method, receiving its
        // position as the slot index; unknown codes are skipped. The bottom tabs are appended at
        // the end.
        if (homePageBean == null) return;
        if (homePageBean.moduleType == null) return;
        // With the first-init preference true, every render after the first writes the
        // first-homepage flag as false; the first render never writes it.
        if (SharedPrefsHelper.getInstance().getBoolean("is_first_init", true) && !isFirstLoad) {
            SharedPrefsHelper.getInstance().putBoolean("is_first_get_homepage", false);
        }
        // Hidden at the start, so the top ribbon shows only when this page lists a top_ribbon
        // module.
        if (topRibbonRecycler.getVisibility() == View.VISIBLE) {
            topRibbonRecycler.setVisibility(View.GONE);
        }
        // 动态渲染版块
        for (int i = 0; i < homePageBean.moduleType.size(); i++) {
            String moduleTypeCode = homePageBean.moduleType.get(i);
            // Items are fetched by position, while title, URL and sub-title are looked up by type
            // code alone.
            ArrayList<HomePageItemBean> itemBeans = homePageBean.getItemList(i);
            String itemTitle = homePageBean.getItemTitle(moduleTypeCode);
            String itemGotoUrl = homePageBean.getItemGotoUrl(moduleTypeCode);
            String itemSubTitle = homePageBean.getItemSubTitle(moduleTypeCode);
            switch (moduleTypeCode) {
                case "information":
                    // The information code goes to addRecommendModule, and the type key makes
                    // bindAdapter choose the news adapter.
                    addRecommendModule(moduleTypeCode, itemBeans, i);
                    break;
                case "listplus":
                    addListPlusModule(moduleTypeCode, itemBeans, i);
                    break;
                case "banner_new":
                    // 450/750 and 280/750 of the screen width set the two banner heights.
                    addBannerModule(moduleTypeCode, itemBeans, i, 450);
                    break;
                case "banner":
                    addBannerModule(moduleTypeCode, itemBeans, i, 280);
                    break;
                case "information_rotation":
                    addInformationRotationModule(moduleTypeCode, itemBeans, i);
                    break;
                case "new_information_rotation":
                    addNewInformationRotation(moduleTypeCode, i);
                    break;
                case "middle_app":
                    addMiddleAppModule(moduleTypeCode, itemBeans, i);
                    break;
                case "operation":
                    addOperationModule(moduleTypeCode, itemBeans, i, itemTitle, itemGotoUrl);
                    break;
                case "operation_vertical":
                    addOperationVerticalModule(moduleTypeCode, itemBeans, i,
                            homePageBean.getItemTitle("operation_vertical"),
                            homePageBean.getItemGotoUrl("operation_vertical"),
                            homePageBean.getItemSubTitle("operation_vertical"));
                    break;
                case "vertical_card_large":
                    addVerticalCardModule(moduleTypeCode, itemBeans, i);
                    break;
                case "icon_box":
                    addIconBoxModule(moduleTypeCode, itemBeans, i);
                    break;
                case "collections":
                    addCollectionsModule(moduleTypeCode, itemBeans, i);
                    break;
                case "core_operation_box":
                    addCoreOperationModule(moduleTypeCode, itemBeans, i);
                    break;
                case "quality_code":
                    addQualityCodeModule(moduleTypeCode, itemBeans, i,
                            homePageBean.getItemTitle(moduleTypeCode),
                            homePageBean.getItemGotoUrl(moduleTypeCode),
                            homePageBean.getItemSubTitle(moduleTypeCode));
                    break;
                case "top_ribbon":
                    addTopRibbonModule(moduleTypeCode, itemBeans, i);
                    break;
                case "new_style_apps":
                    addNewStyleAppsModule(moduleTypeCode, itemBeans, i);
                    break;
                case "key_apps":
                    addKeyAppsModule(moduleTypeCode, itemBeans, i);
                    break;
                case "single_activety":
                    addSingleActivityModule(moduleTypeCode, itemBeans, i);
                    break;
                case "colorful_city_cards":
                    String title = homePageBean.getItemTitle("colorful_city_cards");
                    String gotoUrl = homePageBean.getItemGotoUrl("colorful_city_cards");
                    addColorfulCardsModule(moduleTypeCode, i, title, homePageBean.getItemSubTitle("colorful_city_cards"), gotoUrl, itemBeans);
                    break;
                case "colorful_city_core":
                    String cityTitle = homePageBean.getItemTitle("colorful_city_core");
                    String cityGotoUrl = homePageBean.getItemGotoUrl("colorful_city_core");
                    String cityIconPath = homePageBean.getItemSubTitle("colorful_city_core");
                    colorfulCityList = itemBeans;   // 供五彩卡片模块判断边距
                    // Ad items come from the position of the first colorful_city_ad entry; without
                    // such an entry, null is passed.
                    if (homePageBean.moduleType.contains("colorful_city_ad")) {
                        int adIndex = homePageBean.moduleType.indexOf("colorful_city_ad");
                        if (adIndex != -1) {
                            addColorfulCityCoreModule(moduleTypeCode, itemBeans, i, cityTitle, cityGotoUrl, cityIconPath, homePageBean.getItemList(adIndex));
                        } else {
                            addColorfulCityCoreModule(moduleTypeCode, itemBeans, i, cityTitle, cityGotoUrl, cityIconPath, null);
                        }
                    } else {
                        addColorfulCityCoreModule(moduleTypeCode, itemBeans, i, cityTitle, cityGotoUrl, cityIconPath, null);
                    }
                    break;
                case "quality_leftSub":
                case "quality_rightSub":
                    String qualityTitle = homePageBean.getItemTitle(moduleTypeCode);
                    String qualityGotoUrl = homePageBean.getItemGotoUrl(moduleTypeCode);
                    // These modules pass the module image URL, not the sub-title, as their last
                    // argument.
                    String qualityIconPath = homePageBean.getModuleImgUrl(moduleTypeCode);
                    addQualityLeftSubModule(moduleTypeCode, itemBeans, i, qualityTitle, qualityGotoUrl, qualityIconPath);
                    break;
                case "icon_box_pager":
                    // The style lists are read by position, so they need an entry at every index
                    // where these module types appear.
                    String pagerBgImg = homePageBean.moduleImgUrl.get(i);
                    String pagerTitle = homePageBean.moduleTitleColor.get(i);
                    String pagerBgColor = homePageBean.bgColor.get(i);
                    addIconBoxPagerModule(moduleTypeCode, itemBeans, i, pagerBgImg, pagerTitle, pagerBgColor);
                    break;
                case "icon_box_newtype":
                    String bg = homePageBean.moduleImgUrl.get(i);
                    String titleColor = homePageBean.moduleTitleColor.get(i);
                    String bgColor = homePageBean.bgColor.get(i);
                    addIconBoxNewTypeModule(moduleTypeCode, itemBeans, i, bg, titleColor, bgColor);
                    break;
                case "service_recommendation":
                    addServiceRecommendationModule(moduleTypeCode, itemBeans, i,
                            homePageBean.getItemTitle(moduleTypeCode),
                            homePageBean.getItemGotoUrl(moduleTypeCode),
                            homePageBean.getItemSubTitle(moduleTypeCode));
                    break;
                case "bonus_interaction":
                    addBonusInteractionModule(moduleTypeCode, itemBeans, i,
                            itemTitle, itemGotoUrl, itemSubTitle);
                    break;
                case "city_video":
                    addCityVideoModule(moduleTypeCode, itemBeans, i,
                            itemTitle, itemGotoUrl, itemSubTitle);
                    break;
                default:
                    break;
            }
        }
        // The bottom tabs are rebuilt after all modules, and setupFixBottomTabs inserts them at
        // slot 3.
        setupFixBottomTabs();
        stopRefreshing();
        // From here on, later renders are treated as repeat loads by the preference check above.
        isFirstLoad = false;
    }

    /**
     * Quality code section: the link label is fixed in code, the sub-title comes from the last
     * argument, and the link opens the quality URL.
     */
    public final void addQualityCodeModule(String moduleTypeCode, ArrayList<HomePageItemBean> itemBeans, int i, String qualityTitle, String qualityGotoUrl, String qualityIconPath) {
        View quality = addSection(moduleTypeCode, R.layout.home_layout_quality_code,
                R.id.recycler_operation_vertical, itemBeans, 2, 0, i, true);
        if (quality != null) {
            TextView titleView = quality.findViewById(R.id.operation_vertical_title);
            TextView subTitleView = quality.findViewById(R.id.operation_vertical_subtitle);
            TextView check_more = quality.findViewById(R.id.tv_more);
            check_more.setText("了解质量码");
            View checkMore = quality.findViewById(R.id.check_more);
            if (!TextUtils.isEmpty(qualityTitle)) {
                titleView.setText(qualityTitle);
            }
            if (!TextUtils.isEmpty(qualityIconPath)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(qualityIconPath);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            // The 'more' area shows only when a URL is given; the item count plays no part here.
            if (TextUtils.isEmpty(qualityGotoUrl)) {
                checkMore.setVisibility(View.GONE);
            } else {
                checkMore.setVisibility(View.VISIBLE);
                checkMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null eventId with module code quality_code becomes
                        // 'home_quality_code', which maps back to quality_code.
                        openHomeItem(getString(R.string.home_tab_gov) + "_其他", 1, "H_home_operation", qualityGotoUrl,
                                "0", 2, "", "", 0, "", "", "", "", "0", null, null, "", "", "", "",
                                -1, "", null, "", "quality_code", "", "");
                    }

                });

            }

        }
    }

    /**
     * Columns equal the item count up to 4: 3 items give 3 columns and 6 items give 4; an empty
     * list asks GridLayoutManager for 0 columns, which it rejects with IllegalArgumentException.
     */
    public final void addTopRibbonModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        topRibbonRecycler.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager family = new GridLayoutManager(getContext(), items.size() <= 4 ? items.size() : 4);
        topRibbonRecycler.setLayoutManager(family);
        // The ribbon lives outside the dynamic container, so a new adapter replaces the old one on
        // each render with no caching.
        TopRobbonAdapter topRobbonAdapter = new TopRobbonAdapter(topRibbonRecycler, 0);
        topRobbonAdapter.setListener(this);
        topRobbonAdapter.setItems(items);
        topRibbonRecycler.setAdapter(topRobbonAdapter);
    }

    /**
     * Adds an empty section and requests the first page of the 'daily' list with PAGE_SIZE items;
     * the flipper is filled from a presenter callback.
     */
    public final void addInformationRotationModule(String moduleType, ArrayList<HomePageItemBean> items, int index) {
        informationRotationView = inflateSection(R.layout.home_layout_home_page_information_rotation);
        cacheView(moduleType, informationRotationView);
        addViewToContainer(informationRotationView, index, false, moduleType);
        presenter.loadList(1, "daily", PAGE_SIZE);
    }

    /**
     * 列表图标翻页容器
     *
     * @param bgImg 背景图片
     * @param titleColor 文字颜色
     * @param bgColor 背景颜色
     * @param items 数据
     */
    public final void addIconBoxPagerModule(String moduleType,
                                            ArrayList<HomePageItemBean> items,
                                            int index,
                                            String bgImg,
                                            String titleColor,
                                            String bgColor) {
        // 每页10个，计算页数
        int pageNum = (items.size() + 9) / 10;
        // Builds a paged icon grid: items are cut into pages of ten, each page becomes a
        // five-column recycler, and a new pager gets an indicator, the background and container
        // insertion, while a reused pager only gets new page items.
        View container = prepareSection(moduleType, items, R.layout.home_layout_homepage_paged_iconbox);
        if (container == null) {
            return;
        }
        iconBoxViewPager = container.findViewById(R.id.iconbox_viewpager);
        // Only pages after the first are reported, labelled with 1-based page numbers.
        iconBoxViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position > 0) {
                    // 核心模块翻页埋点, position从0开始
                    ArrayMap<String, String> params = new ArrayMap<>(4);
                    // position 1 is sent as page 2, since pager positions start at 0.
                    params.put("到达页数", "第" + (position + 1) + "页");
                    AnalyticsManager.getInstance().recordEventWithParams("分页核心模块", params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CircleIndicator indicator = container.findViewById(R.id.iconbox_indicator);
        List<ArrayList<HomePageItemBean>> pageItems = new ArrayList<>();
        // Ceiling division into slices of ten: 23 items give 3 pages covering 0-9, 10-19 and
        // 20-22, the last slice ending at the list size; an empty list gives 0 pages.
        for (int i = 0; i < pageNum; i++) {
            pageItems.add(new ArrayList<>(items.subList(i * 10, (i + 1) < pageNum ? (i + 1) * 10 : items.size())));
        }
        // A pager without an adapter is new: its page views are built, and only then is the
        // section cached and inserted.
        if (iconBoxViewPager.getAdapter() == null) {
            List<RecyclerView> iconBoxPage = new ArrayList<>();
            for (int g = 0; g < pageNum; g++) {
                // The last page uses ShortCutAdapter mode 3 and the earlier pages mode 2.
                if (g == pageNum - 1) {
                    iconBoxPage.add(createIconBoxPageView(moduleType, pageItems.get(g), 3, bgColor, titleColor, bgImg));
                } else {
                    iconBoxPage.add(createIconBoxPageView(moduleType, pageItems.get(g), 2, bgColor, titleColor, bgImg));
                }
            }
            IconBoxPagerAdapter pagerAdapter = new IconBoxPagerAdapter(iconBoxPage);
            iconBoxViewPager.setAdapter(pagerAdapter);
            // The indicator is bound only for more than one page; a single page leaves it as the
            // layout defines it.
            if (pageNum > 1) {
                showView(indicator);
                indicator.bind(iconBoxViewPager, pageNum, 1);
                pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            }
            // A background image takes priority over a colour, and either one clears the
            // indicator's own background; Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse.
            if (!TextUtils.isEmpty(bgImg)) {
                PictureUtils.loadBackground(getActivity(), bgImg, container, 0);
                indicator.setBackgroundResource(0);
            } else if (!TextUtils.isEmpty(bgColor)) {
                container.setBackgroundColor(Color.parseColor(bgColor));
                indicator.setBackgroundResource(0);
            }
            cacheView(moduleType, container);
            addViewToContainer(container, index, false, moduleType);
        } else {
            // On reuse the indicator is shown for any non-zero page count, a single page included,
            // and hidden for none.
            if (pageNum > 0) {
                showView(indicator);
                if (!indicator.isBound()) {
                    indicator.bind(iconBoxViewPager, pageNum, 1);
                    iconBoxViewPager.getAdapter().registerDataSetObserver(indicator.getDataSetObserver());
                } else {
                    indicator.setCount(pageNum);
                }
            } else {
                hideView(indicator);
            }
            ((IconBoxPagerAdapter) iconBoxViewPager.getAdapter()).setPageItems(pageItems);
        }
    }

    /**
     * Builds one page as a new five-column grid recycler with nested scrolling off; the background
     * is cleared when a custom colour or image is set, and a ShortCutAdapter in the given mode
     * fills it.
     */
    public final RecyclerView createIconBoxPageView(String moduleType,
                                                    ArrayList<HomePageItemBean> items,
                                                    int state,
                                                    String bgColor,
                                                    String titleColor,
                                                    String bgImg) {
        int coulmns = 5;
        // Inflated with no parent; the pager adapter adds the returned recycler.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_layout_homepage_single_recyclerview_operation_box, null);
        RecyclerView recyclerView = (RecyclerView) view;
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), coulmns);
            recyclerView.setLayoutManager(gridLayoutManager);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }
        if (!TextUtils.isEmpty(bgColor) || !TextUtils.isEmpty(bgImg)) {
            view.setBackgroundResource(0);
        }
        // A non-empty title colour overrides the adapter's text colour before items are set.
        ShortCutAdapter adapter = new ShortCutAdapter(moduleType, recyclerView, state);
        if (!TextUtils.isEmpty(titleColor)) {
            adapter.setTextColor(titleColor);
        }
        adapter.setItems(items);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Halves the list like showNews, but with Integer ids: Integer.valueOf throws
     * NumberFormatException for a non-numeric id. Null beans and empty lists add nothing.
     */
    @Override
    public void showOldNews(OldNewsListBean bean) {
        if (bean == null) {
            return;
        }
        List<OldNewsListBean.ItemsEntity> itemsEntityList = bean.getItems();
        ArrayList<String> newsRecommendContents = new ArrayList<>();
        ArrayList<String> newsNewContents = new ArrayList<>();
        ArrayList<Integer> newsRecommendContentIds = new ArrayList<>();
        ArrayList<Integer> newsNewContentIds = new ArrayList<>();
        if (itemsEntityList.size() > 0) {
            for (int i = 0; i < itemsEntityList.size(); i++) {
                OldNewsListBean.ItemsEntity itemsEntity = itemsEntityList.get(i);
                if (i < itemsEntityList.size() / 2) {
                    newsRecommendContents.add(itemsEntity.getTitle());
                    newsRecommendContentIds.add(Integer.valueOf(itemsEntity.getId()));
                } else {
                    newsNewContents.add(itemsEntity.getTitle());
                    newsNewContentIds.add(Integer.valueOf(itemsEntity.getId()));
                }
            }
            addNewInformationRotationModule(newsRecommendContents, newsNewContents, newsRecommendContentIds, newsNewContentIds);
        }
    }

    /**
     * Only a locked result clears the guard and refreshes the page, and only when a presenter
     * exists; other results change nothing.
     */
    @Override
    public void showData(boolean isLocked, String sectionType, DataBean dataBean) {
        if (isLocked) {
            HomePagePresenter currentPresenter = presenter;
            if (currentPresenter != null) {
                isRequesting = false;
                currentPresenter.refreshHomePage();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug(TAG, "onHiddenChanged: " + hidden);
    }

    /**
     * 停止刷新
     */
    public final void stopRefreshing() {
        // Stops the spinner only while it is running, so calling this after an idle load has no
        // effect.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Looks up the class by name, registers it with RouterClassUtil, and invokes its named method
     * with the Boolean wrapped in a parameter bean; when the class is absent the call is skipped
     * with a log entry.
     */
    public void syncFloatingButtonGuide(Boolean isShow) {
        try {
            Class<?> aClass = Class.forName("com.caldanor.icity.hover.FloatingButtonUtil");
            RouterClassUtil.getInstance().routerV("setIsGuideLayerShow", aClass);
            List<BaseObjectParameterBean> params = new ArrayList<>();
            params.add(new BaseObjectParameterBean(Boolean.class, isShow));
            RouterClassUtil.getInstance().callMethodInModule("setIsGuideLayerShow", "com.caldanor.icity.hover.FloatingButtonUtil",
                    "setIsGuideLayerShow", params);
        } catch (ClassNotFoundException e) {
            Logger.info(TAG, "con't find FloatBtnMainApi module");
        }
    }

    /**
     * Same reflective pattern as syncFloatingButtonGuide, aimed at another class and method name.
     */
    public void syncFloatingViewGuide(Boolean isShow) {
        try {
            Class<?> aClass = Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter");
            RouterClassUtil.getInstance().routerV("isFloatingViewShow4GuideLayer", aClass);
            List<BaseObjectParameterBean> params = new ArrayList<>();
            params.add(new BaseObjectParameterBean(Boolean.class, isShow));
            RouterClassUtil.getInstance().callMethodInModule("isFloatingViewShow4GuideLayer", "com.caldanor.icity.hover.presenter.FloatingBtnPresenter",
                    "isFloatingViewShow4GuideLayer", params);
        } catch (ClassNotFoundException e) {
            Logger.info(TAG, "con't find FloatBtnMainApi module");
        }
    }

    /**
     * Hides the scan overlay and opens the scanner when requestPermission returns true; otherwise
     * the answer comes through onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
     */
    @Override
    public void onTabMenuSelected(RightTabMenusBean item) {
        if (scanLayout != null) {
            scanLayout.setVisibility(View.GONE);
        }
        scanVisible = false;
        if (PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION)) {
            //打开扫描界面
            openScanActivity();
        }
    }

    /**
     * Navigates to the scan screen by router path.
     */
    public final void openScanActivity() {
        TheRouter.build("/scan/ScanActivity").navigation(getContext());
    }

    /**
     * Opens the scanner only for the camera request code, and only when isFirstGranted reports the
     * grant; other request codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 相机权限
            case REQUEST_CAMERA_PERMISSION:
                if (PermissionUtil.isFirstGranted(getContext(), grantResults, "相机")) {
                    openScanActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * true opens the square as a native page with a null eventId, so openHomeItem derives
     * 'home_广场', which reportHomeEvent records under 'home_other'; false opens the collected item
     * with the home_collections event.
     */
    @Override
    public void onItemVisibilityChanged(boolean addOrRemoveCollection, HomePageItemBean item, int position) {
        if (addOrRemoveCollection) {
            openHomeItem(getString(R.string.home_tab_gov) + "_我的收藏", 3, "N_square", "",
                    "", 0, "", "", 0, "", "", "",
                    "", "", null, null, "", "", "", "",
                    position, "", null, "", "广场", "", "");
        } else {
            openHomeItem(getString(R.string.home_tab_gov) + "_我的收藏", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_collections", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "collections", item.levelJson, item.hintJson);
        }
    }

    /**
     * Copies the list and draws n distinct entries by removing each pick. It returns null when n
     * exceeds the size and an empty list for n 0. Example: n 2 from [A, B, C] draws index 1 (B),
     * leaving [A, C], then index 0 (A), giving [B, A].
     */
    public List<HomePageItemBean> pickRandomItems(int n, List<HomePageItemBean> list) {
        List<HomePageItemBean> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) dataList.add(list.get(i));
        Random random = new Random();
        if (n > dataList.size()) return null;
        List<HomePageItemBean> newList = new ArrayList<>(n);
        int randomInt;
        for (int i = 0; i < n; i++) {
            randomInt = random.nextInt(dataList.size());
            newList.add(dataList.get(randomInt));
            dataList.remove(randomInt);
        }
        return newList;
    }

    /**
     * 组装跳转对象并上报埋点后打开
     */
    public void openHomeItem(String fromPage, int type, String code, String gotoUrl, String isShare, int level,
                             String title, String description, int id, String imageUrl, String shareUrl,
                             String isSupportShortcut, String security, String isShowTopTitle, @NonNull String eventId,
                             String name, String appletId, String path, String tag, String disableTip, int position,
                             String appType, String comment, String alias, String moduleCode, String levelJson,
                             String hintJson) {
        // Fills a navigation bean and an analytics record from the arguments, reports the event,
        // then opens the bean; every click path in this class that opens a home item ends here.
        IcityBean icityBean = new IcityBean();
        AnalyticsManager.EventContent statEvent = new AnalyticsManager.EventContent();
        // Codes 1, 2, 3, 4, 6, 7, 8 and 9 map to app, web, native, news, applet and three news
        // variants; any other value, 5 and -1 included, leaves both types unset.
        if (type == 1) {
            icityBean.setType("app");
            statEvent.setContentType("app");
        } else if (type == 2) {
            icityBean.setType("web");
            statEvent.setContentType("web");
        } else if (type == 3) {
            icityBean.setType("native");
            statEvent.setContentType("native");
        } else if (type == 4) {
            icityBean.setType("news");
            statEvent.setContentType("news");
        } else if (type == 6) {
            icityBean.setType("applet");
            statEvent.setContentType("applet");
        } else if (type == 7) {
            icityBean.setType("news_tuji");
            statEvent.setContentType("news_tuji");
        } else if (type == 8) {
            icityBean.setType("news_common");
            statEvent.setContentType("news_common");
        } else if (type == 9) {
            icityBean.setType("news_special");
            statEvent.setContentType("news_special");
        }
        icityBean.setAppType(appType);
        icityBean.setCode(code);
        icityBean.setGotoUrl(gotoUrl);
        icityBean.setIsShare(isShare);
        icityBean.setLevel(level);
        // Display name preference: alias, then title, then name, e.g. an empty alias with title
        // 'Tax' gives 'Tax'.
        if (!TextUtils.isEmpty(alias)) {
            icityBean.setName(alias);
        } else if (!TextUtils.isEmpty(title)) {
            icityBean.setName(title);
        } else {
            icityBean.setName(name);
        }
        icityBean.setDescription(description);
        icityBean.setId(id);
        icityBean.setImgUrl(imageUrl);
        icityBean.setShareUrl(shareUrl);
        icityBean.setFromPage(fromPage);
        icityBean.isSupportShortcut = isSupportShortcut;
        icityBean.setSecurity(security);
        icityBean.isShowTopTitle = isShowTopTitle;
        icityBean.disableTip = disableTip;
        // The public appType field follows the numeric type: -1 gives 'thirdParty' and any other
        // value 'internal'.
        icityBean.appType = type == -1 ? "thirdParty" : "internal";
        icityBean.appletId = appletId;
        icityBean.path = path;
        icityBean.tag = tag;
        icityBean.disableTip = disableTip;
        icityBean.comment = comment;
        icityBean.levelJson = levelJson;
        icityBean.hintJson = hintJson;
        statEvent.setContentCode(code);
        statEvent.setContentId(String.valueOf(id));
        // The analytics name is always the name argument, even when the bean displays the alias or
        // the title.
        statEvent.setContentName(name);
        statEvent.setIndex(position);
        // An empty eventId is built from moduleCode, e.g. null with 'city_video' gives
        // 'home_city_video', and empty with an empty module code gives 'home_首页'.
        reportHomeEvent(TextUtils.isEmpty(eventId)
                ? "home_" + (TextUtils.isEmpty(moduleCode) ? "首页" : moduleCode)
                : eventId, statEvent, position);
        ClickHelper.getInstance().openBean(icityBean, false);
    }

    /**
     * 按事件id映射所属板块并上报
     */
    public final void reportHomeEvent(String eventId, AnalyticsManager.EventContent statEvent, int position) {
        // Maps event ids to module codes for the analytics record; ids without a case are recorded
        // under 'home_other', and an empty id records nothing.
        if (!StringUtils.isEmpty(eventId)) {
            String moduleCode;
            switch (eventId) {
                case "home_vertical_card_large":
                    moduleCode = "vertical_card_large";
                    break;
                case "home_icon_box_newtype":
                    moduleCode = "icon_box_newtype";
                    break;
                case "home_service_recommendation":
                    moduleCode = "service_recommendation";
                    break;
                case "home_bannerClicked":
                    moduleCode = "banner";
                    break;
                case "home_bonus_interaction":
                    moduleCode = "bonus_interaction";
                    break;
                case "home_icon_box":
                    moduleCode = "icon_box";
                    break;
                case "home_colorful_city_cards":
                    moduleCode = "colorful_city_cards";
                    break;
                case "home_single_activety":
                    moduleCode = "single_activety";
                    break;
                case "home_coreApp":
                    moduleCode = "icon_box_pager";
                    break;
                case "home_operation_vertical":
                    moduleCode = "operation_vertical";
                    break;
                case "home_colorful_city_core":
                    moduleCode = "colorful_city_core";
                    break;
                case "home_banner_new":
                    moduleCode = "banner_new";
                    break;
                case "home_information_rotation":
                    moduleCode = "information_rotation";
                    break;
                case "home_key_apps":
                    moduleCode = "key_apps";
                    break;
                case "home_collections":
                    moduleCode = "collections";
                    break;
                case "home_information":
                    moduleCode = "information";
                    break;
                case "home_colorful_city_ad":
                    moduleCode = "colorful_city_ad";
                    break;
                // The position is appended one-based: position 0 is sent as 'QG_XBSY_1' and
                // position 3 as 'QG_XBSY_4', all under top_ribbon.
                case "QG_XBSY_":
                    // 顶部功能区事件id拼接序号
                    eventId = eventId + (position + 1);
                    moduleCode = "top_ribbon";
                    break;
                case "home_quality_rightSub":
                    moduleCode = "quality_rightSub";
                    break;
                case "home_operation":
                    moduleCode = "operation";
                    break;
                case "home_city_video":
                    moduleCode = "city_video";
                    break;
                case "home_listplus":
                    moduleCode = "listplus";
                    break;
                case "home_quality_leftSub":
                    moduleCode = "quality_leftSub";
                    break;
                case "home_quality_code":
                    moduleCode = "quality_code";
                    break;
                case "home_core_operation":
                    moduleCode = "core_operation_box";
                    break;
                case "home_new_style_apps":
                    moduleCode = "new_style_apps";
                    break;
                // Derived ids such as 'home_middle_app', and bare ids such as 'bonus_interaction',
                // fall here.
                default:
                    moduleCode = "home_other";
                    break;
            }
            AnalyticsManager.getInstance().recordContentEvent(eventId, statEvent, moduleCode);
        }
    }

    /**
     * Opens a recommended item with the home_vertical_card_large event and position -1, so the
     * recorded index is -1.
     */
    @Override
    public void onItemDismissed(HomePageItemBean item) {
        openHomeItem(getString(R.string.home_tab_gov) + "_为你推荐", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_vertical_card_large", item.name, item.appletId, item.path, item.tag, item.tip,
                -1, item.appType, item.comment, item.alias, "vertical_card_large", item.levelJson, item.hintJson);
    }

    /**
     * The eventId passed is 'bonus_interaction' without the home_ prefix, which reportHomeEvent
     * has no case for, so it is recorded under 'home_other'.
     */
    @Override
    public void onItemMoved(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_有奖互动", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "bonus_interaction", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "bonus_interaction", item.levelJson, item.hintJson);
    }

    /**
     * true opens the new-style square as a native page with the home_new_style_apps event and a
     * null name; false opens the tapped item under the same event.
     */
    @Override
    public void onItemToggled(boolean addOrRemove, HomePageItemBean item, int position) {
        if (addOrRemove) {
            openHomeItem(getString(R.string.home_tab_gov) + "_新样式应用区", 3, "N_NEW_square", "",
                    "", 0, "", "", 0, "", "", "",
                    "", "", "home_new_style_apps", null, "", "", "",
                    "", position, "", null, "", "new_style_apps", "", "");
        } else {
            openHomeItem(getString(R.string.home_tab_gov) + "_新样式应用区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_new_style_apps", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "new_style_apps", item.levelJson, item.hintJson);
        }
    }

    /**
     * Passes 'QG_XBSY_' with the item position, so reportHomeEvent appends the one-based index.
     */
    @Override
    public void onItemSelected(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_顶部功能区", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "QG_XBSY_", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "top_ribbon", item.levelJson, item.hintJson);
    }

    /**
     * An empty code and 'quality_leftSub' report the same left sub-module event,
     * 'quality_rightSub' reports its own, and any other code opens nothing.
     */
    @Override
    public void onItemNamed(HomePageItemBean item, int position, String moduleTypeCode) {
        if (TextUtils.isEmpty(moduleTypeCode)) {
            openHomeItem(getString(R.string.home_tab_gov) + "_质量码专区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_quality_leftSub", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "quality_leftSub", item.levelJson, item.hintJson);
        } else if (TextUtils.equals(moduleTypeCode, "quality_leftSub")) {
            openHomeItem(getString(R.string.home_tab_gov) + "_质量码专区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_quality_leftSub", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "quality_leftSub", item.levelJson, item.hintJson);
        } else if (TextUtils.equals(moduleTypeCode, "quality_rightSub")) {
            openHomeItem(getString(R.string.home_tab_gov) + "_质量码专区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_quality_rightSub", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "quality_rightSub", item.levelJson, item.hintJson);
        }
    }

    /**
     * Opens a quality code item with the home_quality_code event.
     */
    @Override
    public void onItemFocused(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_质量码专区", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_quality_code", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "quality_code", item.levelJson, item.hintJson);
    }

    /**
     * An empty code reports key_apps, and three further codes report their own modules; any other
     * code opens nothing.
     */
    @Override
    public void onItemLabelChanged(HomePageItemBean item, int position, String moduleTypeCode) {
        if (TextUtils.isEmpty(moduleTypeCode)) {
            openHomeItem(getString(R.string.home_tab_gov) + "_重点应用区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_key_apps", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "key_apps", item.levelJson, item.hintJson);
        } else if (TextUtils.equals(moduleTypeCode, "city_video")) {
            openHomeItem(getString(R.string.home_tab_gov) + "_重点应用区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_city_video", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "city_video", item.levelJson, item.hintJson);
        } else if (TextUtils.equals(moduleTypeCode, "service_recommendation")) {
            openHomeItem(getString(R.string.home_tab_gov) + "_重点应用区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_service_recommendation", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "service_recommendation", item.levelJson, item.hintJson);
        } else if (TextUtils.equals(moduleTypeCode, "bonus_interaction")) {
            openHomeItem(getString(R.string.home_tab_gov) + "_重点应用区", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_bonus_interaction", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "bonus_interaction", item.levelJson, item.hintJson);
        }
    }

    /**
     * Same key_apps report as the empty-code branch of onItemLabelChanged.
     */
    @Override
    public void onItemTapped(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_重点应用区", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_key_apps", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "key_apps", item.levelJson, item.hintJson);
    }

    /**
     * Opens the listplus item with an empty image URL and position 0.
     */
    @Override
    public void onItemRemoved(HomePageItemBean item) {
        openHomeItem(getString(R.string.home_tab_gov) + "_其他", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                "", item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_listplus", item.name, item.appletId, item.path, item.tag, item.tip,
                0, item.appType, item.comment, item.alias, "listplus", item.levelJson, item.hintJson);
    }

    /**
     * With position 0, an empty code and 'banner' both report home_bannerClicked and 'banner_new'
     * reports its own event; position 1 reports the single activity; any other position or code
     * opens nothing.
     */
    @Override
    public void onItemRangeUpdated(HomePageItemBean item, int position, int index, String moduleTypeCode) {
        // position: 0 为banner，1 为单个活动；index: 条目位置
        if (position == 0) {
            if (TextUtils.isEmpty(moduleTypeCode)) {
                openHomeItem(getString(R.string.home_tab_gov) + "_banner", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_bannerClicked", item.name, item.appletId, item.path, item.tag, item.tip,
                        index, item.appType, item.comment, item.alias, "banner", item.levelJson, item.hintJson);
            } else if (TextUtils.equals(moduleTypeCode, "banner")) {
                openHomeItem(getString(R.string.home_tab_gov) + "_banner", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_bannerClicked", item.name, item.appletId, item.path, item.tag, item.tip,
                        index, item.appType, item.comment, item.alias, "banner", item.levelJson, item.hintJson);
            } else if (TextUtils.equals(moduleTypeCode, "banner_new")) {
                openHomeItem(getString(R.string.home_tab_gov) + "_banner", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_banner_new", item.name, item.appletId, item.path, item.tag, item.tip,
                        index, item.appType, item.comment, item.alias, "banner_new", item.levelJson, item.hintJson);
            }
        } else if (position == 1) {
            openHomeItem(getString(R.string.home_tab_gov) + "_banner", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_single_activety", item.name, item.appletId, item.path, item.tag, item.tip,
                    index, item.appType, item.comment, item.alias, "single_activety", item.levelJson, item.hintJson);
        }
    }

    /**
     * Reports colorful_city_cards with the card's position.
     */
    @Override
    public void onItemHighlighted(HomePageItemBean item, int position) {
        // 五彩之城卡片点击
        openHomeItem(getString(R.string.home_tab_gov) + "_五彩之城", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_colorful_city_cards", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "colorful_city_cards", item.levelJson, item.hintJson);
    }

    /**
     * true reports the item as an ad, false as a core entry, each under its own colorful-city
     * module code.
     */
    @Override
    public void onItemEnabledChanged(boolean addOrRemoveCollection, HomePageItemBean item, int position) {
        // 五彩之城广告/核心条目点击
        if (addOrRemoveCollection) {
            openHomeItem(getString(R.string.home_tab_gov) + "_五彩之城", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_colorful_city_ad", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "colorful_city_ad", item.levelJson, item.hintJson);
        } else {
            openHomeItem(getString(R.string.home_tab_gov) + "_五彩之城", item.type, item.code, item.goToUrl,
                    item.isShare, item.level, item.title, item.description, item.id,
                    item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                    "home_colorful_city_core", item.name, item.appletId, item.path, item.tag, item.tip,
                    position, item.appType, item.comment, item.alias, "colorful_city_core", item.levelJson, item.hintJson);
        }
    }

    /**
     * Reports the activity click under home_operation.
     */
    @Override
    public void onItemViewed(HomePageItemBean item, int position) {
        // 精彩活动点击
        openHomeItem(getString(R.string.home_tab_gov) + "_精彩活动", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_operation", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "operation", item.levelJson, item.hintJson);
    }

    /**
     * Reports under home_core_operation, which reportHomeEvent maps to core_operation_box.
     */
    @Override
    public void onItemExpanded(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_其他", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_core_operation", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "core_operation_box", item.levelJson, item.hintJson);
    }

    /**
     * Reports under home_operation_vertical with the item position.
     */
    @Override
    public void onItemLongPressed(HomePageItemBean item, int position) {
        openHomeItem(getString(R.string.home_tab_gov) + "_其他", item.type, item.code, item.goToUrl,
                item.isShare, item.level, item.title, item.description, item.id,
                item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                "home_operation_vertical", item.name, item.appletId, item.path, item.tag, item.tip,
                position, item.appType, item.comment, item.alias, "operation_vertical", item.levelJson, item.hintJson);
    }

    /**
     * true opens the new square as a native page with an empty eventId, giving 'home_广场' and thus
     * 'home_other'; false routes by type code, where an empty code and 'icon_box_pager' both
     * report home_coreApp and any unknown code opens nothing.
     */
    @Override
    public void onItemStateChanged(boolean addOrRemove, HomePageItemBean item, int position, String typeModule) {
        if (addOrRemove) {
            openHomeItem(getString(R.string.home_tab_gov) + "_新版快捷区域", 3, "N_NEW_square", "",
                    "", 0, "", "", 0, "", "", "",
                    "", "", "", null, null, "", "", "",
                    position, "", null, "", "广场", "", "");
        } else {
            if (TextUtils.isEmpty(typeModule)) {
                openHomeItem(getString(R.string.home_tab_gov) + "_图标区", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_coreApp", item.name, item.appletId, item.path, item.tag, item.tip,
                        position, item.appType, item.comment, item.alias, "icon_box_pager", item.levelJson, item.hintJson);
            } else if (TextUtils.equals("icon_box_pager", typeModule)) {
                openHomeItem(getString(R.string.home_tab_gov) + "_图标区", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_coreApp", item.name, item.appletId, item.path, item.tag, item.tip,
                        position, item.appType, item.comment, item.alias, "icon_box_pager", item.levelJson, item.hintJson);
            } else if (TextUtils.equals("icon_box_newtype", typeModule)) {
                openHomeItem(getString(R.string.home_tab_gov) + "_图标区", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_icon_box_newtype", item.name, item.appletId, item.path, item.tag, item.tip,
                        position, item.appType, item.comment, item.alias, "icon_box_newtype", item.levelJson, item.hintJson);
            } else if (TextUtils.equals("icon_box", typeModule)) {
                openHomeItem(getString(R.string.home_tab_gov) + "_图标区", item.type, item.code, item.goToUrl,
                        item.isShare, item.level, item.title, item.description, item.id,
                        item.imageUrl, item.shareUrl, item.isSupportShortcut, item.security, item.isShowTopTitle,
                        "home_icon_box", item.name, item.appletId, item.path, item.tag, item.tip,
                        position, item.appType, item.comment, item.alias, "icon_box", item.levelJson, item.hintJson);
            }
        }
    }


    /**
     * Non-static inner class so it can read the fragment's tab layouts and trigger position on
     * every scroll.
     */
    public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
        public final Activity mActivity;
        public View ceiling;


        public NestedScrollListener(Activity activity, View ceilingView) {
            this.mActivity = activity;
            this.ceiling = ceilingView;
        }


        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY
                , int oldScrollX, int oldScrollY) {
            // 底部tab滚到临界位置时显示吸顶tab
            if (fixBottomTabLayout != null) {
                // Screen coordinates include the status bar, matching the trigger value built from
                // the status bar height plus 63 dp.
                int[] tablrl = new int[2];
                fixBottomTabLayout.getLocationOnScreen(tablrl);
                // At or above the trigger line the ceiling strip is shown, and below it the strip
                // is hidden; the visibility checks skip redundant calls on each scroll frame.
                if (tablrl[1] <= ceilingTriggerPosition
                ) {
                    if (ceilingTabLayout.getVisibility() != View.VISIBLE)
                        HomePageFragment.this.hostActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ceilingTabLayout.setVisibility(View.VISIBLE);
                            }
                        });
                } else {
                    if (ceilingTabLayout.getVisibility() == View.VISIBLE) {
                        ceilingTabLayout.setVisibility(View.GONE);
                    }
                }

            }
        }
    }
}
