/*
 * Model with the same group shape as SquareBean, but its items keep fewer fields and hold id as a
 * String.
 */
package com.caldanor.icity.square.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SquareResultBean {
    public String name;
    public String type;
    /**
     * Capitalized field name; SquareBean instead maps the same capitalized key onto a lowercase
     * field through JSONField.
     */
    public String AppCount;
    public ArrayList<SquareInfoBean> list;

    @Keep
    public static class SquareInfoBean{
        /**
         * Declared as String here, while SquareBean.SquareItemBean declares id as an int.
         */
        public String id;
        public int level;
        public String code;
        public String name;
        public String gotoUrl;
        public int visible;
        public String imgUrl;
        public String type;
        public int sequence;
        public String icon;
        public String isShare;
        public String isShowTopTitle;
        public String description;
        public String isSupportShortcut;
        public String isCollection;
        public String security;
    }
}
