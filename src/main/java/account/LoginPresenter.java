/*
 * Runs a two-step login and reports the outcome to the view. requestService posts the credentials
 * through UserApiImpl.login. On code "200" it passes the returned access token and tenant id to
 * HttpRequest.saveToken, then calls refreshService. refreshService fetches the user info and, on
 * "200", hands it to LoginUtil.doLogin before reporting success. Both steps deliver results on the
 * Android main thread through showServiceState, with the server code appended on failure. The view
 * and context are fixed at construction, and detachView and start do nothing.
 */
package account;

import app.account.LoginUtil;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;
import app.main.contract.MainContract;
import app.config2.HttpRequest;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter implements MainContract.ServicePresenter {

    private UserApiImpl userApi;
    private MainContract.ServiceView view;
    private Context context;

    public LoginPresenter(MainContract.ServiceView view, Context context) {
        this.view = view;
        this.context = context;
        userApi = UserApiImpl.getInstance();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void refreshService() {
        // The returned subscription is not kept. observeOn moves both consumers to the main
        // thread, so the view is only touched there.
        userApi.getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                String code = jsonObject.optString("code");
                // Only the string "200" counts as success. optString yields "" when "code" is
                // absent, so that case reaches default and shows "登录失败[]".
                switch (code) {
                    case "200":
                        // The whole response object, not just its data part, goes to doLogin
                        // together with the presenter's context.
                        LoginUtil.getInstance().doLogin(context, jsonObject, false, null);
                        view.showServiceState(true, "登录成功");
                        break;
                    default:
                        view.showServiceState(false, "登录失败[" + code + "]");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and parsing errors land here and show the message without any code.
                view.showServiceState(false, "登录失败");
            }
        });
    }

    @Override
    public void start() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void requestService(String userName, String password, @Nullable String key) {
        userApi.login(userName, password, key).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String code = jsonObject.optString("code");
                        switch (code) {
                            case "200": {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                String access_token = jsonObject1.optString("access_token");
                                String tenant_id = jsonObject1.optString("tenant_id");
                                String expires_in = jsonObject1.optString("expires_in");
                                // getUserInfo is built withToken(true), so the new token and
                                // tenant id are handed to HttpRequest before refreshService issues
                                // that call.
                                HttpRequest.getInstance().saveToken(access_token, tenant_id);
                                // Success is reported only from refreshService, so a login that
                                // saved a token but whose user-info call then fails still shows a
                                // failure.
                                refreshService();
                                break;
                            }
                            default:
                                view.showServiceState(false, "登录失败[" + code + "]");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showServiceState(false, "登录失败");
                    }
                });
    }
}
