package callback;

import com.caldanor.icity.square.model.SquareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of the square (app list) screen.
 */
public class SquareCallbacks {

    /**
     * What SquarePresenter reports to the square screen, always on the main thread.
     */
    public interface SquareListener {

        /** A full load of the list has started. */
        void onLoadStart();

        /**
         * The badge counts of the four apps with messages, in this order: H_suishoupai,
         * H_gov_illegalBuilding, H_gov_woodpecker, H_gov_12345hotline. Sent before onDataLoaded.
         */
        void onLocationsReady(int[] locations);

        /** The ids of the recently used apps, newest first. */
        void onFavoriteIds(List<Integer> favoriteList);

        /**
         * The list has loaded (group 0 is the user's favourites, with its limit in appCount) or
         * failed with errorMessage. data is the presenter's own list.
         */
        void onDataLoaded(boolean success, ArrayList<SquareBean> data, String errorMessage);

        /** The favourites changed in memory (edit mode): the grids are to be redrawn. */
        void onRefreshRequested();

        /**
         * A request failed: saving the favourites (isCollection) or a silent reload of the list.
         */
        void onRequestFailed(boolean isCollection, String msg);

        /** The list is being rebuilt, so the fixed tab strip is hidden until the list scrolls. */
        void hideFixedTopLayout();

        /** Edit mode of the favourites was asked for. */
        void onEditRequested();
    }
}
