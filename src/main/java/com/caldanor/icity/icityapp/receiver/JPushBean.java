/*
 * Turns a push message JSON into a parcelable model that the rest of the app can route on. The
 * JSON constructor reads the "open" type and the nested "value" object. It then fills id, msgId, a
 * live phone number or the IcityBean, depending on which type branch matches; launch and unmatched
 * types keep only open and msgId. toJsonStr writes a reduced JSON form back out. The Parcel
 * constructor and writeToParcel move open, id, the IcityBean and msgId between components in one
 * fixed order.
 */
package com.caldanor.icity.icityapp.receiver;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.Logger;

import com.caldanor.icity.ib.model.IcityBean;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class JPushBean implements Parcelable {
    public static final String TYPE_APP = "app";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_NOTICE = "notice";
    public static final String TYPE_FEEDBACK = "feedBack";
    public static final String TYPE_LAUNCH = "launch";

    /**
     * Parcelable factory that Android uses to rebuild instances through the Parcel constructor;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<JPushBean> CREATOR = new Creator<JPushBean>() {
        @Override
        public JPushBean createFromParcel(Parcel in) {
            return new JPushBean(in);
        }

        @Override
        public JPushBean[] newArray(int size) {
            return new JPushBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private static final String TAG = "JPushBean";
    /**
     * JSON keys read from the push payload; every key except KEY_OPEN is looked up inside the
     * nested value object.
     */
    private final String KEY_OPEN = "open";
    private final String KEY_ID = "id";


    private final String KEY_IS_SHARE = "isShare";
    private final String KEY_SHARED_URL = "shareUrl";
    private final String KEY_TITLE = "title";
    private final String KEY_URL = "url";
    private final String KEY_DESCRIPTION = "description";

    private final String KEY_VALUE = "value";

    private final String KEY_LEVEL = "level";
    private final String KEY_SECURITY = "security";

    private final String KEY_MSG_ID = "msgId";

    private String open;//推送对应的功能类型：web、app、news、live 等
    private String id;


    private String msgId;
    private final String KEY_MOBILE = "mobile";

    private String liveUserPhone;

    /**
     * Created eagerly so the constructor branches and toJsonStr can call its setters without a
     * null check; the Parcel constructor replaces it with whatever was written, which may be null.
     */
    private IcityBean mIcityBean = new IcityBean();

    public IcityBean getIcityBean() {
        return mIcityBean;
    }

    public void setIcityBean(IcityBean icityBean) {
        mIcityBean = icityBean;
    }

    public String getId() {
        return id;
    }


    public String getMsgId() {
        return msgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }


    public String getLiveUserPhone() {
        return liveUserPhone;
    }

    public JPushBean() {
    }

    /**
     * Expects msg to carry a "value" object, because optJSONObject returns null when it is absent
     * and the next line dereferences it. optString yields an empty string for missing keys, so
     * absent fields become empty strings rather than null.
     */
    public JPushBean(JSONObject msg) {
        open = msg.optString(KEY_OPEN);
        JSONObject value = msg.optJSONObject(KEY_VALUE);
        msgId = value.optString(KEY_MSG_ID);
        if (TextUtils.equals(open, TYPE_LAUNCH)) {
            // 启动类型无需解析
        } else if (TextUtils.equals(open, TYPE_APP) ||
                TextUtils.equals(open, TYPE_WEB) ||
                TextUtils.equals(open, TYPE_NOTICE) ||
                TextUtils.equals(open, "operation")) {
            Logger.d(TAG, "JPushBean: " + value);
            mIcityBean.setType(open);
            mIcityBean.setDescription(value.optString(KEY_DESCRIPTION));
            id = (value.optString(KEY_ID));
            // An empty id leaves the bean's id unset; a non-numeric id such as "abc" makes
            // Integer.valueOf throw NumberFormatException out of the constructor.
            if (!TextUtils.isEmpty(id)) {
                mIcityBean.setId(Integer.valueOf(id));
            }
            mIcityBean.setGotoUrl(value.optString(KEY_URL));
            mIcityBean.setIsShare(value.optString(KEY_IS_SHARE));
            mIcityBean.setName(value.optString(KEY_TITLE));
            mIcityBean.setContent("");
            mIcityBean.setShareUrl(value.optString(KEY_SHARED_URL));
            mIcityBean.setSecurity(value.optString(KEY_SECURITY));
            // has() is checked because optInt would give 0 for a missing key; an absent level
            // becomes 2, while a present one such as "level": 3 is kept as 3.
            if (value.has(KEY_LEVEL)) {
                mIcityBean.setLevel(value.optInt(KEY_LEVEL));
            } else {
                mIcityBean.setLevel(2);
            }
            mIcityBean.setHintJson(value.optString("hintJson"));
            mIcityBean.setLevelJson(value.optString("levelJson"));
        } else if (TextUtils.equals(open, JPushBean.TYPE_NEWS)) {
            id = value.optString(KEY_ID);
        } else if (TextUtils.equals(open, "applet")) {
          mIcityBean.setAppletId(value.optString("appletId"));
          mIcityBean.setPath(value.optString("path"));
          mIcityBean.setTag(value.optString("tag"));
            id = msg.optJSONObject(KEY_VALUE).optString(KEY_ID);
        } else if (TextUtils.equals(open, "news_common") ||
                TextUtils.equals(open, "news_tuji") ||
                TextUtils.equals(open, "news_special")) {
            id = value.optString(KEY_ID);
        } else if (TextUtils.equals(open, TYPE_LIVE)) {
            // The phone number is also copied onto the bean's mobile field; liveUserPhone itself
            // is not written to a Parcel.
            liveUserPhone = value.optString(KEY_MOBILE);
            mIcityBean.mobile = liveUserPhone;
        }
    }

    /**
     * Only news adds id, and only web and app add value, which is stored as the bean's own JSON
     * string rather than a nested object. Every other type, including notice and launch, yields
     * just the open entry. A JSONException is printed and whatever was put so far is still
     * returned.
     */
    public String toJsonStr() {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_OPEN, open);
            if (TextUtils.equals(open, TYPE_NEWS)) {
                object.put(KEY_ID, id);
            } else if (TextUtils.equals(open, TYPE_WEB) || TextUtils.equals(open, TYPE_APP)) {
                object.putOpt(KEY_VALUE, mIcityBean.toJsonStr());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every value read after that point.
     */
    public JPushBean(Parcel in) {
        open = in.readString();
        id = in.readString();
        mIcityBean = in.readParcelable(IcityBean.class.getClassLoader());
        msgId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(open);
        dest.writeString(id);
        dest.writeParcelable(mIcityBean, flags);
        dest.writeString(msgId);
    }
}
