/*
 * Package scanned for route classes, and the loader's debug log tag.
 */
package com.caldanor.api;

/**
 * @Description: 路由配置
 */
public class RouteConfig {
    public static final String ROUTES_PACKAGE = "com.caldanor.routes";
    public static final String LOG_TAG = "XHF";
}
