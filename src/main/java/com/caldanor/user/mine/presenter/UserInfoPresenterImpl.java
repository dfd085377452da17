package com.caldanor.user.mine.presenter;

import app.config2.HttpRequest;

import com.caldanor.user.mine.model.TenantBean;

import contract.MineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Loads the tenant of the logged-in user for the user info screen.
 */
public class UserInfoPresenterImpl {
    public static final String TENANT_URL = "https://cloud.service.example/prod-api/system/tenant/getTenantInfo";
    public MineContract.UseInfoView view;

    public UserInfoPresenterImpl(MineContract.UseInfoView view) {
        this.view = view;
    }

    /**
     * GET with the token; code "200" with a data object gives the tenant, any other answer or a
     * failed request gives the failure with a message.
     */
    public void loadTenant() {
        new HttpRequest.PostRequest().url(TENANT_URL).get().withToken(true).observe()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                String code = json.optString("code");
                JSONObject data = json.optJSONObject("data");
                if (code.equals("200") && data != null) {
                    view.showTenant(true, "", new TenantBean(data));
                } else {
                    view.showTenant(false, "获取机构信息失败[" + code + "]", null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showTenant(false, "获取机构信息失败", null);
            }
        });
    }
}
