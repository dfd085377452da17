/*
 * Web page activity that adds a grey 13sp right-hand title linking to the invitation record page.
 * The base click handling runs first. Then a tap on that title either starts the login flow or,
 * for a logged-in user, opens the record page as a web item through ClickHelper.
 */
package com.caldanor.icity.busiweb.view;

import app.account.ClickHelper;
import app.account.LoginUtil;

import android.util.TypedValue;
import android.view.View;

import com.caldanor.icity.busiweb.R;
import com.caldanor.icity.busiweb.WebviewActivity;
import com.caldanor.icity.ib.model.IcityBean;

public class InviteWebView extends WebviewActivity {
    @Override
    public void setRightTitle() {
        super.setRightTitle();
        mTvRightTitle.setTextColor(getResources().getColor(R.color.color_999999));
        mTvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvRightTitle.setText(getString(R.string.bweb_invite_record));
        mTvRightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs for every click, so existing header actions keep working; only the
        // right title id gets extra handling here.
        super.onClick(view);
        if (view.getId() == R.id.comment_header_righttitle) {
            if (!LoginUtil.getInstance().isLogin()) {
                LoginUtil.getInstance().gotoLogin(WebviewActivity.class.getName());
            } else {
                // Builds a "web" item whose name matches the header button and whose goto URL is
                // the fixed record page, then hands it to ClickHelper to open.
                IcityBean clickBean = new IcityBean();
                clickBean.setType("web");
                clickBean.setName(getString(R.string.bweb_invite_record));
                String inviteUrl = "https://invite.example/icity/apps/invitationFriends/invitationRecord.html";
                clickBean.setGotoUrl(inviteUrl);
                ClickHelper.getInstance().openBean(clickBean, false);
            }
        }
    }
}
