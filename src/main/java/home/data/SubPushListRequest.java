/*
 * Requests one page of subscription push records as form parameters. It reports the total count
 * and the parsed HomeBottomOne list to a BottomOneCallback on the main thread. The reply's
 * top-level total decides whether the data array is parsed at all. Code "200" means success.
 * Failures report a count of 0 and a null list with the fixed error text.
 */
package home.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.config2.HttpRequest;

import app.util.JsonUtils;

import com.caldanor.busi_home.model.HomeBottomOne;

import home.callback.HomeBottomCallback;

import java.util.ArrayList;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SubPushListRequest extends HomeBottomCallback.BottomSizeClickCallback {

    public HomeBottomCallback.BottomOneCallback listener;

    public SubPushListRequest(HomeBottomCallback.BottomOneCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBottomSizeClick(String subTypes, String pushCycleType, int pageNo, int pageSize) {
        // Form values are all strings, so pageNo 3 is sent as "3".
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("subType", subTypes);
        params.put("pushCycleType", pushCycleType);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        new HttpRequest.PostRequest()
                .url("https://cloud.example/prod-api/business/subPushRecord/getSubPushList")
                .withToken(true)
                .post()
                .params(params)
                .hostType(2)
                .checkResponse(true)
                .retryCount(1)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubPushListRequest.this::onSubPushResponse, SubPushListRequest.this::onSubPushError);
    }

    private void onSubPushResponse(JSONObject object) throws Exception {
        String code = object.optString("code");

        if (TextUtils.equals("200", code)) {
            // total defaults to 0 when it is missing or not numeric.
            int countNumber = object.optInt("total", 0);
            // Only a positive total leads to parsing data. A total of 0 yields a null list even if
            // the reply carries rows.
            if (countNumber > 0) {
                ArrayList<HomeBottomOne> datas = JsonUtils.parseList(object.optString("data"), HomeBottomOne.class);
                listener.onBottomOneLoaded(true, "", countNumber, datas);
            } else {
                listener.onBottomOneLoaded(true, "", countNumber, null);
            }
        } else {
            // A failed reply reports count 0, so the receiver cannot tell it apart from an empty
            // result by the count alone.
            listener.onBottomOneLoaded(false, "人气太旺了[" + code + "]", 0, null);
        }
    }

    private void onSubPushError(Throwable throwable) throws Exception {
        // Transport and parse errors report the fixed error text without a code.
        listener.onBottomOneLoaded(false, "人气太旺了", 0, null);
    }

}
