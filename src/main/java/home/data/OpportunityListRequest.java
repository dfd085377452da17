/*
 * Posts a paged opportunity search with a keyword, a sort and a caller-built params object. It
 * reports the parsed HomeBottomTwo list, or a failure, to a BottomTwoRefreshCallback on the main
 * thread. Unlike CustomerOptntRequest, it adds no date window and does not check a total count
 * before parsing. Code "200" means success. Any other code or a transport error gives a null list
 * and the fixed error text.
 */
package home.data;

import android.text.TextUtils;

import app.config2.HttpRequest;

import app.util.JsonUtils;

import com.caldanor.busi_home.model.HomeBottomTwo;

import home.callback.HomeBottomCallback;

import java.util.ArrayList;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OpportunityListRequest extends HomeBottomCallback.BottomPageClickCallback {

    /**
     * Must be non-null, since each handler calls it once per request.
     */
    public HomeBottomCallback.BottomTwoRefreshCallback listener;

    public OpportunityListRequest(HomeBottomCallback.BottomTwoRefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBottomPageClick(String keyword, String sort, JSONObject params, int pageNo, int pageSize) {
        JSONObject body = new JSONObject();
        try {
            body.put("keyword", keyword);
            body.put("sort", sort);
            // The caller's object is nested under the key "params" as given, with nothing added to
            // it.
            body.put("params", params);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
        } catch (Exception e) {

        }
        new HttpRequest.PostRequest()
                .url("https://cloud.example/prod-api/h5service/opportunity/list")
                .withToken(true)
                .post()
                .hostType(2)
                .jsonBody(body)
                .checkResponse(false)
                .retryCount(1)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpportunityListRequest.this::onOpportunityResponse, OpportunityListRequest.this::onOpportunityError);
    }

    private void onOpportunityResponse(JSONObject object) throws Exception {
        String code = object.optString("code");

        if (TextUtils.equals("200", code)) {
            // A 200 reply without a data object leaves data null, so the next line throws. RxJava
            // then passes that error to onOpportunityError, which reports failure.
            JSONObject data = object.optJSONObject("data");
            ArrayList<HomeBottomTwo> dataList = JsonUtils.parseList(data.optString("dataList"), HomeBottomTwo.class);

            // An empty dataList still counts as success, with whatever parseList returns for it.
            listener.onBottomTwoRefreshLoaded(true, "", dataList);
        } else {
            // On a non-200 code the code is shown in brackets, for example [401], after the fixed
            // error text.
            listener.onBottomTwoRefreshLoaded(false, "人气太旺了[" + code + "]", null);
        }
    }

    private void onOpportunityError(Throwable throwable) throws Exception {
        listener.onBottomTwoRefreshLoaded(false, "人气太旺了", null);
    }

}
