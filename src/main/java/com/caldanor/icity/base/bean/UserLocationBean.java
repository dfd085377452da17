/*
 * Describes one place, with names, codes, coordinates and address, and converts it to and from
 * JSON and a Parcel. The two name-and-code constructors and the JSON constructor normalise the
 * city code through transformCityCode; the five-argument constructor stores it as given. The JSON
 * and parcel forms carry city name, district, city code, coordinates and address only.
 */
package com.caldanor.icity.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class UserLocationBean implements Parcelable {
    public String province;
    /**
     * Kept as the default by every constructor except the five-argument one.
     */
    public String provinceCode = "370000";
    public String cityName;
    public String cityCode =  "370100";
    public String district;
    public double latitude;  // 纬度
    public double longitude;  // 经度
    public String address;
    public String ip;

    public UserLocationBean(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = transformCityCode(cityCode);

        address = "";
    }


    public UserLocationBean(String cityName, String cityCode, double latitude, double longitude) {
        this.cityName = cityName;
        this.cityCode = transformCityCode(cityCode);
        this.latitude = latitude;
        this.longitude = longitude;
        address = "";
    }

    /**
     * Stores cityCode without the transformCityCode step and leaves both coordinates at 0.
     */
    public UserLocationBean(String province,  String provinceCode,String cityName,String cityCode,String ip) {
        this.province = province;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        address = "";
        this.ip = ip;
    }

    //以11、12、31、50开头的城市编码只保留前两位，后四位补0
    private String transformCityCode(String cityCode) {
        if (cityCode.startsWith("11") || cityCode.startsWith("12")
                || cityCode.startsWith("31") || cityCode.startsWith("50")) {
            return cityCode.substring(0, 2) + "0000";
        } else {
            return cityCode;
        }
    }

    /**
     * Missing string keys read as empty strings, and a missing LATITUDE or LONGITUDE reads as NaN
     * rather than 0.
     */
    public UserLocationBean(JSONObject jsonObject) {
        cityName = jsonObject.optString("CITY_NAME");
        district = jsonObject.optString("DISTRICT");
        cityCode = transformCityCode(jsonObject.optString("CITY_CODE"));
        latitude = jsonObject.optDouble("LATITUDE");
        longitude = jsonObject.optDouble("LONGITUDE");
        address = jsonObject.optString("ADDRESS");
    }

    /**
     * Reads in writeToParcel's order. province, provinceCode and ip are not in the parcel, so
     * provinceCode returns to its default and the other two stay null.
     */
    public UserLocationBean(Parcel in) {
        cityName = in.readString();
        district = in.readString();
        cityCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
    }

    /**
     * Returns null if any put fails. With org.json, a NaN coordinate, such as one read from JSON
     * without LATITUDE, makes put fail.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("CITY_NAME", cityName);
            jsonObject.put("DISTRICT", district);
            jsonObject.put("CITY_CODE", cityCode);
            jsonObject.put("LATITUDE", latitude);
            jsonObject.put("LONGITUDE", longitude);
            jsonObject.put("ADDRESS", address);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(district);
        dest.writeString(cityCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLocationBean> CREATOR = new Creator<UserLocationBean>() {
        @Override
        public UserLocationBean createFromParcel(Parcel in) {
            return new UserLocationBean(in);
        }

        @Override
        public UserLocationBean[] newArray(int size) {
            return new UserLocationBean[size];
        }
    };

}
