/*
 * Exposes a single mutable string field holding a fully qualified application class name.
 */
package com.caldanor.routes;

public class AppLogic$$Helper$$busi_user {
    public String App_Path = "com.caldanor.user.IcityUserApplication";
}
