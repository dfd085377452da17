/*
 * Fetches the dictionary entries for one dictType with an authorised GET and passes the parsed
 * HomeBottomMoreBean list to a BottomMoreCallback on the main thread. Both success and failure
 * echo back the dictType and tag the click supplied, so the receiver can match each result to its
 * request. Code "200" means success. Any other code or an error gives a null list.
 */
package home.data;

import android.text.TextUtils;

import app.config2.HttpRequest;

import app.util.JsonUtils;

import com.caldanor.busi_home.model.HomeBottomMoreBean;

import home.callback.HomeBottomCallback;

import java.util.ArrayList;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DictDataRequest extends HomeBottomCallback.BottomItemClickCallback {

    public HomeBottomCallback.BottomMoreCallback listener;

    public DictDataRequest(HomeBottomCallback.BottomMoreCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBottomClick(String dictType, String tag) {
        // dictType is appended to the URL path as given, and no request body is sent.
        new HttpRequest.PostRequest()
                .url("https://cloud.example/prod-api/system/dict/data/type/" + dictType)
                .withToken(true)
                .get()
                .hostType(2)
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> DictDataRequest.this.onDictDataResponse(dictType, tag, jsonObject), err -> DictDataRequest.this.onDictDataError(dictType, tag, err));
    }

    private void onDictDataResponse(String dictType, String tag, JSONObject object) throws Exception {
        String code = object.optString("code");

        if (TextUtils.equals("200", code)) {
            ArrayList<HomeBottomMoreBean> datas = JsonUtils.parseList(object.optString("data"), HomeBottomMoreBean.class);
            listener.onBottomMoreLoaded(true, "", dictType, tag, datas);
        } else {
            // On a non-200 code the code is shown in brackets after the fixed error text, and
            // dictType and tag are still passed along.
            listener.onBottomMoreLoaded(false, "人气太旺了[" + code + "]", dictType, tag, null);
        }
    }

    private void onDictDataError(String dictType, String tag, Throwable throwable) throws Exception {
        listener.onBottomMoreLoaded(false, "人气太旺了", dictType, tag, null);
    }

}
