package presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.square.model.SquareBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.LoginUtil;
import app.config2.HttpRequest;
import app.history.AppHistoryDao;
import app.util.JsonUtils;
import app.util.Logger;
import callback.SquareCallbacks;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Data of the square (app list) screen: the app groups of the current city, where group 0 is the
 * user's favourites (its appCount is how many may be kept), the badge counts of the apps with
 * messages, and the recently used apps (local history). Favourites are changed in memory while
 * editing and sent to the server as a whole by saveSelectedIds; getLocalJson keeps the list as it
 * was last loaded or saved, so an edit can be dropped.
 */
public class SquarePresenter {
    public static final String TAG = "SquarePresenter";
    /** The groups and apps of cityCode; with a token also the user's favourites and badges. */
    public static final String SQUARE_APPS_URL = "https://app.service.example/icityapp/app.v.2.0/getSquareApplications";
    /** Saves the user's favourites of cityCode: appIds in their order, comma separated. */
    public static final String SAVE_COLLECTION_URL = "https://app.service.example/icityapp/appUsr/saveCollectApplications";
    /** The apps that show a badge, in the order of the counts passed to onLocationsReady. */
    public static final String[] BADGE_CODES = {"H_suishoupai", "H_gov_illegalBuilding", "H_gov_woodpecker", "H_gov_12345hotline"};
    public static final String SUCCESS_CODE = "0000";
    public static final String NET_ERROR = "网络异常，请稍后重试";

    private final SquareCallbacks.SquareListener listener;
    private final ArrayList<SquareBean> squareBeans = new ArrayList<>();
    private String localJson = "[]";

    public SquarePresenter(SquareCallbacks.SquareListener listener) {
        this.listener = listener;
    }

    /**
     * The list the screen shows. It is the same object every time: loads and a dropped edit
     * refill it in place.
     */
    public ArrayList<SquareBean> getSquareBeans() {
        return squareBeans;
    }

    /** The list as last loaded from or saved to the server, as JSON (JsonUtils.parseList reads it). */
    public String getLocalJson() {
        return localJson;
    }

    /** Loads the list; a failure shows on the screen (onDataLoaded with success false). */
    public void loadData() {
        listener.onLoadStart();
        listener.hideFixedTopLayout();
        requestList(false);
    }

    /** Loads the list again without showing a failure as an empty screen (onRequestFailed). */
    public void reloadData() {
        requestList(true);
    }

    /** Reports the recently used apps of the logged-in user (onFavoriteIds). */
    public void refresh() {
        if (!LoginUtil.getInstance().isLogin()) {
            return;
        }
        AppHistoryDao.getInstance().queryAppIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFavoriteIds,
                        throwable -> Logger.error(TAG, "app history", throwable));
    }

    /** Adds the app to the favourites (in memory, until saveSelectedIds). */
    public void addToCollection(SquareBean.SquareItemBean item) {
        if (squareBeans.isEmpty() || item == null) {
            return;
        }
        ArrayList<SquareBean.SquareItemBean> favourites = favourites();
        if (indexOf(favourites, item.id) < 0) {
            favourites.add(item);
        }
        markCollection(item.id, "1");
        listener.onRefreshRequested();
    }

    /** Takes the app out of the favourites (in memory, until saveSelectedIds). */
    public void removeFromCollection(SquareBean.SquareItemBean item) {
        if (squareBeans.isEmpty() || item == null) {
            return;
        }
        ArrayList<SquareBean.SquareItemBean> favourites = favourites();
        int index = indexOf(favourites, item.id);
        if (index >= 0) {
            favourites.remove(index);
        }
        markCollection(item.id, "0");
        listener.onRefreshRequested();
    }

    /**
     * Saves the favourites, ids like "12,7,30" in their order. On success the list is loaded
     * again from the server; on failure the last saved list is shown again and the failure
     * reported (onRequestFailed with isCollection true).
     */
    public void saveSelectedIds(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode());
        params.put("appIds", ids == null ? "" : ids);
        new HttpRequest.PostRequest()
                .url(SAVE_COLLECTION_URL)
                .params(params)
                .withToken(true)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    if (SUCCESS_CODE.equals(answer.optString("code"))) {
                        requestList(false);
                    } else {
                        restoreSaved(answer.optString("msg", "保存失败"));
                    }
                }, throwable -> {
                    Logger.error(TAG, "save collection", throwable);
                    restoreSaved(NET_ERROR);
                });
    }

    private void restoreSaved(String msg) {
        squareBeans.clear();
        squareBeans.addAll(JsonUtils.parseList(localJson, SquareBean.class));
        if (!squareBeans.isEmpty()) {
            listener.onDataLoaded(true, squareBeans, "");
        }
        listener.onRequestFailed(true, msg);
    }

    private void requestList(final boolean silent) {
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode());
        new HttpRequest.PostRequest()
                .url(SQUARE_APPS_URL)
                .params(params)
                .withToken(true)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> onListAnswer(answer, silent), throwable -> {
                    Logger.error(TAG, "square list", throwable);
                    onListFailed(NET_ERROR, silent);
                });
    }

    private void onListAnswer(JSONObject answer, boolean silent) {
        JSONArray data = answer.optJSONArray("data");
        if (!SUCCESS_CODE.equals(answer.optString("code")) || data == null || data.length() == 0) {
            onListFailed(answer.optString("msg", "暂无应用"), silent);
            return;
        }
        List<SquareBean> beans = JSON.parseArray(data.toString(), SquareBean.class);
        for (SquareBean bean : beans) {
            if (bean.list == null) {
                bean.list = new ArrayList<>();
            }
        }
        squareBeans.clear();
        squareBeans.addAll(beans);
        localJson = new Gson().toJson(squareBeans);
        listener.onLocationsReady(badgeCounts(answer.optJSONObject("badgeCounts")));
        listener.onDataLoaded(true, squareBeans, "");
    }

    private void onListFailed(String msg, boolean silent) {
        if (silent) {
            listener.onRequestFailed(false, msg);
        } else {
            listener.onDataLoaded(false, null, msg);
        }
    }

    /** The counts in BADGE_CODES order, or null (no badges) when the answer has none. */
    private static int[] badgeCounts(JSONObject counts) {
        if (counts == null) {
            return null;
        }
        int[] result = new int[BADGE_CODES.length];
        for (int i = 0; i < BADGE_CODES.length; i++) {
            result[i] = counts.optInt(BADGE_CODES[i], 0);
        }
        return result;
    }

    private ArrayList<SquareBean.SquareItemBean> favourites() {
        SquareBean collection = squareBeans.get(0);
        if (collection.list == null) {
            collection.list = new ArrayList<>();
        }
        return collection.list;
    }

    private static int indexOf(List<SquareBean.SquareItemBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** Sets isCollection of every entry of the app in the groups after the favourites. */
    private void markCollection(int id, String isCollection) {
        for (int i = 1; i < squareBeans.size(); i++) {
            ArrayList<SquareBean.SquareItemBean> list = squareBeans.get(i).list;
            for (int k = 0; list != null && k < list.size(); k++) {
                if (list.get(k).id == id) {
                    list.get(k).isCollection = isCollection;
                }
            }
        }
    }

    private static String cityCode() {
        String cityCode = BaseApplication.getUserInfo().getCityCode();
        return TextUtils.isEmpty(cityCode) ? "" : cityCode;
    }
}
