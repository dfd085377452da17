/*
 * Shows a notice that can be closed only through its agree button. The text joins five string
 * resources in order. Parts 01 and 03 become clickable links that open web pages through TheRouter
 * at /web/WebviewActivity, passing an IcityBean with a title and URL. Parts 00, 02 and 04 get one
 * plain text colour. Every span range is built from cumulative lengths of the parts, so their
 * order in the joined text must match the order used for the offsets.
 */
package com.caldanor.busi_home;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ResourceUtil;

import com.caldanor.icity.ib.model.IcityBean;
import com.therouter.TheRouter;

import listener.OnViewClickListener;

public class MajorEventActivity extends Activity {

    public TextView privacyTextView;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_major_event_activity);

        privacyTextView = findViewById(R.id.privacy_tip01);
        setupPrivacyText();

        findViewById(R.id.tv_agree).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }

    public final void setupPrivacyText() {
        String privacyText00 = ResourceUtil.getStringById(this, R.string.home_privacy_content00);

        String privacyText01 = ResourceUtil.getStringById(this, R.string.home_privacy_content01);

        String privacyText02 = ResourceUtil.getStringById(this, R.string.home_privacy_content02);

        String privacyText03 = ResourceUtil.getStringById(this, R.string.home_privacy_content03);

        String privacyText04 = ResourceUtil.getStringById(this, R.string.home_privacy_content04);

        SpannableStringBuilder content = new SpannableStringBuilder();
        // The spans below index into this joined text, so the five parts must be joined in exactly
        // this order.
        content.append(privacyText00 + privacyText01 + privacyText02 + privacyText03 + privacyText04);

        // Link over part 01; tapping opens a web page titled with home_compact04.
        ClickableSpan acceptProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType("web");
                icityBean.setName(ResourceUtil.getStringById(MajorEventActivity.this, R.string.home_compact04));
                icityBean.setGotoUrl("https://portal.example/H5/#/privacypolicy");
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", icityBean).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the standard link styling, such as underline, and the colour set
                // after it replaces the default link colour.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtil.getColorById(MajorEventActivity.this, R.color.color_5D88ED));
            }
        };
        // Offsets are cumulative; e.g. with part lengths 4, 6, 3, 5 and 2, the part 01 link covers
        // 4 to 10 and the part 03 link covers 13 to 18.
        content.setSpan(acceptProtocolSpan, privacyText00.length(), (privacyText00 + privacyText01).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Link over part 03; tapping opens a web page titled with home_compact03.
        ClickableSpan refuseSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IcityBean icityBean = new IcityBean();
                icityBean.setType("web");
                icityBean.setGotoUrl("https://portal.example/H5/#/useragreement");
                icityBean.setName(ResourceUtil.getStringById(MajorEventActivity.this, R.string.home_compact03));
                TheRouter.build("/web/WebviewActivity").withParcelable("icityBean", icityBean).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtil.getColorById(MajorEventActivity.this, R.color.color_5D88ED));
            }
        };
        content.setSpan(refuseSpan, (privacyText00 + privacyText01 + privacyText02).length(),//这里需要加index的长度和防止开始索引越界
                (privacyText00 + privacyText01 + privacyText02 + privacyText03).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //开始索引和结束索引不能弄反,，不然会报错

        ForegroundColorSpan splitSpan = new ForegroundColorSpan(ResourceUtil.getColorById(this, R.color.color_333333));
        // Continuing the example lengths, the plain colour covers 0 to 4, then 10 to 13 and 18 to
        // 20 below.
        content.setSpan(splitSpan, 0, privacyText00.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A span object covers one range only, so each further range gets its own copy.
        content.setSpan(new ForegroundColorSpan(splitSpan.getForegroundColor()), (privacyText00 + privacyText01).length(),
                (privacyText00 + privacyText01 + privacyText02).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        content.setSpan(new ForegroundColorSpan(splitSpan.getForegroundColor()), (privacyText00 + privacyText01 + privacyText02 + privacyText03).length(),//这里需要加index的长度和防止开始索引越界
                (privacyText00 + privacyText01 + privacyText02 + privacyText03 + privacyText04).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //开始索引和结束索引不能弄反,，不然会报错

        // A transparent highlight means no background colour flashes on a tapped link.
        privacyTextView.setHighlightColor(0);
        privacyTextView.setText(content);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
