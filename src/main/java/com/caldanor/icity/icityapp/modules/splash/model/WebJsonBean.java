/*
 * Holds a deep link's page description as plain strings, filled by field name from JSON and read
 * back through getters; flags such as isShare and isShowTopTitle stay text rather than booleans.
 */
package com.caldanor.icity.icityapp.modules.splash.model;

/**
 * The page a deep link opens: the JSON of its data query parameter.
 */
public class WebJsonBean {
    public String type;
    public String id;
    public String isShare;
    public String isShowTopTitle;
    public String title;
    public String isSupportShortcut;
    public String code;
    public String url;

    /**
     * Each getter returns its field unchanged, so a key the JSON lacked reads as null unless
     * something set it.
     */
    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getIsShowTopTitle() {
        return isShowTopTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getIsSupportShortcut() {
        return isSupportShortcut;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
