/*
 * Posts a paged customer search that always covers the last 30 days and reports the parsed
 * HomeBottomTwo list, or a failure, to a BottomTwoCallback. onBottomJsonClick builds the JSON body
 * and starts the RxJava request. The reply is handled on the main thread, and exactly one of the
 * two private handlers turns it into a single onBottomTwoLoaded call. Success is keyed on the
 * string code "200". An empty or missing result still counts as success, with a null list.
 */
package home.data;

import android.text.TextUtils;

import app.config2.HttpRequest;

import app.util.DateTimeUtil;
import app.util.JsonUtils;

import com.caldanor.busi_home.model.HomeBottomTwo;

import home.callback.HomeBottomCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CustomerOptntRequest extends HomeBottomCallback.BottomJsonClickCallback {

    /**
     * Must be non-null. Both handlers call it directly, once per request.
     */
    public HomeBottomCallback.BottomTwoCallback listener;

    public CustomerOptntRequest(HomeBottomCallback.BottomTwoCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBottomJsonClick(String keyword, String sort, JSONObject esParams, String level, int pageNo, int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
            params.put("sort", sort);
            // The body holds the caller's esParams object itself, so the date range added to it a
            // few lines below still ends up in the request. A null esParams throws there, and the
            // catch then leaves dataScope, pageNo and pageSize out of the body.
            params.put("esParams", esParams);
            // occurrence time range: the last 30 days up to today
            JSONArray arr = new JSONArray();
            String endDate = DateTimeUtil.getCurrentDate();
            // Both ends use yyyy-MM-dd, and the single array entry has the form start~end, for
            // example the date 30 days back, then ~, then today.
            String startDate = DateTimeUtil.addDays(endDate, "yyyy-MM-dd", -30);
            arr.put(startDate + "~" + endDate);
            // This overwrites any optnt_occur_time the caller put in esParams, and the caller sees
            // the change in its own object.
            esParams.put("optnt_occur_time", arr);
            params.put("dataScope", level);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);

        } catch (Exception e) {

        }
        // The reply reaches onCustomerOptntResponse on the main thread. Transport and parse errors
        // go to onCustomerOptntError, so the listener hears back once either way.
        new HttpRequest.PostRequest()
                .url("https://cloud.example/prod-api/h5service/customer/customerOptnt")
                .withToken(true)
                .post()
                .jsonBody(params)
                .hostType(2)
                .checkResponse(false)
                .retryCount(1)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CustomerOptntRequest.this::onCustomerOptntResponse, CustomerOptntRequest.this::onCustomerOptntError);
    }

    private void onCustomerOptntResponse(JSONObject object) throws Exception {
        String code = object.optString("code");

        if (TextUtils.equals("200", code)) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                JSONObject total = data.optJSONObject("total");
                if (total != null) {
                    int value = total.optInt("value");
                    // The hit count under data.total.value gates parsing. A value of zero, a
                    // missing total and a missing data object all give a successful load with a
                    // null list rather than an empty one.
                    if (value > 0) {
                        ArrayList<HomeBottomTwo> dataList = JsonUtils.parseList(data.optString("dataList"), HomeBottomTwo.class);
                        listener.onBottomTwoLoaded(true, "", dataList);
                    } else {
                        listener.onBottomTwoLoaded(true, "", null);
                    }
                } else {
                    listener.onBottomTwoLoaded(true, "", null);
                }
            } else {
                listener.onBottomTwoLoaded(true, "", null);
            }
        } else {
            // The server code is appended in brackets, so a reply with code 500 shows the fixed
            // error text followed by [500].
            listener.onBottomTwoLoaded(false, "人气太旺了[" + code + "]", null);
        }
    }

    private void onCustomerOptntError(Throwable throwable) throws Exception {
        listener.onBottomTwoLoaded(false, "人气太旺了", null);
    }

}
