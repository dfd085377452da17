/*
 * Shows the privacy consent screen. A checkbox image toggles the agreed flag. An agree button
 * stores consent in shared preferences and finishes with result code 103, but only once that flag
 * is set. Logged-in users see a single agree button. Others see a second agree button plus a
 * logout button that routes to the logout screen. setupPrivacyText builds the tip text, whose
 * middle part opens the privacy policy in a web view. Back is ignored, so the screen can only be
 * left through its buttons.
 */
package com.caldanor.busi_home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.LoginUtil;
import app.prefs.SharedPrefsHelper;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.therouter.TheRouter;

import listener.OnViewClickListener;

public class PrivacyRemindActivity extends Activity {

    public static final String TAG = "PrivacyRemindActivity";
    public TextView privacyTip;
    public Context context;
    /**
     * Starts false, which matches the checkbox image having no tag yet.
     */
    public boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_remind);
        context = this;
        privacyTip = findViewById(R.id.privacy_tip01);
        final TextView privacyRead = findViewById(R.id.privacy_read);
        final ImageView agreeIv = findViewById(R.id.agree_iv);
        // Both agree buttons run the same steps, and this branch shows exactly one of them. The
        // logout button and center view appear only for users who are not logged in.
        if (LoginUtil.getInstance().isLogin()) {
            findViewById(R.id.tv_agree).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_logout).setVisibility(View.GONE);
            findViewById(R.id.center_view).setVisibility(View.GONE);
            findViewById(R.id.tv_agree2).setVisibility(View.GONE);
            privacyRead.setText(R.string.home_privacy_content1);
        } else {
            findViewById(R.id.tv_agree).setVisibility(View.GONE);
            findViewById(R.id.tv_logout).setVisibility(View.VISIBLE);
            findViewById(R.id.center_view).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_agree2).setVisibility(View.VISIBLE);
            privacyRead.setText(R.string.home_privacy_content5);
        }
        setupPrivacyText();
        // The image's tag records the checkbox state. A null tag on the first tap counts as
        // unchecked, so the first tap checks it. After that each tap flips the tag between true
        // and false, and agreed, the drawable and the tag always change together.
        agreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object state = v.getTag();
                if (state == null) {
                    agreed = true;
                    agreeIv.setImageResource(R.drawable.iv_agree);
                    v.setTag(true);
                } else {
                    boolean agreeStatus = (boolean) state;
                    if (agreeStatus) {
                        agreed = false;
                        agreeIv.setImageResource(R.drawable.iv_unagree);
                        v.setTag(false);
                    } else {
                        agreed = true;
                        agreeIv.setImageResource(R.drawable.iv_agree);
                        v.setTag(true);
                    }
                }
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With the box unchecked, a toast is shown and nothing is saved or finished.
                if (!agreed) {
                    ToastUtils.getInstance().showTextMessage(PrivacyRemindActivity.this, getResources().getString(R.string.home_agree_desc));
                    return;
                }
                // Consent is stored under this exact key string, so changing the string changes
                // which flag is written.
                SharedPrefsHelper.getInstance().putBoolean("privacy_Agree_5.2.7", true);
                // Tells a caller that started this screen for a result that consent was given. The
                // logout path finishes without setting any result.
                setResult(103);
                finish();
            }
        });
        findViewById(R.id.tv_agree2).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!agreed) {
                    ToastUtils.getInstance().showTextMessage(PrivacyRemindActivity.this, getResources().getString(R.string.home_agree_desc));
                    return;
                }
                SharedPrefsHelper.getInstance().putBoolean("privacy_Agree_5.2.7", true);
                setResult(103);
                finish();
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Goes to the screen that offers coming back here or quitting. Finishing here
                // keeps this screen from staying underneath it.
                TheRouter.build("/privacy/PrivacyLogoutActivity").navigation();
                finish();
            }
        });
    }
    /**
     * Joins three strings and styles them by their offsets. For example, if s0 is 10 characters
     * and s1 is 6, the clickable colored link covers 10..16, and the dark color covers 0..10 and
     * 16 to the end.
     */
    public final void setupPrivacyText() {
        String s0 = ResourceUtil.getStringById(this, R.string.home_privacy_content00);
        String s1 = ResourceUtil.getStringById(this, R.string.home_privacy_content01);
        String s4 = ResourceUtil.getStringById(this, R.string.home_privacy_content04);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(s0 + s1 + s4);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Builds a web-type bean with the policy title and a fixed policy URL, then passes
                // it to the web view route under the key icityBean.
                IcityBean bean = new IcityBean();
                bean.setType("web");
                bean.setName(ResourceUtil.getStringById(PrivacyRemindActivity.this, R.string.home_compact04));
                bean.setGotoUrl("https://policy.example/H5/#/privacypolicy");
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", bean).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call sets the usual link styling, and the line after it then replaces
                // only the text color.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtil.getColorById(PrivacyRemindActivity.this, R.color.color_5D88ED));
            }
        }, s0.length(), (s0 + s1).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtil.getColorById(this, R.color.color_333333));
        ssb.setSpan(foregroundColorSpan, 0, s0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ResourceUtil.getColorById(this, R.color.color_333333)), (s0 + s1).length(), (s0 + s1 + s4).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a tapped link from flashing a background.
        privacyTip.setHighlightColor(Color.TRANSPARENT);
        privacyTip.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing.
        privacyTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Registers the share module's class under a key, then calls its initialization method by
     * name. If the class is not in the build, Class.forName throws and only a log line is written.
     */
    public final void initShareModule() {
        try {
            RouterClassUtil.getInstance().routerV("UMENG_SHARE", Class.forName("com.caldanor.icity.share.IcityShareApplication"));
            RouterClassUtil.getInstance().callMethodInModule("UMENG_SHARE", "com.caldanor.icity.share.IcityShareApplication", "initUmengShare");
        } catch (ClassNotFoundException e) {
            Logger.log(TAG, "The Module comp_quality is Miss");
        }
    }

    /**
     * Same pattern as initShareModule, applied to the feedback module's class and its thread-setup
     * method.
     */
    public final void initIflytekModule() {
        try {
            RouterClassUtil.getInstance().routerV("IFLUTEK", Class.forName("com.caldanor.icity.feedback.core.FeedBaclApplogic"));
            RouterClassUtil.getInstance().callMethodInModule("IFLUTEK", "com.caldanor.icity.feedback.core.FeedBaclApplogic", "initDelayWorkThread");
        } catch (ClassNotFoundException e) {
            Logger.log(TAG, "The Module Iflytek is Miss");
        }
    }

    @Override
    public void onBackPressed() {
    }
}
