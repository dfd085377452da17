/*
 * Declares the home screen's view and presenter pair. HomeView holds the callbacks a presenter
 * uses to push banners, list pages, detail, count, notice, empty, error and loading states.
 * HomePresenter holds the requests that screen can issue. Both extend the mvp base types without
 * type parameters, so nothing here ties a particular HomeView to a HomePresenter.
 */
package app.main.contract;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

public interface HomeContract {

    interface HomeView extends mvp.IView {

        void showHomeBanners(String isLogin, ArrayMap<String, String> navParam);

        void showHomeState(boolean empty, String notify);

        void showHomeList(boolean append, String resultMsg);

        void showHomeNotice(boolean deleted, String notify);

        void showHomeEmpty();

        void showHomeDetail(boolean deleted, String applyId, String notify);

        void showHomeError(boolean append, String resultMsg);

        void hideHomeLoading();

        void showHomeUpdate(boolean ok, String applyId, String notify);

        void showHomeMessage(boolean readed, String notify);

        void showHomeCount(boolean ok, String notify);
    }

    interface HomePresenter extends mvp.IPresenter {

        void refreshHome();

        void loadHomeCount(String verifyCode);

        void loadHomeList(String refreshList, String loadMore);

        void loadMoreHome();

        void saveHomeFilter(ArrayMap<String, String> navParam);

        void checkHomeItem(String isIcity, String applyId, String notify);

        void openHomeItem(String applyId);

        void loadHomeDetail(String isRefresh, String applyId);

        void submitHomeForm(String keyParam, String type, String custId, @Nullable String notify);

        void submitHomeAction(String type, String keyParam, String notify);
    }

}
