/*
 * Drives the home page: it loads the module layout, today's news, the rotation news and an
 * IP-based location, and pushes each result to a HomePageView. Replies with code "0000" are
 * cached. The layout and today's news go to ImageCache under their URL plus the user's city code,
 * and the rotation news goes to CacheStore. These caches are the fallback when the device is
 * offline or a request fails. Layout JSON is decoded into parallel per-module lists on
 * HomePageBean, all indexed by module position. Every subscription made here observes on the main
 * thread before the view is touched.
 */
package home.data;

import app.account.ImageCache;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.base.BasePresenter;

import app.cache.CacheStore;

import app.config2.HttpRequest;

import app.contract.DataContract;

import app.prefs.SharedPrefsHelper;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtil;
import util.StringUtils;

import com.caldanor.busi_home.HomePageFragment;
import com.caldanor.busi_home.model.HomePageBean;
import com.caldanor.busi_home.model.HomePageItemBean;
import com.caldanor.busi_home.model.NewsListBean;
import com.caldanor.busi_home.model.OldNewsListBean;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.bean.UserLocationBean;
import com.caldanor.icity.ib.IcityApplication;
import com.caldanor.icity.ib.model.DataBean;

import home.callback.HomePageContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomePagePresenter extends HomePageContract.HomePagePresenter implements DataContract.Presenter {

    public static final String TAG = "HomePagePresenter";

    /**
     * loadHomePage casts this to HomePageFragment to reach its activity, so the view must be that
     * fragment when the layout is loaded.
     */
    public HomePageContract.HomePageView view;
    /**
     * Set only by onLocationResponse, and null until a location reply has arrived.
     */
    public UserInfoBean userInfo;
    public UserLocationBean userLocation;

    HomePageContract.HomePageView getView() {
        return view;
    }

    public HomePagePresenter(HomePageContract.HomePageView view) {
        this.view = view;
    }

    @Override
    public boolean isActive() {
        return view.isActive();
    }

    @Override
    public void loadHomePage() {
        // Stays null only on the early-return path. Every other branch assigns it before the map
        // below.
        Observable<String> tempObservable = null;

        if (NetworkUtil.isNetworkConnected(((HomePageFragment) view).hostActivity())) {
            tempObservable = getDynamicHomeObservable()
                    .map(s -> {
                        // A non-"0000" code is turned into an error so that onErrorResumeNext
                        // falls back to the cache exactly as it does for a transport failure.
                        if (!TextUtils.equals("0000", new JSONObject(s).optString("code"))) {
                            throw new RuntimeException("");
                        }
                        return s;
                    })
                    .onErrorResumeNext((Throwable t) -> ImageCache.hasCache("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0" + SharedPrefsHelper.getInstance().getUserInfo().getCityCode())
                            ? getCachedHomeObservable() : Observable.<String>error(t));
        } else {
            // When offline the cache is the only source. With no cache the view is told at once
            // that loading failed.
            if (ImageCache.hasCache("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0" + SharedPrefsHelper.getInstance().getUserInfo().getCityCode())) {
                tempObservable = getCachedHomeObservable();
            } else {
                view.showHomePage(false, null);
                return;
            }
        }

        // Decodes the layout text, from the network or the cache, into a HomePageBean. Any
        // exception thrown here goes to the error consumer.
        tempObservable.map(new Function<String, HomePageBean>() {
            @Override
            public HomePageBean apply(String s) throws Exception {
                HomePageBean contextBean = new HomePageBean();
                JSONObject jsonObject = new JSONObject(s);
                // server is read before code is checked, so a reply without a server object throws
                // here and ends on the error path.
                JSONObject server = jsonObject.optJSONObject("server");
                contextBean.setServerTime(server.optString("time"));
                String code = jsonObject.optString("code");
                if (TextUtils.equals("0000", code)) {
                    JSONArray data = jsonObject.optJSONArray("data");
                    // Only the first entry is checked. If it has isUpdate, the bean is replaced by
                    // the update-flag form and no modules are parsed.
                    if (data.optJSONObject(0).has("isUpdate")) { //有新版本
                        contextBean = new HomePageBean(true);
                    } else {
                        // The advertising flag is read from the first entry only and defaults to
                        // 0.
                        contextBean.advertising = data.optJSONObject(0).optInt("advertising", 0);
                        int length = data.length();
                        // Each module appends exactly one value to every parallel list, so index i
                        // lines up across moduleType, moduleTitle, bgColor and the rest. For
                        // example, module 2's title and colour both sit at index 2.
                        for (int i = 0; i < length; i++) {
                            JSONObject dataObject = data.optJSONObject(i);

                            String type = dataObject.optString("moduleType");
                            String title = dataObject.optString("moduleTitle");
                            String subTitle = dataObject.optString("moduleSubtitle");
                            String url = dataObject.optString("moduleGotoUrl");
                            if (dataObject.has("bgColor")) {
                                String bgColor = dataObject.optString("bgColor");
                                contextBean.bgColor.add(bgColor);
                            } else {
                                // An empty placeholder keeps bgColor the same length as the other
                                // lists when a module has no colour.
                                contextBean.bgColor.add("");
                            }
                            String titleColor = dataObject.optString("moduleTitleColor");
                            String img = dataObject.optString("moduleImgUrl");
                            contextBean.moduleType.add(type);
                            contextBean.moduleTitle.add(title);
                            contextBean.moduleGotoUrl.add(url);
                            contextBean.moduleSubtitle.add(subTitle);
                            contextBean.moduleTitleColor.add(titleColor);
                            contextBean.moduleImgUrl.add(img);
                            JSONArray valueArray = dataObject.optJSONArray("value");

                            // modulesArray is keyed by the module index. A module without a value
                            // array makes valueArray null, so the length call throws and the whole
                            // load fails.
                            contextBean.modulesArray.put(i, new ArrayList<HomePageItemBean>());
                            int size = valueArray.length();
                            for (int j = 0; j < size; j++) {
                                JSONObject jsonObject1 = valueArray.optJSONObject(j);
                                HomePageItemBean itemBean = new HomePageItemBean(jsonObject1);
                                contextBean.modulesArray.get(i).add(itemBean);
                            }
                        }
                    }
                } else {
                    throw new RuntimeException("");
                }
                return contextBean;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomePageBean>() {
            @Override
            public void accept(HomePageBean contextBean) throws Exception {
                getView().showHomePage(true, contextBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // When a cached layout exists, the error is only logged and the view keeps what it
                // has. A failure is shown only when there is no cache.
                Logger.error("ICITY", throwable.getMessage());
                if (ImageCache.hasCache("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0" + SharedPrefsHelper.getInstance().getUserInfo().getCityCode())) {
                    return;
                }
                getView().showHomePage(false, null);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNews() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The request sends this fixed city code instead of the user's.
        params.put("cityCode", "370100");
        HttpRequest.PostRequest requestParams = new HttpRequest.PostRequest()
                .url("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0")
                .post()
                .params(params)
                .withToken(true)
                .checkResponse(true)
                .retryCount(1);
        // The request is built without hostType, so it uses the request builder's default host
        // setting.
        requestParams.observe()
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (code.equals("0000")) {
                            // Caches synchronously on the stream's thread and under the bare URL,
                            // without the city suffix that hasCache checks below.
                            ImageCache.cacheString("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0", s);
                        }
                        return s;
                    }
                })
                .map(new Function<String, HomePageBean>() {
                    @Override
                    public HomePageBean apply(String s) throws Exception {
                        HomePageBean contextBean = new HomePageBean();
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject server = jsonObject.optJSONObject("server");
                        contextBean.setServerTime(server.optString("time"));
                        String code = jsonObject.optString("code");
                        if (TextUtils.equals("0000", code)) {
                            JSONArray data = jsonObject.optJSONArray("data");
                            if (data.optJSONObject(0).has("isUpdate")) { //有新版本
                                contextBean = new HomePageBean(true);
                            } else {
                                contextBean.advertising = data.optJSONObject(0).optInt("advertising", 0);
                                int length = data.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject dataObject = data.optJSONObject(i);

                                    String type = dataObject.optString("moduleType");
                                    String title = dataObject.optString("moduleTitle");
                                    String subTitle = dataObject.optString("moduleSubtitle");
                                    String url = dataObject.optString("moduleGotoUrl");
                                    if (dataObject.has("bgColor")) {
                                        String bgColor = dataObject.optString("bgColor");
                                        contextBean.bgColor.add(bgColor);
                                    } else {
                                        contextBean.bgColor.add("");
                                    }
                                    String titleColor = dataObject.optString("moduleTitleColor");
                                    String img = dataObject.optString("moduleImgUrl");
                                    contextBean.moduleType.add(type);
                                    contextBean.moduleTitle.add(title);
                                    contextBean.moduleGotoUrl.add(url);
                                    contextBean.moduleSubtitle.add(subTitle);
                                    contextBean.moduleTitleColor.add(titleColor);
                                    contextBean.moduleImgUrl.add(img);
                                    JSONArray valueArray = dataObject.optJSONArray("value");

                                    contextBean.modulesArray.put(i, new ArrayList<HomePageItemBean>());
                                    int size = valueArray.length();
                                    for (int j = 0; j < size; j++) {
                                        JSONObject jsonObject1 = valueArray.optJSONObject(j);
                                        HomePageItemBean itemBean = new HomePageItemBean(jsonObject1);
                                        contextBean.modulesArray.get(i).add(itemBean);
                                    }
                                }
                            }
                        } else {
                            throw new RuntimeException("");
                        }
                        return contextBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomePageBean>() {
            @Override
            public void accept(HomePageBean contextBean) throws Exception {
                getView().showHomePage(true, contextBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // As in loadHomePage, a failure is reported only when no cached layout exists for
                // the user's city.
                if (ImageCache.hasCache("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0" + SharedPrefsHelper.getInstance().getUserInfo().getCityCode())) {
                    return;
                }
                getView().showHomePage(false, null);
            }
        });
    }

    @Override
    public void loadOldNews() {
        // The cached news is shown first. The network reply then calls showNews again if it
        // succeeds, or re-reads the cache if it fails, so showNews can run twice per call.
        loadTodayNews();

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityCode", BaseApplication.getUserInfo().getCityCode());
        new HttpRequest.PostRequest()
                .url("https://app.example/m2o-news/news/news_today_list")
                .withToken(true)
                .post()
                .params(params)
                .checkResponse(true)
                .retryCount(1)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomePagePresenter.this::onTodayNewsResponse, HomePagePresenter.this::onTodayNewsError);
    }

    private void onTodayNewsResponse(String s) throws Exception {
        JSONObject jsonObject = new JSONObject(s);
        String code = jsonObject.optString("code");
        if (TextUtils.equals("0000", code)) {
            // Caches the reply asynchronously under the same URL-plus-city key that loadTodayNews
            // reads.
            ImageCache.cacheStringAsync("https://app.example/m2o-news/news/news_today_list" + BaseApplication.getUserInfo().getCityCode(), s);
            List<NewsListBean> dataList = JsonUtils.parseList(jsonObject.optString("data"), NewsListBean.class);
            // At most 10 items are shown, so a 25-item list becomes subList(0, 10), a view backed
            // by the parsed list.
            if (dataList != null && dataList.size() > 10) {
                dataList = dataList.subList(0, 10);
            }
            view.showNews(dataList);
        } else {
            loadTodayNews();
        }
    }

    private void onTodayNewsError(Throwable throwable) throws Exception {
        Logger.info(TAG, throwable.getMessage());
        loadTodayNews();
    }

    @Override
    public void loadBottomData() {
        // Requests the IP-based location without a token. The reply is JSONP text handled by
        // onLocationResponse, and errors are only logged.
        new HttpRequest.PostRequest()
                .url("https://whois.pconline.com.cn/ipJson.jsp?callback=ipJson")
                .withToken(false)
                .get()
                .checkResponse(true)
                .retryCount(1)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomePagePresenter.this::onLocationResponse, HomePagePresenter::onLocationError);
    }

    private void onLocationResponse(String s) throws Exception {
        // An empty reply leaves the stored location unchanged.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // strip the JSONP callback wrapper around the JSON object
        String str = s.substring(s.lastIndexOf("{"), s.indexOf("}") + 1);
        // For the text ipJson({"pro":"A"}); the last { is at index 7 and the first } at index 17,
        // so substring(7, 18) is the bare object. The payload must be one object with no nested
        // braces, because the end is taken at the first closing brace.
        JSONObject jsonObject = new JSONObject(str);
        String provice = jsonObject.optString("pro");
        String proviceCode = jsonObject.optString("proCode");
        String cityName = jsonObject.optString("city");
        String cityCode = jsonObject.optString("cityCode");
        String ip = jsonObject.optString("ip");
        userLocation = new UserLocationBean(provice, proviceCode, cityName, cityCode, ip);

        // Attaches the location to the app-wide user info and persists it through
        // SharedPrefsHelper, so later reads of the saved user info include it.
        userInfo = BaseApplication.getUserInfo();
        userInfo.setRealLocationBean(userLocation);
        SharedPrefsHelper.getInstance().setUserInfo(userInfo);
    }

    /**
     * Static because it is passed as HomePagePresenter::onLocationError and uses no instance
     * state.
     */
    public static void onLocationError(Throwable throwable) throws Exception {
        Logger.info(TAG, throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadList(int pageNo, String type, int pageSize) {
        // Cached rotation news is shown first, and a good network reply replaces it.
        loadRotationNewsFromCache();

        ArrayMap<String, String> params = new ArrayMap<>();
        // The city comes from the persisted user info, and every value is sent as a string, so
        // page 1 becomes "1".
        params.put("cityCode", SharedPrefsHelper.getInstance().getUserInfo().getCityCode());
        params.put("type", type);
        params.put("page", pageNo + "");
        params.put("limit", pageSize + "");
        new HttpRequest.PostRequest()
                .url("https://app.example/news/news/list")
                .withToken(true)
                .post()
                .params(params)
                .checkResponse(true)
                .retryCount(1)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomePagePresenter.this::onRotationNewsResponse, HomePagePresenter.this::onRotationNewsError);
    }

    private void onRotationNewsResponse(JSONObject data) throws Exception {
        String code = data.optString("code");

        if (TextUtils.equals("0000", code)) {
            // Only the data object's text is cached. loadRotationNewsFromCache parses that same
            // text and reads dataLst, so both paths build the list the same way.
            CacheStore.getInstance().put("table_rotation_news_cache", data.optString("data"));
            JSONObject jsonObject = data.optJSONObject("data");
            OldNewsListBean oldNewsListBean = new OldNewsListBean();
            oldNewsListBean.setItems(JsonUtils.parseList(jsonObject.optString("dataLst"), OldNewsListBean.ItemsEntity.class));
            view.showOldNews(oldNewsListBean);
        } else {
            // A non-"0000" reply shows the cache again, which can be null if nothing has been
            // cached.
            loadRotationNewsFromCache();
        }
    }

    private void onRotationNewsError(Throwable throwable) throws Exception {
        loadRotationNewsFromCache();
    }

    /**
     * Fed only from loadTodayNews with cached text. If the cached code is not "0000", nothing is
     * shown.
     */
    private void onNewsListResponse(String s) throws Exception {
        if (StringUtils.isEmpty(s)) {
            view.showNews(null);
            return;
        }
        JSONObject jsonObject = new JSONObject(s);
        String code = jsonObject.optString("code");
        if (TextUtils.equals("0000", code)) {
            List<NewsListBean> dataList = JsonUtils.parseList(jsonObject.optString("data"), NewsListBean.class);
            // The result is capped at 10 items, the same as in onTodayNewsResponse.
            if (dataList != null && dataList.size() > 10) {
                dataList = dataList.subList(0, 10);
            }
            view.showNews(dataList);
        }
    }

    private void onNewsListError(Throwable throwable) throws Exception {
        view.showNews(null);
    }

    /**
     * Builds the layout request for the user's city but does not subscribe to it. A "0000" reply
     * is cached asynchronously under URL plus city code, the key that hasCache and
     * getCachedHomeObservable use.
     */
    public Observable<String> getDynamicHomeObservable() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityCode", SharedPrefsHelper.getInstance().getUserInfo().getCityCode());
        return new HttpRequest.PostRequest()
                .url("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0")
                .post()
                .params(params)
                .withToken(true)
                .checkResponse(true)
                .retryCount(1)
                .observe()
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (code.equals("0000")) {
                            ImageCache.cacheStringAsync("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0"
                                    + SharedPrefsHelper.getInstance().getUserInfo().getCityCode(), s);
                        }
                        return s;
                    }
                });
    }

    /**
     * Emits the cached layout text stored by getDynamicHomeObservable for the current city code.
     */
    public Observable<String> getCachedHomeObservable() {
        return ImageCache.getTextObservable("https://app.example/operation/home.v.2.0/getDynamicHome.v.2.0" + SharedPrefsHelper.getInstance().getUserInfo().getCityCode());
    }

    @Override
    public Map<Class<? extends BasePresenter>, BasePresenter> getPresenterMap() {
        // Registers this presenter under the DataContract.Presenter key, so lookups by that class
        // return this instance.
        Map<Class<? extends BasePresenter>, BasePresenter> map = new HashMap<>();
        map.put(DataContract.Presenter.class, HomePagePresenter.this);
        return map;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void showData(boolean showForm, String msg, DataBean dataBean) {
        // Forwards to the view unchanged.
        view.showData(showForm, msg, dataBean);
    }

    public final void saveNewVersionFlag(boolean isNewVersion) {
        // Stores the new-version flag and marks the update check as done in the application.
        SharedPrefsHelper.getInstance().putBoolean("exist_new_version_app_online", isNewVersion);
        IcityApplication.setIsCheckUpdate(true);
    }

    public final void loadTodayNews() {
        // The cache is read when the stream is subscribed and on the subscribing thread, because
        // no subscribeOn is set.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String cacheJson = ImageCache.getCachedString("https://app.example/m2o-news/news/news_today_list" + BaseApplication.getUserInfo().getCityCode());
                // With no cached text the stream only completes, so neither handler runs and
                // showNews is not called.
                if (!TextUtils.isEmpty(cacheJson)) {
                    emitter.onNext(cacheJson);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(HomePagePresenter.this::onNewsListResponse, HomePagePresenter.this::onNewsListError);
    }

    public final void loadRotationNewsFromCache() {
        // Reads and parses the cache synchronously on the calling thread.
        String cacheNews = CacheStore.getInstance().get("table_rotation_news_cache");
        if (!TextUtils.isEmpty(cacheNews)) {
            try {
                JSONObject jsonObject = new JSONObject(cacheNews);
                OldNewsListBean oldNewsListBean = new OldNewsListBean();
                oldNewsListBean.setItems(JsonUtils.parseList(jsonObject.optString("dataLst"), OldNewsListBean.ItemsEntity.class));
                view.showOldNews(oldNewsListBean);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparsable cache text shows null, the same as a missing cache.
                view.showOldNews(null);
            }
        } else {
            view.showOldNews(null);
        }
    }
}
