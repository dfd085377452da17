/*
 * Plain model of a named, typed group that carries a count and a list of SquareItemBean entries,
 * with public fields filled by fastjson.
 */
package com.caldanor.icity.square.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

@Keep
public class SquareBean {
    public String name;
    public String type;
    /**
     * The incoming key is capitalized, so the annotation maps AppCount onto this lowercase field;
     * the count is kept as a String.
     */
    @JSONField(name = "AppCount")
    public String appCount;
    public ArrayList<SquareItemBean> list;

    /**
     * Item flags are mixed in type: disable and visible are ints, while isShare, isShowTopTitle
     * and isCollection are Strings.
     */
    @Keep
    public static class SquareItemBean {
        public String appType;
        public String code;
        public String isSupportShortcut;
        public int disable;
        public String scope;
        public String module;
        public String tip;
        public int id;
        public String description;
        public String type;
        public String gotoUrl;
        public long createTime;
        public String icon;
        public String iconContent;
        public String security;
        public String infoSource;
        public String isShowTopTitle;
        public long updateTime;
        public String cityCode;
        public String hintJson;
        public String isShare;
        public String name;
        public int level;
        public String imgUrl;
        public String levelJson;
        public String iconUrl;
        public String alias;
        public int sequence;
        public int visible;
        //服务广场是否可收藏
        public String isCollection;
    }
}
