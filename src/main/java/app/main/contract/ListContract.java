/*
 * Declares a list screen's presenter and view pair. ListPresenter takes paging, item, filter, sort
 * and search requests keyed by string codes and an ArrayMap of nav parameters. ListView receives
 * outcomes as a boolean flag with a message string.
 */
package app.main.contract;

import androidx.collection.ArrayMap;

public interface ListContract {

    interface ListPresenter extends mvp.IPresenter {

        void loadListPage(String navCode, String pageItem, ArrayMap<String, String> navParam);

        void loadListItem(String auditId, String status);

        void filterList(String navCode, ArrayMap<String, String> navParam);

        void sortList(String navCode, String selectId, String selectCode);

        void searchList(String inputName, String inputCode);
    }

    interface ListView extends mvp.IView {

        void showListState(boolean empty, String notify);

        void showListResult(boolean ok, String notify);

        void showListError(boolean ok, String notify);
    }

}
