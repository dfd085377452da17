/*
 * Posts a paged query for a dynamic list and reports the parsed HomeBottomFour list, or a failure
 * message, to a BottomFourCallback on the main thread. The argument names differ from the body
 * keys they fill: subTypes becomes keyword, sortRange becomes sort, organCode becomes dataScope
 * and roleList becomes levelList. Code "200" means success. Any other code or a transport error
 * gives a null list.
 */
package home.data;

import android.text.TextUtils;

import app.config2.HttpRequest;

import app.util.JsonUtils;

import com.caldanor.busi_home.model.HomeBottomFour;

import home.callback.HomeBottomCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DynamicListRequest extends HomeBottomCallback.BottomArrayClickCallback {

    public HomeBottomCallback.BottomFourCallback listener;

    public DynamicListRequest(HomeBottomCallback.BottomFourCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBottomArrayClick(String subTypes, String sortRange, String organCode, JSONArray roleList, int pageNo, int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", subTypes);
            params.put("sort", sortRange);
            params.put("dataScope", organCode);
            // roleList is placed in the body as the given JSONArray.
            params.put("levelList", roleList);
            // Paging values go out as strings here, while the other JSON bodies in this package
            // send numbers. For example, pageNo 2 is sent as "2".
            params.put("pageNo", pageNo + "");
            params.put("pageSize", pageSize + "");
        } catch (Exception e) {

        }
        new HttpRequest.PostRequest()
                .url("https://cloud.example/prod-api/business/dynamic/list")
                .withToken(true)
                .post()
                .jsonBody(params)
                .hostType(2)
                .checkResponse(true)
                .retryCount(1)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DynamicListRequest.this::onDynamicListResponse, DynamicListRequest.this::onDynamicListError);
    }

    private void onDynamicListResponse(JSONObject object) throws Exception {
        String code = object.optString("code");

        if (TextUtils.equals("200", code)) {
            // The data array is parsed straight into the list. There is no total-count check, so
            // an empty array gives whatever parseList returns for it.
            ArrayList<HomeBottomFour> datas = JsonUtils.parseList(object.optString("data"), HomeBottomFour.class);
            listener.onBottomFourLoaded(true, "", datas);
        } else {
            listener.onBottomFourLoaded(false, "人气太旺了[" + code + "]", null);
        }
    }

    /**
     * Any transport or parse failure reports the fixed error text without a code.
     */
    private void onDynamicListError(Throwable throwable) throws Exception {
        listener.onBottomFourLoaded(false, "人气太旺了", null);
    }

}
