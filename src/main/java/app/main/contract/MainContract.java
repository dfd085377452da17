/*
 * Groups the view and presenter interfaces for the main screen and its city, settings, version,
 * notice, order and service features. BasePresenter and View form the pair that MainPresenter
 * implements: the presenter fetches city, update, shortcut, location and notice data, and the view
 * receives results through shortcut, update-dialog and notice callbacks. MainView with
 * CityPresenter, and NoticeView with NoticePresenter, reference each other through the mvp type
 * parameters; the other pairs use the raw base types.
 */
package app.main.contract;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.caldanor.comp_update.AppVersionBean;

import java.util.Map;

import org.json.JSONArray;

public interface MainContract {

    interface BaseView extends mvp.IView {
    }

    interface BasePresenter extends mvp.IPresenter {

        /**
         * Passing true makes MainPresenter also match the located city in the list, which needs a
         * location stored by an earlier getLocation.
         */
        void getCityList(boolean isLocation);

        void checkUpdate();

        void getShortcuts();

        void getLocation();

        void updateCurrentCityCode(String cityCode);

        void checkNoticeState(String msgId);

        /**
         * The map is keyed by model class, so each model type can appear at most once.
         */
        Map<Class<? extends model.BaseModel>, model.BaseModel> getModelMap();
    }

    /** The main screen, as its presenter drives it. */
    interface View extends BaseView {

        void changeBottomTab(int index);

        /**
         * MainPresenter hands this Context to LocationManager2 when requesting a location.
         */
        Context getViewContext();

        void onShortcutGot(JSONArray array);

        /**
         * appIsUpdate and isInstall are independent flags; MainPresenter passes isInstall true
         * only when a saved APK is at least the expected size.
         */
        void showUpdateDialog(boolean appIsUpdate, boolean isInstall, AppVersionBean bean);

        void onCheckNoticeStateResult(boolean stateAvailable);
    }

    interface MainView extends mvp.IView<CityPresenter> {

        void showCityState(boolean empty, String notify);

        Context getViewContext();

        void setLocating(boolean locating);
    }

    interface CityPresenter extends mvp.IPresenter<MainView> {

        void loadCityList(String latlng, String error);

        void switchCity(String cityCode);
    }

    interface SettingsView extends mvp.IView {

        void showSettingsState(boolean ok, boolean empty, String notify);
    }

    interface SettingsPresenter extends mvp.IPresenter {

        void saveSettings(String notify);
    }

    interface VersionView extends mvp.IView {

        void showVersionUpdate(boolean ok, String version, String notify);

        void showVersionResult(boolean ok, String notify);
    }

    interface VersionPresenter extends mvp.IPresenter {

        void checkVersion(String version, String notify);

        void skipVersion(String version);
    }

    interface NoticeView extends mvp.IView<NoticePresenter> {

        void showNoticeState(boolean readed);

        void showNoticeResult(boolean ok, String notify);
    }

    interface NoticePresenter extends mvp.IPresenter<NoticeView> {

        void loadNotice(String msgId);

        void readNotice(String msgId);
    }

    interface OrderView extends mvp.IView {

        void showOrders(String keyword, ArrayMap<String, String> refreshList);

        void showOrderDetail(String id, String cityId, String notify);

        void showOrderState(boolean cancel, String resultMsg);

        void setOrderLoading(boolean isLoading);
    }

    interface OrderPresenter extends mvp.IPresenter {

        void submitOrder(String property, Map<String, String> params, String notify);

        void cancelOrder(String orderId, String notify);
    }

    interface ServiceView extends mvp.IView {

        void showServiceState(boolean isAdd, String resultMsg);

        void showServiceResult(String serviceId, String resultMsg);
    }

    interface ServicePresenter extends mvp.IPresenter {

        void refreshService();

        /**
         * key may be null, so implementations must accept a missing key.
         */
        void requestService(String userName, String password, @Nullable String key);
    }

}
