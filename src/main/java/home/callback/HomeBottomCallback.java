package home.callback;

import com.caldanor.busi_home.model.HomeBottomFour;
import com.caldanor.busi_home.model.HomeBottomMoreBean;
import com.caldanor.busi_home.model.HomeBottomOne;
import com.caldanor.busi_home.model.HomeBottomTwo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contracts between the home page bottom tabs and their list requests. Each request type offers
 * loadList (or requestDictData) to its tab and carries the request out in its on...Click method;
 * the tab gets the outcome back through its on...Loaded callback.
 */
public class HomeBottomCallback {

    /**
     * Subscription push records, paged by number and size.
     */
    public abstract static class BottomSizeClickCallback {

        public void loadList(String subTypes, String pushCycleType, int pageNo, int pageSize) {
            onBottomSizeClick(subTypes, pushCycleType, pageNo, pageSize);
        }

        public abstract void onBottomSizeClick(String subTypes, String pushCycleType, int pageNo, int pageSize);
    }

    public interface BottomOneCallback {
        void onBottomOneLoaded(boolean isSuccess, String message, int total, List<HomeBottomOne> list);
    }

    /**
     * Area opportunities: keyword, sort field and a JSON filter, paged.
     */
    public abstract static class BottomPageClickCallback {

        public void loadList(String keyword, String sort, JSONObject params, int pageNo, int pageSize) {
            onBottomPageClick(keyword, sort, params, pageNo, pageSize);
        }

        public abstract void onBottomPageClick(String keyword, String sort, JSONObject params, int pageNo, int pageSize);
    }

    public interface BottomTwoRefreshCallback {
        void onBottomTwoRefreshLoaded(boolean isSuccess, String message, List<HomeBottomTwo> items);
    }

    /**
     * Customer opportunities: keyword, sort field, a JSON filter and the data scope level, paged.
     */
    public abstract static class BottomJsonClickCallback {

        public void loadList(String keyword, String sort, JSONObject esParams, String level, int pageNo, int pageSize) {
            onBottomJsonClick(keyword, sort, esParams, level, pageNo, pageSize);
        }

        public abstract void onBottomJsonClick(String keyword, String sort, JSONObject esParams, String level, int pageNo, int pageSize);
    }

    public interface BottomTwoCallback {
        void onBottomTwoLoaded(boolean isSuccess, String message, List<HomeBottomTwo> items);
    }

    /**
     * Risk dynamics: keyword, sort range, organisation scope and a list of levels, paged.
     */
    public abstract static class BottomArrayClickCallback {

        public void loadList(String subTypes, String sortRange, String organCode, JSONArray roleList, int pageNo, int pageSize) {
            onBottomArrayClick(subTypes, sortRange, organCode, roleList, pageNo, pageSize);
        }

        public abstract void onBottomArrayClick(String subTypes, String sortRange, String organCode, JSONArray roleList, int pageNo, int pageSize);
    }

    public interface BottomFourCallback {
        void onBottomFourLoaded(boolean isSuccess, String message, List<HomeBottomFour> items);
    }

    /**
     * Dictionary entries of one type for the filter panels. The tag comes back with the result.
     */
    public abstract static class BottomItemClickCallback {

        public void requestDictData(String dictType, String tag) {
            onBottomClick(dictType, tag);
        }

        public abstract void onBottomClick(String dictType, String tag);
    }

    public interface BottomMoreCallback {
        void onBottomMoreLoaded(boolean success, String msg, String dictType, String tag, List<HomeBottomMoreBean> data);
    }
}
