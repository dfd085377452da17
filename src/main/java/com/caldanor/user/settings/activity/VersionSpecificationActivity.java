/*
 * Shows the app's release note. onCreate inflates the layout, initView finds the toolbar and text
 * view, and loadVersionNote posts a request and writes the returned note into that text view on
 * the main thread. A progress dialog opened before the request is hidden once a reply or an error
 * has been handled, and failures are shown as a toast.
 */
package com.caldanor.user.settings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.config2.HttpRequest;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.view.CommonToolbar;
import com.caldanor.user.R;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VersionSpecificationActivity extends BaseActivity {
    public static final String TAG7 = "VersionSpecification";
    public TextView contentView;

    @Override
    public String getTitleName() {
        // Returns a fixed title, while the toolbar text comes from a string resource.
        return "版本说明";
    }

    public final void initView() {
        CommonToolbar headerView = findViewById(R.id.ct_version_specification);
        headerView.titleView.setText(ResourceUtil.getStringById(this, R.string.user_center_version_description));
        headerView.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentView = findViewById(R.id.tv_version_specification_content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_activity_version_specification);
        // Runs after initView because the request callback writes to contentView.
        initView();
        loadVersionNote();
    }

    public final void loadVersionNote() {
        showProgressDialog();
        HttpRequest.PostRequest postRequest = new HttpRequest.PostRequest();
        ArrayMap<String, String> postMap = new ArrayMap<>();
        // Posts an empty parameter map with the token attached.
        postRequest.url("https://app.service.example/icityapp/mobileAppVersion/getVersionInfo")
                .withToken(true).post().params(postMap);
        // observeOn(mainThread) is needed because both consumers touch contentView, dialogs and
        // toasts.
        postRequest.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                new StringBuilder().append("accept: ").append(s);
                JSONObject json = new JSONObject(s);
                // "0000" means success; any other code shows a toast and leaves the text
                // unchanged.
                if ("0000".equals(json.optString("code"))) {
                    JSONObject data = json.optJSONObject("data");
                    // When data is missing nothing is written, so the text keeps its layout
                    // default, but the dialog is still hidden.
                    if (null != data) {
                        String note = data.optString("note");
                        // An empty or absent note falls back to a fixed message.
                        if (!TextUtils.isEmpty(note)) {
                            contentView.setText(note);
                        } else {
                            contentView.setText("暂无更新内容！");
                        }
                    }
                } else {
                    showToast("获取内容失败了！");
                }
                // Reached for every parsed reply, whatever its code.
                hideProgressDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideProgressDialog();
                // The toast shows the exception's own message.
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Uses the ToastUtils singleton with this activity as the context.
     */
    public final void showToast(String message) {
        ToastUtils.getInstance().showTextMessage(VersionSpecificationActivity.this, message);
    }
}
