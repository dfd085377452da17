/*
 * Logs one info line with the host app's package name when the user module is created.
 */
package com.caldanor.user;

import app.util.Logger;

import com.caldanor.api.ModuleApplication;

/**
 * The user module's application, loaded through com.caldanor.routes.AppLogic$$Helper$$busi_user.
 */
public class IcityUserApplication extends ModuleApplication {

    @Override
    public void onCreate() {
        Logger.info("IcityUserApplication", "user module created for " + application.getPackageName());
    }
}
