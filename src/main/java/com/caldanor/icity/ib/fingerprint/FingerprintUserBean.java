/*
 * Parcelable record of a phone number, an open state and a first-time value, with string keys and
 * integer constants for the open states. writeToParcel and the Parcel constructor move phone,
 * intOpen and intFirstTime in that order, so both must change together. The static
 * isPersonalChecked flag is process-wide and never parcelled; the fingerprint auth dialog sets it
 * on success.
 */
package com.caldanor.icity.ib.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FingerprintUserBean implements Parcelable  {

    public static String KEY_FINGERPRINT_USER = "fingerprint_user";
    public static String USER_UNLOGIN = "user_unlogin";

    public static int INT_FINGERPRINT_OPEN_HALF = 1;
    public static int INT_FINGERPRINT_OPEN = 2;
    public static int INT_FINGERPRINT_CLOSE = 0;

    public String phone; //用户手机号码
    public int intFirstTime; //是否首次开启指纹
    public int intOpen; //指纹功能开启状态，取值见 INT_FINGERPRINT_*
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR does not carry it; it lasts
     * only as long as the process.
     */
    public static boolean isPersonalChecked; //个人中心是否已通过指纹验证


    public String getPhone() {
        return phone;
    }

    public int getIntFirstTime() {
        return intFirstTime;
    }

    public int getIntOpen() {
        return intOpen;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIntFirstTime(int intFirstTime) {
        this.intFirstTime = intFirstTime;
    }

    public void setIntOpen(int intOpen) {
        this.intOpen = intOpen;
    }
    public static final Creator<FingerprintUserBean> CREATOR = new Creator<FingerprintUserBean>() {
        @Override
        public FingerprintUserBean createFromParcel(Parcel in) {
            return new FingerprintUserBean(in);
        }

        @Override
        public FingerprintUserBean[] newArray(int size) {
            return new FingerprintUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        // intOpen goes before intFirstTime, the reverse of the field declarations; the reading
        // constructor follows this order.
        dest.writeInt(this.intOpen);
        dest.writeInt(this.intFirstTime);

    }

			/**
			 * Arguments follow parcel order (phone, intOpen, intFirstTime), not the order the
			 * fields are declared in.
			 */
			public FingerprintUserBean(String phone, int intOpen, int intFirstTime) {
				this.phone = phone;
        this.intOpen = intOpen;
        this.intFirstTime = intFirstTime;
				
			}

    /**
     * Leaves phone null and both ints 0, which for intOpen equals INT_FINGERPRINT_CLOSE.
     */
    public FingerprintUserBean() {
    }

    public FingerprintUserBean(Parcel in) {
        this.phone = in.readString();
        this.intOpen = in.readInt();
        this.intFirstTime = in.readInt();
    }
}
