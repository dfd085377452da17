/*
 * Fetches the user's real-name check details and records that the user authorized an app. Each
 * call sends a token-bearing POST with caching enabled and observes the string response on the
 * Android main thread. The check response is parsed, and its name and idCard fields go to the
 * view's setTm. The auth-record response goes to an empty static handler. Errors from both
 * requests go to onError, which is also empty.
 */
package realname.presenter;

import androidx.collection.ArrayMap;

import realname.contract.RealNameCheckContract;

import org.json.JSONObject;

import app.config2.HttpRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RealNameCheckPresenter implements RealNameCheckContract.Presenter {

    public RealNameCheckContract.View view;

    public RealNameCheckPresenter(RealNameCheckContract.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadCheckInfo() {
        // The body is an empty JSON object; the request needs only the token.
        new HttpRequest.PostRequest()
                .enableCache(true)
                .jsonBody(new JSONObject())
                .url("https://app.backend.example/usercenter/check/getCheckInfoByDesensitization")
                .withToken(true)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    setIdentity(s);
                }, e -> onError(e));
    }

    public static void onError(Throwable e) throws Exception {
    }

    private void setIdentity(String s) throws Exception {
        // Throws JSONException if the response body isn't a JSON object.
        JSONObject rep = new JSONObject(s);
        JSONObject result = rep.optJSONObject("data");
        // A missing or non-object data field becomes an empty object, so optString then gives
        // setTm empty strings for both values.
        if (result == null) {
            result = new JSONObject();
        }
        view.setTm(result.optString("name"), result.optString("idCard"));
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void addAuthRecord(String appId) {
        // appId is sent as a form parameter, not a JSON body.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("appId", appId);

        new HttpRequest.PostRequest()
                .enableCache(true)
                .url("https://app.backend.example/icityapp/app.v.2.0/addAppCustAuthRecord")
                .withToken(true)
                .params(map)
                .observe()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            onAuthRecorded(s);
        }, e -> onError(e));

    }

    public static void onAuthRecorded(String s) throws Exception {
    }
}
