/*
 * Extends the home-page item with an alias and a Countly statistics key. The JSON constructor
 * fills the base fields and then reads "alias"; countlyKey is set only through its setter.
 */
package com.caldanor.user.mine.model;

import androidx.annotation.Keep;

import analytics.CountlyItem;

import org.json.JSONObject;

@Keep
public class FuncItemBean extends HomePageItemBean implements CountlyItem {

    public static final int TYPE_QR_CODE = -1;
    /**
     * Countly统计标志位
     */
    private String countlyKey;
    /**
     * Alias 别名
     */
    private String alias;

    public FuncItemBean() {
    }

    public String getAlias() {
        return alias;
    }

    public String getCountlyKey() {
        return countlyKey;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCountlyKey(String countlyKey) {
        this.countlyKey = countlyKey;
    }

    /**
     * Reads "alias" after the base constructor, so it is an empty string when the key is missing.
     */
    public FuncItemBean(JSONObject property) {
        super(property);
        this.alias = property.optString("alias");
    }
}
