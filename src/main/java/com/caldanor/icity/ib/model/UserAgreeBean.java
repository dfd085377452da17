/*
 * Records four consent values and converts them to and from a JSON string and an Android Parcel.
 * The JSON keys sit in the four fields at the top and are shared by toJsonStr and the String
 * constructor, while the parcel uses position only.
 */
package com.caldanor.icity.ib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class UserAgreeBean implements Parcelable {

    /**
     * These key strings are instance fields, not static constants; field initializers run before
     * any constructor body, so they are set by the time the String constructor reads them.
     */
    private String ID_CARD = "idCard";
    private String DRIVER_CARD = "driverCard";
    private String DRIVING_CARD_STATE = "state";
    private String DRIVING_CARD_NUM = "number";

    public UserAgreeBean() {
    }

    //0为未授权，1为已授权
    public String idCard = "0";
    public String driverCard = "0";
    public String drivingCardState = "0";
    /**
     * drivingCardNum starts null, so toJsonStr leaves out its key until it is set, since
     * JSONObject.put drops null values.
     */
    public String drivingCardNum;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDrivingCardState() {
        return drivingCardState;
    }

    public void setDrivingCardState(String drivingCardState) {
        this.drivingCardState = drivingCardState;
    }

    public String getDrivingCardNum() {
        return drivingCardNum;
    }

    public void setDrivingCardNum(String drivingCardNum) {
        this.drivingCardNum = drivingCardNum;
    }

    public String toJsonStr() {
        JSONObject json = new JSONObject();
        try {
            json.put(ID_CARD, idCard);
            json.put(DRIVER_CARD, driverCard);
            json.put(DRIVING_CARD_STATE, drivingCardState);
            json.put(DRIVING_CARD_NUM, drivingCardNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * If sp parses, each key is read with optString, so a missing key sets its field to "" instead
     * of the "0" default; if sp is not valid JSON, the exception is printed and all defaults
     * remain. For {"idCard":"1"} the result is idCard "1" and the other three "".
     */
    public UserAgreeBean(String sp) {
        try {
            JSONObject json = new JSONObject(sp);
            this.idCard = json.optString(ID_CARD);
            this.driverCard = json.optString(DRIVER_CARD);
            this.drivingCardState = json.optString(DRIVING_CARD_STATE);
            this.drivingCardNum = json.optString(DRIVING_CARD_NUM);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor; null values are written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idCard);
        dest.writeString(this.driverCard);
        dest.writeString(this.drivingCardState);
        dest.writeString(this.drivingCardNum);
    }

    public UserAgreeBean(Parcel in) {
        this.idCard = in.readString();
        this.driverCard = in.readString();
        this.drivingCardState = in.readString();
        this.drivingCardNum = in.readString();
    }

    public static final Parcelable.Creator<UserAgreeBean> CREATOR = new Parcelable.Creator<UserAgreeBean>() {
        @Override
        public UserAgreeBean createFromParcel(Parcel source) {
            return new UserAgreeBean(source);
        }

        @Override
        public UserAgreeBean[] newArray(int size) {
            return new UserAgreeBean[size];
        }
    };
}
